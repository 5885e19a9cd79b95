/*
 * Collects a new password, its confirmation and an answer to a security question, and saves all
 * three through SpUtils once they pass validation. initData fills a fixed list of three questions
 * and shows the first, and the refresh icon steps through that list in a loop. One click handler
 * serves every tappable view by branching on view id. The eye icon flips both password fields
 * between masked and plain text, with passwordVisible holding the toggle state.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import app.databinding.SetPasswordBaseBinding;

import app.ui.base.BaseBindingActivity;

import app.common.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import wei.xiao.bitplayer.R;

public class SetPasswordActivity extends BaseBindingActivity<SetPasswordBaseBinding> implements View.OnClickListener{

    /**
     * Toggle state for the eye icon: 1 means the next tap masks both fields, and 2 means the next
     * tap reveals them. No other value is ever written.
     */
    public int passwordVisible = 1;
    /**
     * Filled only in initData. The refresh branch searches it by the text currently shown, so the
     * order of the list sets the cycling order.
     */
    public List<String> securityQuestions = new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set_password_back:
                finish();
                break;
            case R.id.iv_set_password_see:
                if (passwordVisible == 1){
                    binding.seeImage.setImageResource(R.drawable.aaby);
                    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.confirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = 2;
                }else {
                    binding.seeImage.setImageResource(R.drawable.aayj);
                    binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.confirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = 1;
                }
                break;

            case R.id.tv_set_password_confirm:
                // Checks run in a fixed order and only the first failure is reported: an empty
                // password, then a mismatch between the two fields, then an empty answer.
                if (TextUtils.isEmpty(binding.passwordEdit.getText().toString())){
                    Toast.makeText(this, R.string.input_password_title, Toast.LENGTH_SHORT).show();
                }else if (!binding.confirmEdit.getText().toString().equals(binding.passwordEdit.getText().toString())){
                    Toast.makeText(this, R.string.password_error_tips, Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(binding.answerEdit.getText())){
                    Toast.makeText(this, "请输入密保答案", Toast.LENGTH_SHORT).show();
                }else {
                    // Stored under the keys password, problem and answer. The question saved is
                    // whatever text is on screen when confirm is tapped.
                    SpUtils.putString("password", binding.passwordEdit.getText().toString());
                    SpUtils.putString("problem", binding.problemText.getText().toString());
                    SpUtils.putString("answer", binding.answerEdit.getText().toString());
                    finish();
                }
                break;
            case R.id.iv_set_password_refresh:
                // Finds the index of the shown question and displays the next one, wrapping from
                // the last back to the first; with three questions, index 2 moves to index 0. If
                // no entry matches the shown text, it stays unchanged.
                for (int i = 0; i<securityQuestions.size();i++){
                    if (binding.problemText.getText().equals(securityQuestions.get(i))){
                        if (i == securityQuestions.size()-1){
                            binding.problemText.setText(securityQuestions.get(0));
                        }else {
                            binding.problemText.setText(securityQuestions.get(i+1));
                        }
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        securityQuestions.add("我的老家在哪？");
        securityQuestions.add("我第一次旅游的地方？");
        securityQuestions.add("我的小名叫什么？");
        binding.problemText.setText(securityQuestions.get(0));
    }

    @Override
    public void initView() {
        binding.backImage.setOnClickListener(this);
        binding.seeImage.setOnClickListener(this);
        binding.refreshImage.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }
}
