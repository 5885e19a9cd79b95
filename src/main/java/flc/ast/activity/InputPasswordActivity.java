/*
 * Collects a six-digit code on a custom numeric keyboard and, once the last digit lands, opens
 * PrivateAlbumActivity in place of itself. The keyboard listener feeds digits into six
 * MyPasswordTextView boxes through static helpers that treat the boxes as a stack: each digit
 * fills the first empty box, and backspace empties the last filled one. Only the sixth box has a
 * change listener, so completion is signalled by that box alone. The back icon closes the screen
 * and the forget link opens ForgetPasswordActivity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.ui.base.BaseBindingActivity;
import app.core.common.utils.StatusBarUtils;
import app.databinding.InputPasswordBaseBinding;

import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import wei.xiao.bitplayer.R;

public class InputPasswordActivity extends BaseBindingActivity<InputPasswordBaseBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        // colorId holds the resolved ARGB value of color_black, not a resource id. The padding and
        // status bar tint below run only when it differs from -1.
        int colorId = getResources().getColor(R.color.color_black);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added,
        // otherwise setStatusBarColor has no effect. The fullscreen layout flags let content draw
        // under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (colorId != -1) {
            // Content now starts under the status bar, so it is pushed down by the status bar
            // height to keep views uncovered, and then the bar is tinted with colorId.
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            viewGroup.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            getWindow().setStatusBarColor(colorId);
        }
        binding.backImage.setOnClickListener(this);
        binding.forgetText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Both listeners are wired in initData, which runs after initView. Each holds this
        // activity and reaches its binding directly.
        binding.keyboard.setOnNumberClick(new KeyboardClickListener(this));
        binding.passwordInput6.setOnMyTextChangedListener(new PasswordCompleteListener(this));
    }

    /**
     * Scans boxes 1 to 6 and writes the digit into the first empty one. For example, with boxes
     * 1–3 filled, "7" goes into box 4. When all six are full, the digit is dropped.
     */
    public static void fillNextDigit(InputPasswordActivity activity, String digit) {
        if (TextUtils.isEmpty(activity.binding.passwordInput1.getTextContent())) {
            activity.binding.passwordInput1.setTextContent(digit);
        } else if (TextUtils.isEmpty(activity.binding.passwordInput2.getTextContent())) {
            activity.binding.passwordInput2.setTextContent(digit);
        } else if (TextUtils.isEmpty(activity.binding.passwordInput3.getTextContent())) {
            activity.binding.passwordInput3.setTextContent(digit);
        } else if (TextUtils.isEmpty(activity.binding.passwordInput4.getTextContent())) {
            activity.binding.passwordInput4.setTextContent(digit);
        } else if (TextUtils.isEmpty(activity.binding.passwordInput5.getTextContent())) {
            activity.binding.passwordInput5.setTextContent(digit);
        } else if (TextUtils.isEmpty(activity.binding.passwordInput6.getTextContent())) {
            activity.binding.passwordInput6.setTextContent(digit);
        }
    }

    /**
     * Mirror of fillNextDigit: it scans from box 6 down to box 1 and empties the last non-empty
     * box. With boxes 1–4 filled, a backspace clears box 4. Nothing changes when every box is
     * empty.
     */
    public static void clearLastPassword(InputPasswordActivity activity) {
        if (!TextUtils.isEmpty(activity.binding.passwordInput6.getTextContent())) {
            activity.binding.passwordInput6.setTextContent("");
        } else if (!TextUtils.isEmpty(activity.binding.passwordInput5.getTextContent())) {
            activity.binding.passwordInput5.setTextContent("");
        } else if (!TextUtils.isEmpty(activity.binding.passwordInput4.getTextContent())) {
            activity.binding.passwordInput4.setTextContent("");
        } else if (!TextUtils.isEmpty(activity.binding.passwordInput3.getTextContent())) {
            activity.binding.passwordInput3.setTextContent("");
        } else if (!TextUtils.isEmpty(activity.binding.passwordInput2.getTextContent())) {
            activity.binding.passwordInput2.setTextContent("");
        } else if (!TextUtils.isEmpty(activity.binding.passwordInput1.getTextContent())) {
            activity.binding.passwordInput1.setTextContent("");
        }
    }

    // Gives PasswordCompleteListener access to the inherited context.
    public static Context getActivityContext(InputPasswordActivity activity) {
        return activity.context;
    }

    /**
     * Static accessor for the binding, in the same style as getActivityContext.
     */
    public static InputPasswordBaseBinding getBinding(InputPasswordActivity activity) {
        return activity.binding;
    }

    /**
     * Bridges NumericKeyboard callbacks to the static digit helpers for one activity instance.
     */
    public static class KeyboardClickListener implements NumericKeyboard.NumberClickListener {
        public final InputPasswordActivity activity;

        public KeyboardClickListener(InputPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNumberClicked(String number) {
            fillNextDigit(activity, number);
        }

        @Override
        public void onBackspaceClicked() {
            clearLastPassword(activity);
        }
    }

    /**
     * Attached only to passwordInput6, so it reacts only to changes in the final box.
     */
    public static class PasswordCompleteListener implements MyPasswordTextView.TextChangeListener {

        public final InputPasswordActivity activity;

        public PasswordCompleteListener(InputPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(boolean isComplete) {
            // On completion the album screen is started and this activity finishes, so pressing
            // back from the album does not return to code entry.
            if (isComplete) {
                activity.startActivity(new Intent(InputPasswordActivity.getActivityContext(activity), PrivateAlbumActivity.class));
                activity.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_password;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. Only the back icon and the forget link were registered in
        // initView.
        switch (v.getId()) {
            case R.id.iv_input_password_back:
                finish();
                break;
            case R.id.tv_input_password_forget:
                startActivity(new Intent(context, ForgetPasswordActivity.class));
                break;
        }
    }
}
