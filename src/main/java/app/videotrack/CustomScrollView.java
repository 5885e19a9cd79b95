/*
 * A horizontal scroll view with the overscroll effect turned off. It reports each scroll change to
 * two optional listeners: an OnSeekListener told the direction and the new left offset, and a
 * ScrollListener given all four raw values.
 */
package app.videotrack;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.HorizontalScrollView;

import app.common.util.AppLog;
import app.editor.listener.OnSeekListener;

public class CustomScrollView extends HorizontalScrollView {

    /**
     * 滚动监听
     */
    public interface ScrollListener {
        /**
         * Receives the new and previous horizontal and vertical scroll offsets, in that order.
         */
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * 自定义滚动监听
     */
    public OnSeekListener customScrollListener;
    /**
     * 滚动监听
     */
    public ScrollListener scrollListener;
    public float  zoomScale; //缩放比例
    public boolean scaleLocked; //缩放锁定

    public CustomScrollView(Context context) {
        // Only this one-argument constructor exists, so the view is built in code with no
        // attributes and default style 0.
        super(context,null,0);
        //禁用越界滚动效果
        setOverScrollMode(OVER_SCROLL_NEVER);

        //缩放手势监听
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomScale = 1f;
                return super.onScale(detector);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                AppLog.log("开始缩放了--------------------》" + detector.getScaleFactor());

                scaleLocked = false; //解锁缩放
                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                zoomScale = 1f;
                super.onScaleEnd(detector);
            }
        };
    }

    /**
     * 滚动监听回调
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No change or an increase counts as rightward; for example, oldl 120 and l 80 call
        // onLeftScroll with 80.
        if (l >= oldl) {
            //向右滚动
            if(customScrollListener != null){
                customScrollListener.onRightScroll(l);
            }
        } else {
            //向左滚动
            if(customScrollListener != null){
                customScrollListener.onLeftScroll(l);
            }
        }

        //滚动
        if (scrollListener != null) {
            // Runs after the direction callback on every change, whether or not a seek listener is
            // set.
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only delegates; touch handling is the HorizontalScrollView default.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * 监听滚动
     *
     * @param scrollListener
     */
    public void setOnScrollChangedListener(ScrollListener scrollListener) {
       // Replaces any earlier listener; passing null stops the raw callbacks.
       this.scrollListener = scrollListener;
    }

    /**
     * 监听滚动
     *
     * @param scrollListener
     */
    public void setOnCustomScrollChangeListener(OnSeekListener scrollListener) {
        // Replaces any earlier seek listener; null stops the direction callbacks.
        this.customScrollListener = scrollListener;
    }
}
