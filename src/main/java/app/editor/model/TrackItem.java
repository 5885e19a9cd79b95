package app.editor.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A timed track item. When curveSpeed is set, curveSpeedLength replaces the clipStart to clipEnd
 * span in every length calculation.
 */
public class TrackItem implements Cloneable {
    public String name;
    public long trimStart;
    public long trimEnd;
    public long lockedTime;
    public int pixelLeft;
    public float speed = 1.0F;
    public boolean isImage = false;
    public boolean selected = false;
    public long clipStart;
    public long clipEnd;
    public boolean locked;
    public int padding;
    public long curveSpeedLength = 0L;
    public boolean curveSpeed = false;
    public long startTime;
    public long dragStart;
    public long dragEnd;
    public long offset;
    public long sourceStart;
    public long sourceEnd = 0L;
    public RectF bounds;
    public int selectedIndex = -1;
    public int mode = 0;
    /** A disabled segment can't be pressed, dragged or trimmed. */
    public boolean disabled = false;
    /** The earliest start and the latest end that trimming allows, in track ms. */
    public long minClip;
    public long maxClip;
    /** The longest length of a curve-speed segment. */
    public long curveSpeedMaxLength;
    /** A highlight over the start (24), the end (25) or from the start of the segment; -1 draws none. */
    public int markType = -1;
    public long markDuration;

    public float volume = 1.0F;
    public List<TrackFrame> frames;
    public List<TrackFrame> overlays;
    public long lastUpdate = 0L;
    public boolean muted = false;
    public TrackFrame thumbnail;

    /**
     * Only name is stored from the arguments. pixelLeft keeps its default of 0.
     */
    public TrackItem(String name, long dur, int pixelLeft) {
        this.name = name;
        this.frames = new ArrayList();
        this.overlays = new ArrayList();
        this.speed = 1.0F;
        this.bounds = new RectF();
    }

    public long getVisibleDuration() {
        // E.g. clipStart 2000 and clipEnd 5000 give 3000 unless curveSpeed is set.
        return this.curveSpeed ? this.curveSpeedLength : this.clipEnd - this.clipStart;
    }

    /**
     * Ignores curveSpeed, so this can differ from getVisibleDuration.
     */
    public long getClipDuration() {
        return this.clipEnd - this.clipStart;
    }

    public long getEndTime() {
        // E.g. startTime 1000 with a 3000 span ends at 4000.
        return this.startTime + (this.curveSpeed ? this.curveSpeedLength : this.clipEnd - this.clipStart);
    }

    public int toPixelOffset(float timeToPixel) {
        // pixelLeft is added as a pixel offset; e.g. pixelLeft 10, ratio 0.05 and span 3000 give
        // 160.
        return (int) ((float) this.pixelLeft + timeToPixel * (float) (this.curveSpeed ? this.curveSpeedLength : this.clipEnd - this.clipStart));
    }

    public int toPixelWidth(float timeToPixel) {
        return (int) (timeToPixel * (float) (this.curveSpeed ? this.curveSpeedLength : this.clipEnd - this.clipStart));
    }

    public Object clone() {
        TrackItem o = null;

        try {
            // Shallow copy: the frames and overlays lists, bounds and thumbnail are shared with
            // the original.
            o = (TrackItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return o;
    }

    public static class TrackFrame implements Cloneable {
        public Rect bounds;
        public Bitmap bitmap;

        public TrackFrame(Rect bounds, Bitmap bitmap) {
            this.bounds = bounds;
            this.bitmap = bitmap;
        }

        /**
         * Shallow copy that shares bounds and bitmap with the original.
         */
        public Object clone() {
            TrackItem.TrackFrame o = null;

            try {
                o = (TrackItem.TrackFrame) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            return o;
        }
    }
}
