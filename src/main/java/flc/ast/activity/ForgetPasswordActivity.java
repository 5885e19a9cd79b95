/*
 * Checks a stored security answer before letting the user set a new password. initData shows the
 * saved question from shared preferences. On confirm, an empty answer only shows a hint, a match
 * opens SetNewPasswordActivity and closes this screen, and a mismatch clears the field.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.ForgetPasswordBaseBinding;
import app.ui.base.BaseBindingActivity;

import app.common.util.SpUtils;

import wei.xiao.bitplayer.R;

public class ForgetPasswordActivity extends BaseBindingActivity<ForgetPasswordBaseBinding> implements View.OnClickListener {
    @Override
    public void initData() {
        binding.problemText.setText(SpUtils.getString("problem", ""));
    }

    @Override
    public void initView() {
        binding.backImage.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forget_password_back:
                finish();
                break;
            case R.id.tv_forget_password_confirm:
                // An empty field only shows a hint, and no comparison is made.
                if (TextUtils.isEmpty(binding.answerEdit.getText().toString())) {
                    Toast.makeText(this, R.string.forget_password_answer_tips, Toast.LENGTH_SHORT).show();
                } else {
                    // The comparison is exact and case-sensitive against the saved answer. A
                    // missing saved answer defaults to the empty string, which non-empty input
                    // never equals.
                    if (SpUtils.getString("answer", "").equals(binding.answerEdit.getText().toString())) {
                        startActivity(new Intent(context, SetNewPasswordActivity.class));
                        finish();
                    } else {
                        Toast.makeText(this, R.string.forget_password_answer_error, Toast.LENGTH_SHORT).show();
                        binding.answerEdit.setText("");
                    }
                }
                break;
            default:
                break;
        }
    }
}
