package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Abstract binding that holds only the GSY player view.
 */
public abstract class BaseGsyPlayerBinding extends ViewDataBinding {
    public final StandardGSYVideoPlayer player;
    public BaseGsyPlayerBinding(Object obj, View view, int i, StandardGSYVideoPlayer double_video_player_view) {
        super(obj, view, i);
        this.player = double_video_player_view;
    }
}
