package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.selranor.bottomtrackviewlib.BottomTrackView;

/**
 * 视频裁剪界面View绑定
 */
public abstract class BaseVideoTailorBinding extends ViewDataBinding {
    /**
     * 时间轴
     */
    public final BottomTrackView trackView;

    /**
     * 暂停/播放键
     */
    public final ImageView playImage;

    /**
     * 返回键
     */
    public final TextView backText;

    /**
     * 确认键
     */
    public final ImageView confirmImage;

    /**
     * 时间文本
     */
    public final TextView timeText;

    /**
     * 视频预览
     */
    public final VideoView videoView;

    /**
     * The track view comes first in the parameters, then the play, back, confirm, time and video
     * views.
     */
    public BaseVideoTailorBinding(Object obj, View view, int i, BottomTrackView bottomTrackView, ImageView imImageView, TextView teXistView, ImageView imImageView2, TextView teText, VideoView viVideoView) {
        super(obj, view, i);
        this.trackView = bottomTrackView;
        this.playImage = imImageView;
        this.backText = teXistView;
        this.confirmImage = imImageView2;
        this.timeText = teText;
        this.videoView = viVideoView;
    }
}
