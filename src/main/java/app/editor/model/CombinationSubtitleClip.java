/*
 * A clip whose type is COMBINATION_SUBTITLE and whose track index is always 0; it adds no fields.
 */
package app.editor.model;

import app.editor.type.EffectTrackView;

public class CombinationSubtitleClip extends Clip{

    @Override
    public EffectTrackView.TrackType getType() {
        return EffectTrackView.TrackType.COMBINATION_SUBTITLE;
    }

    @Override
    public int getTrackIndex() {
        return 0;
    }
}
