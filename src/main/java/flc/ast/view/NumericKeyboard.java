/*
 * Custom-drawn numeric keypad whose key positions are derived from the screen size in the
 * constructor. onDraw paints the labels at those positions. onTouchEvent maps a press to a key on
 * ACTION_DOWN, passes it to InputPasswordActivity through the listener's activity on ACTION_UP,
 * and resets the pressed key on up or cancel. Each stage is announced as an accessibility
 * selection event.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.InputPasswordActivity.KeyboardClickListener;

import wei.xiao.bitplayer.R;

public class NumericKeyboard extends View {
    public int screenWidth = 0;
    public float keyWidth = 0;
    public float keyHeight = 0;
    // 每列对应的x轴坐标
    public float[] columnX = new float[3];
    // 每行对应的y轴坐标
    public float[] rowY = new float[4];

    // 10 表示取消键
    public int pressedKey = -1;
    /**
     * Must be an InputPasswordActivity.KeyboardClickListener, since ACTION_UP casts it to reach
     * the activity.
     */
    public NumberClickListener NCListener;

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = NumericKeyboard.getScreenSize(context)[0];
        // Integer division happens before the float store, so a 1080 px wide screen gives 270.
        keyWidth = screenWidth / 4;
        // Two thirds of the screen height divided by nine, in int math: a height of 1920 gives
        // (1920 - 640) / 9 = 142.
        keyHeight = (NumericKeyboard.getScreenSize(context)[1] - (NumericKeyboard.getScreenSize(context)[1] / 3)) / 9;
        // Row centres start at keyHeight + 25 and step by keyWidth, so rows are spaced by key
        // width; with 270 and 142 they are 167, 437, 707 and 977.
        rowY[0] = keyHeight + 40 - 15;
        rowY[1] = keyWidth + keyHeight + 40 - 15;
        rowY[2] = 2 * keyWidth + keyHeight + 40 - 15;
        rowY[3] = 3 * keyWidth + keyHeight + 40 - 15;


        // Column centres sit 10 px right of each drawn label's x, giving 280, 550 and 820 for a
        // key width of 270.
        columnX[0] = keyWidth + 10;
        columnX[1] = 2 * keyWidth + 10;
        columnX[2] = 3 * keyWidth + 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // 判断X轴与哪个数字最接近（按键中心点上下左右70像素内视为点中）
                for (int i = 0; i < columnX.length; i++) {
                    if (columnX[i] - 70 <= x && x <= columnX[i] + 70) {
                        if (columnX[0] - 70 <= x && x <= columnX[0] + 70) {
                            if (rowY[0] - 70 <= y && y <= rowY[0] + 70) {
                                pressedKey = 1;
                            } else if (rowY[1] - 70 <= y && y <= rowY[1] + 70) {
                                pressedKey = 4;
                            } else if (rowY[2] - 70 <= y && y <= rowY[2] + 70) {
                                pressedKey = 7;
                            }
                        } else if (columnX[1] - 70 <= x && x <= columnX[1] + 70) {
                            if (rowY[0] - 70 <= y && y <= rowY[0] + 70) {
                                pressedKey = 2;
                            } else if (rowY[1] - 70 <= y && y <= rowY[1] + 70) {
                                pressedKey = 5;
                            } else if (rowY[2] - 70 <= y && y <= rowY[2] + 70) {
                                pressedKey = 8;
                            } else if (rowY[3] - 70 <= y && y <= rowY[3] + 70) {
                                pressedKey = 0;
                            }
                        } else if (columnX[2] - 70 <= x && x <= columnX[2] + 70) {
                            if (rowY[0] - 70 <= y && y <= rowY[0] + 70) {
                                pressedKey = 3;
                            } else if (rowY[1] - 70 <= y && y <= rowY[1] + 70) {
                                pressedKey = 6;
                            } else if (rowY[2] - 70 <= y && y <= rowY[2] + 70) {
                                pressedKey = 9;
                            } else if (rowY[3] - 70 <= y && y <= rowY[3] + 70) {
                                pressedKey = 10;
                            }
                        }
                        break;
                    }
                }
                // Announced even when the touch missed every key.
                showDescription(R.string.numeric_keyboard_down);
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                // Key 10 removes the last entered digit, and 0 to 9 are passed as a one-character
                // string to fill the next box. A missed press, still -1, sends nothing.
                if (NCListener != null && pressedKey != -1) {
                    if (pressedKey == 10) {
                        InputPasswordActivity.clearLastPassword(((KeyboardClickListener) NCListener).activity);
                    } else {
                        InputPasswordActivity.fillNextDigit(((KeyboardClickListener) NCListener).activity, pressedKey + "");
                    }
                }
                // Cleared so that an up without a matched down dispatches nothing.
                pressedKey = -1;
                showDescription(R.string.numeric_keyboard_cancel);
                showDescription(R.string.numeric_keyboard_up);
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedKey = -1;
                showDescription(R.string.numeric_keyboard_cancel);
                break;
            default:
                // Other actions, including moves and multi-touch pointer actions, are not
                // consumed.
                return false;
        }
        return true;
    }

    /**
     * 获取屏幕宽度或者高度
     *
     * @param context 上下文
     * @return 包括宽高
     */
    public static int[] getScreenSize(Context context) {
        // Reads the default display's metrics; the constructor calls this three times.
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        return new int[]{metric.widthPixels, metric.heightPixels};
    }

    /**
     * The description is set only long enough for the selection event to carry the text, then
     * cleared so the view keeps none.
     */
    public final void showDescription(int resId) {
        setContentDescription(getContext().getString(resId));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        setContentDescription(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Labels sit at x = column × keyWidth with baseline keyHeight + 20 + row × keyWidth, so
        // the touch centres lie 10 px right of and 5 px below each label's start point. A new
        // Paint is made on each draw.
        super.onDraw(canvas);
        // 实例化画笔
        Paint textPaint = new Paint();
        // 设置字体颜色
        textPaint.setColor(Color.WHITE);
        // 设置字体大小
        textPaint.setTextSize(56);
        // 设置画笔宽度
        textPaint.setStrokeWidth(2);
        // 显示数字索引对应的文字
        canvas.drawText("1", keyWidth, keyHeight + 20, textPaint);
        canvas.drawText("2", 2 * keyWidth, keyHeight + 20, textPaint);
        canvas.drawText("3", 3 * keyWidth, keyHeight + 20, textPaint);

        canvas.drawText("4", keyWidth, keyHeight + 20 + keyWidth, textPaint);
        canvas.drawText("5", 2 * keyWidth, keyHeight + 20 + keyWidth, textPaint);
        canvas.drawText("6", 3 * keyWidth, keyHeight + 20 + keyWidth, textPaint);

        canvas.drawText("7", keyWidth, keyHeight + 20 + 2 * keyWidth, textPaint);
        canvas.drawText("8", 2 * keyWidth, keyHeight + 20 + 2 * keyWidth, textPaint);
        canvas.drawText("9", 3 * keyWidth, keyHeight + 20 + 2 * keyWidth, textPaint);

        canvas.drawText("0", 2 * keyWidth, keyHeight + 20 + 3 * keyWidth, textPaint);
        // The cancel label takes the bottom-right slot that touch handling maps to key 10.
        canvas.drawText("取消", 3 * keyWidth, keyHeight + 20 + 3 * keyWidth, textPaint);
    }

    public void setOnNumberClick(NumberClickListener ncListener) {
        this.NCListener = ncListener;
    }

    public interface NumberClickListener {
        void onNumberClicked(String number);

        void onBackspaceClicked();
    }
}
