/*
 * Previews an edited video file passed in by path and lets the user keep or discard it. Unless the
 * confirm control is tapped, leaving the screen deletes the file, because both the back button and
 * finish delete it while saveOnExit is 1. Play and pause share one control tracked by isPlaying. A
 * repeating handler task copies the playback position into a progress bar the user cannot touch
 * and into a time label.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.databinding.BaseTailorSuccessBinding;

import app.ui.base.BaseBindingActivity;

import app.common.util.tools.CommonUtils;

import wei.xiao.bitplayer.R;

public class TailorSuccessActivity extends BaseBindingActivity<BaseTailorSuccessBinding> implements View.OnClickListener{

    public boolean isPlaying = false;
    public String videoUrl;
    public Handler handler = new Handler();
    /**
     * Reposts itself every 500 ms even while playback is paused, but updates the bar and label
     * only during playback. The loop stops only when onDestroy removes it.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (binding.videoView.isPlaying()) {
                binding.progressBar.setProgress(binding.videoView.getCurrentPosition());
                binding.timeText.setText(CommonUtils.formatTime(binding.videoView.getCurrentPosition()) + "/" + CommonUtils.formatTime(binding.videoView.getDuration()));
            }
            handler.postDelayed(progressUpdater, 500);
        }
    };

    /**
     * 1 means the file is discarded on exit. Confirming sets it to 2, after which finish keeps the
     * file.
     */
    public int saveOnExit = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void finish() {
        super.finish();
        if (saveOnExit == 1){
            CommonUtils.deleteFile(videoUrl);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTailorSuccessBack:
                if (saveOnExit == 1){
                    CommonUtils.deleteFile(videoUrl);
                }
                finish();
                break;
            case R.id.tvTailorSuccessConfirm:
                saveOnExit = 2;
                Toast.makeText(context, getResources().getString(R.string.tailor_success_tips),Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivTailorSuccessPlay:
                if (isPlaying){
                    isPlaying = false;
                    binding.playImage.setImageResource(R.drawable.aabox);
                    if (binding.videoView.isPlaying()) {
                        binding.videoView.pause();
                    }
                } else {
                    isPlaying = true;
                    binding.playImage.setImageResource(R.drawable.aazant);
                    // Starts the polling loop at once. The bar's maximum is then set to the video
                    // duration, which is in milliseconds, so getCurrentPosition values map
                    // straight onto the bar.
                    handler.postDelayed(progressUpdater, 0);
                    binding.videoView.start();
                    binding.progressBar.setMax(binding.videoView.getDuration()); // 设置进度条的最大值为视频的总时长
                }
                break;
        }
    }

    @Override
    public void initData() {
        binding.backText.setOnClickListener(this);
        binding.confirmImage.setOnClickListener(this);
        binding.playImage.setOnClickListener(this);

        binding.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 禁止进度条的触摸事件
                return true;
            }
        });
    }

    @Override
    public void initView() {
        // The path comes from the editSuccessUrl extra. It is used both as the playback URI and as
        // the file deleted on exit.
        videoUrl = getIntent().getStringExtra("editSuccessUrl");
        binding.timeText.setText(new StringBuilder("00:00:00/").append(CommonUtils.formatTime(binding.videoView.getDuration())).toString());
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        binding.videoView.seekTo(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tailor_success;
    }
}
