/*
 * Runnable that scrolls the home list to paddingCount through the static
 * HomeActivity.scrollToPosition when it is run.
 */
package home.listeners;

import flc.ast.HomeActivity;

public class DelayedScrollTask implements Runnable {
    public final HomeActivity activity;

    public DelayedScrollTask(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void run() {
        HomeActivity.scrollToPosition(activity, activity.paddingCount);
    }
}
