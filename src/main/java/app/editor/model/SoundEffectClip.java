/*
 * A clip typed SOUND_EFFECT that always reports track index 0 and adds no fields.
 */
package app.editor.model;

import app.editor.type.EffectTrackView;

public class SoundEffectClip extends Clip {
    @Override
    public EffectTrackView.TrackType getType() {
        return EffectTrackView.TrackType.SOUND_EFFECT;
    }

    @Override
    public int getTrackIndex() {
        return 0;
    }
}
