package app.frame;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.util.AppLog;
import app.editor.track.config.TrackConfig;

/**
 * Queue of videos whose track frames are to be decoded, one decoder at a time. The frame files of
 * each video go to the listener, then the next queued video starts.
 */
public class ThumbnailLoader {

    public interface Listener {
        void onThumbnail(String videoPath, String framePath);

        void onFrames(String videoPath, List<String> framePaths);
    }

    public final List<String> pendingPaths = new ArrayList<>();
    public String currentPath;
    public boolean running;
    public VideoFrameDecoder decoder;
    public Listener subscriptionListener;
    public final VideoFrameDecoder.Config frameConfig;
    /**
     * Both methods run on the decoder's own thread, so the listener is called on that thread too.
     */
    public final VideoFrameDecoder.Callback callback = new VideoFrameDecoder.Callback() {
        @Override
        public void onDecoded(String videoPath, List<String> framePaths) {
            Listener listener = subscriptionListener;
            if (listener != null) {
                // The first frame doubles as the thumbnail. The decoder reports an empty list as a
                // failure, so get(0) has an element here.
                listener.onThumbnail(videoPath, framePaths.get(0));
                listener.onFrames(videoPath, framePaths);
            }
            // Success and failure both move the queue on, so one bad video does not stall the
            // rest.
            loadNext();
        }

        @Override
        public void onFailed(String videoPath) {
            AppLog.log("帧图片解码失败：" + videoPath);
            loadNext();
        }
    };

    public ThumbnailLoader(Context context) {
        // Frames are 160 px wide and go to cache/frames. The interval is read from TrackConfig
        // only at this moment.
        frameConfig = new VideoFrameDecoder.Config(new File(context.getCacheDir(), "frames"), TrackConfig.frameInterval, 160);
    }

    /** Opens the video for decoding; throws when it cannot be read. */
    public MediaMetadataRetriever createSource(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        return retriever;
    }

    /** Drops the current video from the queue and starts the next one, if any. */
    public synchronized void loadNext() {
        // Removes the first equal entry, so a path queued twice is decoded twice. On the first
        // call currentPath is null and nothing matches.
        pendingPaths.remove(currentPath);
        decoder = null;
        // running stays false once the queue is empty, and no decoder is left.
        running = !pendingPaths.isEmpty();
        if (running) {
            currentPath = pendingPaths.get(0);
            try {
                decoder = new VideoFrameDecoder();
                decoder.callback = callback;
                decoder.configure(createSource(currentPath), frameConfig);
                decoder.start(currentPath);
            } catch (RuntimeException e) {
                AppLog.log("获取失败，开始下一个视频----》" + e);
                loadNext();
            }
        }
    }

    /**
     * The cancelled decoder reports nothing, so no loadNext follows from it. currentPath keeps its
     * old value.
     */
    public synchronized void cancel() {
        if (decoder != null) {
            decoder.cancel();
        }
        pendingPaths.clear();
        running = false;
    }
}
