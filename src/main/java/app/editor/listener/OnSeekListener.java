package app.editor.listener;

/**
 * Told the new horizontal scroll offset of the track and the direction it moved in.
 */
public interface OnSeekListener {
    void onLeftScroll(int scrollX);

    void onRightScroll(int scrollX);
}
