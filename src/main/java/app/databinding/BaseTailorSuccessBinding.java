/*
 * Abstract binding for the screen shown after a successful trim. It holds the back and confirm
 * controls, play button, seek bar, time text and VideoView preview. All are final and set once by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * 裁剪成功界面View绑定
 */
public abstract class BaseTailorSuccessBinding extends ViewDataBinding {
    /**
     * 返回键
     */
    public final TextView backText;

    /**
     * 确认键
     */
    public final ImageView confirmImage;

    /**
     * 播放按键
     */
    public final ImageView playImage;

    /**
     * 进度条
     */
    public final SeekBar progressBar;

    /**
     * 时间文本
     */
    public final TextView timeText;

    /**
     * 预览窗口
     */
    public final VideoView videoView;

    /**
     * Parameters arrive in a fixed order that differs from the field order, with playImage and
     * progressBar first. Subclasses must pass their casted views to match, since backText and
     * timeText share the TextView type.
     */
    public BaseTailorSuccessBinding(Object bindingComponent, View root, int localFieldCount, ImageView playImage, SeekBar progressBar, TextView backText, ImageView confirmImage, TextView timeText, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.playImage = playImage;
        this.progressBar = progressBar;
        this.backText = backText;
        this.confirmImage = confirmImage;
        this.timeText = timeText;
        this.videoView = videoView;
    }
}
