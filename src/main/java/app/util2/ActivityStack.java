/*
 * Lazily created singleton that also creates the shared static Activity stack.
 */
package app.util2;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    public static Stack<Activity> activityStack;

    /**
     * The class lock keeps one instance; activityStack stays null until this runs.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            activityStack = new Stack<>();
        }
        return instance;
    }
}
