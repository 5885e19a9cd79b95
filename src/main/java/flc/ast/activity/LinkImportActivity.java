/*
 * Takes a link typed into a text field and hands it to VideoPlayActivity for playback, or shows a
 * hint when the field is empty. The back text closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.base.BaseBindingActivity;
import app.databinding.LinkImportBaseBinding;

import wei.xiao.bitplayer.R;

public class LinkImportActivity extends BaseBindingActivity<LinkImportBaseBinding> implements View.OnClickListener {
    @Override
    public void initView() {
        binding.backText.setOnClickListener(this);
        binding.jumpImage.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_link_import;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_link_import_back:
                finish();
                break;
            case R.id.iv_link_import_jump:
                // TextUtils.isEmpty checks only the length, so text made only of spaces passes and
                // is sent on as the URL.
                if (TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
                    Toast.makeText(context, R.string.link_play_input_tips, Toast.LENGTH_SHORT).show();
                } else {
                    // VideoPlayActivity receives a fixed title from link_play_title under
                    // "videoTitle" and the raw field text under "videoUrl".
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("videoTitle", getString(R.string.link_play_title));
                    intent.putExtra("videoUrl", binding.contentEdit.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }
}
