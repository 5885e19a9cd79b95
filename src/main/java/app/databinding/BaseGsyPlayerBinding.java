/*
 * Abstract binding that holds a single StandardGSYVideoPlayer, set once in the constructor and
 * read by callers through the final player field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class BaseGsyPlayerBinding extends ViewDataBinding {
    public final StandardGSYVideoPlayer player;
    public BaseGsyPlayerBinding(Object bindingComponent, View root, int localFieldCount, StandardGSYVideoPlayer player) {
        super(bindingComponent, root, localFieldCount);
        this.player = player;
    }
}
