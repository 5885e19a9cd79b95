/*
 * Lets the user type a new password twice, with an eye icon that shows or hides both fields. When
 * the two entries match, it saves the password under the key "password" through SpUtils and closes
 * the screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import app.ui.base.BaseBindingActivity;
import app.databinding.SetNewPasswordBaseBinding;

import app.common.util.SpUtils;

import wei.xiao.bitplayer.R;

public class SetNewPasswordActivity extends BaseBindingActivity<SetNewPasswordBaseBinding> implements View.OnClickListener {
    /**
     * Alternates between 1 and 2 on each eye-icon tap. From 1 the fields become masked, and from 2
     * they return to plain text.
     */
    public int visibilityState = 1;

    @Override
    public void initView() {
        binding.backImage.setOnClickListener(this);
        binding.seeImage.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set_new_password_see:
                // Both fields receive the same transformation so they are always shown or hidden
                // together, and the icon changes to match.
                if (visibilityState == 1) {
                    binding.seeImage.setImageResource(R.drawable.aaby);
                    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.confirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    visibilityState = 2;
                } else {
                    binding.seeImage.setImageResource(R.drawable.aayj);
                    binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.confirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    visibilityState = 1;
                }
                break;
            case R.id.tv_set_new_password_confirm:
                // An empty first field stops here with a hint, so an empty password is never
                // saved.
                if (TextUtils.isEmpty(binding.passwordEdit.getText().toString())) {
                    Toast.makeText(this, R.string.input_password_title, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Matching text is saved and the screen closes. A mismatch shows
                // password_error_tips and leaves both fields for correction. Each branch breaks,
                // so control never falls through into the back case below.
                if (binding.confirmEdit.getText().toString().equals(binding.passwordEdit.getText().toString())) {
                    SpUtils.putString("password", binding.passwordEdit.getText().toString());
                    finish();
                    break;
                } else {
                    Toast.makeText(this, R.string.password_error_tips, Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.iv_set_new_password_back:
                finish();
                break;
        }
    }
}
