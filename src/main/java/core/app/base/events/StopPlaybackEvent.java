package core.app.base.events;

/**
 * Posted to stop the audio that a screen plays (unless it plays in the background).
 */
public class StopPlaybackEvent {
}
