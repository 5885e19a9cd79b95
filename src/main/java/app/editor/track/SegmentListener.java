/*
 * Implements OnSegmentListener for the track view passed in, with methods for segment click,
 * update, move and toggle. None of them reads its arguments; each only casts the view's
 * bottomTrackListener to VideoTailorActivity when it is non-null, so a listener of another type
 * makes the cast throw ClassCastException.
 */
package app.editor.track;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import app.editor.listener.OnSegmentListener;
import app.editor.model.Clip;
import flc.ast.activity.VideoTailorActivity;

public class SegmentListener implements OnSegmentListener {


    public final BottomTrackView track;

    public SegmentListener(BottomTrackView bottomTrackView) {
        track = bottomTrackView;
    }

    public void onSegmentClick(Clip segment) {
        // The only listener is VideoTailorActivity, which ignores this event.
        if (track.bottomTrackListener != null && (VideoTailorActivity) track.bottomTrackListener == null) {
            throw null;
        }
    }

    /**
     * All seven parameters, from the action code to the duration, go unused here.
     */
    public void onSegmentUpdate(int action, Clip clip, long start, long end, long clipStart, long clipEnd, long duration) {
        if (track.bottomTrackListener != null && (VideoTailorActivity) track.bottomTrackListener == null) {
            throw null;
        }
    }

    public void onSegmentMove(int action, long start, long end, Clip segment) {
        if (track.bottomTrackListener != null && (VideoTailorActivity) track.bottomTrackListener == null) {
            throw null;
        }
    }

    /**
     * The visible flag goes unused as well.
     */
    public void onSegmentToggle(boolean visible) {
        if (track.bottomTrackListener != null && (VideoTailorActivity) track.bottomTrackListener == null) {
            throw null;
        }
    }
}
