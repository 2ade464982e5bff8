/*
 * Retrofit callback for layout S's news. On a usable reply it stores the list on its owner and
 * attaches a NewsAdapter to the owner's recycler.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills layout S's news list with the server's reply; a failed request leaves it empty.
 */
class HomeDataCallback implements Callback<List<NewsItem>> {
  /**
   * Reads and writes the owner's newsRecycler and newsItems directly, so those fields must stay
   * visible within the package.
   */
  final LayoutSController owner;

  HomeDataCallback(LayoutSController owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<List<NewsItem>> call, Response<List<NewsItem>> response) {
    // Leaves the list untouched on an error status, a null body, or a recycler that is already
    // gone.
    if (!response.isSuccessful() || response.body() == null || owner.newsRecycler == null) {
      return;
    }
    owner.newsItems = response.body();
    owner.newsRecycler.setLayoutManager(new LinearLayoutManager(owner.getContext()));
    owner.newsRecycler.setAdapter(new NewsAdapter(owner.newsItems));
  }

  @Override
  public void onFailure(Call<List<NewsItem>> call, Throwable t) {
  }
}
