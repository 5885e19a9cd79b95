/*
 * Draws a wide clip-editing track of video and image segments and turns touches on it into
 * selection, trimming, reordering and taps on the cover or transition icons. Each TrackItem in
 * segments carries its own times and pixel position; the relayout methods chain startTime and
 * pixelLeft from one segment to the next, and recalculateDuration sums them into totalDuration and
 * maxEditWidth, which listeners and the view width then follow. onDraw reads this shared state
 * each frame and draws the background, thumbnails through one of several tiling methods,
 * transition icons, handles, badges and highlight bands. While drawing it also writes the handle
 * and icon rectangles that onTouchEvent tests on the next press. Zoom goes through
 * setPositionAndScale, which changes PIXEL_PER_MILLIS and resizes the view, and setScaleRunning,
 * which rebuilds pixel positions once scaling ends; detaching disposes pending work and recycles
 * frame bitmaps.
 */
package app.videotrack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import flc.ast.activity.VideoTailorActivity;

import app.common.util.AppLog;
import app.editor.track.EditMode;
import app.editor.track.ResourceIds;
import app.editor.track.ToggleListener;
import app.editor.listener.OnFadeListener;
import app.editor.model.TrackItem;
import app.editor.model.Transition;
import app.editor.track.scroll.CustomScrollChangeListener;
import app.editor.track.config.TimeFormatter;
import app.editor.track.config.TrackConfig;
import app.frame.ThumbnailLoader;
import util.DimenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Horizontal track for the clip list. Segment positions are kept in pixels as `pixelLeft`, and an
 * on-screen x maps back to track time as (x - halfScreenWidth) / PIXEL_PER_MILLIS. The view is
 * sized as content width plus one screen width, so the first and last segment can both be scrolled
 * to the centre line.
 */
public class VideoTrackView extends RelativeLayout {
    /**
     * Log tag for this view's debug and error messages, holding the full class name.
     */
    public final String TAG = VideoTrackView.class.getName();
    //每毫秒对应的像素
    public float PIXEL_PER_MILLIS = 0.081F;

    // ===== 画笔 =====
    public Paint fillPaint;
    /**
     * Paints the dark background bar between the centre line and the content end; the constructor
     * gives it dimColor, the same grey used behind the cover tile.
     */
    public Paint bgPaint;
    /**
     * White 1.5 dp outline paint, used only for the rounded history-range rectangle drawn past the
     * live content when the remembered width is larger.
     */
    public Paint strokePaint;

    // ===== 视频相关 =====
    public Context context;
    /**
     * Clips in track order. After any relayout, segment i starts in time where segment i-1 ends
     * and starts in pixels at its right edge, and the first starts at halfScreenWidth. The list is
     * set to null on detach.
     */
    public List<TrackItem> segments;

    // ===== 数值 =====
    public int trackHeight;          // 轨道高度
    /**
     * Written only by setPositionAndScale when a history duration is present, as historyMaxWidth
     * plus one screen width; getVideoTrackWidth returns it.
     */
    public int videoTrackWidth;
    public int screenWidth;             // 屏幕宽度
    public int halfScreenWidth;         // 屏幕一半宽度（居中线）
    /**
     * Width of one thumbnail tile, fixed in the constructor as 2000 ms at the starting scale
     * (0.081 × 2000 = 162 px). Zooming changes PIXEL_PER_MILLIS but not this value, so at other
     * scales one tile spans a different time.
     */
    public int frameWidth;           // 每帧宽度
    /**
     * Total duration in pixels at the current scale, truncated to int; content runs from
     * halfScreenWidth to halfScreenWidth + maxEditWidth. Only recalculateDuration writes it.
     */
    public int maxEditWidth;
    public int coverIconSize;
    public int coverWidth;
    public int coverHeight;
    /**
     * Space between the cover tile's right edge and the centre line.
     */
    public int gap;
    public int timeTextSize;
    public int handleWidth;
    public int strokeWidth;
    public int transitionIconSize;
    public int transitionIconHeight;
    /**
     * Gap given as padding to every segment but the first after a reorder; also the spacing
     * between reorder tiles and the gap each transition icon is centred on.
     */
    public int segmentGap;

    /**
     * Grey behind the cover tile and the track; set on bgPaint and on fillPaint before the cover
     * box is drawn.
     */
    public int dimColor = Color.parseColor("#232323");
    public int textColor = Color.parseColor("#ffffff");

    // ===== 封面 =====
    public Bitmap coverBitmap;
    public Bitmap transitionBitmap;
    public Bitmap flashBitmap;
    public Bitmap slideLeftIcon;
    public Bitmap slideRightIcon;
    public Bitmap filterBitmap;
    public int badgeWidth;
    public int badgeHeight;
    /**
     * Filter-badge rectangle, rebuilt for each badged segment in onDraw.
     */
    public Rect iconRect;
    public int badgePadding;
    public int paddingSmall;
    public int iconSize;
    /**
     * Reused in onDraw for the background bar from the centre line to the content end.
     */
    public Rect coverRect;
    /**
     * Fixed rectangle just left of the centre line, set once in the constructor; drawCover paints
     * it and ACTION_DOWN tests presses against it to set pressedCover.
     */
    public RectF coverArea;
    /**
     * Scratch rectangle for one segment's white outline in the single-track transition mode,
     * replaced per segment.
     */
    public RectF outlineRect;
    public RectF highlightRect;
    public int badgeColor;
    /**
     * Sum in milliseconds of each segment's curveSpeedLength (curve-speed segments) or clip
     * duration, as last computed by recalculateDuration; shown in the whole-track badge.
     */
    public long totalDuration;
    /**
     * Set on ACTION_DOWN when editing and the press lands on the left or right handle rectangle
     * from the last draw. They choose the trimming branch in ACTION_MOVE and are cleared on
     * ACTION_UP and ACTION_CANCEL; the left test runs first, so only one is set.
     */
    public boolean leftHandleDrag, rightHandleDrag;
    /**
     * Anchor of the current gesture. Trimming and reordering move downX to the finger after each
     * applied step, so each offset is incremental; otherwise it stays at the press point and
     * offsets grow from there.
     */
    public float downX, downY;

    /**
     * pressedCover, pressedTransition and pressedSegment record what ACTION_DOWN hit. ACTION_UP
     * acts on them only for a tap within touch slop, in the order cover, transition, segment; any
     * move past slop clears all three.
     */
    public boolean pressedCover = false;
    /**
     * While false, drawTransitions returns without drawing, and the speed, single-frame and
     * image-offset tilings do not shift a segment's first tile by its padding.
     */
    public boolean showFirstFrame = false;
    public boolean pressedTransition = false;
    public boolean pressedSegment = false;


    //当前选中的视频片段
    public TrackItem selectedSegment;
    //当前点击的转场
    public Transition touchedTransition;
    /**
     * Enables the handle hit tests on ACTION_DOWN and is passed to ToggleListener.onToggle after a
     * gesture; the selection methods set it together with selectedSegment.
     */
    public boolean editing = false; //当前是否是编辑状态

    /**
     * Chooses the drawing and touch layout. SIMPLE_ONLY_VIDEO_AND_TRANSITION takes its own
     * branches in onDraw and onTouchEvent, and setVideoTrackModel derives the three show flags
     * from the mode.
     */
    public EditMode editMode = EditMode.NORMAL;  //默认编辑模式
    /**
     * Besides drawing, showFrames gates touch: outside the single-track transition mode, false
     * makes onTouchEvent consume every event without acting on it.
     */
    public boolean showFrames = true;   //是否显示帧图片与裁剪滑块
    public boolean showHandles = true; //是否显示转场图标
    public boolean showTimeBar = true; //是否显示封面

    /**
     * Remembered range duration in ms; while non-zero, setPositionAndScale converts it into
     * historyMaxWidth at each new scale.
     */
    public long historyMaxDuration = 0; //历史范围的最大时长

    public int historyMaxWidth = 0; //历史的时间范围的最大宽度
    /**
     * Selects historyMaxWidth over maxEditWidth for the background bar, for the width sent to
     * duration listeners and for the view width restored on ACTION_UP.
     */
    public boolean useHistoryWidth = false; //是否使用历史的最大宽度

    /**
     * While true, onDraw shows equal-width tiles in slots and touches go to the drag-and-swap
     * path; ACTION_UP and ACTION_CANCEL of that path set it back to false.
     */
    public boolean reordering = false;
    /**
     * targetIndex is the dragged segment's current index in segments, moved by each swap in
     * dragSelected; ACTION_UP compares it with originalIndex to tell whether the order changed.
     * Both are -1 when idle and are reset only on ACTION_CANCEL.
     */
    public int originalIndex = -1, targetIndex = -1;
    /**
     * Segment carried during a reorder. Its bounds follow the finger while onDraw lays every other
     * segment into a fixed slot.
     */
    public TrackItem draggedSegment = null;
    /**
     * Left handle hit area, rewritten by each draw that shows handles; ACTION_DOWN reads the value
     * left by the last draw.
     */
    public RectF handleRect;
    public RectF rightHandleRect;
    /**
     * Duration badge rectangle, placed inside the right handle, or inside the left one while the
     * left handle is being dragged in a trim.
     */
    public RectF badgeRect;
    /**
     * Outline of the remembered range past the live content, from one gap after maxEditWidth to
     * two gaps short of historyMaxWidth, inset 10 px top and bottom.
     */
    public RectF historyRect;
    /**
     * Reorder slot origin: onDraw puts slot i at originX + i × (frameWidth + segmentGap), and
     * backward edge scrolling passes originX minus two tile widths.
     */
    public int originX = halfScreenWidth;
    /**
     * When false, onTouchEvent returns true at once, so touches are consumed and ignored.
     */
    public boolean touchEnabled = true;

    /**
     * While a zoom runs, frame drawing tiles previewBitmap over the whole content and transition
     * icons are not drawn; setScaleRunning(false) rebuilds the pixel positions.
     */
    public boolean scaleRunning = false;
    /**
     * Frame picked by setPositionAndScale for the current playback position; zoom drawing skips it
     * when null or recycled.
     */
    public Bitmap previewBitmap = null;
    /**
     * Scratch count written by drawSegmentFrames and drawSpeedFrames right before their loops: how
     * many tiles each source frame may take.
     */
    public int repeatCount = 1;
    /**
     * Set once a handle drag moves past touch slop with a segment selected (for the left handle, a
     * video segment). ACTION_UP then reports the trimmed range instead of treating the release as
     * a tap, and together with leftHandleDrag it moves the duration badge to the left end.
     */
    public boolean trimming;
    /**
     * Track position last used to pick previewBitmap; positions within 500 ms of it keep the
     * current preview.
     */
    public long lastPosition = 0;

    /**
     * Must also be a ToggleListener, because every use in this class casts it to one.
     */
    public OnFadeListener trackListener;
    public Paint highlightPaint = new Paint();
    public int highlightColor = Color.parseColor("#30FF235C");
    /**
     * Receives the edge-scroll calls made while a reorder drag nears a screen edge; when null, no
     * such calls are made.
     */
    public BottomTrackView bottomTrackView;

    /**
     * Set on detach and cleared on attach.
     */
    public boolean detached = false;
    /**
     * Disposed on detach.
     */
    public CompositeDisposable taskGroup;
    /**
     * Created in the constructor; detach cancels it, clears its listener and drops the reference,
     * so it is null afterwards.
     */
    public ThumbnailLoader thumbnailLoader;
    /**
     * Any message posted to it invalidates the view; detach removes pending messages.
     */
    public InvalidateHandler handler;
    /**
     * Disposable that disposeTask disposes; no assignment to it appears in this class.
     */
    public Disposable subscription;
    /**
     * Scratch rectangle; the drawing loops assign a new Rect to it for every tile, so after a draw
     * it holds the last tile.
     */
    public Rect tempRect;
    /**
     * Holds the view through a WeakReference so a queued message does not keep a discarded view
     * alive; once the view has been collected, messages are ignored.
     */
    public static class InvalidateHandler extends Handler {
        public final WeakReference<VideoTrackView> viewRef;

        public InvalidateHandler(VideoTrackView view) {
            super();
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoTrackView trackView = viewRef.get();
            if (trackView == null) return;
            trackView.invalidate();
        }
    }

    // 当前拖拽的偏移量
    public float dragOffset;
    /**
     * 绘制视频帧缩略图条（居中、多张平铺）
     */
    public final void drawFrameStrip(Canvas canvas) {
        // Any exception while drawing is logged and the rest of the strip is skipped for this
        // frame, including all remaining segments.
        try {
            // Image segments tile their first frame and video segments without extracted frames
            // tile their thumbnail; other video segments use drawSegmentFrames when
            // TrackConfig.scale is 1 and the overlay list through drawSpeedFrames for any other
            // scale value.
            if(!scaleRunning){
                if (TrackConfig.scale == 1F) {
                    for (TrackItem info : segments) {
                        if (info.isImage) {
                            drawImageFramesOffset(canvas, info);
                        } else {
                            if (info.frames.isEmpty()) {
                                //当前没有图片帧，读取第一帧绘制
                                drawSingleFrame(canvas, info, true);
                            } else {
                                drawSegmentFrames(canvas, info, true);
                            }
                        }
                    }
                }else{
                    for (TrackItem info : segments) {
                        if (info.isImage) {
                            drawImageFramesOffset(canvas, info);
                        } else {
                            if (info.frames.isEmpty()) {
                                //当前没有图片帧，读取第一帧绘制
                                drawSingleFrame(canvas,info, true);
                            } else {
                                //开始绘制速度帧
                                drawSpeedFrames(canvas,info,true);
                            }
                        }
                    }
                }
            }else{
                //当前是正在缩放的状态<编辑>
                int count = maxEditWidth / frameWidth + 1;
                // During zoom every tile shows the same preview. With maxEditWidth 810 and
                // frameWidth 162, count is 6; the sixth tile starts at 810, which fails the bound
                // below, so five full tiles are drawn.
                for (int i = 0; i < count; i++) {
                    tempRect = new Rect();
                    tempRect.left = halfScreenWidth + (i * frameWidth);
                    if (tempRect.left < halfScreenWidth + maxEditWidth) {
                        tempRect.top = 0;
                        tempRect.bottom = trackHeight;
                        tempRect.right=tempRect.left + frameWidth;
                        // The last tile is cut at the content end, so nothing is drawn past
                        // halfScreenWidth + maxEditWidth.
                        if(tempRect.right >= halfScreenWidth + maxEditWidth){
                            tempRect.right = halfScreenWidth + maxEditWidth;
                        }
                        if(previewBitmap==null||previewBitmap.isRecycled()){
                            continue;
                        }
                        canvas.drawBitmap(previewBitmap, null, tempRect, fillPaint);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "绘制帧图片异常：" + e.toString());
        }
    }

    /**
     * Draws the cover tile left of the centre line: a rounded grey box, the add-cover icon 9 dp in
     * from its left and 22 dp down, and the label just right of the icon. fillPaint's colour,
     * style, alignment and text size stay changed for later draw calls.
     */
    public final void drawCover(Canvas canvas) {
        //绘制灰色背景
        fillPaint.setColor(dimColor);
        canvas.drawRoundRect(coverArea, 10, 10, fillPaint);

        //绘制封面图标
        Rect rect=new Rect();
        rect.left = (int) (coverArea.left+ DimenUtils.dp(getContext(),9));
        rect.top = DimenUtils.dp(getContext(),22);
        rect.right = rect.left + coverIconSize;
        rect.bottom = rect.top + coverIconSize;
        canvas.drawBitmap(coverBitmap, null, rect, fillPaint);

        //绘制封面文字
        fillPaint.setColor(textColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        fillPaint.setTextSize(timeTextSize);
        Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
        // Centres the text vertically in coverHeight: with coverHeight 150, font top -30 and
        // bottom 8, baseline = 75 - (-22 / 2) = 86.
        float baseline = (coverHeight / 2f) - (fontMetrics.bottom + fontMetrics.top) / 2f;
        canvas.drawText("封面", rect.right + 10, baseline, fillPaint);
    }


    /**
     * Selects the first segment whose pixel span [pixelLeft, right edge] contains clickX. Both ends
     * are inclusive, so a click exactly on a shared boundary picks the earlier segment. Does
     * nothing if no segment contains clickX.
     */
    public final void selectSegmentAt(float clickX) {
        for (TrackItem item : segments) {
            if (clickX >= item.pixelLeft && clickX <= item.toPixelOffset(PIXEL_PER_MILLIS)) {
                setVideoStatusIsEdit(item);
                break;
            }
        }
    }


    /**
     * Disabling makes onTouchEvent consume and ignore all events until touch is enabled again.
     */
    public void setEnableTouch(boolean enabled) {
        touchEnabled = enabled;
    }


    //用第一帧图片平铺绘制片段
    public final void drawImageFrames(Canvas canvas, TrackItem info) {
        // tileCount is whole tiles plus one: a 400 px segment with 162 px tiles gives 3 tiles at
        // offsets 0, 162 and 324, the last cut at 400.
        int tileCount = info.toPixelWidth(PIXEL_PER_MILLIS) / frameWidth + 1;
        for (int i = 0; i < tileCount; i++) {
            tempRect = new Rect();
            // Returns on the first pass when the segment has no frames, so nothing is drawn.
            if (info.frames.size() == 0) {
                return;
            }
            TrackItem.TrackFrame trackFrame = info.frames.get(0);

            tempRect.left = (i * frameWidth) + info.pixelLeft;
            // A tile starting at or beyond the segment's right edge is skipped.
            if (tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                tempRect.top = trackFrame.bounds.top;
                tempRect.bottom = trackFrame.bounds.bottom;
                tempRect.right=frameWidth*i+frameWidth+info.pixelLeft;
                if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                    tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                }
                canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
            }
        }
    }

    //用第一帧图片平铺绘制片段，第一张图片在有间距的时候偏移
    public final void drawImageFramesOffset(Canvas canvas, TrackItem info) {
        // Same tiling as drawImageFrames, except that the first tile's left moves right by the
        // segment's padding while its right stays put, leaving the gap before the segment empty;
        // tiles whose bitmap is missing or recycled are skipped.
        int tileCount = info.toPixelWidth(PIXEL_PER_MILLIS) / frameWidth + 1;
        for (int i = 0; i < tileCount; i++) {
            tempRect = new Rect();
            if (info.frames.size() == 0) {
                return;
            }
            TrackItem.TrackFrame trackFrame = info.frames.get(0);
            if (info.padding > 0 && i == 0 && showFirstFrame) {
                int leftOffset = (i * frameWidth) + info.padding;
                tempRect.left = info.pixelLeft + leftOffset;
            } else {
                tempRect.left = info.pixelLeft + (i * frameWidth);
            }

            if (tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                tempRect.top = trackFrame.bounds.top;
                tempRect.bottom = trackFrame.bounds.bottom;
                tempRect.right=frameWidth*i+frameWidth+info.pixelLeft;
                if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                    tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                }
                if(trackFrame.bitmap==null||trackFrame.bitmap.isRecycled()){
                    continue;
                }
                canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
            }
        }
    }

    /**
     * Re-chains every segment after index: each one's startTime becomes its predecessor's end time
     * and its pixelLeft the predecessor's right edge, so a change ripples to the end. Nothing
     * happens without a selected segment, with fewer than two segments, or when index is the last
     * one; padding is left as it is.
     */
    public final void relayoutFrom(int index) {
        if (selectedSegment == null || segments.size() <= 1 || index + 1 >= segments.size()) return;

        // Runs front to back because each step reads the predecessor just updated: if segment 1
        // now ends at 4000 ms, segment 2 starts at 4000 and segment 3 at segment 2's new end.
        for (int i = index + 1; i < segments.size(); i++) {
            TrackItem prev = segments.get(i - 1);
            TrackItem current = segments.get(i);
            //开始时长
            current.startTime = prev.getEndTime();
            current.pixelLeft = prev.toPixelOffset(PIXEL_PER_MILLIS);
        }
    }

    //视频裁剪重新计算视频总长度
    public final void recalculateDuration() {
        // Rebuilds totalDuration from zero, taking curveSpeedLength for curve-speed segments and
        // the clip duration for the rest: 4000 + 6000 ms gives 10000 ms and, at 0.081 px/ms,
        // maxEditWidth 810. Listeners are told afterwards; the view width is not changed here.
        totalDuration = 0;
        for (TrackItem item : segments) {
            totalDuration += item.curveSpeed ? item.curveSpeedLength : item.getClipDuration();
        }
        maxEditWidth = (int) (totalDuration * PIXEL_PER_MILLIS);
        // 通知监听器
        notifyDurationChanged();
    }

    /**
     * Receivers of width and duration changes; created in the constructor and filled through
     * addDurationListener.
     */
    public ArrayList<CustomScrollChangeListener> durationListeners;

    /**
     * The new listener is told the current state at once, always with maxEditWidth even while
     * useHistoryWidth is set; later notifications send the history width in that case.
     */
    public void addDurationListener(CustomScrollChangeListener listener) {
        durationListeners.add(listener);
        listener.onWidthChanged(maxEditWidth, totalDuration);
    }

    /**
     * Sends every listener, in registration order, the width the track is drawn with
     * (historyMaxWidth when useHistoryWidth is set, else maxEditWidth) and the total duration.
     */
    public void notifyDurationChanged() {
        for (CustomScrollChangeListener l : durationListeners) {
            l.onWidthChanged(useHistoryWidth? historyMaxWidth:maxEditWidth, totalDuration);
        }
    }

    //视频裁剪完成后重新从指定位置position依次重新计算每一个位置的开始时间
    public final void relayoutSegmentsFrom(int startIndex) {
        // Same chaining and early-return rules as relayoutFrom; the trim handlers call this one
        // after left-handle drags to the right and right-handle drags to the left.
        if (selectedSegment == null || segments.size() <= 1 || startIndex + 1 >= segments.size()) return;

        for (int i = startIndex + 1; i < segments.size(); i++) {
            TrackItem prev = segments.get(i - 1);
            TrackItem current = segments.get(i);
            current.startTime = prev.getEndTime();
            current.pixelLeft = prev.toPixelOffset(PIXEL_PER_MILLIS);
        }
    }


    // 命中检测 - 判断当前位置是否在已绘制的转场图标区域内，
    // 命中时记录touchedTransition

    public final boolean hitTransition(float x, float y) {
        // Tests the point against each transition's icon bounds from the last draw, edges
        // included, and stores the first hit in touchedTransition; a miss leaves touchedTransition
        // as it was.
        boolean isHit = false;
        for (Transition transition : transitions) {
            // reversed is set by drawTransitions when it lays an icon out, so an icon that was
            // never drawn has no usable bounds and is passed over.
            if (!transition.reversed) {
                continue;
            }
            if (x >= transition.bounds.left && x <= transition.bounds.right && y >= transition.bounds.top && y <= transition.bounds.bottom) {
                isHit=true;
                touchedTransition = transition;
                break;
            }
        }
        return isHit;
    }

    /**
     * True when x lies in some segment's pixel span, edges included, and that segment is neither
     * locked nor disabled; a locked segment at x does not stop the search.
     */
    public final boolean hitSegment(float x) {
        boolean isHit = false;
        for (TrackItem item : segments) {
            if (x >= item.pixelLeft && x <= item.toPixelOffset(PIXEL_PER_MILLIS)) {
                if (!item.locked && !item.disabled) {
                    isHit = true;
                    break;
                }
            }
        }
        return isHit;
    }

    //视频列表拖动选中的实时交换
    public final void dragSelected(float offsetX, float x) {
        // Moves the dragged tile by the finger delta and keeps it one tile wide. Neighbour bounds
        // come from the last onDraw, where every other segment sits in its slot.
        draggedSegment.bounds.left = draggedSegment.bounds.left + offsetX;
        draggedSegment.bounds.right = draggedSegment.bounds.left + frameWidth;
        try {
            // Rightward moves check only segments from the current slot on; leftward moves only
            // those before it.
            if (offsetX > 0) {
                //手指向右滑动，只执行后面的交换逻辑
                for (int m = targetIndex; m < segments.size(); m++) {
                    TrackItem item = segments.get(m);
                    // A swap happens once the dragged tile's right passes the neighbour's
                    // midpoint: with frameWidth 162 and a neighbour at left 500, beyond 581. The
                    // loop keeps going with the new targetIndex, so one fast move can pass several
                    // neighbours.
                    if (!item.equals(draggedSegment)) {
                        //判断当前滑块是否移动到下一个滑块的一半
                        if (draggedSegment.bounds.right > item.bounds.left + frameWidth / 2) {
                            Log.d(TAG,"当前需要交换两个视频的位置："+targetIndex+"---->"+segments.indexOf(item));
                            //代表要交换位置
                            int toIndex = segments.indexOf(item);

                            //直接修改位置交换

                            segments.set(targetIndex, item);
                            // The neighbour takes the dragged segment's old index and the dragged
                            // one takes the neighbour's, so the list keeps the same segments, only
                            // reordered.
                            segments.set(toIndex, draggedSegment);
                            targetIndex = toIndex;
                            // dragOffset becomes the tile's left minus half a tile; in this class
                            // it is only written.
                            dragOffset = draggedSegment.bounds.left - frameWidth / 2;
                            invalidate();
                        }
                    }
                }
            } else {
                // Mirror case: a swap once the tile's left goes below a previous neighbour's
                // midpoint, its right minus half a tile.
                for (int m = 0; m < targetIndex; m++) {
                    TrackItem item = segments.get(m);
                    if (!item.equals(draggedSegment)) {
                        //判断当前滑块是否移动到上一个滑块的一半
                        if (draggedSegment.bounds.left < item.bounds.right - frameWidth / 2) {
                            Log.d(TAG,"当前左移需要交换两个视频的位置："+targetIndex+"---->"+segments.indexOf(item));
                            //代表要交换位置
                            int toIndex = segments.indexOf(item);
                            //直接修改位置交换
                            segments.set(targetIndex, item);
                            segments.set(toIndex, draggedSegment);
                            targetIndex = toIndex;
                            dragOffset = draggedSegment.bounds.left - frameWidth / 2;
                            invalidate();
                        }
                    }
                }
            }
        }catch (Exception e){
            Log.e(TAG,"拖动位置失败："+e.toString());
        }
        // Resetting downX makes the next ACTION_MOVE offset relative to this position instead of
        // the press point.
        downX = x;
        invalidate();
    }

    //绘制视频每一帧的图片  Segment
    public final void drawSegmentFrames(Canvas canvas, TrackItem info, boolean isEdit) {
        // Chooses among four tilings by left trim (clipStart > 0) and by speed (not 1). Video
        // frames are found by source time: a source second is rounded down to even and halved to
        // give the frame index. isEdit allows the first tile to shift right by the segment's
        // padding.
        if (info.clipStart > 0) {

            // Changed speed with a left trim: picks the frames covering sourceStart to sourceEnd
            // and gives each an equal share of the segment's width.
            if(info.speed!=1f){
                //当前视频帧图片需要变速处理
                int startPosition = (int) (info.sourceStart / 1000.0);
                // Slot range from source time: sourceStart 5300 ms gives 5, rounded down to 4,
                // index 2; sourceEnd 11200 ms gives ceil 12, index 6, so frames 2 to 5 are drawn.
                int endPosition = (int) Math.ceil(info.sourceEnd / 1000.0);
                AppLog.log("当前的开始时间："+info.sourceStart+"计算的position："+startPosition+"帧图片结束的位置："+endPosition);
                if(startPosition%2!=0){
                    //如果当前的startPosition不是偶数，则减去1
                    startPosition=startPosition-1;
                }
                if(endPosition%2!=0){
                    endPosition=endPosition-1;
                }
                //计算当前的开始帧图片和结束的帧图片进行绘制
                int initIndex=startPosition/2;
                int currentEnd=endPosition/2;

                // Never reads past the extracted frames.
                if(currentEnd>info.frames.size()){
                    currentEnd=info.frames.size();
                }
                int currentDrawImageFrames=currentEnd-initIndex;
                // Keeps the divisions below from dividing by zero when start and end fall in the
                // same slot.
                if(currentDrawImageFrames==0){
                    currentDrawImageFrames=1;
                }
                // Tiles per frame from the clip duration in whole seconds: 6500 ms rounds up to 7
                // s, and 7 shared by 2 frames gives 3 by integer division. A result of 0 is raised
                // to 1.
                repeatCount = (int) Math.ceil(info.getClipDuration() / 1000.0) / currentDrawImageFrames;
                AppLog.log("可显示的帧图片张数："+currentDrawImageFrames+"每一张需要重复："+repeatCount+"变速又裁剪后的帧图片开始位置："+initIndex+"视频裁剪时间："+info.sourceStart);
                if (repeatCount == 0) {
                    repeatCount = 1;
                }
                //绘制图片
                int initCount = info.toPixelWidth(PIXEL_PER_MILLIS) / currentDrawImageFrames;
                int frameIndex=0;
                int j=0;
                // initCount is each frame's share of the segment width and judgeMaxLeft the end of
                // that share. With a 486 px segment, 2 frames (243 each) and repeatCount 3, frame
                // 0 gets tiles at 0 and 162 but not 324; frame 1 then takes 324 and stops at 486.
                for (int i = initIndex; i < currentEnd; i++) {
                    int judgeMaxLeft=initCount+initCount*frameIndex+info.pixelLeft;
                    tempRect = new Rect();
                    TrackItem.TrackFrame trackFrame = info.frames.get(i);
                    for(int k=0;k<repeatCount;k++){
                        tempRect = new Rect();
                        int leftOffset = (j * frameWidth);
                        // Only the segment's very first tile is shifted by padding, and only in
                        // edit drawing with showFirstFrame set and padding above 0.
                        if (info.padding > 0 && j == 0 && showFirstFrame && isEdit) {
                            leftOffset += info.padding;
                        }
                        tempRect.left = info.pixelLeft + leftOffset;
                        if (tempRect.left < judgeMaxLeft) {
                            if(tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)){
                                tempRect.top = trackFrame.bounds.top;
                                tempRect.bottom = trackFrame.bounds.bottom;
                                tempRect.right=(j*frameWidth)+frameWidth+info.pixelLeft;
                                if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                    tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                                }
                                if(trackFrame.bitmap!=null&&!trackFrame.bitmap.isRecycled()){
                                    canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                                }
                            }
                            // j counts tiles actually placed, so the next frame continues where
                            // this one stopped.
                            j++;
                        }
                    }
                    frameIndex++;
                }
            }else{
                //计算当前需要从第几帧图片开始绘制
                int pixelClipStart = (int) (info.clipStart * PIXEL_PER_MILLIS);
                // Unchanged speed with a left trim: the strip moves left by the trimmed pixels.
                // clipStart 3000 ms at 0.081 px/ms is 243 px, one whole 162 px tile, so drawing
                // starts at frame 1.
                int imageFrameStart = pixelClipStart / frameWidth;
                for (int i = imageFrameStart; i < info.frames.size(); i++) {
                    tempRect = new Rect();
                    TrackItem.TrackFrame trackFrame = info.frames.get(i);
                    // In edit drawing the first visible frame moves to the segment start plus
                    // padding but keeps its shifted right edge, so it is drawn narrower: stored
                    // bounds 162 to 324 become pixelLeft + padding to pixelLeft + 81.
                    if (i == imageFrameStart && isEdit) {
                        //绘制当前图片的偏移量
                        tempRect.left = trackFrame.bounds.left - (frameWidth * imageFrameStart) + info.pixelLeft + info.padding;
                        if (tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                            tempRect.top = trackFrame.bounds.top;
                            tempRect.bottom = trackFrame.bounds.bottom;
                            tempRect.right = trackFrame.bounds.right - pixelClipStart + info.pixelLeft;
                            if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                            }
                            if(trackFrame.bitmap==null||trackFrame.bitmap.isRecycled()){
                                continue;
                            }
                            canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                        }
                    } else {
                        // Later frames keep their strip offsets, shifted left by the trimmed
                        // pixels and placed at the segment's pixelLeft.
                        tempRect.left = trackFrame.bounds.left - pixelClipStart + info.pixelLeft;
                        if (tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                            tempRect.top = trackFrame.bounds.top;
                            tempRect.bottom = trackFrame.bounds.bottom;
                            tempRect.right = trackFrame.bounds.right - pixelClipStart + info.pixelLeft;
                            if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                            }
                            if(trackFrame.bitmap==null||trackFrame.bitmap.isRecycled()){
                                continue;
                            }
                            canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                        }
                    }
                }
            }
        } else {
            // Changed speed without a left trim: the same share-based tiling as above, except
            // sourceStart is rounded up to whole seconds instead of down.
            if(info.speed!=1f){
                //当前视频帖图片需要变速处理
                int startPosition = (int) Math.ceil(info.sourceStart / 1000.0);
                int endPosition = (int) Math.ceil(info.sourceEnd / 1000.0);
                AppLog.log("当前的开始时间："+info.sourceStart+"计算的position："+startPosition+"帧图片结束的位置："+endPosition);
                if(startPosition%2!=0){
                    //如果当前的startPosition不是偶数，则减去1
                    startPosition=startPosition-1;
                }
                if(endPosition%2!=0){
                    endPosition=endPosition-1;
                }
                //计算当前的开始帧图片和结束的帧图片进行绘制
                int initIndex=startPosition/2;
                int currentEnd=endPosition/2;

                if(currentEnd>info.frames.size()){
                    currentEnd=info.frames.size();
                }
                int currentDrawImageFrames=currentEnd-initIndex;
                if(currentDrawImageFrames==0){
                    currentDrawImageFrames=1;
                }

                // Same tiles-per-frame rule as the trimmed case, raised to 1 when it comes out 0.
                repeatCount = (int) Math.ceil(info.getClipDuration() / 1000.0) / currentDrawImageFrames;
                AppLog.log("可显示的帧图片张数："+currentDrawImageFrames+"每一张需要重复："+repeatCount+"变速又裁剪后的帧图片开始位置："+initIndex+"帧图片结束位置："+currentEnd);
                if (repeatCount == 0) {
                    repeatCount = 1;
                }
                int frameIndex=0;
                int j=0;
                //绘制图片
                int initCount = info.toPixelWidth(PIXEL_PER_MILLIS) / currentDrawImageFrames;
                // Each frame may place tiles only up to its share judgeMaxLeft; tiles refused by
                // that bound do not advance j.
                for (int i = initIndex; i < currentEnd; i++) {
                    int judgeMaxLeft=initCount+initCount*frameIndex+info.pixelLeft;
                    TrackItem.TrackFrame trackFrame = info.frames.get(i);
                    for(int k=0;k<repeatCount;k++){
                        tempRect = new Rect();
                        int leftOffset = (j * frameWidth);
                        if (info.padding > 0 && j == 0 && showFirstFrame && isEdit) {
                            leftOffset += info.padding;
                        }
                        tempRect.left = info.pixelLeft + leftOffset;
                        if (tempRect.left < judgeMaxLeft) {
                            //校验当前的每一张图片left是否大于最大可显示宽度
                            if(tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                                tempRect.top = trackFrame.bounds.top;
                                tempRect.bottom = trackFrame.bounds.bottom;
                                tempRect.right=(j*frameWidth)+frameWidth+info.pixelLeft;
                                if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                    tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                                }
                                if(trackFrame.bitmap!=null&&!trackFrame.bitmap.isRecycled()){
                                    canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                                }
                            }
                            j++;
                        }
                    }
                    frameIndex++;
                }
            }else{
                // With no speed change and no left trim, frames start at sourceStart's two-second
                // slot, and each is repeated ceil(1 / speed) times. At speed 1 that is once per
                // frame.
                int pixelClipStart = (int) (info.sourceStart / 1000.0);
                if(pixelClipStart%2!=0){
                    pixelClipStart=pixelClipStart-1;
                }
                // sourceStart 5300 ms gives 5 s, rounded down to 4, so drawing starts at frame 2
                // and runs through the last extracted frame.
                int imageFrameStart = pixelClipStart / 2;
                int j=0;
                repeatCount = (int) Math.ceil(1f/info.speed);

                if (repeatCount == 0) {
                    repeatCount = 1;
                }
                for (int i = imageFrameStart; i < info.frames.size(); i++) {
                    TrackItem.TrackFrame trackFrame = info.frames.get(i);
                    for(int k=0;k<repeatCount;k++){
                        tempRect = new Rect();
                        int leftOffset = (j * frameWidth);
                        if (info.padding > 0 && j == 0 && showFirstFrame && isEdit) {
                            leftOffset += info.padding;
                        }
                        tempRect.left = info.pixelLeft + leftOffset;
                        // Tiles past the right edge are not drawn, but j still advances and the
                        // loop still visits every later frame.
                        if (tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                            tempRect.top = trackFrame.bounds.top;
                            tempRect.bottom = trackFrame.bounds.bottom;
                            tempRect.right=(j*frameWidth)+frameWidth+info.pixelLeft;
                            if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                            }
                            if(trackFrame.bitmap!=null&&!trackFrame.bitmap.isRecycled()){
                                canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                            }
                        }
                        j++;
                    }
                }

            }
        }
    }


    //使用单帧的缩略图平铺绘制片段
    public final void drawSingleFrame(Canvas canvas, TrackItem info, boolean isEdit) {
        // Tiles the single thumbnail across the segment when no frames exist yet; returns when the
        // thumbnail is missing.
        if (info.thumbnail==null) {
            return;
        }
        // Rounds up so the width is covered: 400 px over 162 px tiles is 2.47, so 3 tiles, the
        // last cut at the right edge.
        int currentThumbNailCount=(int) Math.ceil(info.toPixelWidth(PIXEL_PER_MILLIS)/(float) frameWidth);
        TrackItem.TrackFrame trackFrame = info.thumbnail;
        for (int j = 0; j < currentThumbNailCount; j++) {
            tempRect = new Rect();
            int leftOffset = j * frameWidth;
            if (info.padding > 0 && j == 0 && showFirstFrame && isEdit) {
                leftOffset += info.padding;
            }
            tempRect.left = info.pixelLeft + leftOffset;
            //校验当前的每一张图片left是否大于最大可显示宽度
            if (tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)) {
                tempRect.top = trackFrame.bounds.top;
                tempRect.bottom = trackFrame.bounds.bottom;
                tempRect.right=(j*frameWidth)+frameWidth+info.pixelLeft;
                if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                    tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                }

                // A missing or recycled thumbnail bitmap leaves the tile empty without stopping
                // the loop.
                if(trackFrame.bitmap!=null&&!trackFrame.bitmap.isRecycled()){
                    canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                }
            }
        }
    }


    /**
     * Transition i sits between segment i and segment i + 1: the reorder handler and
     * updateTransitionTimes set its startTime to segment i's end time.
     */
    public List<Transition> transitions;

    /**
     * Sets every size, paint and bitmap the draw code reads, from the display width and dp
     * conversions, and starts with no segments, transitions or listeners. Positions are anchored
     * at halfScreenWidth, so track time 0 is drawn half a screen from the view's left edge.
     */
    public VideoTrackView(Context context) {
        super(context, null, 0);
        this.context = context;
        taskGroup = new CompositeDisposable();
        editMode = EditMode.NORMAL;
        handler = new InvalidateHandler(this);
        durationListeners = new ArrayList<>();
        setBackgroundColor(Color.parseColor("#00000000"));
        // The display size in pixels sets screenWidth, halfScreenWidth and every position anchored
        // to the centre line.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        slideLeftIcon = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_slide_left);
        slideRightIcon = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_right_sliding);
        handleWidth = DimenUtils.dp(getContext(), 20);  // 滑块宽度
        strokeWidth = DimenUtils.dp(getContext(), 5);
        transitions = new ArrayList<>();
        // 获取屏幕宽度
        screenWidth = size.x;
        halfScreenWidth = screenWidth / 2;
        // 162 px at the starting 0.081 px/ms.
        frameWidth = (int) (PIXEL_PER_MILLIS * 2000);  // 每帧宽度
        trackHeight = DimenUtils.dp(getContext(), 54); // 轨道高度

        segments = new ArrayList<>();
        List<Bitmap> allBitmaps = new ArrayList<>();

        // 初始化画笔
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);


        bgPaint = new Paint();
        bgPaint.setColor(dimColor);
        bgPaint.setAntiAlias(true);

        coverWidth = DimenUtils.dp(getContext(), 54);
        coverHeight = DimenUtils.dp(getContext(), 54);
        gap = DimenUtils.dp(getContext(), 4);
        timeTextSize = DimenUtils.sp(getContext(), 11);
        coverIconSize = DimenUtils.sp(getContext(), 10);
        segmentGap = DimenUtils.dp(getContext(), 4);
        transitionIconSize = DimenUtils.dp(getContext(), 20);
        transitionIconHeight = DimenUtils.dp(getContext(), 20);
        badgeHeight = DimenUtils.dp(this.context, 12);
        badgeWidth = DimenUtils.dp(this.context, 32);
        badgePadding = DimenUtils.dp(this.context, 9);
        iconSize = DimenUtils.dp(this.context, 15);
        badgeColor = Color.parseColor("#80000000");
        paddingSmall = DimenUtils.dp(this.context, 2);
        coverBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_add_cover);
        transitionBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_add_transitions);
        filterBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_filter_03);
        flashBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.aa_icon_flash_black);
        coverRect = new Rect();

        coverArea = new RectF();
        // The cover tile ends gap pixels left of the centre line and is coverWidth wide and
        // coverHeight tall.
        coverArea.left = halfScreenWidth - coverWidth - gap;
        coverArea.right = halfScreenWidth - gap;
        coverArea.top = 0;
        coverArea.bottom = coverHeight;

        handleRect = new RectF();
        rightHandleRect = new RectF();
        badgeRect = new RectF();
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(DimenUtils.dp(context, 1.5f));
        historyRect = new RectF();
        // The loader gets the application context and a TrackEventAdapter bound to this view as
        // its subscriptionListener; detach clears both.
        thumbnailLoader = new ThumbnailLoader(getContext().getApplicationContext());
        thumbnailLoader.subscriptionListener = new TrackEventAdapter(this);
    }

    /**
     * The listener must also be a ToggleListener, because every use in this class casts it to one.
     */
    public void setVideoTrackListener(OnFadeListener listener) {
        trackListener = listener;
    }


    /**
     * Stops pending invalidations and async work, then recycles and clears every frame and overlay
     * bitmap and drops the segment list. Afterwards segments and thumbnailLoader are null, so
     * methods using them need new values before the view is used again. An exception during
     * cleanup is logged and the remaining steps are skipped.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            taskGroup.dispose();
            thumbnailLoader.cancel();
            thumbnailLoader.subscriptionListener = null;
            thumbnailLoader = null;
            // Each bitmap is recycled and then nulled, so code still holding a TrackFrame sees
            // null rather than a recycled bitmap.
            for (TrackItem trackItem : segments) {
                if (trackItem.overlays != null) {
                    for (TrackItem.TrackFrame tframe : trackItem.overlays) {
                        if (tframe.bitmap != null) {
                            tframe.bitmap.recycle();
                            tframe.bitmap = null;
                        }
                    }
                    trackItem.overlays.clear();
                }
                if (trackItem.frames != null) {
                    for (TrackItem.TrackFrame tframe : trackItem.frames) {
                        if (tframe.bitmap != null) {
                            tframe.bitmap.recycle();
                            tframe.bitmap = null;
                        }
                    }
                    trackItem.frames.clear();
                }
            }
            segments.clear();
            segments = null;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("视频轨bitmap回收异常："+e.toString());
        }
    }

    /**
     * Two layouts. While reordering, segments are drawn as equal tiles in slots with the dragged
     * one on top; otherwise the background, frames, outlines or badges, transition icons and
     * handles are drawn and the handle and badge rectangles are updated for the next press.
     * Highlight bands are drawn last in both layouts.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = 0;
        if (reordering) {
            drawCover(canvas);
            // Tiles are drawn only once a drag has an original index.
            if (originalIndex != -1) {
                for (int i = 0; i < segments.size(); i++) {
                    if (targetIndex != i) {
                        TrackItem item = segments.get(i);
                        RectF bounds = item.bounds;
                        // Slot layout: with frameWidth 162 and segmentGap 12, slot 2 starts at
                        // originX + 348. The bounds written here are what dragSelected compares
                        // against.
                        bounds.left = segmentGap * i + (i * frameWidth + originX);
                        bounds.right = bounds.left + frameWidth;
                        bounds.top = 0;
                        bounds.bottom = trackHeight;
                        List<TrackItem.TrackFrame> frames = item.frames;
                        // The first frame stands for the whole segment; a segment without frames
                        // is drawn as a black box, and a first frame whose bitmap is missing or
                        // recycled leaves the slot empty.
                        if (frames != null && frames.size() > 0) {
                            TrackItem.TrackFrame trackFrame = item.frames.get(0);
                            if (trackFrame.bitmap != null && !trackFrame.bitmap.isRecycled()) {
                                canvas.drawBitmap(trackFrame.bitmap, null, item.bounds, fillPaint);
                            }
                        } else {
                            fillPaint.setColor(Color.BLACK);
                            canvas.drawRect(item.bounds, fillPaint);
                        }
                    }
                }
                // The dragged segment is drawn after all others so it stays on top, at the bounds
                // dragSelected set.
                if (draggedSegment != null) {
                    List<TrackItem.TrackFrame> frames = draggedSegment.frames;
                    if (frames != null && frames.size() > 0) {
                        TrackItem.TrackFrame trackFrame = draggedSegment.frames.get(0);
                        if (trackFrame.bitmap != null && !trackFrame.bitmap.isRecycled()) {
                            canvas.drawBitmap(trackFrame.bitmap, null, draggedSegment.bounds, fillPaint);
                        }
                    } else {
                        fillPaint.setColor(Color.BLACK);
                        canvas.drawRect(draggedSegment.bounds, fillPaint);
                    }
                }
            }
        } else {
            //绘制轨道背景
            coverRect.left = halfScreenWidth;
            coverRect.top = 0;
            coverRect.bottom = getHeight();
            // The bar spans the live width, or the remembered one when useHistoryWidth is set.
            coverRect.right = halfScreenWidth + (useHistoryWidth ? historyMaxWidth : maxEditWidth);
            canvas.drawRect(coverRect, bgPaint);
            // Single-track transition mode: frames, a 3 dp white outline per segment, handles
            // around the whole content and transition icons, with no cover or badges.
            if (editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
                drawFrameStrip(canvas);
                int lineWidth = DimenUtils.dp(context, 3);
                //绘制每个片段的白色边框
                for (TrackItem item : segments) {
                    fillPaint.setStrokeWidth(lineWidth);
                    fillPaint.setColor(Color.WHITE);
                    outlineRect = new RectF();
                    // The outline starts after the segment's padding gap; its vertical lines are
                    // drawn 2 px inside each end.
                    outlineRect.left = item.pixelLeft + item.padding;
                    outlineRect.right = item.toPixelOffset(PIXEL_PER_MILLIS);
                    outlineRect.top = 0;
                    outlineRect.bottom = getHeight();
                    float leftLine = outlineRect.left + 2;
                    canvas.drawLine(leftLine, 0, leftLine, getHeight(), fillPaint);
                    float rightLine = outlineRect.right - 2;
                    canvas.drawLine(rightLine, 0, rightLine, getHeight(), fillPaint);
                    canvas.drawLine(outlineRect.left, 0, outlineRect.right, 0, fillPaint);
                    canvas.drawLine(outlineRect.left, getHeight(), outlineRect.right, getHeight(), fillPaint);
                }
                // Whole-content handles sit just outside both ends; these rectangles also drive
                // the hit tests on the next press.
                handleRect.left = halfScreenWidth - handleWidth;
                handleRect.right = halfScreenWidth;
                handleRect.top = 0;
                handleRect.bottom = getHeight();
                rightHandleRect.left = halfScreenWidth + maxEditWidth;
                rightHandleRect.right = rightHandleRect.left + handleWidth;
                rightHandleRect.top = 0;
                rightHandleRect.bottom = getHeight();
                canvas.drawBitmap(slideLeftIcon, null, handleRect, fillPaint);
                canvas.drawBitmap(slideRightIcon, null, rightHandleRect, fillPaint);
                drawTransitions(canvas);
            } else {
                if (showTimeBar) {
                    drawCover(canvas);
                }
                // The history outline is drawn only when the remembered range is wider than the
                // live content.
                if (useHistoryWidth && historyMaxWidth > maxEditWidth) {
                    Log.d(TAG, "当前的历史最大值：" + historyMaxWidth + "----->目前的：" + maxEditWidth);
                    historyRect.left = maxEditWidth + halfScreenWidth + segmentGap;
                    historyRect.right = historyMaxWidth + halfScreenWidth - segmentGap * 2;
                    historyRect.top = 10;
                    historyRect.bottom = trackHeight - 10;
                    canvas.drawRoundRect(historyRect, 10, 10, strokePaint);
                }
                // With showFrames off, segments are drawn with isEdit false, which never shifts
                // the first tile by padding, and video frames always go through drawSegmentFrames
                // whatever TrackConfig.scale is.
                if (showFrames) {
                    drawFrameStrip(canvas);
                } else {
                    try {
                        for (TrackItem item : segments) {
                            if (item.isImage) {
                                drawImageFrames(canvas, item);
                                continue;
                            }
                            if (item.frames.isEmpty()) {
                                drawSingleFrame(canvas, item, false);
                                continue;
                            }
                            drawSegmentFrames(canvas, item, false);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "绘制帧图片异常：" + e.toString());
                    }
                }
                //绘制已添加滤镜的图标
                for (TrackItem item : segments) {
                    // A filter badge goes in the bottom-left corner of each segment marked by
                    // setVideoFilter, badgePadding in from the left and from the bottom.
                    if (item.selected) {
                        iconRect = new Rect();
                        // Every segment after the first also skips its padding gap.
                        if (index > 0) {
                            iconRect.left = item.pixelLeft + badgePadding + item.padding;
                        } else {
                            iconRect.left = item.pixelLeft + badgePadding;
                        }
                        iconRect.right = iconRect.left + iconSize;
                        iconRect.bottom = trackHeight - badgePadding;
                        iconRect.top = iconRect.bottom - iconSize;
                        canvas.drawBitmap(filterBitmap, null, iconRect, fillPaint);
                    }
                    index++;
                }
                if (showHandles) {
                    drawTransitions(canvas);
                }
                // With frames shown, handles appear only around the selected segment; with frames
                // hidden they surround the whole content and the badge shows the total duration.
                if (showFrames) {
                    if (selectedSegment != null) {
                        //绘制选中片段的左右滑块与时长
                        fillPaint.setStrokeWidth(strokeWidth);
                        fillPaint.setColor(Color.WHITE);
                        // The left handle sits just outside the segment's visible start, after
                        // padding, and the right handle just outside its right edge.
                        int segmentLeft = selectedSegment.pixelLeft + selectedSegment.padding;
                        handleRect.left = segmentLeft - handleWidth;
                        handleRect.right = segmentLeft;
                        handleRect.top = 0;
                        handleRect.bottom = getHeight();
                        rightHandleRect.left = selectedSegment.toPixelOffset(PIXEL_PER_MILLIS);
                        rightHandleRect.right = rightHandleRect.left + handleWidth;
                        rightHandleRect.top = 0;
                        rightHandleRect.bottom = getHeight();
                        canvas.drawLine(handleRect.left, 0, rightHandleRect.right, 0, fillPaint);
                        canvas.drawLine(handleRect.left, getHeight(), rightHandleRect.right, getHeight(), fillPaint);
                        canvas.drawBitmap(slideLeftIcon, null, handleRect, fillPaint);
                        canvas.drawBitmap(slideRightIcon, null, rightHandleRect, fillPaint);
                        badgeRect.top = rightHandleRect.top + badgePadding;
                        badgeRect.bottom = badgeRect.top + badgeHeight;
                        fillPaint.setColor(badgeColor);
                        fillPaint.setTextAlign(Paint.Align.CENTER);
                        fillPaint.setTextSize(DimenUtils.sp(context, 8));
                        // While the left handle is dragged in a trim, the badge moves inside the
                        // left end so it stays beside the edge being moved.
                        if (trimming && leftHandleDrag) {
                            //拖动左滑块时时长显示在左侧
                            badgeRect.left = handleRect.right + badgePadding;
                            badgeRect.right = badgeRect.left + badgeWidth;
                        } else {
                            badgeRect.left = rightHandleRect.left - badgeWidth - badgePadding;
                            badgeRect.right = rightHandleRect.left - badgePadding;
                        }
                        Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
                        // Centres the text in the badge: with a 36 px badge, font bottom 8 and top
                        // -22, the baseline is 18 + (15 - 8) = 25 below the badge top.
                        float baseline = badgeHeight / 2f + ((fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom);
                        canvas.drawRoundRect(badgeRect, 5, 5, fillPaint);
                        fillPaint.setColor(Color.WHITE);
                        // The selected segment's visible duration in seconds, e.g. 4350 ms is
                        // passed as 4.35, with an s appended.
                        canvas.drawText(TimeFormatter.format(selectedSegment.getVisibleDuration() / 1000.0) + "s",
                                badgeRect.centerX(), baseline + badgeRect.top, fillPaint);
                    }
                } else {
                    //绘制整体的左右滑块与总时长
                    fillPaint.setStrokeWidth(strokeWidth);
                    fillPaint.setColor(Color.WHITE);
                    handleRect.left = halfScreenWidth - handleWidth;
                    handleRect.right = halfScreenWidth;
                    handleRect.top = 0;
                    handleRect.bottom = getHeight();
                    rightHandleRect.left = maxEditWidth + halfScreenWidth;
                    rightHandleRect.right = rightHandleRect.left + handleWidth;
                    rightHandleRect.top = 0;
                    rightHandleRect.bottom = getHeight();
                    canvas.drawLine(handleRect.left, 0, rightHandleRect.right, 0, fillPaint);
                    canvas.drawLine(handleRect.left, getHeight(), rightHandleRect.right, getHeight(), fillPaint);
                    canvas.drawBitmap(slideLeftIcon, null, handleRect, fillPaint);
                    canvas.drawBitmap(slideRightIcon, null, rightHandleRect, fillPaint);
                    badgeRect.top = rightHandleRect.top + badgePadding;
                    badgeRect.bottom = badgeRect.top + badgeHeight;
                    badgeRect.left = rightHandleRect.left - badgeWidth - badgePadding;
                    badgeRect.right = rightHandleRect.left - badgePadding;
                    fillPaint.setColor(badgeColor);
                    canvas.drawRoundRect(badgeRect, 5, 5, fillPaint);
                    fillPaint.setColor(Color.WHITE);
                    fillPaint.setTextAlign(Paint.Align.CENTER);
                    fillPaint.setTextSize(DimenUtils.sp(context, 8));
                    Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
                    float baseline = badgeHeight / 2f + ((fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom);
                    canvas.drawText(TimeFormatter.format(totalDuration / 1000.0) + "s", badgeRect.centerX(), baseline + badgeRect.top, fillPaint);
                }
            }
        }
        //绘制片段上的高亮区域
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(highlightColor);
        // Highlight bands: markType -1 means none. The marked duration is turned into track time,
        // capped at the segment's length and drawn inside the segment's visible span.
        for (TrackItem item : segments) {
            if (item.markType != -1) {
                highlightRect = new RectF();
                long duration;
                if (item.curveSpeed) {
                    duration = item.markDuration;
                } else {
                    // Non-curve segments show markDuration divided by the absolute speed: 4000 ms
                    // at speed 2 gives 2000 ms, 162 px at 0.081 px/ms. Curve-speed segments use
                    // markDuration unchanged.
                    duration = (long) (item.markDuration / Math.abs(item.speed));
                }
                if (item.curveSpeed) {
                    if (duration > item.curveSpeedLength) {
                        duration = item.curveSpeedLength;
                    }
                } else if (duration > item.getClipDuration()) {
                    duration = item.getClipDuration();
                }
                int width = (int) (duration * PIXEL_PER_MILLIS);
                int segmentRight = item.toPixelOffset(PIXEL_PER_MILLIS);
                int segmentLeft = item.pixelLeft + item.padding;
                // markType 24 starts the band at the visible left edge, 25 ends it at the right
                // edge, and any other value starts it at the left edge.
                if (item.markType == 24) {
                    highlightRect.left = segmentLeft;
                    highlightRect.right = segmentLeft + width;
                } else if (item.markType == 25) {
                    highlightRect.right = item.toPixelOffset(PIXEL_PER_MILLIS);
                    highlightRect.left = highlightRect.right - width;
                } else {
                    highlightRect.left = segmentLeft;
                    highlightRect.right = duration * PIXEL_PER_MILLIS + segmentLeft;
                }
                // Both clamps keep the band inside the segment, also when a right-anchored band
                // would reach past the left edge.
                if (highlightRect.right > segmentRight) {
                    highlightRect.right = segmentRight;
                }
                if (highlightRect.left < segmentLeft) {
                    highlightRect.left = segmentLeft;
                }
                highlightRect.top = 0;
                highlightRect.bottom = trackHeight;
                canvas.drawRect(highlightRect, highlightPaint);
            }
        }
    }

    /**
     * Only clears detached; nothing released on detach is rebuilt here.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
    }


    /**
     * Static helper that calls disposeTask on the given view.
     */
    public static void cancelTaskOf(VideoTrackView view) {
        view.disposeTask();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Marks the view as editing with item selected and redraws; trackListener is not notified
     * here.
     */
    private void setVideoStatusIsEdit(TrackItem item) {
        editing = true;
        selectedSegment = item;
        invalidate();
    }



    /**
     * Routes by state: with touch disabled everything is consumed; the single-track transition
     * mode handles only transition taps; with frames shown, events go to the reorder path while
     * reordering and otherwise to select, trim and tap handling. With frames hidden every event is
     * consumed with no effect, and every path returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) return true;
        if (editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {

            float currentX, currentY;

            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The parent may not intercept until the finger leaves touch slop, so a tap
                    // reaches ACTION_UP here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    downX = ev.getX();
                    downY = ev.getY();

                    if (hitTransition(downX, downY)) {
                        pressedTransition = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = ev.getX();
                    currentY = ev.getY();
                    float offsetX = currentX - downX;
                    float offsetY = currentY - downY;
                    // Past slop the gesture is handed back to the parent and any pending press is
                    // dropped.
                    if (!(isTapInSlop(offsetX, offsetY))) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        pressedSegment = false;
                        pressedTransition = false;
                        pressedCover = false;
                        touchedTransition = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    currentX = ev.getX();
                    currentY = ev.getY();
                    offsetX = currentX - downX;
                    offsetY = currentY - downY;
                    boolean isTap = isTapInSlop(offsetX, offsetY);
                    if (isTap && pressedTransition) {
                        pressedTransition = false;
                        // 触发转场选择
                        if (touchedTransition != null && trackListener != null) {
                            int index = transitions.indexOf(touchedTransition);
                            BottomTrackView.BottomTrackListener bottomTrackListener = ((ToggleListener) trackListener).bottomTrackView.bottomTrackListener;
                            if (bottomTrackListener != null) {
                                VideoTailorActivity _activity = (VideoTailorActivity) bottomTrackListener;
                            }
                        }
                    }
                    break;
            }
            return true;
        } else if (showFrames) {
            // Reorder path. It handles no ACTION_DOWN, so downX and downY come from the press
            // handled before reordering began.
            if (reordering) {
                switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        float currentX = ev.getX();
                        float currentY = ev.getY();
                        float offsetX = currentX - downX;
                        float offsetY = currentY - downY;
                        if (!(isTapInSlop(offsetX, offsetY)) && draggedSegment != null) {
                            // Within 120 px of either screen edge, measured in raw screen x, it
                            // calls scrollForward near the right edge and scrollBackward near the
                            // left.
                            if (ev.getRawX() > screenWidth - 120) {
                                // 滑动到右边界
                                if (bottomTrackView != null) {
                                    bottomTrackView.scrollForward(0, maxEditWidth);
                                }
                            }else if(ev.getRawX()<120){
                                if (bottomTrackView != null) {
                                    bottomTrackView.scrollBackward(0, originX-(frameWidth * 2));
                                }
                            }
                            dragSelected(offsetX, currentX);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release lays the whole track out again in the new order: the first
                        // segment at the centre line with no gap, each later one after its
                        // predecessor's end with a segmentGap gap. draggedSegment and both indexes
                        // keep their values.
                        reordering = false;
                        TrackConfig.touching = false;
                        for (int m = 0; m < segments.size(); m++) {
                            TrackItem track = segments.get(m);
                            //重新布局
                            if (m == 0) {
                                track.pixelLeft = halfScreenWidth;
                                track.padding = 0;
                                track.startTime = 0;
                            } else {
                                // 不是第一个，紧跟前一个
                                TrackItem prev = segments.get(m - 1);
                                //当前的开始时间：就是上一个视频帧结束的时间
                                track.startTime = prev.getEndTime();
                                track.padding = segmentGap;
                                track.pixelLeft = prev.toPixelOffset(PIXEL_PER_MILLIS);
                            }
                        }

                        //更新转场的时间
                        for (int m = 0; m < transitions.size(); m++) {
                            // Transition m takes the end time of segment m, so each transition
                            // follows the segment it sits after.
                            Transition item = transitions.get(m);
                            item.startTime = segments.get(m).getEndTime();
                        }
                        invalidate();

                        if (trackListener != null) {
                            // Only a changed index counts as a reorder.
                            if (originalIndex != targetIndex) {
                                BottomTrackView.BottomTrackListener bottomTrackListener = ((ToggleListener) trackListener).bottomTrackView.bottomTrackListener;
                                if (bottomTrackListener != null) {
                                    VideoTailorActivity _activity = (VideoTailorActivity) bottomTrackListener;
                                }
                            } else {
                                Log.d(TAG,"当前没有视频的位置发生改变不进行回调-------》"+originalIndex+"目标："+targetIndex);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // Cancel ends the drag without a relayout, leaving segments in the order
                        // the last swaps produced.
                        TrackConfig.touching = false;
                        reordering = false;
                        draggedSegment = null;
                        originalIndex = -1;
                        targetIndex = -1;
                        invalidate();
                        break;
                }
                return true;
            } else {
                switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        downX = ev.getX();
                        downY = ev.getY();
                        //如果当前有选中的片段
                        if (editing) {
                            // While editing, presses up to 10 px outside a handle's outer edge
                            // still grab it; the rectangles are those of the last draw.
                            if (downX > handleRect.left - 10 && downX < handleRect.right) {
                                // 左滑块区域
                                leftHandleDrag = true;
                                //代表要进行裁剪
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else if (downX > rightHandleRect.left && downX < rightHandleRect.right + 10) {
                                // 右滑块区域
                                rightHandleDrag = true;
                                //代表要进行裁剪
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        //判断当前是否进入封面区域
                        if (downX >= coverArea.left && downX <= coverArea.right && downY >= coverArea.top && downY <= coverArea.bottom) {
                            pressedCover = true;
                        }
                        // 判断是否命中转场区
                        if (hitTransition(downX, downY)) {
                            pressedTransition = true;
                        }

                        //判断是否命中视频段区域
                        if (hitSegment(downX)) {
                            // Pressing a segment in NORMAL mode with more than one clip starts a
                            // 500 ms timer; LongPressSubscriber handles its completion. Any move past
                            // the slop, or a release, disposes it first.
                            if (editMode == EditMode.NORMAL && segments.size() > 1) {
                                // Cancels whatever subscription holds before the 500 ms timer
                                // starts.
                                disposeTask();
                                Observable.timer(500L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LongPressSubscriber(this));
                            }
                            pressedSegment = true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = ev.getX();
                        float currentY = ev.getY();
                        float offsetX = currentX - downX;
                        float offsetY = currentY - downY;

                        // Small moves are ignored without touching downX, so once slop is passed
                        // the first trim step uses the full offset from the press.
                        if (isTapInSlop(offsetX, offsetY)) {
                            return true;
                        } else {
                            if (leftHandleDrag) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                // The left handle trims only video (not isImage) segments. Image
                                // segments can be trimmed only from the right.
                                if (selectedSegment != null && !selectedSegment.isImage) {
                                    // trimming is set before any bound check, so even a drag that
                                    // changes nothing counts as a trim on release.
                                    trimming = true;
                                    boolean trimmed = false;
                                    int currentSegmentPosition = 0;
                                    //整段选中视频的界面，进行左右滑动的过程当中的裁剪
                                    if (offsetX > 0) {
                                        //左滑块向右
                                        if (selectedSegment.curveSpeed) {
                                            //曲线变速
                                            AppLog.log("曲线变速当前的裁剪时间：" + selectedSegment.trimStart, selectedSegment.trimEnd);
                                            // Curve-speed segments trim trimStart, kept within 0
                                            // and trimEnd.
                                            if (selectedSegment.trimStart < selectedSegment.trimEnd) {
                                                currentSegmentPosition = segments.indexOf(selectedSegment);
                                                // Pixels to ms, truncated toward zero: 40.5 px at
                                                // 0.081 px/ms is 500 ms, and -40.5 px is -500 ms.
                                                int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                long currentStartTime=selectedSegment.trimStart+offSetTime;
                                                if(currentStartTime> selectedSegment.trimEnd){
                                                    currentStartTime=selectedSegment.trimEnd;
                                                }
                                                if (currentStartTime < 0) {
                                                    currentStartTime = 0;
                                                }
                                                // For curve speed, the source position is dragStart plus
                                                // the trim time scaled by volume.
                                                long currentSourceTime = selectedSegment.dragStart + (long) (currentStartTime * selectedSegment.volume);
                                                // When trimStart reaches trimEnd, sourceStart is
                                                // pinned to sourceEnd.
                                                if (currentStartTime == selectedSegment.trimEnd) {
                                                    currentSourceTime = selectedSegment.sourceEnd;
                                                }
                                                // The kept curve length is what lies between the new
                                                // start and trimEnd, never below 0.
                                                long newSelectedDuration = selectedSegment.trimEnd - currentStartTime;
                                                if (newSelectedDuration < 0) {
                                                    newSelectedDuration = 0;
                                                }
                                                AppLog.log("当前曲线变速视频时长：" + newSelectedDuration,offSetTime);
                                                selectedSegment.curveSpeedLength = newSelectedDuration;
                                                selectedSegment.trimStart = currentStartTime;
                                                selectedSegment.sourceStart = currentSourceTime;
                                                trimmed = true;
                                            }
                                        }else if (selectedSegment.clipStart < selectedSegment.clipEnd) {
                                            currentSegmentPosition = segments.indexOf(selectedSegment);
                                            int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                            long currentStartTime = selectedSegment.clipStart + offSetTime;
                                            // clipStart is kept between minClip and clipEnd, then
                                            // at least 0.
                                            if (currentStartTime > selectedSegment.clipEnd) {
                                                currentStartTime = selectedSegment.clipEnd;
                                            }
                                            if (currentStartTime < selectedSegment.minClip) {
                                                currentStartTime = selectedSegment.minClip;
                                            }
                                            if (currentStartTime < 0) {
                                                currentStartTime = 0;
                                            }
                                            // Converts the new start offset from minClip into
                                            // source time through the speed. For example, 1000 ms
                                            // at speed 2 gives 2000 ms past dragStart.
                                            long nowStartTime = (long) ((currentStartTime - selectedSegment.minClip) * selectedSegment.speed);
                                            long currentSourceTime = currentStartTime != 0 ? nowStartTime + selectedSegment.dragStart : selectedSegment.dragStart;
                                            //裁剪已经到头
                                            if (currentStartTime == selectedSegment.clipEnd) {
                                                // At full trim the source start equals sourceEnd, an
                                                // empty range.
                                                currentSourceTime = selectedSegment.sourceEnd;
                                            }

                                            selectedSegment.clipStart = currentStartTime;
                                            selectedSegment.sourceStart = currentSourceTime;
                                            trimmed = true;
                                        }
                                        // Later segments are moved to follow the new length before
                                        // transitions and totals are updated.
                                        if (trimmed) {
                                            //重新计算后续的视频片段
                                            relayoutSegmentsFrom(currentSegmentPosition);
                                            Log.d(TAG, "右滑动原始的裁剪出入点："+selectedSegment.dragStart+"--->"+selectedSegment.dragEnd
                                                    +"左滑块当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                        }
                                    } else {
                                        //左滑块向左
                                        if (selectedSegment.curveSpeed) {
                                            // Curve-speed left drag runs while trimStart is above
                                            // 0; the kept length is capped at curveSpeedMaxLength.
                                            if (selectedSegment.trimStart > 0) {
                                                currentSegmentPosition = segments.indexOf(selectedSegment);
                                                int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                long currentStartTime=selectedSegment.trimStart+offSetTime;
                                                if(currentStartTime> selectedSegment.trimEnd){
                                                    currentStartTime=selectedSegment.trimEnd;
                                                }
                                                if (currentStartTime < 0) {
                                                    currentStartTime = 0;
                                                }
                                                long currentSourceTime = selectedSegment.dragStart + (long) (currentStartTime * selectedSegment.volume);
                                                if (currentStartTime == selectedSegment.trimEnd) {
                                                    currentSourceTime = selectedSegment.sourceEnd;
                                                }
                                                long newSelectedDuration = selectedSegment.trimEnd - currentStartTime;
                                                if (newSelectedDuration > selectedSegment.curveSpeedMaxLength) {
                                                    newSelectedDuration = selectedSegment.curveSpeedMaxLength;
                                                }
                                                AppLog.log("当前曲线变速视频时长：" + newSelectedDuration,offSetTime);
                                                selectedSegment.curveSpeedLength = newSelectedDuration;
                                                selectedSegment.trimStart = currentStartTime;
                                                selectedSegment.sourceStart = currentSourceTime;
                                                trimmed = true;
                                            }
                                        } else if (selectedSegment.clipStart > selectedSegment.minClip) {
                                            currentSegmentPosition = segments.indexOf(selectedSegment);
                                            int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                            long currentStartTime = selectedSegment.clipStart + offSetTime;
                                            if (currentStartTime > selectedSegment.clipEnd) {
                                                currentStartTime = selectedSegment.clipEnd;
                                            }
                                            if (currentStartTime < selectedSegment.minClip) {
                                                currentStartTime = selectedSegment.minClip;
                                            }
                                            // Same speed mapping as the rightward case: clipStart
                                            // 1500 with minClip 500 at speed 1.5 gives dragStart +
                                            // 1500.
                                            long nowStartTime = (long) ((currentStartTime - selectedSegment.minClip) * selectedSegment.speed);
                                            long currentSourceTime = selectedSegment.dragStart + nowStartTime;
                                            //裁剪已经到头
                                            if (currentStartTime == selectedSegment.clipEnd) {
                                                currentSourceTime = selectedSegment.sourceEnd;
                                            }
                                            selectedSegment.clipStart = currentStartTime;
                                            selectedSegment.sourceStart = currentSourceTime;
                                            trimmed = true;
                                        }
                                        if (trimmed) {
                                            //重新计算后续的视频片段
                                            relayoutFrom(currentSegmentPosition);
                                            Log.d(TAG, "左滑动原始的裁剪出入点："+selectedSegment.dragStart+"--->"+selectedSegment.dragEnd
                                                    +"左滑块当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                        }
                                    }
                                    // After any applied step, transitions from this segment on
                                    // follow their segments, downX moves to the finger so the next
                                    // offset is incremental, and totals and listener widths are
                                    // recalculated. The view width itself is only updated on
                                    // ACTION_UP.
                                    if (trimmed) {
                                        //更新转场的时间
                                        updateTransitionTimes(currentSegmentPosition);
                                        downX = currentX;
                                        recalculateDuration();
                                    }
                                    invalidate();
                                }
                            } else if (rightHandleDrag) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                // The right handle trims images as well as videos.
                                if (selectedSegment != null) {
                                    trimming = true;
                                    boolean trimmed = false;
                                    int currentSegmentPosition = 0;
                                    if (selectedSegment.isImage) {
                                        //图片片段的最大时长
                                        long imageMaxDuration = 10000L;
                                        // Images: clipEnd grows up to 10000 ms and sourceEnd grows
                                        // by the change times speed, also capped at 10000.
                                        if (offsetX > 0) {
                                            Log.d(TAG,"图片裁剪向右拖动--------");
                                            //右滑块向右
                                            if (selectedSegment.clipEnd < imageMaxDuration) {
                                                currentSegmentPosition = segments.indexOf(selectedSegment);
                                                int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                long currentendTime = selectedSegment.clipEnd + offSetTime;
                                                if (currentendTime > imageMaxDuration) {
                                                    currentendTime = imageMaxDuration;
                                                }

                                                // E.g. clipEnd 3000 and a drag of 81 px (1000 ms) at
                                                // speed 1 give clipEnd 4000 and sourceEnd 1000 ms
                                                // later.
                                                long nowEndTime = (long) ((currentendTime - selectedSegment.clipEnd) * selectedSegment.speed);
                                                nowEndTime=Math.abs(nowEndTime);
                                                long currentSourceTime = selectedSegment.sourceEnd + nowEndTime;
                                                if (currentSourceTime > imageMaxDuration || currentendTime == imageMaxDuration) {
                                                    currentSourceTime = imageMaxDuration;
                                                }
                                                Log.d(TAG,"当前的速度裁剪时间："+currentendTime+"原来的速度裁剪时间："+selectedSegment.maxClip+"真实变化的时间："+nowEndTime);
                                                selectedSegment.clipEnd = currentendTime;
                                                selectedSegment.sourceEnd = currentSourceTime;
                                                Log.d(TAG, "当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                                //重新计算后续的视频片段
                                                relayoutFrom(currentSegmentPosition);
                                                trimmed = true;
                                            }
                                        } else if (selectedSegment.clipEnd > selectedSegment.clipStart) {
                                            //右滑块向左
                                            currentSegmentPosition = segments.indexOf(selectedSegment);
                                            // Shrinking an image keeps clipEnd at least 1000 ms
                                            // past clipStart, raising it back if the drag went
                                            // closer.
                                            int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                            long currentendTime = selectedSegment.clipEnd + offSetTime;
                                            if (currentendTime < selectedSegment.clipStart) {
                                                currentendTime = selectedSegment.clipStart;
                                            }
                                            //当前最小的一个值
                                            long imageMinValue=1000L;
                                            if(currentendTime-selectedSegment.clipStart<imageMinValue){
                                                currentendTime=selectedSegment.clipStart+imageMinValue;
                                            }
                                            // sourceEnd is measured back from 10000: clipEnd 4000
                                            // at speed 1 gives 10000 - 6000 = 4000, never below
                                            // sourceStart.
                                            long nowEndTime = Math.abs((long) ((imageMaxDuration - currentendTime) * selectedSegment.speed));
                                            Log.d(TAG,"当前的速度裁剪时间：左滑"+currentendTime+"原来的速度裁剪时间："
                                                    +imageMaxDuration+"真实变化的时间："+nowEndTime);
                                            long currentSourceTime = imageMaxDuration - nowEndTime;
                                            if (currentSourceTime < selectedSegment.sourceStart) {
                                                currentSourceTime = selectedSegment.sourceStart;
                                            }
                                            if (currentendTime == selectedSegment.clipStart) {
                                                currentSourceTime = selectedSegment.sourceStart;
                                            }
                                            selectedSegment.clipEnd = currentendTime;
                                            selectedSegment.sourceEnd = currentSourceTime;
                                            Log.d(TAG, "当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                            //重新计算后续的视频片段
                                            relayoutSegmentsFrom(currentSegmentPosition);
                                            trimmed = true;
                                        }
                                    } else {
                                        //处理右滑块的逻辑
                                        if (offsetX > 0) {
                                            if (selectedSegment.curveSpeed) {
                                                // Curve-speed right drag runs while trimEnd is below
                                                // dragEnd. trimEnd is capped at 0, and reaching 0
                                                // pins sourceEnd to dragEnd; otherwise sourceEnd
                                                // grows by the change times volume, up to dragEnd.
                                                // The new length is trimEnd - trimStart, capped at
                                                // curveSpeedMaxLength.
                                                if (selectedSegment.trimEnd < selectedSegment.dragEnd) {
                                                    currentSegmentPosition = segments.indexOf(selectedSegment);
                                                    int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                    long currentendTime = selectedSegment.trimEnd + offSetTime;
                                                    if (currentendTime > 0) {
                                                        currentendTime = 0;
                                                    }
                                                    long nowEndTime = (long) ((currentendTime - selectedSegment.trimEnd) * selectedSegment.volume);
                                                    nowEndTime=Math.abs(nowEndTime);
                                                    long currentSourceTime = selectedSegment.sourceEnd + nowEndTime;
                                                    if (currentendTime == 0) {
                                                        currentSourceTime = selectedSegment.dragEnd;
                                                    } else {
                                                        if(currentSourceTime>selectedSegment.dragEnd){
                                                            currentSourceTime=selectedSegment.dragEnd;
                                                        }
                                                    }

                                                    Log.d(TAG,"当前的速度裁剪时间："+currentendTime+"原来的曲线速度裁剪时间："+0L+"真实变化的时间："+nowEndTime);

                                                    //这个逻辑去计算当前的固定长度
                                                    long newSelectedDuration = currentendTime - selectedSegment.trimStart;
                                                    long maxCurveSpeedLength = selectedSegment.curveSpeedMaxLength;
                                                    if (newSelectedDuration > maxCurveSpeedLength) {
                                                        newSelectedDuration = maxCurveSpeedLength;
                                                    }
                                                    selectedSegment.curveSpeedLength = newSelectedDuration;
                                                    selectedSegment.trimEnd = currentendTime;
                                                    selectedSegment.sourceEnd = currentSourceTime;
                                                    Log.d(TAG, "当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                                    trimmed = true;
                                                }
                                            } else if (selectedSegment.clipEnd < selectedSegment.maxClip) {
                                                //右滑块向右
                                                currentSegmentPosition = segments.indexOf(selectedSegment);
                                                // Non-curve video: clipEnd grows up to maxClip and
                                                // sourceEnd by the change times speed, up to
                                                // dragEnd; reaching maxClip pins sourceEnd to
                                                // dragEnd.
                                                int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                long currentendTime = selectedSegment.clipEnd + offSetTime;
                                                if (currentendTime > selectedSegment.maxClip) {
                                                    currentendTime = selectedSegment.maxClip;
                                                }
                                                // E.g. 81 px is 1000 ms, so at speed 2 sourceEnd
                                                // moves 2000 ms.
                                                long nowEndTime = (long) ((currentendTime - selectedSegment.clipEnd) * selectedSegment.speed);
                                                nowEndTime=Math.abs(nowEndTime);
                                                long currentSourceTime = selectedSegment.sourceEnd + nowEndTime;
                                                if (currentendTime == selectedSegment.maxClip) {
                                                    currentSourceTime = selectedSegment.dragEnd;
                                                } else if (currentSourceTime > selectedSegment.dragEnd) {
                                                    currentSourceTime = selectedSegment.dragEnd;
                                                }
                                                Log.d(TAG,"当前的速度裁剪时间："+currentendTime+"原来的速度裁剪时间："+selectedSegment.maxClip+"真实变化的时间："+nowEndTime);
                                                selectedSegment.clipEnd = currentendTime;
                                                selectedSegment.sourceEnd = currentSourceTime;
                                                Log.d(TAG, "当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                                trimmed = true;
                                            }
                                            if (trimmed) {
                                                //重新计算后续的视频片段
                                                relayoutFrom(currentSegmentPosition);
                                            }
                                        } else {
                                            if (selectedSegment.curveSpeed) {
                                                if (selectedSegment.trimEnd > selectedSegment.trimStart) {
                                                    // Curve-speed left drag: trimEnd stays at or above
                                                    // trimStart, and sourceEnd becomes dragEnd minus
                                                    // |trimEnd × volume|, never below sourceStart and
                                                    // equal to it once trimEnd meets trimStart.
                                                    currentSegmentPosition = segments.indexOf(selectedSegment);
                                                    int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                    long tempUpdateStartTime = selectedSegment.trimEnd + offSetTime;
                                                    if (tempUpdateStartTime < selectedSegment.trimStart) {
                                                        tempUpdateStartTime = selectedSegment.trimStart;
                                                    }
                                                    long nowEndTime = (long) ((0 - tempUpdateStartTime) * selectedSegment.volume);
                                                    nowEndTime=Math.abs(nowEndTime);
                                                    Log.d(TAG,"当前的速度裁剪时间：左滑"+tempUpdateStartTime+"原来的曲线速度裁剪时间："+0L+"真实变化的时间："+nowEndTime);
                                                    long currentSourceTime = selectedSegment.dragEnd - nowEndTime;
                                                    if (currentSourceTime < selectedSegment.sourceStart) {
                                                        currentSourceTime = selectedSegment.sourceStart;
                                                    }
                                                    if (tempUpdateStartTime == selectedSegment.trimStart) {
                                                        currentSourceTime = selectedSegment.sourceStart;
                                                    }
                                                    //这个逻辑去计算当前的固定长度
                                                    long newSelectedDuration = tempUpdateStartTime - selectedSegment.trimStart;
                                                    if (newSelectedDuration < 0) {
                                                        newSelectedDuration = 0;
                                                    }
                                                    AppLog.log("当前的曲线变速时间：" + newSelectedDuration);
                                                    selectedSegment.curveSpeedLength = newSelectedDuration;
                                                    selectedSegment.trimEnd = tempUpdateStartTime;
                                                    selectedSegment.sourceEnd = currentSourceTime;
                                                    trimmed = true;
                                                }
                                            } else if (selectedSegment.clipEnd > selectedSegment.clipStart) {
                                                //右滑块向左
                                                currentSegmentPosition = segments.indexOf(selectedSegment);
                                                // Non-curve video: clipEnd goes down no further than
                                                // clipStart, and sourceEnd is measured back from
                                                // dragEnd by the distance to maxClip times speed:
                                                // maxClip 10000, clipEnd 8000 and speed 1.5 give
                                                // dragEnd - 3000.
                                                int offSetTime = (int) (offsetX / PIXEL_PER_MILLIS);
                                                long tempUpdateStartTime = selectedSegment.clipEnd + offSetTime;
                                                if (tempUpdateStartTime < selectedSegment.clipStart) {
                                                    tempUpdateStartTime = selectedSegment.clipStart;
                                                }
                                                long nowEndTime = (long) ((selectedSegment.maxClip - tempUpdateStartTime) * selectedSegment.speed);
                                                nowEndTime=Math.abs(nowEndTime);
                                                Log.d(TAG,"当前的速度裁剪时间：左滑"+tempUpdateStartTime+"原来的速度裁剪时间："+selectedSegment.maxClip+"真实变化的时间："+nowEndTime);

                                                long currentSourceTime = selectedSegment.dragEnd - nowEndTime;
                                                if (currentSourceTime < selectedSegment.sourceStart) {
                                                    currentSourceTime = selectedSegment.sourceStart;
                                                }
                                                if (tempUpdateStartTime == selectedSegment.clipStart) {
                                                    currentSourceTime = selectedSegment.sourceStart;
                                                }
                                                selectedSegment.clipEnd = tempUpdateStartTime;
                                                selectedSegment.sourceEnd = currentSourceTime;
                                                trimmed = true;
                                            }
                                            if (trimmed) {
                                                Log.d(TAG, "当前的裁剪时间："+selectedSegment.sourceStart+"结束时间："+selectedSegment.sourceEnd);
                                                relayoutSegmentsFrom(currentSegmentPosition);
                                            }
                                        }
                                    }
                                    if (trimmed) {
                                        updateTransitionTimes(currentSegmentPosition);
                                        downX = currentX;
                                        recalculateDuration();
                                    }
                                    invalidate();
                                }

                            } else {
                                // A move past slop away from the handles lets the parent intercept
                                // the rest of the gesture.
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }

                            // Any move past slop drops the pending press actions and the press
                            // timer.
                            pressedSegment = false;
                            pressedTransition = false;
                            pressedCover = false;
                            touchedTransition = null;
                            disposeTask();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Release: handle drags end first, then either the trim result or a tap is
                        // reported, and finally the view width is matched to the content.
                        offsetX = ev.getX() - downX;
                        offsetY = ev.getY() - downY;
                        //拖动抬起松开之后
                        leftHandleDrag = false;
                        rightHandleDrag = false;
                        disposeTask();
                        if (trimming) {
                            trimming = false;
                            //通知视频裁剪的回调
                            if(trackListener!=null&&selectedSegment!=null){
                                // Sums each segment's sourceEnd - sourceStart in milliseconds.
                                long totalSeconds=0;
                                for(TrackItem item:segments){
                                    totalSeconds+=item.sourceEnd-item.sourceStart;
                                }
                                segments.indexOf(selectedSegment);
                                Log.d(TAG,"视频裁剪回调：入点："+selectedSegment.sourceStart+"出点："+selectedSegment.sourceEnd);
                                BottomTrackView.BottomTrackListener bottomTrackListener = ((ToggleListener) trackListener).bottomTrackView.bottomTrackListener;
                                if(bottomTrackListener !=null){
                                    VideoTailorActivity _listener = (VideoTailorActivity) bottomTrackListener;
                                    // Both values are rounded to whole seconds: spans of 4500 +
                                    // 3200 ms give endTime 8, and sourceStart 2400 ms gives
                                    // startTime 2.
                                    _listener.endTime = Math.round(totalSeconds / 1000f);
                                    _listener.startTime = Math.round(selectedSegment.sourceStart / 1000f);
                                }
                            }

                            if (trackListener != null) {
                                ((ToggleListener) trackListener).onToggle(editing);
                            }

                        } else {
                            // Taps are resolved in a fixed order: cover, then transition, then
                            // segment; anything else only reports the current editing state.
                            if (isTapInSlop(offsetX, offsetY)) {
                                if (pressedCover) {
                                    pressedCover = false;
                                    // 触发封面选择
                                    if (null != trackListener) {
                                        BottomTrackView.BottomTrackListener bottomTrackListener = ((ToggleListener) trackListener).bottomTrackView.bottomTrackListener;
                                        if(bottomTrackListener!=null){
                                            VideoTailorActivity _activity=(VideoTailorActivity) bottomTrackListener;
                                        }
                                    }
                                } else if (pressedTransition) {
                                    pressedTransition = false;
                                    // 触发转场选择
                                    if (touchedTransition != null && trackListener != null) {
                                        int index = transitions.indexOf(touchedTransition);
                                        BottomTrackView.BottomTrackListener bottomTrackListener = ((ToggleListener) trackListener).bottomTrackView.bottomTrackListener;
                                        if(bottomTrackListener!=null){
                                            VideoTailorActivity _activity=(VideoTailorActivity) bottomTrackListener;
                                        }
                                    }
                                } else if (pressedSegment) {
                                    pressedSegment = false;
                                    // 点击段落选中
                                    //判断当前坐标属于哪个段落
                                    selectSegmentAt(downX);
                                    // selectSegmentAt has set selectedSegment and editing if downX
                                    // fell inside a segment; onToggle below then reports editing.
                                    if (trackListener != null) {
                                        int currentIndex = segments.indexOf(selectedSegment);
                                        BottomTrackView.BottomTrackListener bottomTrackListener = ((ToggleListener) trackListener).bottomTrackView.bottomTrackListener;
                                        if(bottomTrackListener!=null){
                                            VideoTailorActivity _activity=(VideoTailorActivity) bottomTrackListener;
                                        }
                                    }

                                    if (trackListener != null) {
                                        ((ToggleListener) trackListener).onToggle(editing);
                                    }
                                } else {
                                    if (trackListener != null) {
                                        ((ToggleListener) trackListener).onToggle(editing);
                                    }
                                }
                            } else {
                                if (trackListener != null) {
                                    ((ToggleListener) trackListener).onToggle(editing);
                                }
                            }
                        }
                        //当前的历史最长的范围等于当前的绘制的范围，恢复
                        if (useHistoryWidth) {
                            // The width must equal content plus one screen: maxEditWidth 810 on a
                            // 1080 px screen gives 1890. Layout params are set only when the width
                            // differs, so an unchanged track causes no new layout pass.
                            if (getWidth() != historyMaxWidth + screenWidth) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                layoutParams.width = historyMaxWidth + screenWidth;
                                //当真实区域宽度发生变化的时候，设置宽度重新布局
                                setLayoutParams(layoutParams);
                            }
                        } else {
                            if (getWidth() != maxEditWidth + screenWidth) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                layoutParams.width = maxEditWidth + screenWidth;
                                //当真实区域宽度发生变化的时候，设置宽度重新布局
                                setLayoutParams(layoutParams);
                            }
                        }
                        invalidate();
                        break;
                    // Cancel drops every press, drag and trim flag and the press timer without
                    // reporting anything.
                    case MotionEvent.ACTION_CANCEL:
                        rightHandleDrag = false;
                        leftHandleDrag = false;
                        pressedTransition = false;
                        trimming = false;
                        pressedCover = false;
                        pressedSegment = false;
                        touchedTransition = null;
                        disposeTask();
                        invalidate();
                        break;

                }
            }
        }
        return true;
    }

    public TrackItem getEditVideoTrackInfoEntity() {
        return selectedSegment;
    }

    /**
     * Index of the selected segment, or -1 when none is selected or it is no longer in segments.
     */
    public int getEditVideoPosition() {
        if (selectedSegment != null) {
            return segments.indexOf(selectedSegment);
        } else {
            return -1;
        }
    }


    /**
     * 对view的触摸范围进行判断
     */
    public Boolean isTapInSlop(float x, float y) {
        // True when both deltas are within the system touch slop in pixels; this is what separates
        // taps from drags throughout onTouchEvent.
        return Math.abs(x) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(y) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Drops the selection, reports editing false to the listener and redraws.
     */
    public void clearSelection() {
        editing = false;
        selectedSegment = null;
        if (trackListener != null) {
            ((ToggleListener) trackListener).onToggle(false);
        }
        invalidate();
    }

    public int getVideoTrackWidth() {
        return videoTrackWidth;
    }

    //绘制变速后的帧图片
    public final void drawSpeedFrames(Canvas canvas, TrackItem info, boolean isEdit) {

        // Tiles speed-changed frames from overlays, using index i for source second i. Each
        // overlay may place tiles until the track position where source second i + 1 ends at this
        // speed; with a left trim that limit moves left by the trimmed pixels.
        if(info.clipStart>0){
            int pixelClipStart = (int) (info.clipStart * PIXEL_PER_MILLIS);
            // startPosition rounds sourceStart down to whole seconds and endPosition rounds
            // sourceEnd up, capped at the overlay count.
            int startPosition = (int) (info.sourceStart/1000.0);
            int endPosition = (int) Math.ceil(info.sourceEnd/1000.0);
            if(endPosition>info.overlays.size()){
                endPosition = info.overlays.size();
            }
            int currentDrawImageFrames=endPosition-startPosition;
            if(currentDrawImageFrames==0){
                currentDrawImageFrames=1;
            }

            // Tiles per overlay: whole tiles in the segment divided by the overlay count, rounded
            // up; 810 px is 5 tiles, which over 3 overlays gives 2 each. A segment narrower than
            // one tile gives 0, and then no tiles are drawn.
            repeatCount = (int) Math.ceil((double) (info.toPixelWidth(PIXEL_PER_MILLIS) / frameWidth) / currentDrawImageFrames);
            AppLog.log("可显示的帧图片张数-----》："+currentDrawImageFrames+"每一张需要重复："+repeatCount+"变速又裁剪后的帧图片开始位置："+startPosition+"帧图片结束位置："+endPosition);
            AppLog.log("变速又裁剪后的帧图片开始位置："+startPosition);
            int j=0;
            for (int i = startPosition; i < endPosition; i++) {
                // E.g. i 2, speed 2, 0.081 px/ms, pixelLeft 540 and clipStart 1000 ms (81 px): 3 /
                // 2 × 1000 × 0.081 = 121.5, so (int) 661.5 - 81 = 580.
                int judgeMaxLeft= (int) ((i + 1)/info.speed*1000F*PIXEL_PER_MILLIS+(float) info.pixelLeft)-pixelClipStart;
                tempRect = new Rect();
                TrackItem.TrackFrame trackFrame = info.overlays.get(i);
                for(int k=0;k<repeatCount;k++){
                    tempRect = new Rect();
                    int thumbnailOffset = (j * frameWidth);
                    if (info.padding > 0 && j == 0 && showFirstFrame && isEdit) {
                        thumbnailOffset += info.padding;
                    }
                    tempRect.left = info.pixelLeft + thumbnailOffset;

                    // Tiles refused by the per-overlay limit do not advance j, so the next overlay
                    // continues at the same position.
                    if (tempRect.left < judgeMaxLeft) {
                        //校验当前的每一张图片left是否大于最大可显示宽度
                        if(tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)){
                            tempRect.top = trackFrame.bounds.top;
                            tempRect.bottom = trackFrame.bounds.bottom;
                            tempRect.right=frameWidth*j+frameWidth+info.pixelLeft;
                            if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                            }
                            if(trackFrame.bitmap!=null&&!trackFrame.bitmap.isRecycled()){
                                canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                            }
                        }

                        j++;
                    }
                }
            }
        }else{
            // Same tiling without a trimmed left edge, so the limit is not shifted.
            int startPosition = (int) (info.sourceStart/1000.0);
            int endPosition = (int) Math.ceil(info.sourceEnd/1000.0);
            if(endPosition>info.overlays.size()){
                endPosition = info.overlays.size();
            }
            int currentDrawImageFrames=endPosition-startPosition;
            if(currentDrawImageFrames==0){
                currentDrawImageFrames=1;
            }

            repeatCount = (int) Math.ceil((double) (info.toPixelWidth(PIXEL_PER_MILLIS) / frameWidth) / currentDrawImageFrames);
            int j=0;
            for (int i = startPosition; i < endPosition; i++) {
                int judgeMaxLeft= (int) ((i + 1)/info.speed*1000F*PIXEL_PER_MILLIS+(float) info.pixelLeft);
                TrackItem.TrackFrame trackFrame = info.overlays.get(i);
                for(int k=0;k<repeatCount;k++){
                    tempRect = new Rect();
                    int thumbnailOffset = (j * frameWidth);
                    if (info.padding > 0 && j == 0 && showFirstFrame && isEdit) {
                        thumbnailOffset += info.padding;
                    }
                    tempRect.left = info.pixelLeft + thumbnailOffset;

                    if (tempRect.left < judgeMaxLeft) {
                        //校验当前的每一张图片left是否大于最大可显示宽度
                        if(tempRect.left < info.toPixelOffset(PIXEL_PER_MILLIS)){
                            tempRect.top = trackFrame.bounds.top;
                            tempRect.bottom = trackFrame.bounds.bottom;
                            tempRect.right=frameWidth*j+frameWidth+info.pixelLeft;
                            if(tempRect.right >= info.toPixelOffset(PIXEL_PER_MILLIS)){
                                tempRect.right = info.toPixelOffset(PIXEL_PER_MILLIS);
                            }
                            if(trackFrame.bitmap!=null&&!trackFrame.bitmap.isRecycled()){
                                canvas.drawBitmap(trackFrame.bitmap, null, tempRect, fillPaint);
                            }
                        }

                        j++;
                    }
                }
            }
        }
    }


    public final void drawTransitions(Canvas canvas) {
        // Lays out and draws one icon per transition, centred on the gap at its startTime. Nothing
        // is drawn while showFirstFrame is false or a zoom is running, and with a segment selected
        // the two transitions touching it are left out.
        long currentTime;
        int left, top;
        if(!showFirstFrame||scaleRunning){
            return;
        }
        //如果当前有选中视频，选中视频两侧的转场不进行绘制
        if(selectedSegment!=null){
            // If selectedSegment is not in segments, segmentIndex stays 0 and only transition 0 is
            // left out.
            int segmentIndex=0;
            for (TrackItem _track:segments){
                if(_track.equals(selectedSegment)){
                    segmentIndex=segments.indexOf(_track);
                    break;
                }
            }

            int start = 0;
            // Transitions segmentIndex - 1 and segmentIndex sit on either side of the selected
            // segment.
            int lastIndex=segmentIndex-1;
            while(start < transitions.size()){
                Transition item=transitions.get(start);
                if(segmentIndex!=start&&lastIndex!=start){
                    // E.g. startTime 4000 ms at 0.081 px/ms with halfScreenWidth 540 gives 864;
                    // with a 60 px icon and a 12 px gap the icon starts 24 px earlier, at 840, so
                    // its middle lies on the middle of the gap.
                    int show_left = (int) (item.startTime * PIXEL_PER_MILLIS + halfScreenWidth);
                    show_left -= (transitionIconSize - segmentGap) / 2;
                    item.bounds.left = show_left;
                    item.bounds.right = item.bounds.left + transitionIconSize;
                    item.bounds.top = (trackHeight - transitionIconSize) / 2;
                    item.bounds.bottom = item.bounds.top + transitionIconHeight;
                    // Marking the icon as laid out makes it hittable by hitTransition; transitions
                    // left out keep the bounds and flag of an earlier draw.
                    item.reversed = true;
                    // Enabled transitions show the flash icon, others the add-transition icon.
                    if (item.enabled) {
                        TextUtils.isEmpty(item.type);
                        canvas.drawBitmap(flashBitmap, null, item.bounds, fillPaint);
                    } else {
                        //当前的是无转场效果
                        canvas.drawBitmap(transitionBitmap, null, item.bounds, fillPaint);
                    }
                }
                start++;
            }
            return;
        }
        for (Transition item : transitions) {
            currentTime = item.startTime;
            top = (trackHeight - transitionIconSize) / 2;
            int show_left=(int) (currentTime*PIXEL_PER_MILLIS+halfScreenWidth);
            left=show_left-(transitionIconSize - segmentGap) / 2;
            item.bounds.left=left;
            item.bounds.right=item.bounds.left + transitionIconSize;
            item.bounds.top=top;
            item.bounds.bottom=item.bounds.top + transitionIconHeight;

            item.reversed = true;
            if (item.enabled) {
                TextUtils.isEmpty(item.type);
                canvas.drawBitmap(flashBitmap, null, item.bounds, fillPaint);
            } else {
                //当前的是无转场效果
                canvas.drawBitmap(transitionBitmap, null, item.bounds, fillPaint);
            }
        }
    }


    /**
     * Stores the zoom state; when zooming ends, every segment's pixelLeft is rebuilt from its
     * startTime at the current scale, e.g. 2000 ms at 0.081 px/ms with halfScreenWidth 540 gives
     * 702.
     */
    public void setScaleRunning(boolean scaleRunning) {
        this.scaleRunning = scaleRunning;
        if(!scaleRunning){
            //当前缩放结束了就需要重新布局了
            for (TrackItem item : segments) {
                item.pixelLeft = (int) (item.startTime * PIXEL_PER_MILLIS + halfScreenWidth);
            }
            invalidate();
        }
    }


    /**
     * 获取所有的视频时长
     * @return 返回视频总时长
     */
    private long getAllVideoDuration() {
        // Sums plain clip durations; unlike recalculateDuration it does not use curveSpeedLength.
        long duration=0;
        for (TrackItem item : segments) {
            duration+=item.getClipDuration();
        }
        return duration;
    }

    private void getFirstFrame() {
    }

    private void getImageFrame() {
    }

    /**
     * Disposes the held subscription if there is one and keeps the reference; RxJava disposables
     * accept repeated dispose calls.
     */
    public final void disposeTask() {
        if (subscription != null) subscription.dispose();
    }

    //获取指定位置所在的可编辑片段的下标，没有则返回-1
    public final int findSegmentIndex(float x) {
        // Unlike selectSegmentAt, this keeps the last match, so on a shared boundary the later
        // segment wins: with one span ending and the next starting at 702, x 702 gives the second.
        // Locked or disabled segments are never returned.
        int segmentIndex = -1;
        for (int i = 0; i < segments.size(); i++) {
            TrackItem item = segments.get(i);
            if (x >= item.pixelLeft && x <= item.toPixelOffset(PIXEL_PER_MILLIS) && !item.locked && !item.disabled) {
                segmentIndex = i;
            }
        }
        return segmentIndex;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * NORMAL shows frames, transition icons and the cover; the crop, subtitle-with-gif and
     * single-track transition modes show frames only; any other mode hides all three.
     */
    public void setVideoTrackModel(EditMode mode) {
        this.editMode = mode;
        if (mode.equals(EditMode.NORMAL)) {
            showFrames = true;
            showHandles = true;
            showTimeBar = true;
        } else if (mode.equals(EditMode.NORMAL_VIDEO_ONLY_CROP) || mode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF) || mode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_TRANSITION)) {
            showFrames = true;
            showHandles = false;
            showTimeBar = false;
        } else {
            showHandles = false;
            showFrames = false;
            showTimeBar = false;
        }
        invalidate();
    }

    public int getMaxVideoEditWidth() {
        return maxEditWidth;
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    public int getVideoCount() {
        return segments.size();
    }





    /**
     * Picks a preview frame when the playback position has moved more than 500 ms since the last
     * pick, then applies scale as the new PIXEL_PER_MILLIS, recalculates the totals and resizes
     * the view to content plus one screen.
     */
    public void setPositionAndScale(long position, float scale) {
        if (lastPosition != position && Math.abs(position - lastPosition) > 500) {
            lastPosition = position;
            for (TrackItem item : segments) {
                // The segment containing position is found with its start included and its end
                // excluded; the first match is used, except that an image without frames is passed
                // over.
                if(position>=item.startTime&&position<item.getEndTime()){
                    int showCurrentFrame = 0;
                    List<TrackItem.TrackFrame> frameList;
                    // Images always preview their first frame.
                    if(item.isImage){
                        //当前是图片片段
                        if(item.frames.size()<=0){
                            continue;
                        }
                        frameList = item.frames;
                    }else{
                        //根据当前的Position转换成真实的时间
                        long showCurrentTime= (long) ((position-item.startTime)*item.speed+item.sourceStart);
                        AppLog.log("当前的时间："+showCurrentTime);
                        // Track time to source time: position 7000 in a segment starting at 5000
                        // with speed 2 and sourceStart 1000 gives 2000 × 2 + 1000 = 5000 ms.
                        if(TrackConfig.frameInterval!=1000){
                            //使用变速帧的图片
                            if(showCurrentTime>=1000){
                                // Overlay index is ceil(t / 1000) - 1: 2500 ms gives 2 and 1000 ms
                                // gives 0; below 1000 ms index 0 is kept.
                                showCurrentFrame = (int) Math.ceil(showCurrentTime/1000.0) - 1;
                            }
                            // An index past the list ends the search with the previous preview
                            // kept, although lastPosition has already moved.
                            if(showCurrentFrame >= item.overlays.size()){
                                //超过了范围的图片索引
                                break;
                            }
                            frameList = item.overlays;
                        }else{
                            // Two-second slots as in drawSegmentFrames: 5000 ms gives 5, rounded
                            // down to 4, index 2. Before 2000 ms of track position, index 0 is
                            // kept.
                            if(position>=2*1000){
                                int imageStart= (int) Math.floor(showCurrentTime/1000.0);
                                if(imageStart%2!=0){
                                    //减去一变为偶数
                                    imageStart=imageStart-1;
                                }
                                showCurrentFrame= imageStart/2;
                            }
                            if(showCurrentFrame >= item.frames.size()){
                                //超过了范围的图片索引
                                break;
                            }
                            frameList = item.frames;
                        }
                    }
                    previewBitmap=frameList.get(showCurrentFrame).bitmap;
                    break;
                }
            }
        }

        // The new scale takes effect before recalculateDuration, so maxEditWidth and the listeners
        // see it.
        PIXEL_PER_MILLIS = scale;
        //设置缩放的像素比
        recalculateDuration();
        // The parent must supply RelativeLayout.LayoutParams for this cast; the view is sized to
        // content width plus one screen width.
        LayoutParams layoutParams= (LayoutParams) getLayoutParams();
        layoutParams.width=maxEditWidth + screenWidth;
        //重置宽度
        setLayoutParams(layoutParams);

        // A non-zero historyMaxDuration sets the remembered range width at the new scale. The view
        // is then resized to that width, which overrides the width just set above.
        if(historyMaxDuration!=0){
            //更新历史最大宽度
            historyMaxWidth= (int) (historyMaxDuration*PIXEL_PER_MILLIS);
            // Listeners are told again so they receive the history width at the new scale.
            videoTrackWidth=historyMaxWidth+screenWidth;
            layoutParams.width=videoTrackWidth;
            setLayoutParams(layoutParams);
            //如果当前的设置长度不等于0，则需要使用设置长度的最长宽度
            notifyDurationChanged();
        }
        invalidate();
    }


    public long getVideoDuration() {
        return totalDuration;
    }

    /**
     * Selects the segment at the index if it exists and reports editing to the listener; an
     * out-of-range index changes nothing.
     */
    public void setSelectVideo(int segmentIndex) {
        if (segmentIndex >= 0 && segmentIndex < segments.size()) {
            selectedSegment = segments.get(segmentIndex);
            editing = true;
            if (trackListener != null) {
                ((ToggleListener) trackListener).onToggle(true);
            }
            invalidate();
        }
    }


    /**
     * 从指定位置开始更新转场的时间
     */
    public final void updateTransitionTimes(int newStart){
        // Sets transition i to segment i's end time for i from newStart up to the second-to-last
        // segment, skipping indexes with no transition. With one segment or none, all transitions
        // are removed.
        if(segments.size()>1){
            int start = newStart;
            int end = segments.size() - 1;
            // E.g. four segments and newStart 1 update transitions 1 and 2.
            for (int i = start; i < end; i++) {
                //设置转场开始时间
                TrackItem item=segments.get(i);
                if(i<transitions.size()){
                    Log.d(TAG, "设置第："+i+"位置的转场时间："+item.getEndTime());
                    transitions.get(i).startTime = item.getEndTime();
                }
            }
        }else{
            //清空所有的转场
            transitions.clear();
        }
        invalidate();
    }

    /**
     * Marks the segment at the index as selected, which makes onDraw show the filter badge on it;
     * this method never clears the flag.
     */
    public void setVideoFilter(int segmentIndex) {
        if (segmentIndex >= 0 && segmentIndex < segments.size()) {
            segments.get(segmentIndex).selected=true;
        }
        //刷新页面滤镜的icon
        invalidate();
    }

    public void setBottomTrackView(BottomTrackView bottomTrackView) {
        this.bottomTrackView = bottomTrackView;
    }

}
