package app.privacy;

/**
 * Told whether the user accepted the privacy policy and user agreement.
 */
public interface PrivacyListener {
    void handlePrivacyChoice(boolean accepted);
}
