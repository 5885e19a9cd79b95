/*
 * Plays one video, named by the title and URL intent extras, in a GSY standard player with a
 * launcher-icon thumbnail, a visible title and a back button. initView first lays the window out
 * under a transparent status bar. It then pads the content below the bar and tints the bar with
 * the color_black resource before starting playback. Lifecycle callbacks pass pause and resume on
 * to the player, and teardown releases every GSY video and the orientation listener.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.databinding.BaseGsyPlayerBinding;

import app.ui.base.BaseBindingActivity;

import app.core.common.utils.StatusBarUtils;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import wei.xiao.bitplayer.R;

public class VideoPlayActivity extends BaseBindingActivity<BaseGsyPlayerBinding> {
    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the activity closes. The player's own back button
        // also routes here.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void initView() {
        int color = getResources().getColor(R.color.color_black);
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The padding and status bar color are skipped only when the resource resolves to -1.
        // Otherwise the content is pushed down by the status bar height so the player is not drawn
        // beneath the bar.
        if (color != -1) {
            ViewGroup view = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            view.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            getWindow().setStatusBarColor(color);
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("videoTitle");
        String url = intent.getStringExtra("videoUrl");
        videoPlayer = binding.player;
        videoPlayer.setUp(url, true, title);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.ic_launcher);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // 视频适配屏幕旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by GSYVideoManager, not only this player's.
        GSYVideoManager.releaseAllVideos();
        orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
