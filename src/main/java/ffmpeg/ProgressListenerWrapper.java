package ffmpeg;

import Jni.FFmpegCmd;

/**
 * Hands the events of an ffmpeg run to the app's callback.
 */
public class ProgressListenerWrapper implements FFmpegCmd.OnEditorListener {
    /**
     * Each event is passed on unchanged, on whatever thread the library calls it. A null callback
     * fails at the first event.
     */
    public final FFmpegCallback callback;

    public ProgressListenerWrapper(FFmpegCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onProgress(float progress) {
        callback.onProgress(progress);
    }
}
