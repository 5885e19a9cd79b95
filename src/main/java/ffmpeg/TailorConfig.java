package ffmpeg;

import java.util.ArrayList;

/**
 * What to cut from the input video: an optional trim (start and length in seconds) and the clips
 * laid over it.
 */
public class TailorConfig {
    public final String inputPath;
    public final ArrayList<ClipSegment> clips = new ArrayList<>();
    /**
     * trimStart and trimEnd matter only when trimEnabled is set. trimEnd holds the length, not the
     * end time.
     */
    public boolean trimEnabled;
    public int trimStart;
    public int trimEnd;

    public TailorConfig(String inputPath) {
        this.inputPath = inputPath;
    }
}
