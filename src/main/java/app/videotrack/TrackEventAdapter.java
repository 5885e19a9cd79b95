package app.videotrack;

import app.editor.model.TrackItem;
import app.frame.ThumbnailLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds the track view for ThumbnailLoader callbacks and loads the decoded frames of a video into
 * its segment off the main thread.
 */
public class TrackEventAdapter implements ThumbnailLoader.Listener{
    public final VideoTrackView view;

    public TrackEventAdapter(VideoTrackView view){
        this.view = view;
    }

    @Override
    public void onThumbnail(String videoPath, String framePath) {
        TrackItem item = segmentOf(videoPath);
        if (item != null) {
            Observable.create(new FrameLoader(view, framePath, item)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new FrameFetchSubscriber(view));
        }
    }

    @Override
    public void onFrames(String videoPath, List<String> framePaths) {
        TrackItem item = segmentOf(videoPath);
        if (item != null) {
            Observable.create(new FrameListLoader(view, item, framePaths)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new FrameFetchSubscriber(view));
        }
    }

    /** The segment made from this video; a segment's name is its video path. */
    private TrackItem segmentOf(String videoPath) {
        List<TrackItem> segments = view.segments;
        if (segments != null) {
            for (TrackItem item : segments) {
                if (videoPath.equals(item.name)) {
                    return item;
                }
            }
        }
        return null;
    }
}
