/*
 * One digit box of a six-box password entry. Setting its content marks it selected through a
 * posted message, and a box with a listener then joins all six digits from the
 * InputPasswordActivity binding and compares them with the value stored under "password". A match
 * requests write-external-storage permission and passes the result to the listener's onComplete. A
 * mismatch shows an error toast.
 */
package flc.ast.view;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.Toast;

import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.InputPasswordActivity.PasswordCompleteListener;

import app.util2.PermissionRequest;

import app.common.util.SpUtils;

import wei.xiao.bitplayer.R;

public class MyPasswordTextView extends TextView {
    public String textContent = "";
    /**
     * Must be an InputPasswordActivity.PasswordCompleteListener, because the handler casts it to
     * reach the activity.
     */
    public TextChangeListener tcListener;

    public MyPasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextContent() {
        return textContent;
    }

    public void setOnMyTextChangedListener(TextChangeListener tcListener) {
        this.tcListener = tcListener;
    }

    /**
     * Empty or null content deselects at once. Otherwise selection and the password check happen
     * in a later message on the handler's thread, not inside this call.
     */
    public void setTextContent(String textContent) {
        this.textContent = textContent;
        if (!TextUtils.isEmpty(textContent)) {
            handler.sendEmptyMessage(0);
        } else {
            setSelected(false);
        }
    }

    public interface TextChangeListener {
        void onComplete(boolean isComplete);
    }

    /**
     * Every non-empty digit posts a check, but only a box with a listener (the last one) compares
     * the joined password, so a wrong entry toasts once all six boxes are filled.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            setSelected(true);
            if (null != tcListener) {
                // Digits are joined in box order 1 to 6, so boxes holding 1, 2, 3, 4, 5 and
                // nothing give "12345".
                String inputPassword = InputPasswordActivity.getBinding(((InputPasswordActivity.PasswordCompleteListener) tcListener).activity).passwordInput1.getTextContent() + ((InputPasswordActivity.PasswordCompleteListener) tcListener).activity.binding.passwordInput2.getTextContent() + ((InputPasswordActivity.PasswordCompleteListener) tcListener).activity.binding.passwordInput3.getTextContent() + ((InputPasswordActivity.PasswordCompleteListener) tcListener).activity.binding.passwordInput4.getTextContent() + ((InputPasswordActivity.PasswordCompleteListener) tcListener).activity.binding.passwordInput5.getTextContent() + ((InputPasswordActivity.PasswordCompleteListener) tcListener).activity.binding.passwordInput6.getTextContent();
                if (inputPassword.equals(SpUtils.getString("password", ""))) {
                    PasswordCompleteListener listener = (PasswordCompleteListener) tcListener;
                    PermissionRequest request = new PermissionRequest(listener.activity);
                    request.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The permission callback's value is forwarded to onComplete unchanged.
                    request.request(rdListener -> {
                        listener.onComplete(rdListener);
                    });
                } else {
                    Toast.makeText(((InputPasswordActivity.PasswordCompleteListener) tcListener).activity, R.string.password_error_tips, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
