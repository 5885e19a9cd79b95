/*
 * Implements the empty OnToggleListener for a track view. setBoolean, which no interface requires,
 * ignores its flag and casts a non-null bottomTrackListener to VideoTailorActivity; another
 * listener type throws ClassCastException.
 */
package app.editor.track;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import app.editor.listener.OnToggleListener;
import flc.ast.activity.VideoTailorActivity;

public class ViewToggleHandler implements OnToggleListener {

    public final BottomTrackView trackView;

    public ViewToggleHandler(BottomTrackView track) {
        this.trackView = track;
    }

    public void setBoolean(boolean reversed) {
        // The only listener is VideoTailorActivity, which ignores this event.
        if (trackView.bottomTrackListener != null && (VideoTailorActivity) trackView.bottomTrackListener == null) {
            throw null;
        }
    }
}
