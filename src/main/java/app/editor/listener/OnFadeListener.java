package app.editor.listener;

/**
 * Told when the video track enters or leaves edit mode.
 */
public interface OnFadeListener {
    void onToggle(boolean editing);
}
