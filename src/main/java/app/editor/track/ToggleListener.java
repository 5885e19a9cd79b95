/*
 * Adapts the track view to OnFadeListener: onToggle ignores its flag and only casts the view's
 * non-null bottomTrackListener to VideoTailorActivity, so another listener type throws
 * ClassCastException.
 */
package app.editor.track;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import app.editor.listener.OnFadeListener;
import flc.ast.activity.VideoTailorActivity;

public class ToggleListener implements OnFadeListener {


    public final BottomTrackView bottomTrackView;

    public ToggleListener(BottomTrackView track) {
        this.bottomTrackView = track;
    }

    @Override
    public void onToggle(boolean expanded) {
        // The only listener is VideoTailorActivity, which ignores this event.
        if (bottomTrackView.bottomTrackListener != null && (VideoTailorActivity) bottomTrackView.bottomTrackListener == null) {
            throw null;
        }
    }
}
