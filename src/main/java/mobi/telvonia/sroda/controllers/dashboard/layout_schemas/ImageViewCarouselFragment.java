/*
 * A ViewPager page that shows one carousel picture. newInstance saves the image string in the
 * fragment arguments, and onCreateView binds the views and loads the picture with Glide.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;

import mobi.telvonia.sroda.start_section.data.model.CarouselItem;

/**
 * One carousel page: the item's picture.
 */
public class ImageViewCarouselFragment extends Fragment {
  /**
   * Argument key. Arguments survive fragment recreation, so a rebuilt page can reload its picture
   * from them.
   */
  private static final String IMAGE = "image";
  ImageView imageElement;
  private Unbinder unbinder;

  public static ImageViewCarouselFragment newInstance(CarouselItem item) {
    ImageViewCarouselFragment fragment = new ImageViewCarouselFragment();
    Bundle arguments = new Bundle();
    arguments.putString(IMAGE, item.getImage());
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_image_carousel, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Glide.with(this) ties the request to this fragment's lifecycle.
    Glide.with(this).load(getArguments().getString(IMAGE)).into(imageElement);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Each created view gets a fresh unbinder, which is released here before the fragment drops
    // its view.
    unbinder.unbind();
    super.onDestroyView();
  }
}
