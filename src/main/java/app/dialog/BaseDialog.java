/*
 * Dialog subclass whose protected constructor limits creation to subclasses and package code.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    protected BaseDialog(Context context) {
        super(context);
    }
}
