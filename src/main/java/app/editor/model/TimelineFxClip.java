/*
 * A clip typed TIMELINE_FX that always reports track index 0 and adds no fields.
 */
package app.editor.model;

import app.editor.type.EffectTrackView;

public class TimelineFxClip extends Clip{

    @Override
    public EffectTrackView.TrackType getType() {
        return EffectTrackView.TrackType.TIMELINE_FX;
    }

    @Override
    public int getTrackIndex() {
        return 0;
    }
}
