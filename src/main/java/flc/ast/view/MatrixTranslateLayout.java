/*
 * LinearLayout that shifts its children horizontally at draw time. It moves them left by half the
 * distance between its pivot point and the middle of the height set through setParentHeight.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MatrixTranslateLayout extends LinearLayout {
    public int parentHeight = 0;
    public int pivotY = 0;

    public MatrixTranslateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        if (pivotY == 0) {
            pivotY = getHeight() / 2;
        }
        // With top 300, pivotY 50 and parentHeight 600 the distance is |300 + 50 - 300| = 50,
        // which gives -25, so children draw 25 px to the left. setTranslate replaces the matrix
        // from getMatrix, so only this shift is concatenated.
        float transY = Math.abs(getTop() + pivotY - (parentHeight / 2)) * -1 / 2f;
        Matrix matrix = canvas.getMatrix();
        matrix.setTranslate(transY, 0);
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void setParentHeight(int parentHeight) {
        this.parentHeight = parentHeight;
    }
}
