package app.editor.model;

/**
 * An audio clip on the audio track: its place on the track, the bounds it may be dragged within
 * and the part of the source that is cut out for it, all in ms.
 */
public class AudioClip {
    public long startTime;
    public long endTime;
    public long minStartTime;
    public long maxEndTime;
    public long cutStartTime;
    public long cutEndTime;

    /**
     * Length of the cut part, e.g. a cut from 2000 to 5000 gives 3000. It is negative when the
     * ends are swapped.
     */
    public long getCutDuration() {
        return cutEndTime - cutStartTime;
    }
}
