/*
 * Draws an audio strip for a timeline editor and turns touches on it into selection, trimming and
 * long-press moves of audio clips. The view is one screen wider than the video track, and time
 * zero sits half a screen in, so a time maps to x = timeMs * pxPerMs + halfScreenWidth. The track
 * width arrives through onWidthChanged, and scroll positions arrive through syncScrollOffset or
 * updateScrollOffset; onDraw uses both to place the background and the "add music" icon.
 * onTouchEvent sets pending flags and handle bounds on ACTION_DOWN, changes them on ACTION_MOVE
 * and acts on them on ACTION_UP. It reports the current editMode to the OnToggleListener through
 * ViewToggleHandler.setBoolean.
 */
package app.audio.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import flc.ast.activity.VideoTailorActivity;

import app.editor.track.ResourceIds;
import app.editor.track.ViewToggleHandler;
import app.editor.listener.OnToggleListener;
import app.editor.model.AudioClip;
import app.editor.track.scroll.CustomScrollChangeListener;
import app.util.StringUtils;

import util.DimenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Implements CustomScrollChangeListener so that the timeline can push the video track width and
 * duration into this view through onWidthChanged.
 */
public class AudioTrackView extends RelativeLayout implements CustomScrollChangeListener {

    /**
     * Clips shown on this track. Their list order defines neighbours, because the drag limits look
     * at indexOf(currentClip) ± 1.
     */
    public List<AudioClip> audioClips;
    /**
     * Clip selected for editing, or null when nothing is selected. exitEditMode and collapseTrack
     * clear it, and onDraw draws handles only while it is set and the track is expanded.
     */
    public AudioClip currentClip;

    public Paint bgPaint;
    public Paint textPaint;
    /**
     * Besides the handle lines, this paint also draws both handle bitmaps; onDraw sets it to white
     * with a 5dp stroke before use.
     */
    public Paint strokePaint; // 只是用来绘制 左拉 右拉的线条

    /**
     * Reused by every onDraw call to hold the placeholder music icon's rectangle, so no Rect is
     * allocated per frame for it.
     */
    public Rect iconRect = new Rect();

    /**
     * Left trim handle in view coordinates. Its right edge marks the selected clip's start, and
     * ACTION_MOVE keeps left = right - handleWidth.
     */
    public RectF leftBounds;
    /**
     * Right trim handle in view coordinates. Its left edge marks the selected clip's end.
     */
    public RectF rightBounds;

    public int screenWidth; // 屏幕宽度
    public int halfScreenWidth; // 屏幕一半的宽度
    /**
     * Pixel width of the video timeline. onWidthChanged and updateMeasuredSize copy it from
     * fullWidth, and setPxPerMs recomputes it as videoDuration * pxPerMs.
     */
    public int trackWidth;
    public long videoDuration; // 视频时长
    public int collapsedHeight; // 收起的时候的高度
    public int expandedHeight; // 展开的时候的高度
    /**
     * For example, at 0.081 px/ms a 10,000 ms video is 810 px wide.
     */
    public float pxPerMs = 0.081F; // 每毫秒所占的像素

    /**
     * Every use casts this to ViewToggleHandler, so the listener passed in must be that type.
     */
    public OnToggleListener audioTrackListener;

    public Bitmap musicIconBitmap; // 添加音乐的icon
    public Bitmap musicIcon02Bitmap; // 添加音乐的icon
    public Bitmap leftIconBitmap; // 左侧把手
    public Bitmap rightIconBitmap; // 右侧把手

    public int iconSize;
    /**
     * Set on ACTION_DOWN when the finger lands on the track, outside the selection, where
     * hasClipAt finds no clip. A tap-length ACTION_UP consumes it.
     */
    public boolean pendingTrim = false;
    /**
     * Set on ACTION_DOWN outside the track area. A following tap within touch slop calls
     * exitEditMode.
     */
    public boolean pendingExit = false;
    /**
     * Also feeds the atEnd threshold in updateScrollOffset.
     */
    public int thresholdSize; // 可添加音乐icon的宽度
    public int edgePadding; // 无音乐时可添加音乐的icon的与视频edge的间隔
    public int leftPadding;
    public int rightPadding;

    public int handleWidth; // 把手的宽度
    /**
     * Minimum pixel gap kept between the left handle's right edge and the right handle's left edge
     * while either handle is dragged.
     */
    public int handleGap = 10; //两侧把手的间隙
    /**
     * Chosen on ACTION_DOWN in edit mode when the touch falls within half a handle width of a
     * handle. It decides which branch ACTION_MOVE runs.
     */
    public boolean dragLeftHandle;
    public boolean dragRightHandle;

    public boolean editMode = false; // 全局编辑模式

    public int highlightColor = Color.parseColor("#FF2454");
    public int shadeColor;

    /**
     * When true, onDraw skips the placeholder music icon and its label.
     */
    public boolean atEnd = false;

    /**
     * updateScrollOffset clamps this to 0 or more. onDraw adds it to the icon's x so the icon
     * moves with the scroll.
     */
    public int scrollOffset = 0; // 被拖动的总距离
    public int fullWidth; // 视频/图片 轨道的宽度

    /**
     * hasClipAt returns this when the clip list is empty. ACTION_UP consumes it by calling
     * getClipAt at the touch-down x.
     */
    public boolean pendingCut = false;
    /**
     * ACTION_UP reads this to choose between reporting a handle trim and handling a tap.
     * ACTION_MOVE, ACTION_CANCEL and ACTION_UP reset it.
     */
    public boolean pendingDragMove;
    /**
     * Handle for the 600 ms long-press timer. cancelDrag disposes it on ACTION_UP, on
     * ACTION_CANCEL, on a right-handle drag, and on a move of 8 px or more before the long press.
     */
    public Disposable dragSubscription;

    /**
     * setModeExp is the only method that can set this to false. While it is false, onDraw skips
     * the handles, the scroll updates skip the edit refresh, and updateMeasuredSize measures
     * collapsedHeight.
     */
    public boolean expanded = true; // 是否要展开轨道
    // 是否手指放下被选中
    public boolean pendingSelect = false;

    /**
     * Assigned from getWidth() in onLayout. It is the rightmost x the right handle may reach.
     */
    public int totalWidth; // 轨道的总宽度

    /**
     * Touch-down position. ACTION_MOVE and ACTION_UP measure their deltas from here rather than
     * from the previous event, and ACTION_UP resets touchDownX to 0.
     */
    public float touchDownX;
    public float touchDownY;

    /**
     * While true, onTouchEvent consumes events without acting on them, and syncScrollOffset skips
     * the edit-mode refresh.
     */
    public boolean videoPlaying = false;

    public final String TAG = AudioTrackView.class.getName();

    /**
     * When false, onTouchEvent consumes every event without acting on it.
     */
    public boolean touchEnabled = true;

    /**
     * Cleared on ACTION_DOWN and on ACTION_UP. ACTION_MOVE moves the selected clip only while this
     * is true.
     */
    public boolean longPressing = false;

    /**
     * Set on each long-press ACTION_MOVE from the sign of dx; a negative dx sets isDragRight.
     */
    public boolean isDragLeft = false;
    public boolean isDragRight = false;

    // The smallest and largest x the selected clip may be dragged to while long-pressed.
    public int minDragX;
    public int maxDragX;

    /**
     * This class has only a Context constructor, so it is built in code; inflating it from XML
     * would need a constructor that takes an AttributeSet.
     */
    public AudioTrackView(Context context) {
        super(context, null, -1);

        shadeColor = Color.parseColor("#60000000");

        // Screen width comes from the default display. Half of it is the x where time zero is
        // drawn, so at scroll 0 the track starts under the screen centre.
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        screenWidth = StringUtils.getDisplaySize(defaultDisplay).x;

        // For example, a 1080 px wide screen gives 540.
        halfScreenWidth = screenWidth / 2;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(DimenUtils.dp(getContext(), 5.0F));
        strokePaint.setTextSize(DimenUtils.sp(getContext(), 12.0F));

        // Handle bitmaps are decoded once here. onDraw scales them into the leftBounds and
        // rightBounds rectangles.
        leftIconBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_slide_left);
        rightIconBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_right_sliding);
        handleWidth = DimenUtils.dp(getContext(), 20.0F);

        // 轨道背景色
        setBackgroundColor(Color.parseColor("#00000000"));

        // Collapsed and expanded heights are both 36dp here, so switching between them changes the
        // layout params but not the visible height.
        collapsedHeight = DimenUtils.dp(getContext(), 36.0F);
        DimenUtils.dp(getContext(), 36.0F);
        expandedHeight = DimenUtils.dp(getContext(), 36.0F);

        // The icon is iconSize tall and thresholdSize wide, and it is placed edgePadding to the
        // right of the track start.
        iconSize = DimenUtils.dp(getContext(), 19.0F);
        thresholdSize = DimenUtils.dp(getContext(), 18.0F);
        edgePadding = DimenUtils.dp(getContext(), 16.0F);
        DimenUtils.dp(getContext(), 3.0F);
        DimenUtils.dp(getContext(), 3.0F);

        audioClips = new ArrayList<>();

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#AAAAAA"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DimenUtils.sp(getContext(), 10.0F));

        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#232323"));
        bgPaint.setAntiAlias(true);

        musicIconBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_add_music);
        musicIcon02Bitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_add_music_02);

        new ArrayList<>();
        leftPadding = DimenUtils.dp(getContext(), 14.0F);
        rightPadding = DimenUtils.dp(getContext(), 15.0F);
        DimenUtils.dp(getContext(), 2.0F);
        new ArrayList<>();

        // Both bounds start as empty rectangles at 0,0. Until they are set, the handle hit test
        // matches touches within handleWidth / 2 of x = 0.
        leftBounds = new RectF();
        rightBounds = new RectF();
    }

    public int getCanDragMaxX() {
        int index = audioClips.indexOf(currentClip) + 1;
        if (index < audioClips.size()) {
            if (audioClips.get(index) != null) {
                throw null;
            }
            throw null;
        }

        // With no following clip, the limit is the right end of the video track; for example,
        // trackWidth 810 and halfScreenWidth 540 give 1350.
        return trackWidth + halfScreenWidth;
    }

    public int getCanDragMinX() {
        int currentIndex = audioClips.indexOf(currentClip);

        if (currentIndex > 0) {
            if (audioClips.get(currentIndex - 1) != null) {
                throw null;
            }
            throw null;
        }
        // When the current clip is first, or is not in the list, the limit is the start of the
        // track at halfScreenWidth.
        return halfScreenWidth;
    }

    /**
     * Scans every clip for the latest endTime and returns 0 for a null or empty list. The log line
     * runs only when the list is non-null.
     */
    public long getMaxEndTime() {
        List<AudioClip> audioClips = this.audioClips;
        long maxEndTime = 0L;
        if (audioClips != null) {
            for (AudioClip audioClip : audioClips) {
                long endTime = audioClip.endTime;
                if (endTime > maxEndTime) {
                    maxEndTime = endTime;
                }
            }
            Log.d(TAG, "音乐轨上最大的结束时间为：" + maxEndTime);
        }
        return maxEndTime;
    }

    private int getMoveMaxRight() {
        int indexOf = audioClips.indexOf(currentClip);
        if (indexOf >= 0 && indexOf < audioClips.size() - 1) {
            AudioClip clip = audioClips.get(indexOf + 1);
            long endTime = currentClip.maxEndTime;
            if (clip != null) {
                throw null;
            }
            throw null;
        }
        // For the last clip, the limit is its maxEndTime converted to x and capped at the video
        // end. For example, 20,000 ms at 0.081 px/ms gives 1620 + 540 = 2160; with fullWidth 810
        // it is capped to 1350.
        if (indexOf == audioClips.size() - 1) {
            long endTime = currentClip.maxEndTime;
            int maxRight = (int) (endTime * pxPerMs) + halfScreenWidth;
            int l = fullWidth + this.halfScreenWidth;
            if (maxRight > l) {
                Log.d(TAG, "当前是最后一个，拖动过右边的最大范围超过了视频长度了------》限制为：" + (fullWidth + this.halfScreenWidth));
                maxRight = fullWidth + this.halfScreenWidth;
            }
            return maxRight;
        }

        // Reached when currentClip is not in a non-empty list (indexOf returns -1).
        return 0;
    }

    /**
     * Dereferences currentClip, so callers need a selected clip.
     */
    private int getMoveMinLeft() {
        int currentIndex = audioClips.indexOf(currentClip);

        if (currentIndex > 0) {
            AudioClip previousEntity = audioClips.get(currentIndex - 1);
            long startTimeMs = currentClip.minStartTime;
            if (previousEntity != null) {
                throw null;
            }
            throw null;
        }
        // For the first clip, or one not found, the limit is minStartTime converted to x; for
        // example, minStartTime 0 gives halfScreenWidth.
        return (int) (currentClip.minStartTime * pxPerMs) + halfScreenWidth;
    }

    /**
     * Stores the new duration and width, remeasures, and then widens the layout params to
     * trackWidth + screenWidth. The half screen of padding on each side lets both ends of the
     * track scroll to the centre. The view must already have RelativeLayout.LayoutParams.
     */
    @Override
    public void onWidthChanged(int trackWidth, long videoDuration) {
        Log.d(TAG, "观察者模式回调：" + trackWidth + "----" + videoDuration);
        this.videoDuration = videoDuration;
        this.fullWidth = trackWidth;
        this.trackWidth = trackWidth;
        updateMeasuredSize();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.width = this.trackWidth + screenWidth;

        setLayoutParams(params);

        invalidate(); // 触发重绘
    }

    public final boolean hasClipAt(int x) {
        Iterator<AudioClip> iterator = audioClips.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
        return pendingCut;
    }

    public AudioClip getClipAt(int touchX) {
        Iterator<AudioClip> clipIterator = audioClips.iterator();
        if (clipIterator.hasNext()) {
            clipIterator.next();
            throw null;
        }
        return null;
    }

    /**
     * 编辑模式发生了改变
     */
    public void notifyEditModeChanged(int scrollOffset) {
        Iterator<AudioClip> iterator = audioClips.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
        // After the clip pass, passes the current editMode to the listener's ViewToggleHandler.
        if (audioTrackListener != null) {
            ((ViewToggleHandler) audioTrackListener).setBoolean(editMode);
        }
    }

    /**
     * Stores the offset unclamped. atEnd becomes true once the scroll reaches the full track
     * width; for example, trackWidth 810 and offset 810 hide the placeholder.
     */
    public void syncScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        this.atEnd = scrollOffset >= trackWidth;

        // Selection and edit state are refreshed only when the track is expanded and the video is
        // not playing.
        if (expanded && !videoPlaying) {
            if (currentClip != null) {
                throw null;
            }
            notifyEditModeChanged(scrollOffset);
        }

        invalidate();
    }

    /**
     * Unlike syncScrollOffset, this runs even while the video plays, and it clamps negative
     * offsets to 0.
     */
    public void updateScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;

        if (scrollOffset < 0) {
            this.scrollOffset = 0;
        }

        // atEnd turns on when less than edgePadding + 3 * thresholdSize of track remains. At
        // density 3 that is 48 + 162 = 210 px, so trackWidth 810 with offset 601 leaves 209 and
        // hides the icon. The unclamped argument is used, and a negative value only makes the
        // remaining width larger.
        this.atEnd = trackWidth - scrollOffset < edgePadding + thresholdSize * 3;

        if (expanded) {
            if (currentClip != null) {
                throw null;
            }
            notifyEditModeChanged(scrollOffset);
        }

        invalidate();
    }

    /**
     * Changes the zoom. trackWidth follows from the duration, for example 10,000 ms * 0.081 = 810
     * px, and the view is redrawn.
     */
    public void setPxPerMs(float pxPerMs) {
        this.pxPerMs = pxPerMs;
        trackWidth = (int) (videoDuration * pxPerMs);
        Iterator<AudioClip> iterator = audioClips.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
        if (currentClip != null) {
            throw null;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn for the track until onWidthChanged has supplied a non-zero duration.
        if (videoDuration != 0) {
            // The background covers only the video track span, from halfScreenWidth to
            // halfScreenWidth + trackWidth, at full view height.
            Rect rect = new Rect();
            rect.left = halfScreenWidth;
            rect.top = 0;
            rect.bottom = getHeight();
            rect.right = trackWidth + halfScreenWidth;

            canvas.drawRect(rect, bgPaint);

            if (!atEnd) {
                // Adding the scroll distance moves the icon along with the scroll, keeping it
                // edgePadding after the visible start point; for example, 540 + 48 + 300 = 888 in
                // view coordinates.
                iconRect.left = halfScreenWidth + edgePadding + Math.abs(scrollOffset);
                iconRect.right = iconRect.left + thresholdSize;
                // Centres the icon vertically; a 36dp view with a 19dp icon leaves 8.5dp above it,
                // truncated to whole pixels.
                iconRect.top = (getHeight() - iconSize) / 2;
                iconRect.bottom = iconRect.top + iconSize;
                canvas.drawBitmap(musicIconBitmap, null, iconRect, textPaint);

                textPaint.setTextAlign(Paint.Align.LEFT);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Puts the text baseline so that the glyph box from top to bottom is centred on
                // the background's centre line; fontMetrics.top is negative, so the box height is
                // bottom - top.
                float baseline = rect.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                // The label starts 20 px to the right of the icon.
                canvas.drawText("音乐", iconRect.right + 20, baseline, textPaint);
            }
        }

        Iterator<AudioClip> iterator = audioClips.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
        // Handles and the top and bottom selection lines appear only for a selected clip while the
        // track is expanded. The float bounds are copied into int Rects for drawBitmap.
        if (currentClip != null && expanded) {
            strokePaint.setColor(Color.parseColor("#ffffff"));
            strokePaint.setStrokeWidth(DimenUtils.dp(getContext(), 5.0F));
            Rect leftIconRect = new Rect();
            leftIconRect.left = (int) leftBounds.left;
            leftIconRect.top = (int) leftBounds.top;
            leftIconRect.right = (int) leftBounds.right;
            leftIconRect.bottom = (int) leftBounds.bottom;
            canvas.drawBitmap(leftIconBitmap, null, leftIconRect, strokePaint);

            Rect rightIconRect = new Rect();
            rightIconRect.left = (int) rightBounds.left;
            rightIconRect.top = (int) rightBounds.top;
            rightIconRect.right = (int) rightBounds.right;
            rightIconRect.bottom = (int) rightBounds.bottom;
            canvas.drawBitmap(rightIconBitmap, null, rightIconRect, strokePaint);

            // The lines run from the left handle's left edge to the right handle's right edge, at
            // y = 0 and y = expandedHeight.
            canvas.drawLine(leftBounds.left, 0, rightBounds.right, 0, strokePaint);

            canvas.drawLine(leftBounds.left, expandedHeight, rightBounds.right, expandedHeight, strokePaint);
        }
    }

    /**
     * Returns true for every event, so this view keeps receiving the rest of a gesture it was
     * handed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled && !videoPlaying) {
            if (editMode) {
                float dx;
                // Masking the action drops the pointer-index bits, so only the action type picks
                // the branch.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        longPressing = false;
                        pendingExit = false;

                        // Each handle's hit area is widened by half a handle width on both sides;
                        // with handleWidth 60 px, that adds 30 px on each side. The left handle is
                        // tested first, so it wins where the two areas overlap.
                        if (touchDownX > leftBounds.left - handleWidth / 2 && touchDownX < leftBounds.right + handleWidth / 2) {
                            dragLeftHandle = true;
                            // Stops the scrolling parent from intercepting, so the handle drag
                            // receives the following ACTION_MOVE events.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }

                        if (touchDownX > rightBounds.left - handleWidth / 2 && touchDownX < rightBounds.right + handleWidth / 2) {
                            dragRightHandle = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }

                        dragLeftHandle = false;
                        dragRightHandle = false;
                        float touchX = touchDownX;

                        // The track area is widened by one handle width at each end so that
                        // touches near the edges still count.
                        if (touchX > halfScreenWidth - handleWidth && touchX < halfScreenWidth + trackWidth + handleWidth) {
                            if (touchX >= leftBounds.left && touchX <= rightBounds.right) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                if (currentClip == null) {
                                    return true;
                                }

                                // 长按 600ms 后才允许拖动
                                dragSubscription = Observable.timer(600L, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LongPressListener(this));

                                return true;
                            } else {
                                if (!hasClipAt((int) touchDownX)) {
                                    pendingTrim = true;
                                }

                                return true;
                            }
                        } else {
                            // Outside the track, the parent may intercept (for example, to
                            // scroll), and a tap here is marked to exit edit mode.
                            getParent().requestDisallowInterceptTouchEvent(false);
                            pendingTrim = false;
                            pendingExit = true;
                            return true;
                        }
                    }
                    case MotionEvent.ACTION_MOVE:
                        // dx is the total movement since touch-down, not the change since the
                        // previous ACTION_MOVE.
                        dx = event.getX() - touchDownX;
                        // The left handle's right edge is clamped three times in order: no earlier
                        // than the track start, at least handleGap before the right handle, and no
                        // earlier than getMoveMinLeft. Because the last clamp runs last, it wins
                        // if the limits conflict.
                        if (dragLeftHandle) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            leftBounds.right += dx;
                            if (leftBounds.right < halfScreenWidth) {
                                leftBounds.right = halfScreenWidth;
                                leftBounds.left = halfScreenWidth - handleWidth;
                            }

                            if (leftBounds.right > rightBounds.left - handleGap) {
                                leftBounds.right = rightBounds.left - handleGap;
                            }

                            int minLeft = getMoveMinLeft();
                            if (leftBounds.right < minLeft) {
                                leftBounds.right = minLeft;
                            }

                            leftBounds.left = leftBounds.right - handleWidth;
                            throw null;
                        }

                        // The right handle is clamped in order: to totalWidth, to at least
                        // handleGap after the left handle (for example, 700 + 10 = 710), and to at
                        // most getMoveMaxRight.
                        if (dragRightHandle) {

                            if (currentClip != null) {
                                cancelDrag();
                            }

                            getParent().requestDisallowInterceptTouchEvent(true);
                            rightBounds.left += dx;
                            rightBounds.right += dx;
                            if (rightBounds.right > totalWidth) {
                                rightBounds.right = totalWidth;
                                rightBounds.left = totalWidth - handleWidth;
                            }

                            if (rightBounds.left < leftBounds.right + handleGap) {
                                rightBounds.right = leftBounds.right + handleWidth + handleGap;
                                rightBounds.left = leftBounds.right + handleGap;
                            }

                            int maxRight = getMoveMaxRight();
                            if (rightBounds.left > maxRight) {
                                rightBounds.right = maxRight + handleWidth;
                                rightBounds.left = maxRight;
                            }

                            throw null;
                        }

                        // A clip moves only after the long-press timer has set longPressing, and
                        // only when a clip is selected.
                        if (currentClip != null && longPressing) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if (dx < 0) {
                                Log.d(TAG, "正在长按向左拖动-----------");
                                isDragLeft = false;
                                isDragRight = true;
                                currentClip.getCutDuration();
                                throw null;
                            } else {
                                isDragLeft = true;
                                isDragRight = false;
                                Log.d(TAG, "正在长按向右拖动-----------");
                                currentClip.getCutDuration();
                                throw null;
                            }
                        } else if (Math.abs(dx) >= 8 && currentClip != null) {
                            cancelDrag();
                        }

                        // When no drag is active, the gesture goes back to the parent for
                        // scrolling.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        pendingDragMove = false;
                        break;
                    // Disposes any pending long-press timer and clears every drag flag.
                    case MotionEvent.ACTION_CANCEL: {
                        cancelDrag();
                        dragLeftHandle = false;
                        pendingDragMove = false;
                        dragRightHandle = false;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        // Disposing the timer first keeps a long press from firing after the
                        // finger has lifted.
                        cancelDrag();

                        // After a handle drag, the trim values of currentClip are logged and the
                        // drag flags cleared; currentClip must be non-null here.
                        if (pendingDragMove) {
                            if (dragLeftHandle) {
                                Log.d(TAG, "裁剪音频参数：原始长度：" + 0 + "裁剪过后的长度：" + currentClip.getCutDuration() + "音频裁剪的开始时间：" + currentClip.cutStartTime + "音频裁剪结束的时间：" + currentClip.cutEndTime);
                                BottomTrackView.BottomTrackListener trackListener = ((ViewToggleHandler) audioTrackListener).trackView.bottomTrackListener;
                                if (trackListener != null) {
                                    VideoTailorActivity videoTailorActivity = (VideoTailorActivity) trackListener;
                                }

                            } else if (dragRightHandle) {
                                Log.d(TAG, "裁剪音频参数：原始长度：" + 0 + "裁剪过后的长度：" + currentClip.getCutDuration() + "音频裁剪的开始时间：" + currentClip.cutStartTime + "音频裁剪结束的时间：" + currentClip.cutEndTime);
                                BottomTrackView.BottomTrackListener trackListener = ((ViewToggleHandler) audioTrackListener).trackView.bottomTrackListener;
                                if (trackListener != null) {
                                    VideoTailorActivity videoTailorActivity = (VideoTailorActivity) trackListener;
                                }
                            }
                            dragLeftHandle = false;
                            dragRightHandle = false;
                            pendingDragMove = false;
                        } else {
                            if (longPressing) {
                                longPressing = false;
                                throw null;
                            }

                            // A tap counts only if the finger moved no more than the touch slop on
                            // both axes. The int casts truncate, so 7.9 px counts as 7.
                            if (isWithinTouchSlop((int) (event.getX() - this.touchDownX), (int) (event.getY() - this.touchDownY))) {
                                if (this.pendingExit) {
                                    this.pendingExit = false;
                                    this.exitEditMode();
                                }

                                if (this.pendingTrim) {
                                    this.pendingTrim = false;
                                    BottomTrackView.BottomTrackListener trackListener = ((ViewToggleHandler) audioTrackListener).trackView.bottomTrackListener;
                                    if (trackListener != null) {
                                        VideoTailorActivity videoTailorActivity = (VideoTailorActivity) trackListener;
                                    }
                                }

                                if (this.pendingCut) {
                                    this.pendingCut = false;
                                    this.getClipAt((int) this.touchDownX);
                                }
                            }

                            // Hands the gesture back to the parent and reports the current
                            // editMode.
                            getParent().requestDisallowInterceptTouchEvent(false);

                            if (audioTrackListener != null) {
                                ((ViewToggleHandler) audioTrackListener).setBoolean(this.editMode);
                            }
                        }

                        touchDownX = 0;
                        break;

                    }
                }
            } else {
                // Outside edit mode, a tap on the track selects and expands it, and any larger
                // movement is left to the parent to scroll.
                Log.d(TAG, "当前的模式是否展开：" + expanded + "是否是编辑模式：" + editMode);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);

                        // Unlike edit mode, the track bounds here have no handle margin and are
                        // strict, so x = halfScreenWidth itself does not select.
                        if (touchDownX > halfScreenWidth && touchDownX < halfScreenWidth + trackWidth) {
                            pendingSelect = true;
                            if (hasClipAt((int) touchDownX)) {
                                Log.d(TAG, "没有触摸音频中心-------");
                                expanded = true;
                                return true;
                            }
                            expanded = true;
                            Log.d(TAG, "点击选择音乐区域---------------------------未编辑时的模式");
                        } else {
                            pendingSelect = false;
                            Log.d(TAG, "触摸了音轨外的区域-------------------------未编辑时的模式");
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        // Movement beyond the touch slop cancels the pending selection and
                        // releases the gesture to the parent.
                        if (isWithinTouchSlop(event.getX() - touchDownX, event.getY() - touchDownY)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            expanded = true;
                            pendingSelect = false;
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        cancelDrag();
                        dragLeftHandle = false;
                        pendingDragMove = false;
                        dragRightHandle = false;
                        break;
                    // A tap with pendingSelect either consumes pendingCut (when the height is
                    // already expandedHeight) or grows the view to expandedHeight; any other
                    // release collapses the track.
                    case MotionEvent.ACTION_UP: {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (isWithinTouchSlop((int) (event.getX() - touchDownX), (int) (event.getY() - touchDownY)) && pendingSelect) {
                            if (expanded) {
                                if (getHeight() == expandedHeight) {
                                    if (pendingCut) {
                                        pendingCut = false;
                                        getClipAt((int) touchDownX);
                                    } else {
                                        BottomTrackView.BottomTrackListener trackListener = ((ViewToggleHandler) audioTrackListener).trackView.bottomTrackListener;
                                        if (trackListener != null) {
                                            VideoTailorActivity videoTailorActivity = (VideoTailorActivity) trackListener;
                                        }
                                    }
                                }

                                if (getHeight() != expandedHeight) {
                                    if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
                                        params.height = expandedHeight;
                                        setLayoutParams(params);
                                    }
                                }
                            }
                        } else {
                            collapseTrack();
                        }

                        if (audioTrackListener != null) {
                            ((ViewToggleHandler) audioTrackListener).setBoolean(this.editMode);
                        }
                        touchDownX = 0;

                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Only disposes the timer and leaves the field set; disposing an RxJava Disposable a second
     * time has no further effect.
     */
    public final void cancelDrag() {

        if (dragSubscription != null) {
            dragSubscription.dispose();
        }

    }

    /**
     * Compares both deltas with the system's scaled touch slop. The boxed Boolean result is
     * unboxed where it is used in an if.
     */
    public Boolean isWithinTouchSlop(float x, float y) {
        if (Math.abs(x) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(y) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);

    }

    /**
     * Leaves edit mode: clears the selection, reports false to the listener, shrinks the view to
     * collapsedHeight if needed, and aligns both handle bottoms with that height.
     */
    public void exitEditMode() {
        editMode = false;
        expanded = true;
        currentClip = null;
        if (audioTrackListener != null) {
            ((ViewToggleHandler) audioTrackListener).setBoolean(false);
        }
        if (getHeight() != collapsedHeight) {
            RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
            params.height = collapsedHeight;
            setLayoutParams(params);
        }

        if (leftBounds != null && rightBounds != null) {
            leftBounds.bottom = collapsedHeight;
            rightBounds.bottom = collapsedHeight;
        }
        invalidate();
    }

    public AudioClip getCurrentEditAudioInfoEntity() {
        return currentClip;
    }

    /**
     * Returns -1 outside edit mode. In edit mode it also returns -1 when currentClip is null or
     * not in the list, because indexOf returns -1.
     */
    public int getCurrentEditPosition(){
        if (editMode){
            return audioClips.indexOf(currentClip);
        }
        return -1;
    }

    /**
     * Left edge of the selection, including the left handle's own width.
     */
    public float getLeftInterval(){
        return leftBounds.left;
    }

    /**
     * Right edge of the selection, including the right handle's own width.
     */
    public float getRightInterval(){
        return rightBounds.right;
    }

    public float getPxPerMs() {
        return pxPerMs;
    }

    public float getTotalWidth() {
        return totalWidth;
    }

    /**
     * Runs after RelativeLayout's own measuring in onMeasure and overrides its result: the width
     * is the track plus one screen, and the height depends on expanded.
     */
    public final void updateMeasuredSize() {
        trackWidth = fullWidth;
        setMeasuredDimension(trackWidth + screenWidth, expanded ? expandedHeight : collapsedHeight);
    }

    /**
     * Like exitEditMode, but it does not notify the listener or adjust the handle bounds.
     */
    public final void collapseTrack() {
        this.expanded = true;
        this.editMode = false;
        currentClip = null;
        if (getHeight() != this.collapsedHeight) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.height = collapsedHeight;
            setLayoutParams(layoutParams);
        }

        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Records the laid-out width, which the right-handle drag uses as its upper clamp.
        totalWidth = getWidth();
        int height = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMeasuredSize();
    }

    public void setAudioTrackListener(OnToggleListener audioTrackListener) {
        this.audioTrackListener = audioTrackListener;
    }

    public void setEnableTouch(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Returns early when the height already matches, to avoid a needless layout pass. Before the
     * first layout, getHeight() is 0, so the params are set.
     */
    public void setModeExp(boolean isExpand) {
        expanded = isExpand;
        if (isExpand) {
            if (getHeight() == expandedHeight) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.height = expandedHeight;
            setLayoutParams(layoutParams);
        } else {
            if (getHeight() == collapsedHeight) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams2 = (LayoutParams) getLayoutParams();
            layoutParams2.height = collapsedHeight;
            setLayoutParams(layoutParams2);
        }
    }

    /**
     * While playing, touches are ignored and syncScrollOffset skips the edit refresh.
     */
    public void setVideoPlay(boolean isVideoPlaying) {
        videoPlaying = isVideoPlaying;
    }
}
