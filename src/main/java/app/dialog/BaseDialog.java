package app.dialog;

import android.app.Dialog;

public class BaseDialog extends Dialog {
    protected BaseDialog() {
        // Passes a null context to the platform dialog.
        super(null);
    }
}
