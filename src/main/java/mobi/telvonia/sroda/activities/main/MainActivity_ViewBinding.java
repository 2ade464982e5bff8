/*
 * Connects a MainActivity to its inflated layout. The constructor looks up each required view
 * under source, casts it to the declared type and stores it in the activity's field. It also
 * attaches click handlers to the right drawer list and the toolbar logo. unbind reverses this by
 * clearing each field the constructor set and detaching both listeners. The binding holds the
 * target and the two listener-bearing views between these calls, and a second unbind throws.
 */
package mobi.telvonia.sroda.activities.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.app.common.ui.views.BackgroundLayout;

import mobi.telvonia.sroda.views.StartBackground;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null and uses that null to detect a
   * repeated call.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove the item click listener after the activity's own field has been
   * cleared.
   */
  private View viewRightDrawerList;

  private View viewToolbarLogo;

  /**
   * Each lookup throws if the view is missing or has the wrong type, quoting the field description
   * in the message. A layout lacking one of these ids therefore fails here rather than on first
   * use.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Holds a view that needs a listener; it is used for the drawer list and then reused for the
    // logo.
    View view;
    target.beaconNextSize = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'beaconNextSize'", TextView.class);
    target.beaconNextBtn = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.bottomContainer, "field 'beaconNextBtn'", TextView.class);
    target.beaconNextContainer = Utils.findRequiredViewAsType(source, butterknife.R.id.blocking, "field 'beaconNextContainer'", LinearLayout.class);
    target.audioFloatingButton = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.audio_seek, "field 'audioFloatingButton'", FloatingActionButton.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.duration_text, "field 'bgLayout'", BackgroundLayout.class);
    target.background = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.beacon_next_container, "field 'background'", StartBackground.class);
    target.content = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.coordinator, "field 'content'", RelativeLayout.class);
    target.leftDrawer = Utils.findRequiredView(source, city.telvonia.kleszczewo.R.id.left_drawer_item_text, "field 'leftDrawer'");
    target.left_drawer_view = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.length_text, "field 'left_drawer_view'", LinearLayout.class);
    target.rightDrawer = Utils.findRequiredView(source, city.telvonia.kleszczewo.R.id.route_info_desc, "field 'rightDrawer'");
    // The list is looked up as a plain View first, so the same instance can be cast for the field,
    // remembered for unbind, and given the item click listener that routes to
    // activity.onItemClick.
    view = Utils.findRequiredView(source, city.telvonia.kleszczewo.R.id.route_start_btn, "field 'rightDrawerList' and method 'onItemClick'");
    target.rightDrawerList = Utils.castView(view, city.telvonia.kleszczewo.R.id.route_start_btn, "field 'rightDrawerList'", ListView.class);
    viewRightDrawerList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ItemClickListener(this, target));
    target.settingsBtn = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.slide, "field 'settingsBtn'", ImageView.class);
    target.audioPlayBtn = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.autoComplete, "field 'audioPlayBtn'", ImageView.class);
    target.audioHideBtn = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.audio_title, "field 'audioHideBtn'", ImageView.class);
    target.audioDuration = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.auto, "field 'audioDuration'", AppCompatTextView.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.autoCompleteToStart, "field 'audioTitle'", AppCompatTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.autoCompleteToEnd, "field 'seekBar'", AppCompatSeekBar.class);
    target.audioContainer = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.audio_play_btn, "field 'audioContainer'", LinearLayout.class);
    // Same pattern for the logo: it is found, cast, remembered, and given a listener that calls
    // onKartaLogoClick on the activity.
    view = Utils.findRequiredView(source, org.altbeacon.beacon.R.id.uniform, "field 'toolbarLogo' and method 'onKartaLogoClick'");
    target.toolbarLogo = Utils.castView(view, org.altbeacon.beacon.R.id.uniform, "field 'toolbarLogo'", ImageView.class);
    viewToolbarLogo = view;
    view.setOnClickListener(new LogoClickListener(this, target));
    target.container = Utils.findRequiredViewAsType(source, city.telvonia.kleszczewo.R.id.correctAnswerContainer, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity.
    this.target = null;

    target.beaconNextSize = null;
    target.beaconNextBtn = null;
    target.beaconNextContainer = null;
    target.audioFloatingButton = null;
    target.bgLayout = null;
    target.background = null;
    target.content = null;
    target.leftDrawer = null;
    target.left_drawer_view = null;
    target.rightDrawer = null;
    target.rightDrawerList = null;
    target.settingsBtn = null;
    target.audioPlayBtn = null;
    target.audioHideBtn = null;
    target.audioDuration = null;
    target.audioTitle = null;
    target.seekBar = null;
    target.audioContainer = null;
    target.toolbarLogo = null;
    target.container = null;

    ((AdapterView<?>) viewRightDrawerList).setOnItemClickListener(null);
    viewRightDrawerList = null;
    viewToolbarLogo.setOnClickListener(null);
    viewToolbarLogo = null;
  }
}
