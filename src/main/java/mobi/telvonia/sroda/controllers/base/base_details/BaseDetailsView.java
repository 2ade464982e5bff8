/*
 * Contract the detail presenter relies on: setters for the title, description and media pages, a
 * user message, and access to a Context for building requests.
 */
package mobi.telvonia.sroda.controllers.base.base_details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public interface BaseDetailsView extends MvpView {
    void setDescription(String description);
    void setTitle(String title);
    void showMessage(String message);
    Context getContext();
    void setPages(List<ArticleItem> articles);
}
