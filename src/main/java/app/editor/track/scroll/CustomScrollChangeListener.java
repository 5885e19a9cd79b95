package app.editor.track.scroll;

/**
 * Told the video track's edit width in pixels and its duration in ms whenever they change.
 */
public interface CustomScrollChangeListener {
    /**
     * TimeLineView passes duration times pxPerMs, truncated to int.
     */
    void onWidthChanged(int width, long duration);
}
