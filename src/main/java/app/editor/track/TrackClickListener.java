/*
 * Click handler for a track view: onClick ignores the clicked View and only casts a non-null
 * bottomTrackListener to VideoTailorActivity, throwing ClassCastException for any other type.
 */
package app.editor.track;

import android.view.View;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import flc.ast.activity.VideoTailorActivity;

public class TrackClickListener implements View.OnClickListener {

    public final BottomTrackView track;

    public TrackClickListener(BottomTrackView track) {
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        // The only listener is VideoTailorActivity, which ignores this event.
        if (track.bottomTrackListener != null && (VideoTailorActivity) track.bottomTrackListener == null) {
            throw null;
        }
    }
}
