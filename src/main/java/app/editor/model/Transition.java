/*
 * A transition with a type that starts as "Fade", a start time, two bounds rectangles, and enabled
 * and reversed flags that start false.
 */
package app.editor.model;

import android.graphics.RectF;

public class Transition {
    public String type;
    public long startTime;
    public RectF bounds;
    public RectF previewBounds;
    public boolean enabled = false;
    public boolean reversed = false;

    public Transition(long startTime) {
        this.startTime = startTime;
        this.type = "Fade";
        this.bounds = new RectF();
        this.previewBounds = new RectF();
    }

    /**
     * Two Transitions with the same startTime are equal whatever their other fields; any other
     * object falls back to identity.
     */
    public boolean equals(Object obj) {
        return obj instanceof Transition && ((Transition) obj).startTime == this.startTime ? true : super.equals(obj);
    }
}
