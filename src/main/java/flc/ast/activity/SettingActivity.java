package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.common.util.SpUtils;
import app.databinding.SettingBaseBinding;
import app.ui.base.BaseBindingActivity;

import wei.xiao.bitplayer.R;

/**
 * Settings: share the app, rate it in the store, about us, and change the private album password.
 */
public class SettingActivity extends BaseBindingActivity<SettingBaseBinding> implements View.OnClickListener {
    @Override
    public void initView() {
        // onClick matches on R.id values, so each bound view must carry the id its case lists, or
        // a tap does nothing.
        binding.backText.setOnClickListener(this);
        binding.shareText.setOnClickListener(this);
        binding.evaluateText.setOnClickListener(this);
        binding.aboutText.setOnClickListener(this);
        binding.changePasswordText.setOnClickListener(this);
    }

    /**
     * Nothing to load; the screen is static.
     */
    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_back:
                finish();
                break;
            case R.id.tv_setting_share:
                // ACTION_SEND with text/plain reaches any app that takes shared text, and
                // createChooser always shows the picker titled by share_title.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                startActivity(Intent.createChooser(share, getString(R.string.share_title)));
                break;
            case R.id.tv_setting_evaluate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case R.id.tv_setting_about_us:
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.tv_setting_change_password:
                // A stored password is changed through its security question; otherwise one is set.
                boolean hasPassword = !TextUtils.isEmpty(SpUtils.getString("password", ""));
                // A missing key yields the default "", which isEmpty treats the same as an empty
                // stored value.
                startActivity(new Intent(context, hasPassword ? ForgetPasswordActivity.class : SetPasswordActivity.class));
                break;
        }
    }
}
