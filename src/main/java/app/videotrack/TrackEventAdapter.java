package app.videotrack;

import app.frame.ThumbnailLoader;

/**
 * Holds the track view for ThumbnailLoader callbacks and declares no methods of its own.
 */
public class TrackEventAdapter implements ThumbnailLoader.Listener{
    public final VideoTrackView view;

    public TrackEventAdapter(VideoTrackView view){
        this.view = view;
    }
}
