package app.videotrack;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Only logs whether a frame fetch succeeded or failed. The emitted value is not used.
 */
public class FrameFetchSubscriber implements Observer<Object> {
    public final VideoTrackView view;

    public FrameFetchSubscriber(VideoTrackView view){
        this.view = view;
    }

    @Override
    public void onComplete() { }

    @Override
    public void onNext(Object o) {
        Log.d(view.TAG,"帧图片获取完成--------");
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d(view.TAG,"帧图片获取失败："+throwable.toString());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Each subscription joins view.taskGroup together with the other frame tasks.
        view.taskGroup.add(disposable);
    }
}
