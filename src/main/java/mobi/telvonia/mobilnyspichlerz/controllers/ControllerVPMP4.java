/*
 * Screen that plays an ArticleItem's video in a VideoView, with the play button as its only
 * control. The item must be set with setItem before the view attaches, because onAttach loads its
 * URL, and playback stops on detach. Each tap toggles playback and fades the play button the other
 * way.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.annotations.ViewPresenterAnnotation;

import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

/**
 * The video page, beside the audio one (ControllerVPMP3): an item's video under a play button. A
 * tap plays the video and fades the button out, or pauses it and fades the button back in.
 */
@ViewPresenterAnnotation(R.layout.fragment_vp_mp4)
public class ControllerVPMP4 extends BaseController {

    @BindView(R.id.vp_mp4_video)
    protected VideoView video;

    @BindView(R.id.vp_mp4_play)
    protected ImageButton playButton;

    private ArticleItem item;
    /**
     * isExpanded: the video plays (the button has faded out). canAnimate blocks taps while a fade
     * runs; both change when it ends (Vpmp4AnimationListener).
     */
    boolean isExpanded;
    boolean canAnimate = true;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        view.setBackgroundColor(ThemeUtils.getThemeColor(view.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        video.setVideoURI(Uri.parse(item.getUrl()));
    }

    @Override
    protected void onDetach(View view) {
        video.stopPlayback();
        super.onDetach(view);
    }

    @OnClick(R.id.vp_mp4_play)
    public void onPlayButtonClick() {
        if (!canAnimate) {
            return;
        }
        canAnimate = false;
        // While playing (isExpanded), a tap fades the button in from 0 to 1 and pauses; while
        // stopped, it fades the button out from 1 to 0 and starts.
        AlphaAnimation fade = isExpanded ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        fade.setDuration(500);
        // Keeps the button at its final alpha after the 500 ms fade; a faded-out button still
        // takes taps, which is how playback is paused.
        fade.setFillAfter(true);
        fade.setAnimationListener(new Vpmp4AnimationListener(this));
        if (isExpanded) {
            video.pause();
        } else {
            // Playback changes at once; only the button's fade takes time.
            video.start();
        }
        playButton.startAnimation(fade);
    }

    public void setItem(ArticleItem item) {
        this.item = item;
    }
}
