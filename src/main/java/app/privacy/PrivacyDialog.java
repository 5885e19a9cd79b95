/*
 * Empty subclass; all dialog behaviour comes from PrivacyDialogBase.
 */
package app.privacy;

public class PrivacyDialog extends PrivacyDialogBase {
}
