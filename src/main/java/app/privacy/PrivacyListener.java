package app.privacy;

/**
 * Marker type with no methods; callers cast it to a concrete listener.
 */
public interface PrivacyListener {
}
