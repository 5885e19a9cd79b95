/*
 * Loads one image path as a 100 by 100 center-cropped bitmap and stores it as the TrackItem's
 * thumbnail. It then signals the view's handler and emits an empty string. A decode failure goes
 * to the subscriber as an error.
 */
package app.videotrack;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.editor.model.TrackItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FrameLoader implements ObservableOnSubscribe<String>{
    public final VideoTrackView view;
    public final String path;
    public final TrackItem info;

    public FrameLoader(VideoTrackView view, String uri, TrackItem frameInfo){
        this.view = view;
        this.path = uri;
        this.info = frameInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        try {
            // With no context it returns without emitting anything.
            if(view.getContext() == null)  return;
            FutureTarget<Bitmap> pic = Glide.with(view.getContext())
                    .asBitmap()
                    .load(path)
                    .centerCrop()
                    .override(100, 100)
                    .submit();
            try {
                Bitmap bitmap = pic.get();
                Rect bounds = new Rect();
                // The thumbnail sits one frame width in; with frameWidth 50 it spans 50 to 100.
                bounds.left = view.frameWidth;
                bounds.top = 0;
                bounds.bottom = view.trackHeight;
                bounds.right = bounds.left + view.frameWidth;
                TrackItem.TrackFrame frame = new TrackItem.TrackFrame(bounds, bitmap);
                info.thumbnail = frame;
                view.handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext("");
        } catch (Exception e) {
            // Anything thrown outside the decode step is only printed, not reported downstream.
            e.printStackTrace();
        }
    }
}
