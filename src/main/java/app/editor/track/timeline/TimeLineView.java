/*
 * Keeps a ruler view as wide as the video track's edit width plus one screen, and redraws it when
 * density or duration change. The track reports width and duration through onWidthChanged, and a
 * zoom goes through updateScale, which derives the width from the stored duration. Time t is drawn
 * at half the screen width plus t times pxPerMs.
 */
package app.editor.track.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.Locale;

import app.editor.track.scroll.CustomScrollChangeListener;
import app.util.StringUtils;
import util.DimenUtils;

/**
 * Time ruler above the tracks: a tick each second and a label each two seconds, starting at the
 * centre line like the video track.
 */
public class TimeLineView extends View implements CustomScrollChangeListener {
    public float pxPerMs;
    public long duration;
    private final int halfScreenWidth;
    private final int screenWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeLineView(Context context) {
        super(context);
        screenWidth = StringUtils.getDisplaySize(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()).x;
        // Offsetting by half the screen puts time 0 on the screen's centre line when the ruler is
        // scrolled to its start.
        halfScreenWidth = screenWidth / 2;
        paint.setColor(Color.parseColor("#AAAAAA"));
        paint.setTextSize(DimenUtils.sp(context, 9));
    }

    public void setPxPerMs(float pxPerMs) {
        this.pxPerMs = pxPerMs;
        invalidate();
    }

    public void updateScale(float pxPerMs) {
        setPxPerMs(pxPerMs);
        // Width is duration times the new density, e.g. 10000 ms at 0.1 px/ms gives 1000 px;
        // duration must already be set by an earlier onWidthChanged, or it is 0.
        onWidthChanged((int) (duration * pxPerMs), duration);
    }

    @Override
    public void onWidthChanged(int width, long duration) {
        this.duration = duration;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (params != null) {
            // The extra screen width gives half a screen at each end, so both the first and the
            // last tick can reach the centre.
            params.width = width + screenWidth;
            setLayoutParams(params);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 0.1 px/ms ticks sit 100 px apart; even seconds get an mm:ss label, e.g. 62000 ms
        // gives 01:02, and odd seconds get a dot.
        for (long time = 0; time <= duration; time += 1000) {
            float x = halfScreenWidth + time * pxPerMs;
            if (time % 2000 == 0) {
                canvas.drawText(String.format(Locale.US, "%02d:%02d", time / 60000, time / 1000 % 60), x, getHeight() * 0.6f, paint);
            } else {
                canvas.drawCircle(x, getHeight() / 2f, 2, paint);
            }
        }
    }
}
