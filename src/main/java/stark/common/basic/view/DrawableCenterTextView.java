/*
 * onDraw measures text width plus drawable padding plus the left drawable's width, then shifts the
 * canvas by half the leftover inner width. For example, 200 px of inner width and a 120 px block
 * give a 40 px shift. save and restore undo the shift. With no left drawable, it draws as usual.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with its left drawable, drawn together in the middle of the view.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float contentWidth = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + left.getIntrinsicWidth();
            canvas.save();
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
