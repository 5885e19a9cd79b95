/*
 * Switches the AudioTrackView into drag mode on each accept call, ignoring the value received: it
 * sets longPressing, disposes dragSubscription, vibrates for 200 ms, then caches getCanDragMinX
 * and getCanDragMaxX in minDragX and maxDragX and logs them.
 */
package app.audio.track;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import io.reactivex.functions.Consumer;

public class LongPressListener implements Consumer<Object> {

    public final AudioTrackView timeline;

    public LongPressListener(AudioTrackView timeline) {
        this.timeline = timeline;
    }

    @Override
    public void accept(Object obj) {
        Log.d(timeline.TAG, "通过长按进入了拖动模式-------------");

        timeline.longPressing = true;

        timeline.dragSubscription.dispose();

        // Any exception from the vibrator lookup or call is printed and swallowed, so the drag
        // bounds below are still set.
        try {
            ((Vibrator) timeline.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        timeline.minDragX = timeline.getCanDragMinX();

        timeline.maxDragX = timeline.getCanDragMaxX();

        String log = new StringBuilder("当前可以拖动的范围：")
                .append(timeline.minDragX)
                .append("最大值：")
                .append(timeline.maxDragX)
                .toString();
        Log.d(timeline.TAG, log);
    }
}
