package app.videotrack;

import android.util.Log;

public class FrameFetchLogSubscriber implements i.a.e_2 {
    public final VideoTrackView view;

    public FrameFetchLogSubscriber(VideoTrackView view){
        this.view = view;
    }

    @Override
    public void a() { }

    @Override
    public void e(Object o) {
        String path = (String) o;
        Log.d(view.tag,"帧图片获取完成--------");
    }

    @Override
    public void d(Throwable throwable) {
        Log.d(view.tag,"帧图片获取失败："+throwable.toString());
    }

    @Override
    public void c(i.a.h.b disposable) {
        view.taskGroup.d(disposable);
    }
}
