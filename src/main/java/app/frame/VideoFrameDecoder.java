/*
 * Decodes a video's frames on a daemon thread. The caller sets callback, calls configure with an
 * opened retriever and a Config, then calls start. Frames are taken at 0, one interval, two
 * intervals and so on, below the duration. Each frame is scaled to the configured width and
 * written as a JPEG named after the path's hash and the frame index. The callback runs on the
 * decoder thread, and cancel stops both the loop and the callback.
 */
package app.frame;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes one frame every config interval of a video, on a thread of its own, into small JPEG
 * files, and hands their paths to the callback in time order.
 */
public class VideoFrameDecoder {

    public interface Callback {
        void onDecoded(String videoPath, List<String> framePaths);

        void onFailed(String videoPath);
    }

    /** Where the frame files go, the time between two frames and their width in pixels. */
    public static class Config {
        public final File outputDir;
        public final long intervalMs;
        public final int width;

        public Config(File outputDir, long intervalMs, int width) {
            this.outputDir = outputDir;
            this.intervalMs = intervalMs;
            this.width = width;
        }
    }

    public Callback callback;
    private MediaMetadataRetriever source;
    private Config config;
    /**
     * Volatile, so a cancel from another thread is seen by the decoder loop.
     */
    private volatile boolean cancelled;

    /**
     * Must come before start, because decode reads source and config without checking them.
     */
    public void configure(MediaMetadataRetriever source, Config config) {
        this.source = source;
        this.config = config;
    }

    public void start(String videoPath) {
        Thread thread = new Thread(() -> decode(videoPath), "frame-decoder");
        thread.setDaemon(true);
        thread.start();
    }

    public void cancel() {
        cancelled = true;
    }

    private void decode(String videoPath) {
        List<String> framePaths = new ArrayList<>();
        try {
            long durationMs = Long.parseLong(source.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            config.outputDir.mkdirs();
            String prefix = Integer.toHexString(videoPath.hashCode()) + "_";
            for (long time = 0; time < durationMs && !cancelled; time += config.intervalMs) {
                // getFrameAtTime takes microseconds, hence the factor 1000; OPTION_CLOSEST asks
                // for the frame nearest that time rather than a key frame.
                Bitmap frame = source.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                // A missing frame is skipped, so file indexes can have gaps.
                if (frame == null) {
                    continue;
                }
                // Keeps the aspect ratio, e.g. 1920x1080 scaled to width 160 gives 1080*160/1920 =
                // 90; both max(1, ...) calls keep a zero width or height out.
                int height = Math.max(1, frame.getHeight() * config.width / Math.max(1, frame.getWidth()));
                Bitmap small = Bitmap.createScaledBitmap(frame, config.width, height, true);
                File file = new File(config.outputDir, prefix + (time / config.intervalMs) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    small.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                framePaths.add(file.getPath());
            }
        } catch (RuntimeException | IOException e) {
            // Any failure, such as missing duration metadata making parseLong throw, empties the
            // list so the run is reported through onFailed.
            framePaths.clear();
        } finally {
            try {
                source.release();
            } catch (IOException ignored) {
            }
        }
        if (cancelled || callback == null) {
            return;
        }
        if (framePaths.isEmpty()) {
            callback.onFailed(videoPath);
        } else {
            callback.onDecoded(videoPath, framePaths);
        }
    }
}
