package mobi.telvonia.sroda.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

/**
 * The media pager of a details screen: one picture page per item, titled for the tabs.
 */
public class CustomViewPager extends ViewPager {
  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMedia(Controller controller, List<ArticleItem> pages) {
    setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return pages.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
      }

      @NonNull
      @Override
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(controller.getApplicationContext()).load(pages.get(position).getUrl()).into(page);
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
        container.removeView((View) page);
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
        return view == page;
      }
    });
  }
}
