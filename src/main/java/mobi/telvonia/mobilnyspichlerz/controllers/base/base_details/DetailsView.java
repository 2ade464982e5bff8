/*
 * View contract the details presenter drives: messages, media, description, title, and a Context
 * for resources.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.base.base_details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public interface DetailsView extends MvpView {

    void showMessage(String msg);

    void showMediaItems(List<ArticleItem> mediaItems);

    void setDescription(String description);

    Context getContext();

    void setTitle(String title);
}
