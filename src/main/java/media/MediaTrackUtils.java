package media;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * Finds tracks of a media file by their mime type.
 */
public final class MediaTrackUtils {

    /**
     * -1 when the file has no video track, which the caller must check before using the index.
     */
    public static int findVideoTrackIndex(MediaExtractor extractor) {
        return findTrackIndex(extractor, "video/");
    }

    public static int findAudioTrackIndex(MediaExtractor extractor) {
        return findTrackIndex(extractor, "audio/");
    }

    /**
     * The first track whose mime type starts with the prefix, -1 when there is none.
     */
    private static int findTrackIndex(MediaExtractor extractor, String mimePrefix) {
        // Track order decides, so with several matching tracks the first one wins.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            // A track whose format has no mime type is skipped.
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }
}
