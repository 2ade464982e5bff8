/*
 * Fills a ViewPager with one Conductor child screen per media item. setMedia copies the list and
 * installs a RouterPagerAdapter on the host controller, which gives each position its own child
 * router. configureRouter puts a MediaPage at the root of that router, and getPageTitle lets
 * attached tabs show item titles. Each page gets its item through its args Bundle, so a restored
 * page shows the same item.
 */
package mobi.telvonia.sroda.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

/**
 * The media pager of articles and exhibits: one page per media item, each page a child screen of
 * the host, titled with the item's title (for the tabs).
 */
public class CustomViewPager extends ViewPager {
  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMedia(Controller host, List<ArticleItem> items) {
    // The copy fixes the count and order, so later changes to the caller's list do not reach the
    // adapter.
    final List<ArticleItem> pages = new ArrayList<>(items);
    setAdapter(new RouterPagerAdapter(host) {
      @Override
      public void configureRouter(Router router, int position) {
        // A router restored with its page already has a root. A page is set only on an empty
        // router, so the restored page is kept rather than replaced.
        if (!router.hasRootController()) {
          router.setRoot(RouterTransaction.with(new MediaPage(pages.get(position))));
        }
      }

      @Override
      public int getCount() {
        return pages.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
      }
    });
  }

  /**
   * One item's page: its picture, described by its title.
   */
  public static class MediaPage extends Controller {
    /**
     * Conductor recreates controllers from their args through this public Bundle constructor.
     */
    public MediaPage(Bundle args) {
      super(args);
    }

    MediaPage(ArticleItem item) {
      this(bundle(item));
    }

    private static Bundle bundle(ArticleItem item) {
      Bundle args = new Bundle();
      args.putParcelable("item", item);
      return args;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // The item travels as a Parcelable in the args, so the page can rebuild its picture after
      // being recreated.
      ArticleItem item = getArgs().getParcelable("item");
      ImageView image = new ImageView(container.getContext());
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      image.setContentDescription(item.getTitle());
      Glide.with(container.getContext().getApplicationContext()).load(item.getImageUrl()).into(image);
      return image;
    }
  }
}
