/*
 * Clickable span that opens the bundled terms page and draws without an underline.
 */
package app.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import home.listeners.FirstRunDialogListener;
import stark.common.basic.base.BaseWebviewActivity;

public class TermsLinkSpan extends ClickableSpan {
    public final PrivacyListener listener;

    public TermsLinkSpan(PrivacyDialog privacyDialog, PrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Starts the web activity on the asset page, using the activity held by the listener,
        // which must be a FirstRunDialogListener.
        BaseWebviewActivity.start(((FirstRunDialogListener)listener).activity,"file:///android_asset/terms.html");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips the default link color and underline; only the underline is set,
        // to off.
        ds.setUnderlineText(false);
    }
}
