package app.editor.track.config;

/**
 * Scale and touch state shared by the track views.
 */
public final class TrackConfig {
    /** Pixels per millisecond at 1x, at the current scale, and the zoom bounds. */
    public static float basePxPerMs;
    public static float pxPerMs;
    public static float maxPxPerMs;
    public static float minPxPerMs;
    /** Zoom factor and its step (1000 for 1x to 2x up to 1006 for 18x to 24x). */
    public static float scale = 1f;
    /**
     * Starts at the lowest step, which matches scale 1.
     */
    public static int scaleLevel = 1000;
    /** Milliseconds between two decoded track frames. */
    public static int frameInterval = 1000;
    /**
     * ThumbnailLoader copies frameInterval into its config when it is built, so a later change
     * does not reach an existing loader. multiTouchEnabled starts true and nothing here clears it.
     */
    public static boolean multiTouchEnabled = true;
    /**
     * reordering is set when a long press starts moving a segment, and touching is cleared when
     * that move ends. Neither is read.
     */
    public static boolean reordering;
    public static boolean touching;
}
