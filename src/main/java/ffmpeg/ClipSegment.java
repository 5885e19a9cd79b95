package ffmpeg;

/**
 * A clip laid over the input video. The trim screen adds none.
 */
public class ClipSegment {
}
