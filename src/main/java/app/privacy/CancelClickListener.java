/*
 * Dialog button handler for refusal: any click reports false through handlePrivacyChoice after
 * casting the stored listener, so that listener must be a FirstRunDialogListener.
 */
package app.privacy;

import android.content.DialogInterface;

import home.listeners.FirstRunDialogListener;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final PrivacyListener listener;

    public CancelClickListener(PrivacyDialog privacyDialog, PrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((FirstRunDialogListener)listener).handlePrivacyChoice(false);
    }
}
