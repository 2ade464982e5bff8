/*
 * Controls the play button for one audio item, handing playback to the host MainActivity's audio
 * player and to ThemeUtils. Two flags hold state: playing records whether this screen started
 * playback, and ready is cleared at the start of a handled tap and set again before the tap
 * returns. When background playback is on, a tap turns it off. Otherwise a tap pauses or starts
 * audio and flips playing. Attach registers on the default EventBus and builds two fade animations
 * that share one listener. Detach unregisters and pauses the player unless background playback is
 * on.
 */
package mobi.telvonia.sroda.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import core.app.base.events.StopPlaybackEvent;
import core.app.base.ui.annotations.ViewPresenterAnnotation;

import mobi.telvonia.mobilnyspichlerz.controllers.Vpmp3AnimationListener;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ViewPresenterAnnotation(R.layout.fragment_vp_mp3)
public class ControllerVPMP3 extends BaseController {

    @BindView(R.id.path)
    protected ImageView bg;

    @BindView(R.id.mtrl_child_content_container)
    protected View content;

    @BindView(R.id.qrFrame)
    protected ImageButton imageButton;

    private ArticleItem item;
    /**
     * Rebuilt on each attach. Both last 500 ms, and the fade-out also waits 500 ms before it
     * begins, so it ends 1000 ms after being started.
     */
    private AlphaAnimation fadeInAnimation, fadeOutAnimation;
    /**
     * Starts true so the first tap is accepted; every branch of onPlayButtonClick that clears it
     * sets it back before returning.
     */
    public boolean ready = true;
    /**
     * Flipped rather than assigned: starting from false, a tap that plays makes it true, and the
     * next tap pauses and makes it false.
     */
    public boolean playing;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        EventBus.getDefault().register(this);
        Animation.AnimationListener animationListener = new Vpmp3AnimationListener(this);
        bg.setBackgroundColor(ThemeUtils.getThemeColor(view.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        ThemeUtils.applyIcon(view.getContext(), imageButton, AppSettings.getIcon(IconIds.i_audio_play));

        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(500);
        // Fills after, so the view keeps full opacity once the fade-in ends instead of snapping
        // back.
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(animationListener);

        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setStartOffset(500);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(animationListener);

    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);

        // With background playback on, leaving the screen keeps the audio running; otherwise it is
        // paused here, before super.onDetach.
        if(((MainActivity) getActivity()).getAudioPlayer().isPlaying() && !ThemeUtils.isBackgroundPlayback()){
            ((MainActivity) getActivity()).getAudioPlayer().pause();
        }

        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(StopPlaybackEvent event) {
        // Uses the same check as onDetach; playing and ready change only when a pause actually
        // happens.
        if(((MainActivity) getActivity()).getAudioPlayer().isPlaying() && !ThemeUtils.isBackgroundPlayback()){
            ((MainActivity) getActivity()).getAudioPlayer().pause();
            // Example: true becomes false, so the next tap starts playback instead of pausing.
            playing = !playing;
            ready = true;
        }
    }

    @OnClick(R.id.qrFrame)
    public void onPlayButtonClick(){
        // In this mode a tap only pauses any running audio and switches the mode off; playing and
        // ready are left unchanged.
        if(ThemeUtils.isBackgroundPlayback()) {
            if (((MainActivity) getActivity()).getAudioPlayer().isPlaying()) {
                ((MainActivity) getActivity()).getAudioPlayer().pause();
            }
            ThemeUtils.setBackgroundPlayback(false);
            return;
        }

        if(!ready){
            return;
        } else {
            ready = false;
        }

        if(!playing){
            ready = false;
            // If the player is already playing something while playing is false, it is paused and
            // the next tap plays this item.
            if(((MainActivity) getActivity()).getAudioPlayer().isPlaying()){
                ((MainActivity) getActivity()).getAudioPlayer().pause();
                ready = true;
            } else {
                // item must be set through setItem before a tap, because getUrl is read
                // without a null check.
                ThemeUtils.playAudio(item.getUrl(), getActivity());
                playing = !playing;
                ready = true;
            }
        } else {
            ((MainActivity) getActivity()).getAudioPlayer().pause();
            playing = !playing;
            ready = true;
        }
    }

    public void setItem(ArticleItem item) {
        this.item = item;
    }
}
