/*
 * Connects a ControllerSocialMedia to its view. The constructor finds each of the thirteen
 * required views by id, casts it to its field's type and stores it on the target. It also gives
 * the menu_item_6 view a SocialClickListener built from this binding and the target. unbind
 * reverses all of this: it clears every field and the click listener, and it can run only once.
 */
package mobi.telvonia.sroda.controllers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.mobilnyspichlerz.controllers.SocialClickListener;

public class ControllerSocialMedia_ViewBinding implements Unbinder {
  private ControllerSocialMedia target;

  /**
   * The view that gets the click listener is kept separately, because the target's socialMedia
   * field is nulled before unbind removes the listener.
   */
  private View socialMediaClickView;

  public ControllerSocialMedia_ViewBinding(final ControllerSocialMedia target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type. Any layout bound
    // here must therefore contain every id below, each with a matching type.
    target.facebookView = Utils.findRequiredViewAsType(source, R.id.point_title, "field 'facebookView'", LinearLayout.class);
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.campaign_divider, "field 'youtubeView'", LinearLayout.class);
    target.linkedinView = Utils.findRequiredViewAsType(source, R.id.notification_chip_group, "field 'linkedinView'", LinearLayout.class);
    target.socialView = Utils.findRequiredViewAsType(source, R.id.src_over, "field 'socialView'", LinearLayout.class);
    target.instagramView = Utils.findRequiredViewAsType(source, R.id.exhibition_item_prl, "field 'instagramView'", LinearLayout.class);
    target.googleView = Utils.findRequiredViewAsType(source, R.id.SHIFT, "field 'googleView'", LinearLayout.class);
    target.google = Utils.findRequiredViewAsType(source, R.id.menu_item_4, "field 'google'", BackArrowView.class);
    View view;
    // The view is fetched once without a type and then cast, so the same object serves as both the
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.menu_item_6, "field 'socialMedia' and method 'onSocialClick'");
    target.socialMedia = Utils.castView(view, R.id.menu_item_6, "field 'socialMedia'", BackArrowView.class);
    socialMediaClickView = view;
    // Only menu_item_6 gets a listener; the other BackArrowView fields are bound with none.
    view.setOnClickListener(new SocialClickListener(this,target));
    target.linkedin = Utils.findRequiredViewAsType(source, R.id.menu_item_3, "field 'linkedin'", BackArrowView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.menu_item_10_text, "field 'facebook'", BackArrowView.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.menu_item_5, "field 'youtube'", BackArrowView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.menu_item_7, "field 'instagram'", BackArrowView.class);
    target.socialMediaText = Utils.findRequiredViewAsType(source, R.id.menu_item_6_text, "field 'socialMediaText'", TextView.class);
  }

  @Override
  public void unbind() {
    ControllerSocialMedia target = this.target;
    // The first call nulls target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookView = null;
    target.youtubeView = null;
    target.linkedinView = null;
    target.socialView = null;
    target.instagramView = null;
    target.googleView = null;
    target.google = null;
    target.socialMedia = null;
    target.linkedin = null;
    target.facebook = null;
    target.youtube = null;
    target.instagram = null;
    target.socialMediaText = null;

    // Uses the view kept at bind time, since the matching field on the target was already cleared
    // above.
    socialMediaClickView.setOnClickListener(null);
    socialMediaClickView = null;
  }
}
