package app.main.model;

/**
 * A home row near the centre and its distance in pixels from the centre line.
 */
public class ScrollItem {
    public final int position;
    public final int distance;

    /**
     * Both values are fixed at construction.
     */
    public ScrollItem(int position, int distance) {
        this.position = position;
        this.distance = distance;
    }
}
