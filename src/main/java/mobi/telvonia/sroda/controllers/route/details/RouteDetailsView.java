/*
 * Display contract the presenter uses to render a route: figures, icon background colour, media
 * links and the start button, on top of the base details view.
 */
package mobi.telvonia.sroda.controllers.route.details;

import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsView;

public interface RouteDetailsView extends BaseDetailsView {
    void setLength(Double length);

    void setIconsBackgroundColor(int color);

    void setTime(Double duration);

    void setDistance(Double distance);

    void setVideoUrl(String videoUrl);

    void setupStartButton();

    void setAudioPath(String fileUrl);
}
