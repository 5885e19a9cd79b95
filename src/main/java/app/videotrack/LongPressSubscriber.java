/*
 * Turns a long press into a drag. onNext sets the global reordering flag, calls cancelTaskOf on
 * the view, lifts the segment under downX, centers its bounds on the press point, vibrates for 200
 * ms and redraws. onSubscribe keeps the disposable in view.subscription.
 */
package app.videotrack;

import android.content.Context;
import android.graphics.RectF;
import android.os.Vibrator;

import app.editor.track.config.TrackConfig;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LongPressSubscriber implements Observer<Object> {
    public final VideoTrackView view;

    public LongPressSubscriber(VideoTrackView view){
        this.view = view;
    }

    @Override
    public void onComplete() { }

    @Override
    public void onNext(Object o) {
        TrackConfig.reordering = true;
        VideoTrackView.cancelTaskOf(view);
        view.originalIndex = view.findSegmentIndex(view.downX);
        view.targetIndex = view.originalIndex;
        // An index of -1 means no segment is under the press point. Only TrackConfig.reordering
        // and the cancel have taken effect by then.
        if (view.originalIndex != -1) {
            view.dragOffset = view.downX;
            // With downX 300, frameWidth 100, segmentGap 10 and index 2, originX is 300 − 50 − 220
            // = 30. The left edge then becomes 30 + 200 + 20 = 250, so the segment spans 250 to
            // 350, centered on the press.
            view.originX = (int) (view.downX - view.frameWidth / 2 - view.originalIndex * (view.frameWidth + view.segmentGap));
            view.draggedSegment = view.segments.get(view.originalIndex);
            RectF bounds = view.draggedSegment.bounds;
            bounds.left = view.originX + view.originalIndex * view.frameWidth + view.originalIndex * view.segmentGap;
            bounds.right = bounds.left + view.frameWidth;
            bounds.top = 0;
            bounds.bottom = view.trackHeight;
            view.pressedSegment = false;
            view.reordering = true;
            try {
                // A failure to get or use the vibrator is only printed; the drag still starts.
                Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.invalidate();
        }
    }

    @Override
    public void onError(Throwable throwable) { }

    @Override
    public void onSubscribe(Disposable disposable) {
        view.subscription = disposable;
    }
}
