package app.privacy;

/**
 * Base of the first-run privacy dialog handle that the dialog's buttons and links are given; the
 * dialog itself is the AlertDialog that HomeActivity builds.
 */
public class PrivacyDialogBase {
}
