/*
 * A clip typed STICKER that always reports track index 0 and adds no fields.
 */
package app.editor.model;

import app.editor.type.EffectTrackView;

public class StickerClip extends Clip {


    @Override
    public EffectTrackView.TrackType getType() {
        return EffectTrackView.TrackType.STICKER;
    }

    @Override
    public int getTrackIndex() {
        return 0;
    }
}
