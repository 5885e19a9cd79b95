/*
 * Builds the editor's bottom timeline: a horizontally scrolling container holding a time ruler, an
 * effect track, a video track and an audio track, with a fixed centre divider and an add-video
 * button laid over it. The constructor seeds the shared static TrackConfig zoom values and
 * registers the ruler, audio track and effect track as duration listeners of the video track, so
 * they follow its length. Scroll callbacks turn the horizontal offset into currentTime. A pinch
 * updates trackScale, pushes a new pixels-per-millisecond value to each track and scrolls back to
 * the time captured when the second finger went down. Taps are routed by vertical position to
 * clear selections on the other tracks, and the edit mode decides which tracks and the button stay
 * visible.
 */
package com.selranor.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.StringUtils;
import app.editor.track.EditMode;
import app.editor.track.R;
import app.editor.track.SegmentListener;
import app.editor.track.ToggleListener;
import app.editor.track.TrackClickListener;
import app.editor.track.ViewToggleHandler;
import app.audio.track.AudioTrackView;
import app.editor.track.config.TimeFormatter;
import app.editor.track.config.TrackConfig;
import app.editor.type.EffectTrackView;
import app.editor.listener.OnSeekListener;
import app.editor.track.scroll.CustomScrollChangeListener;
import app.editor.track.timeline.TimeLineView;
import app.videotrack.CustomScrollView;
import app.videotrack.VideoTrackView;
import flc.ast.activity.VideoTailorActivity;
import util.DimenUtils;

/**
 * 底部轨道总控件，管理视频、音频、特效、时间线的滚动、缩放、点击与测量
 */
public class BottomTrackView extends RelativeLayout implements OnSeekListener, CustomScrollChangeListener {
    /**
     * Playhead time in ms, recomputed as scrollX / TrackConfig.pxPerMs on every scroll callback.
     */
    public long currentTime = 0; // 当前时间（ms）
    public int pendingValue = 0; // 待处理值
    public EditMode videoTrackModel; // 当前模式
    public boolean videoPlaying = false; // 视频是否播放中
    public ScaleGestureDetector scaleDetector; // 缩放手势
    public Context context;
    public RelativeLayout contentContainer; // 内容容器
    public AudioTrackView audioTrackContainer; // 音轨视图
    public TimeLineView timeLineView; // 时间线视图
    public VideoTrackView videoTrackView; // 视频轨道视图
    public EffectTrackView effectTrackView;// 特效轨道视图（画中画等）
    public CustomScrollView scrollView; // 底部滚动容器
    public View divider; // 分割线
    /**
     * Zoom multiple, kept between 1 and 24 by onScale and multiplied by TrackConfig.basePxPerMs to
     * get the current pixels per millisecond.
     */
    public float trackScale = 1f; // 轨道缩放系数
    /**
     * -1 means no pinch anchor. It is set from currentTime when a second finger goes down and
     * reset when one of two fingers lifts, so setTrackScale keeps the same moment in view for the
     * whole gesture.
     */
    public long scaleStartTime = -1; // 缩放对齐时刻
    /**
     * Touch-down position in this view's coordinates. ACTION_MOVE measures the slop from it, and
     * ACTION_UP uses the Y value to pick the tapped track.
     */
    public int touchDownX;
    public int touchDownY = 0;

    public int trackHeight;          // 总高度
    public ImageView addVideoButton;     // “＋”按钮
    /**
     * Set true on ACTION_DOWN and reassigned on every move, depending on whether the finger is
     * still within the touch slop; read on ACTION_UP.
     */
    public boolean isTap = false;   // 是否为单击
    public int screenWidth;  // 屏幕宽度

    /**
     * Reset to 1 at both the start of each onScale call and at scale end.
     */
    public float lastScaleFactor = 1;        // 上一次缩放系数
    /**
     * False from scale begin to scale end; while false, onTouchEvent refuses events.
     */
    public boolean touchEnabled = true;         // 是否允许触摸
    public BottomTrackListener bottomTrackListener; // 监听器

    public int topPadding; // 视频轨道顶部边距
    public int rowHeight; // 视频轨道行高
    // 保存当前位置
    public int currentPosition;

    public BottomTrackView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        // 初始化ScaleGestureDetector
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        // 初始化默认编辑模式
        videoTrackModel = EditMode.NORMAL;
        // 获取屏幕宽度
        screenWidth = StringUtils.getDisplaySize(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()).x;

        // 宽、高设置
        setBackgroundColor(Color.parseColor("#0E0E0E"));  // 背景

        // Vertical layout in dp: ruler 0–15, effect track 15–89, video row 94–148, audio track
        // from 155 (94 + 54 + 7).
        topPadding = DimenUtils.dp(context, 94f);  // 视频轨道顶部距离
        rowHeight = DimenUtils.dp(context, 54f);  // 视频轨道高度
        // onMeasure forces this height whatever height the parent offers.
        trackHeight = DimenUtils.dp(context, 210f); // 总轨道高度

        //底部轨道滚动的控件
        scrollView = new CustomScrollView(context);

        LayoutParams scrollViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollViewLayoutParams);
        addView(scrollView); // 添加 scrollView 到父容器
        scrollView.setOnCustomScrollChangeListener(this);  // 监听


        //设置scrollView 的childView 容器
        contentContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams outConfig = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        contentContainer.setLayoutParams(outConfig);
        scrollView.addView(contentContainer);  // 添加容器到scrollView


        // 视频轨道设置
        videoTrackView = new VideoTrackView(context);

        // 调整显示和缩放
        float dimen = DimenUtils.dp(getContext(), 54f);
        // At zoom 1, a 2000 ms span is one 54dp row wide. For example, at density 3 the row is 162
        // px, and the ratio is 162 / 2000 = 0.081 px/ms before TimeFormatter.format.
        TrackConfig.basePxPerMs = TimeFormatter.format(dimen / 2000f);
        TrackConfig.pxPerMs = TrackConfig.basePxPerMs;
        // The maximum is 24 times the base and the minimum equals the base, matching the 1 to 24
        // bounds that onScale puts on trackScale.
        TrackConfig.maxPxPerMs = TrackConfig.basePxPerMs * 24;
        TrackConfig.minPxPerMs = TrackConfig.basePxPerMs;
        TrackConfig.scaleLevel = 1000;
        TrackConfig.scale = 1f;

        // 设置视频轨道位置
        RelativeLayout.LayoutParams videoTrackParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight);
        videoTrackParams.topMargin = topPadding;
        videoTrackView.setLayoutParams(videoTrackParams);


        // 添加监听器
        videoTrackView.durationListeners.add(this);

        // 同步视频轨道当前值
        onWidthChanged(videoTrackView.maxEditWidth, videoTrackView.totalDuration);
        // currentPosition has just been seeded from the video track's maxEditWidth by the
        // onWidthChanged call, and the effect track width below depends on it.
        videoTrackView.PIXEL_PER_MILLIS = TrackConfig.pxPerMs;
        // At 0.081 px/ms this gives 0.081 × 2 × 1000 = 162 px, so one frame covers 2 seconds and
        // is as wide as the row.
        videoTrackView.frameWidth = (int) (videoTrackView.PIXEL_PER_MILLIS * 2 * 1000); // 计算帧的显示宽度

        contentContainer.addView(videoTrackView); // 添加到容器

        videoTrackView.setVideoTrackListener(new ToggleListener(this));
        videoTrackView.setBottomTrackView(this); // 设置自身


        // 声轨设置 - AudioTrackContainer
        audioTrackContainer = new AudioTrackView(context);

        // 设置声轨布局参数
        RelativeLayout.LayoutParams audioParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, audioTrackContainer.collapsedHeight);
        // Puts the audio track 7dp below the bottom of the video row.
        audioParams.topMargin = topPadding + rowHeight + DimenUtils.dp(context, 7f);
        audioTrackContainer.setLayoutParams(audioParams);
        contentContainer.addView(audioTrackContainer); // 添加到容器

        audioTrackContainer.pxPerMs = TrackConfig.pxPerMs; // 设置声轨的像素密度
        audioTrackContainer.videoDuration = 0; // 初始没有视频时长
        // The audio track starts with no duration and zero width, because 0 × pxPerMs is 0.
        audioTrackContainer.fullWidth = audioTrackContainer.trackWidth = (int) (0 * TrackConfig.pxPerMs); // 设置声轨宽度
        audioTrackContainer.invalidate(); // 强制重绘

        // The audio track, ruler and effect track are all added as duration listeners of the video
        // track, which is how they learn its length.
        videoTrackView.addDurationListener(audioTrackContainer); // 添加监听器
        audioTrackContainer.setAudioTrackListener(new ViewToggleHandler(this));

        // 时间轴设置
        timeLineView = new TimeLineView(context);
        RelativeLayout.LayoutParams timeLineLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DimenUtils.dp(context, 15f));
        timeLineView.setLayoutParams(timeLineLayoutParams);
        contentContainer.addView(timeLineView); // 添加到容器
        timeLineView.setPxPerMs(TrackConfig.pxPerMs); // 设置时间轴像素密度

        videoTrackView.addDurationListener(timeLineView); // 添加时长监听器

        // 画中画特效
        effectTrackView = new EffectTrackView(context);

        // 设置特效轨行的布局参数
        RelativeLayout.LayoutParams effectTrackBgParams = new RelativeLayout.LayoutParams(currentPosition + screenWidth, DimenUtils.dp(context, 74f));
        // The width set above is currentPosition plus one screen width, so the effect track
        // reaches a screen past the edit width known at construction. The 15dp top margin starts
        // it right under the 15dp ruler.
        effectTrackBgParams.topMargin = DimenUtils.dp(context, 15f);
        effectTrackView.setLayoutParams(effectTrackBgParams);

        contentContainer.addView(effectTrackView); // 添加到容器

        videoTrackView.addDurationListener(effectTrackView); // 添加时长监听器
        effectTrackView.setEffectChangeListener(new SegmentListener(this)); // 设置特效变化监听器


        // 按钮设置 - 添加视频按钮
        if (videoTrackModel.equals(EditMode.NORMAL)) {
            // videoTrackModel was set to NORMAL earlier in this constructor, so the button is
            // always created here. Later mode changes only hide it.
            addVideoButton = new ImageView(context);

            // 设置按钮的布局参数
            int buttonSize = DimenUtils.dp(context, 32f); // 按钮的大小
            RelativeLayout.LayoutParams addVideoButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            // 94 + (54 − 32) / 2 = 105dp, which centres the 32dp button on the 54dp video row.
            addVideoButtonParams.topMargin = topPadding + (rowHeight - buttonSize) / 2; // 居中对齐
            addVideoButtonParams.rightMargin = DimenUtils.dp(context, 11f); // 右边距
            addVideoButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END); // 将按钮与父容器右边对齐
            addVideoButton.setLayoutParams(addVideoButtonParams);
            addVideoButton.setImageResource(R.drawable.aa_icon_add_video); // 设置按钮图标
            addView(addVideoButton); // 添加到父容器

            addVideoButton.setOnClickListener(new TrackClickListener(this));
        }


        // 分割线设置
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#ffffff"));
        // The divider is added to this view and not to the scrolling container, so it stays
        // centred and fixed while the tracks scroll under it.
        LayoutParams dividerLayoutParams = new LayoutParams(DimenUtils.dp(getContext(), 1.5f), LayoutParams.MATCH_PARENT);
        dividerLayoutParams.topMargin = DimenUtils.dp(getContext(), 25f);
        dividerLayoutParams.bottomMargin = DimenUtils.dp(getContext(), 20f);
        dividerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        divider.setLayoutParams(dividerLayoutParams);
        addView(divider); // 添加到父容器
    }


    /**
     * Only the position is kept; the duration argument is ignored.
     */
    @Override
    public void onWidthChanged(int newPosition, long newDuration) {
        // 保存位置值
        currentPosition = newPosition;
    }

    /**
     * The time under the centre line follows the scroll offset; a pinch keeps it in view.
     */
    @Override
    public void onLeftScroll(int scrollX) {
        // Example: scrollX 810 at 0.081 px/ms gives 810 / 0.081 = 10000 ms.
        currentTime = (long) (scrollX / TrackConfig.pxPerMs);
    }

    @Override
    public void onRightScroll(int scrollX) {
        // Same conversion as onLeftScroll; the scroll direction does not change the result.
        currentTime = (long) (scrollX / TrackConfig.pxPerMs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call measures the children first; the measured height is then replaced by
        // trackHeight while the width from the spec is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 使用 trackHeight 来设置底部控件的高度
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), trackHeight);  // trackHeight 是总高度
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当视频播放时
        if (videoPlaying) {
            // While playing, none of the tap, pinch or enable bookkeeping below runs, and the
            // event goes straight to normal dispatch.
            if (bottomTrackListener != null) {
                // 播放中的监听方须为 VideoTailorActivity
                VideoTailorActivity activity = (VideoTailorActivity) bottomTrackListener;
            }
            return super.dispatchTouchEvent(ev);
        }
        // 获取手势的类型
        int action = ev.getAction();
        // 提取出实际的动作代码，忽略多点触控的其他信息
        int actionCode = action & MotionEvent.ACTION_MASK;
        // Masking with ACTION_MASK strips the pointer index, so POINTER_DOWN and POINTER_UP match
        // whichever finger caused them.
        switch (actionCode) {
            case MotionEvent.ACTION_DOWN: {
                // 获取手指按下时的 y 坐标
                touchDownY = (int) ev.getY();
                // 获取手指按下时的 x 坐标
                touchDownX = (int) ev.getX();
                // 标记为单击操作
                isTap = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // In ACTION_POINTER_UP the lifting finger is still counted, so a count of 2 means
                // the gesture is dropping from two fingers to one. Child touch is then restored
                // and the pinch anchor cleared.
                if (ev.getPointerCount() == 2) {
                    // 如果有两个点在屏幕上，恢复所有视图的触摸功能
                    setAllViewEnable(true);
                    // 设置视频轨道视图缩放状态为未进行中
                    videoTrackView.setScaleRunning(false);
                    // 重置缩放开始时间
                    scaleStartTime = -1;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The anchor is captured only while it is -1, so a third finger does not move it
                // during the same pinch.
                if (scaleStartTime == -1) {
                    // 如果缩放开始时间没有被标记，标记为当前时间
                    scaleStartTime = currentTime;
                }
                // 禁用所有视图的触摸事件
                setAllViewEnable(false);
                // 停止视频轨道任务
                videoTrackView.disposeTask();
                // feedbackHandler may be null, so it is disposed only when set.
                if (effectTrackView.feedbackHandler != null) {
                    effectTrackView.feedbackHandler.dispose();
                }
                // 取消音频轨道的拖拽
                audioTrackContainer.cancelDrag();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // 如果是单击操作
                if (isTap) {
                    // Ranges are half-open and checked in the order effect, video, audio, and the
                    // first match wins. Each branch leaves the tapped track's own selection alone
                    // and clears the others. A tap outside all three clears everything.
                    if (touchDownY >= effectTrackView.getTop() && touchDownY < effectTrackView.getBottom()) {
                        // 如果单击在特效轨道范围内，执行特定操作
                        audioTrackContainer.exitEditMode();  // 退出音频编辑模式
                        videoTrackView.clearSelection();  // 清除视频轨道的选择
                    } else if (touchDownY >= videoTrackView.getTop() && touchDownY < videoTrackView.getBottom()) {
                        // 如果单击在视频轨道范围内，执行特定操作
                        audioTrackContainer.exitEditMode();  // 退出音频编辑模式
                        effectTrackView.clearSelection();   //清除特效选择
                    } else if (touchDownY >= audioTrackContainer.getTop() && touchDownY < audioTrackContainer.getBottom()) {
                        // 如果单击在音频轨道范围内，清除视频轨道和特效轨道的选择
                        effectTrackView.clearSelection();
                        videoTrackView.clearSelection();
                    } else {
                        // 如果单击位置在其他区域，退出音频编辑模式并清除轨道的选择
                        audioTrackContainer.exitEditMode();
                        videoTrackView.clearSelection();
                        effectTrackView.clearSelection();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                /**
                 * 计算 x 轴和 y 轴的位移：
                 *     dx = ev.getX() - touchDownX：计算触摸点在 X 轴上的位移。
                 *     dy = ev.getY() - touchDownY：计算触摸点在 Y 轴上的位移。
                 *
                 */
                float dx = ev.getX() - touchDownX;
                // Both offsets are measured from the ACTION_DOWN point, not from the previous
                // move.
                float dy = ev.getY() - touchDownY;
                /**
                 * 检查位移是否小于触摸容差:
                 *
                 *     ViewConfiguration.get(getContext()).getScaledTouchSlop() 返回一个基于设备的最小触摸距离阈值。
                 *     如果 dx 和 dy 都小于这个阈值，触摸事件被视为一次“点击”，否则为“滑动”。
                 */
                boolean tap = Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dy) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Because this is reassigned on every move, a finger that strays past the slop and
                // comes back inside it still counts as a tap on ACTION_UP.
                isTap = tap;
                break;
            }
        }
        // With more than one finger and TrackConfig.multiTouchEnabled false, the event is consumed
        // here and children never receive it.
        if (ev.getPointerCount() > 1 && !TrackConfig.multiTouchEnabled) {
            // 如果有多个手指，且没有启用多点触控
            return true;
        }
        // 启用所有视图的触摸事件
        setAllViewEnable(true);
        // 调用父类的 dispatchTouchEvent() 方法处理事件
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 比例缩放手势实现： onScale() / onScaleEnd()
     */
    public ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // lastScaleFactor is reset to 1 just before the division, so each call multiplies
        // trackScale by detector.getScaleFactor(). For example, trackScale 2 with factor 1.5
        // becomes 3, which falls in the band from 2 up to 4 and sets scaleLevel 1001.
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 禁用所有视图的触摸事件
            setAllViewEnable(false);
            // 重置上一次缩放因子
            lastScaleFactor = 1;
            // 禁用触摸事件
            touchEnabled = false;
            // 设置视频轨道视图缩放进行中
            videoTrackView.setScaleRunning(true);
            // 更新轨道的缩放比例
            trackScale *= detector.getScaleFactor() / lastScaleFactor;
            // 更新上次缩放因子
            lastScaleFactor = detector.getScaleFactor();
            // 限制轨道的最小缩放比例
            if (trackScale < 1f) {
                // Lower clamp, matching TrackConfig.minPxPerMs = basePxPerMs.
                trackScale = 1f;
            }
            // 限制轨道的最大缩放比例
            if (trackScale > 24f) {
                // Upper clamp, matching TrackConfig.maxPxPerMs = 24 × basePxPerMs.
                trackScale = 24f;
            }
            // 保留当前缩放比例的有效数值
            trackScale = TimeFormatter.round(trackScale);
            // 更新轨道缩放配置
            TrackConfig.scale = trackScale; // 更新缩放比例

            // 根据缩放比例设置不同的缩放级别
            if (trackScale >= 1 && trackScale < 2) {
                // The bands are half-open except the last, which includes 24. Each level value is
                // written into the shared TrackConfig for other views to read.
                TrackConfig.scaleLevel = 1000;
            } else if (trackScale >= 2 && trackScale < 4) {
                TrackConfig.scaleLevel = 1001;
            } else if (trackScale >= 4 && trackScale < 8) {
                TrackConfig.scaleLevel = 1002;
            } else if (trackScale >= 8 && trackScale < 10) {
                TrackConfig.scaleLevel = 1003;
            } else if (trackScale >= 10 && trackScale < 14) {
                TrackConfig.scaleLevel = 1004;
            } else if (trackScale >= 14 && trackScale < 18) {
                TrackConfig.scaleLevel = 1005;
            } else if (trackScale >= 18 && trackScale <= 24) {
                TrackConfig.scaleLevel = 1006;
            } else {
                // 如果缩放比例不在指定范围内，直接设置
                setTrackScale(trackScale);
                // This path applies the scale but leaves TrackConfig.scaleLevel unchanged from the
                // previous call.
                return true;
            }
            // 设置轨道缩放比例
            setTrackScale(trackScale);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // touchEnabled is cleared on begin, so onTouchEvent refuses events until onScaleEnd
            // sets it back.
            touchEnabled = false;
            // 禁用所有视图的触摸事件
            setAllViewEnable(false);
            return super.onScaleBegin(detector);
        }

        // Restores both touch flags so the tracks respond again once the pinch finishes.
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // 重置缩放因子
            lastScaleFactor = 1;
            // 启用触摸事件
            touchEnabled = true;
            // 启用所有视图触摸事件
            setAllViewEnable(true);
            super.onScaleEnd(detector);
        }
    };


    /**
     * 未超过上限时向右平滑滚动 4 像素
     *
     * @param scrollY   目标纵向滚动位置
     * @param maxScroll 最大横向滚动
     */
    public void scrollForward(int scrollY, int maxScroll) {
        // Each call moves at most 4 px and does nothing once the offset reaches maxScroll, or when
        // there is no scroll view.
        if (scrollView != null && scrollView.getScrollX() < maxScroll) {
            scrollView.smoothScrollTo(scrollView.getScrollX() + 4, scrollY);
        }
    }

    /**
     * 未低于下限时向左平滑滚动 4 像素
     *
     * @param scrollY   目标纵向滚动位置
     * @param minScroll 最小横向滚动
     */
    public void scrollBackward(int scrollY, int minScroll) {
        // Mirror of scrollForward: each call steps 4 px left and stops at minScroll.
        if (scrollView != null && scrollView.getScrollX() > minScroll) {
            scrollView.smoothScrollTo(scrollView.getScrollX() - 4, scrollY); // 滚动4个像素
        }
    }


    /**
     * 触摸控制
     * 启用或禁用各轨道控件的触摸事件
     */
    private void setAllViewEnable(boolean enable) {
        // Only the three tracks are switched; the ruler and the add button are not affected.
        videoTrackView.setEnableTouch(enable);
        audioTrackContainer.setEnableTouch(enable);
        effectTrackView.setEnableTouch(enable);
    }

    /**
     * 重新应用像素密度，并滚动到缩放对齐位置
     */
    private void setTrackScale(float newScale) {
        // Example: base 0.081 × scale 3 = 0.243 px/ms, rounded by TimeFormatter and then clamped
        // into the range from base to 24 × base.
        float pxPerMs = TimeFormatter.round(TrackConfig.basePxPerMs * newScale);

        if (pxPerMs > TrackConfig.maxPxPerMs) {
            pxPerMs = TrackConfig.maxPxPerMs;
        }

        if (pxPerMs < TrackConfig.minPxPerMs) {
            pxPerMs = TrackConfig.minPxPerMs;
        }

        TrackConfig.pxPerMs = pxPerMs;
        // The video track is laid out around the anchor time before the scroll. The ruler must be
        // updated before scrollX is computed, because scrollX reads timeLineView.pxPerMs.
        videoTrackView.setPositionAndScale(scaleStartTime, pxPerMs); // 按缩放对齐时刻重新布局视频轨道
        timeLineView.updateScale(TrackConfig.pxPerMs); // 更新时间轴缩放
        audioTrackContainer.setPxPerMs(TrackConfig.pxPerMs); // 设置音频轨道容器

        // Example: an anchor of 10000 ms at 0.243 px/ms gives scrollX 2430, which keeps the
        // anchored moment at the same spot after zooming.
        int scrollX = (int) (timeLineView.pxPerMs * scaleStartTime);

        scrollView.smoothScrollTo(scrollX, 0);
    }


    /**
     * 隐藏音频轨道
     */
    public final void hideAudioTrack() {
        // GONE removes the track from layout, not just from drawing. The null check allows calls
        // before the track exists.
        if (audioTrackContainer != null) {
            audioTrackContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏特效轨道
     */
    public final void hideEffectTrack() {
        if (effectTrackView != null) {
            effectTrackView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示特效轨道
     */
    public final void showEffectTrack() {
        if (effectTrackView != null) {
            effectTrackView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏添加视频按钮
     */
    public final void hideAddButton() {
        if (addVideoButton != null) {
            addVideoButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部轨道监听
     */
    public void setBottomTrackListener(BottomTrackListener listener) {
        // While videoPlaying is true, a non-null listener must be a VideoTailorActivity, or the
        // cast in dispatchTouchEvent throws ClassCastException.
        this.bottomTrackListener = listener;
    }

    /**
     * While true, dispatchTouchEvent skips all tap and pinch handling.
     */
    public void setVideoPlay(boolean videoPlay) {
        videoPlaying = videoPlay;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果触摸事件不被允许，直接返回 false
        if (!touchEnabled) {
            // Returning false leaves the event unconsumed, so it goes back to the parent during a
            // pinch.
            return false;
        }
        // 处理其他触摸事件
        return super.onTouchEvent(event);
    }

    /**
     * 获取音轨容器
     */
    public AudioTrackView getAudioTrackContainerView() {
        return audioTrackContainer;
    }

    /**
     * 获取画中画特效轨道视图
     */
    public EffectTrackView getEffectTrackView() {
        return effectTrackView;
    }

    /**
     * 操作显示主轨各时间点信息的 View。
     */
    public TimeLineView getTimeLineView() {
        return timeLineView;
    }

    /**
     * 获取当前模式
     */
    public EditMode getVideoTrackModel() {
        return videoTrackModel;
    }

    /**
     * 设置当前编辑模式(视频轨道)
     *
     * @param videoTrackModel 编辑模式
     */
    public void setVideoTrackModel(EditMode videoTrackModel) {
        // No branch makes the add button visible again, so once hidden it stays hidden through
        // later mode changes. The final else restores only the audio track, leaving the effect
        // track and button as they were.
        this.videoTrackModel = videoTrackModel;
        // This mode hides audio and the button but does not touch the effect track's visibility.
        if (videoTrackModel.equals(EditMode.SIMPLE_AND_NO_AUDIO_TRACK)) {
            hideAudioTrack();
            hideAddButton();
        } else if (videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_SUBTITLE) ||
                videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_STICKER) ||
                videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_RECORD)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_TRANSITION) ||
                videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_FILTER)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_MUSIC)) {
            showEffectTrack();
            if (audioTrackContainer != null) {
                audioTrackContainer.setVisibility(View.VISIBLE);
            }
            hideAddButton();
        } else if (videoTrackModel.equals(EditMode.NORMAL_VIDEO_ONLY_CROP)) {
            hideEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else if (videoTrackModel.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF)) {
            showEffectTrack();
            hideAudioTrack();
            hideAddButton();
        } else {
            // Any mode not listed above, NORMAL included, shows the audio track.
            if (audioTrackContainer != null) {
                audioTrackContainer.setVisibility(View.VISIBLE);
            }
        }
        // Every mode, whichever branch ran, is also passed on to the video track.
        videoTrackView.setVideoTrackModel(videoTrackModel);
    }

    /**
     * 获取视频轨道
     */
    public VideoTrackView getVideoTrackView() {
        return videoTrackView;
    }


    /**
     * Declares no methods. It is only stored by setBottomTrackListener and cast in
     * dispatchTouchEvent while playing.
     */
    public interface BottomTrackListener {


    }
}
