package app.editor.track;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import app.editor.listener.OnFadeListener;
import flc.ast.activity.VideoTailorActivity;

/**
 * Handles fade-toggle events from a BottomTrackView and gates them on that view's listener type.
 */
public class ToggleListener implements OnFadeListener {


    public final BottomTrackView track;

    public ToggleListener(BottomTrackView track) {
        this.track = track;
    }

    public void onToggle(boolean expanded) {
        // The only listener is VideoTailorActivity, which ignores this event.
        if (track.bottomTrackListener != null && (VideoTailorActivity) track.bottomTrackListener == null) {
            throw null;
        }
    }
}
