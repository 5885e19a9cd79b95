package ffmpeg;

/**
 * Output of a tailor run: its path, its size (0 keeps the input's) and any extra encoder
 * arguments.
 */
public class VideoEncodeParams {
    public final String outputPath;
    public int width;
    public int height;
    public String extraArgs = "";

    public VideoEncodeParams(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Float division: a height of 0, the keep-input value, gives Infinity, or NaN when width is 0
     * too.
     */
    public float getAspectRatio() {
        return (float) width / height;
    }

    public String getExtraArgs() {
        return extraArgs;
    }
}
