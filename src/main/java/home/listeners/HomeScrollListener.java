/*
 * Snaps the home list to the item nearest the centre once scrolling stops after a touch.
 * HomeTouchListener sets pendingScroll on touch, and this listener consumes that flag when the
 * list goes idle. It measures up to three items around the middle using the activity's shared
 * scrollItems list and centerOffset, then calls HomeActivity.scrollToPosition.
 */
package home.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.HomeActivity;

import app.main.model.ScrollItem;

import java.util.List;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    public final HomeActivity activity;

    public HomeScrollListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 停止滚动后，从中心附近的三项里选出离中心最近的一项并滚动过去
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // Only snaps once per touch: the flag is cleared first, so later idle events without a
            // new touch do nothing.
            if (activity.pendingScroll) {
                activity.pendingScroll = false;
                // The centre is the middle visible position; for example, first=3 and last=8 give
                // (8-3)/2+3 = 5.
                int centerPosition = (lastPosition - firstPosition) / 2 + firstPosition;
                // The shared list is emptied so only this pass's candidates are compared.
                activity.scrollItems.clear();
                // At position 0 there is no item above, so measuring is skipped and the list
                // scrolls straight to 0.
                if (centerPosition != 0) {
                    int position = centerPosition - 1;
                    // Checks the centre item and the ones just above and below it; each must be
                    // laid out, or findViewByPosition may return null.
                    while (position < centerPosition + 2) {
                        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
                        int top = itemView.getTop();
                        // For example, top=200 and height=100 give a middle of 250; with
                        // centerOffset=240, the stored distance is 10.
                        int middle = (itemView.getHeight() / 2) + top;
                        activity.scrollItems.add(new ScrollItem(position, Math.abs(activity.centerOffset - middle)));
                        position++;
                    }
                    List<ScrollItem> items = activity.scrollItems;
                    ScrollItem nearest = items.get(0);
                    for (int i = 0; i < items.size(); i++) {
                        // Because of <=, a tie goes to the later position; distances 40, 10, 10
                        // pick centre+1.
                        if (items.get(i).distance <= nearest.distance) {
                            nearest = items.get(i);
                        }
                    }
                    centerPosition = nearest.position;
                }
                HomeActivity.scrollToPosition(activity, centerPosition);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 滚动时重绘所有子项
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).invalidate();
        }
    }
}
