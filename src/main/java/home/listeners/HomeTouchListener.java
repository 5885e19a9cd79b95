/*
 * Touch listener on the home list that raises the activity's pendingScroll flag so
 * HomeScrollListener snaps on the next idle state.
 */
package home.listeners;

import android.view.MotionEvent;
import android.view.View;

import flc.ast.HomeActivity;

// 触摸时做标记，滚动停止后据此对齐到最近的一项
public class HomeTouchListener implements View.OnTouchListener {
    public final HomeActivity activity;

    public HomeTouchListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.pendingScroll = true;
        return false; // 返回 false 表示事件没有被消耗，让触摸事件继续传递
    }
}
