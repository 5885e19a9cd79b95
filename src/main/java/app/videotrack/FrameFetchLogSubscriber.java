package app.videotrack;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FrameFetchLogSubscriber implements Observer<Object> {
    public final VideoTrackView view;

    public FrameFetchLogSubscriber(VideoTrackView view){
        this.view = view;
    }

    @Override
    public void onComplete() { }

    @Override
    public void onNext(Object o) {
        String path = (String) o;
        Log.d(view.TAG,"帧图片获取完成--------");
    }

    @Override
    public void onError(Throwable throwable) {
        Log.d(view.TAG,"帧图片获取失败："+throwable.toString());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        view.taskGroup.add(disposable);
    }
}
