/*
 * Lets a GSY video player be dragged around inside a FrameLayout by rewriting its left and top
 * margins. ACTION_DOWN records the start point and the finger's offset from the current margins.
 * ACTION_MOVE places the player at that offset, kept between 0 and the given maximums. ACTION_UP
 * reports whether the gesture moved far enough to count as a drag. The player's layout params must
 * be FrameLayout.LayoutParams, or the casts fail.
 */
package view.drag;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class DragTouchListener implements View.OnTouchListener {
    // 屏幕按下时x轴坐标
    public int startRawX;
    // 屏幕按下时y轴坐标
    public int startRawY;
    // 按下点相对组件左间距的x轴偏移
    public int touchOffsetX;
    // 按下点相对组件上间距的y轴偏移
    public int touchOffsetY;
    // 最大左间距
    public int maxLeftMargin;
    // 最大上间距
    public int maxTopMargin;
    /**
     * The margins changed are this player's, not those of the view passed to onTouch.
     */
    public GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeftMargin, int maxTopMargin) {
        this.maxLeftMargin = maxLeftMargin;
        this.maxTopMargin = maxTopMargin;
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // ACTION_MASK strips the pointer index bits, so multi-touch variants map onto these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startRawX = rawX;
                startRawY = rawY;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
                // For example, a press at raw (300,400) with margins (100,150) gives offsets
                // (200,250).
                touchOffsetX = rawX - lp.leftMargin;
                touchOffsetY = rawY - lp.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Continuing the example, a move to (350,420) gives margins (150,170), so the
                // player keeps its position under the finger.
                layoutParams.leftMargin = rawX - touchOffsetX;
                layoutParams.topMargin = rawY - touchOffsetY;
                if (layoutParams.leftMargin >= maxLeftMargin) {
                    layoutParams.leftMargin = maxLeftMargin;
                }
                if (layoutParams.topMargin >= maxTopMargin) {
                    layoutParams.topMargin = maxTopMargin;
                }
                // The zero checks run after the maximum checks, so a negative maximum still ends
                // at 0.
                if (layoutParams.leftMargin <= 0) {
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0) {
                    layoutParams.topMargin = 0;
                }
                player.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // Returning true for a move of 5 px or more on either axis consumes the release,
                // so a drag does not also count as a click. A smaller move returns false and lets
                // the click through.
                return Math.abs(startRawY - rawY) >= 5 || Math.abs(startRawX - rawX) >= 5;
            default:
                break;
        }
        return false;
    }
}
