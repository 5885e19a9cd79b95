/*
 * A clip typed SUBTITLE that always reports track index 0 and adds no fields.
 */
package app.editor.model;

import app.editor.type.EffectTrackView;

public class SubtitleClip extends Clip {

    @Override
    public EffectTrackView.TrackType getType() {
        return EffectTrackView.TrackType.SUBTITLE;
    }

    @Override
    public int getTrackIndex() {
        return 0;
    }
}
