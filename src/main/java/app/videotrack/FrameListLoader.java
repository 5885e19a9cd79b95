/*
 * Loads a list of frame image paths into a TrackItem when subscribed, blocking on each Glide
 * decode of a 100 by 100 center-cropped bitmap. Every image becomes an overlay and every
 * even-indexed one also becomes a frame. The view's handler is signalled after each path, and one
 * empty string is emitted once all paths are done.
 */
package app.videotrack;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.common.util.AppLog;
import app.editor.model.TrackItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class FrameListLoader implements ObservableOnSubscribe<String> {
    public final VideoTrackView view;
    public final TrackItem info;
    public final List<String> frames;

    public FrameListLoader(VideoTrackView view, TrackItem frameInfo, List<String> frames){
        this.view = view;
        this.info = frameInfo;
        this.frames = frames;
    }

    @Override
    public void subscribe(ObservableEmitter<String> em) {
        try {
            int count = 0;
            if(info.frames != null && info.frames.size() > 0){
                info.frames.clear();
            }
            for(int i=0; i<frames.size(); i++){
                // Once the view is detached the loop returns without emitting or signalling an
                // error.
                if(view.detached) return;
                String uri = frames.get(i);
                if(view.getContext() == null)  continue;
                FutureTarget<Bitmap> pic = Glide.with(view.getContext())
                        .asBitmap()
                        .load(uri)
                        .centerCrop()
                        .override(100, 100)
                        .submit();
                Bitmap bitmap = pic.get();
                //覆盖帧
                Rect cob = new Rect();
                // The x position comes from count, the number of frames added so far, not from i.
                // With frameWidth 50, paths 0, 1 and 2 get overlays at 0, 50 and 50, and frames at
                // 0 and 50.
                cob.left = count * view.frameWidth;
                cob.top = 0;
                cob.bottom = view.trackHeight;
                cob.right = cob.left + view.frameWidth;
                info.overlays.add(new TrackItem.TrackFrame(cob, bitmap));
                //普通帧，复用同一 Rect
                if(i % 2 == 0) {
                    // bounds is the same Rect as cob, so these lines rewrite identical values on
                    // the Rect already given to the overlay.
                    Rect bounds = cob;
                    bounds.left = count * view.frameWidth;
                    bounds.top = 0;
                    bounds.bottom = view.trackHeight;
                    bounds.right = bounds.left + view.frameWidth;
                    //构造帧对象
                    TrackItem.TrackFrame frame = new TrackItem.TrackFrame(bounds, bitmap);
                    info.frames.add(frame);
                    count++;
                }

                view.handler.sendEmptyMessage(0);
            }
            em.onNext("");
        } catch (Exception e) {
            AppLog.e("读取帧图片异常："+e.toString());
            // tryOnError does not throw if the subscriber has already disposed.
            em.tryOnError(e);
        }
    }
}
