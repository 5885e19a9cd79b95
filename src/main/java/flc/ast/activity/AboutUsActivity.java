/*
 * Shows the installed app's version name on an about screen and closes when the back view is
 * tapped. The version is read once, in initData, from the package manager.
 */
package flc.ast.activity;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseBindingActivity;

import app.databinding.BaseAboutAppBinding;

import wei.xiao.bitplayer.R;

public class AboutUsActivity extends BaseBindingActivity<BaseAboutAppBinding> implements View.OnClickListener {
    @Override
    public void initData() {
//获取本地版本
        String version;
        // If the package lookup throws, the label falls back to the fixed text 1.0.0 rather than
        // staying empty.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "1.0.0";
        }
        binding.versionText.setText(version);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_about_app_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        binding.backText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
