/*
 * Abstract binding for the video-trim screen. It holds the BottomTrackView timeline, play button,
 * back text, confirm image, time text and VideoView preview. All are final and assigned only in
 * the constructor.
 */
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
     * trackView comes first, ahead of the play and back controls. Subclasses must follow this
     * order, and the two TextView and two ImageView arguments would compile even if swapped.
     */
    public BaseVideoTailorBinding(Object bindingComponent, View root, int localFieldCount, BottomTrackView trackView, ImageView playImage, TextView backText, ImageView confirmImage, TextView timeText, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.trackView = trackView;
        this.playImage = playImage;
        this.backText = backText;
        this.confirmImage = confirmImage;
        this.timeText = timeText;
        this.videoView = videoView;
    }
}
