package ffmpeg;

/**
 * Outcome of an ffmpeg run; progress is a fraction from 0 to 1.
 */
public interface FFmpegCallback {
    void onSuccess();

    void onFailure();

    /**
     * e.g. 0.5 when half the run is done.
     */
    void onProgress(float progress);
}
