package app.editor.listener;

/**
 * This interface declares no methods, so it only marks implementing classes.
 */
public interface OnFadeListener {
}
