/*
 * Base for timed clips; subclasses supply their track type and track index.
 */
package app.editor.model;

import app.editor.type.EffectTrackView;

public abstract class Clip {
    public long startTime;

    public long endTime;

    public long duration;

    public long outPoint;

    public long inPoint;

    public long getDuration() {
        // Also stores the result, e.g. 1000 to 4000 sets duration to 3000.
        return duration = (endTime - startTime);
    }

    public abstract EffectTrackView.TrackType getType();

    public abstract int getTrackIndex();

}
