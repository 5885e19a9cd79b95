/*
 * Holds the clips of an editing timeline's effect track (SubtitleClip, StickerClip,
 * CombinationSubtitleClip, dubbing, SoundEffectClip and TimelineFxClip) both in allItems and in
 * one list per kind, groups them by start time for drawing, and turns touch moves into time edits
 * of one selected clip. A set*Edit call picks selectedClip and sets editing. ACTION_MOVE then
 * changes that clip's start, end, in-point or out-point according to trimStart, trimEnd or
 * dragging, converting pixels to time through TrackConfig.scale and measuring each step from
 * downX. ACTION_UP rebuilds itemsByStart with regroupItemsByStart, re-sorts the dragged clip's
 * audio list after a drag, and reports the new times to the listener, which must be a
 * SegmentListener. onWidthChanged supplies totalDuration and the per-step cap maxDragWidth, and
 * widens the view to match.
 */
package app.editor.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.editor.track.ResourceIds;
import app.editor.model.SoundEffectClip;
import app.editor.model.SubtitleClip;
import app.editor.model.TimelineFxClip;
import app.editor.listener.OnSegmentListener;
import app.editor.track.config.TrackConfig;
import app.editor.model.Clip;
import app.editor.model.CombinationSubtitleClip;
import app.editor.model.StickerClip;
import app.editor.track.EditMode;
import app.editor.track.SegmentListener;
import app.editor.track.scroll.CustomScrollChangeListener;
import util.DimenUtils;
import app.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EffectTrackView extends RelativeLayout implements CustomScrollChangeListener {

    /**
     * Tag for every Log call in this view; it is the fully qualified class name.
     */
    public final String logTag = EffectTrackView.class.getName();
    public Context context;
    /**
     * True while a clip is selected for editing: the set*Edit methods set it and clearSelection
     * clears it. MOVE events change clips only while it is true, and the entity getters below read
     * it before touching selectedClip.
     */
    public boolean editing = false;
    /**
     * Chooses the whole-clip move branch in ACTION_MOVE when neither trim flag is set. This class
     * only ever clears it, on ACTION_UP after a move and on ACTION_CANCEL. An ACTION_UP with it
     * set regroups the clips and reports onSegmentMove.
     */
    public boolean dragging = false;
    /**
     * Start-trim and end-trim modes for ACTION_MOVE; start trim wins if both are set. Both are
     * cleared on ACTION_UP and by the shared reset after ACTION_DOWN and ACTION_CANCEL. So a flag
     * set before a press is wiped by that press and has to be set again before a move can trim.
     */
    public boolean trimStart;
    public boolean trimEnd;

    /**
     * Reference x for MOVE: set on ACTION_DOWN, moved to the current x after each trim or drag
     * step and reset to 0 on ACTION_UP. Each deltaX is therefore the distance since the previous
     * step, not since the press.
     */
    public float downX;
    public float downY;
    /**
     * Largest pixel distance one trim step may cover, taken from the position passed to
     * onWidthChanged. Start trims and non-audio end trims clamp deltaX to plus or minus this
     * value.
     */
    public int maxDragWidth;

    /**
     * Display width in pixels, read once in the constructor; onWidthChanged makes the view this
     * much wider than the position it is given.
     */
    public int screenWidth;
    /**
     * Horizontal middle of the display, half of screenWidth, fixed at construction.
     */
    public int centerX;

    public Paint paint;
    public RectF trackRect;


    /**
     * Clips grouped by identical startTime. LinkedHashMap keeps the groups in the order in which
     * each start first occurs in allItems, and onDraw and ACTION_UP walk it in that order. This
     * class rebuilds it only in regroupItemsByStart, so it lags behind MOVE edits until a release
     * regroups.
     */
    public LinkedHashMap<Long, List<Clip>> itemsByStart;

    //录音item显示Rect
    public Rect clipRect = new Rect();

    //标记当前item
    public Clip selectedClip;

    /**
     * Every clip on the track regardless of kind, and the source for regroupItemsByStart and
     * getMaxEndTime. The per-kind lists below are separate, and their indexes are what the
     * listener callbacks receive.
     */
    public List<Clip> allItems;
    public List<Clip> subtitles;
    public List<Clip> stickers;
    /**
     * Dubbing clips. Trimming and dragging take the previous element's endTime and the next
     * element's startTime as limits, so the list must be in start order; ACTION_UP re-sorts it
     * after a dubbing drag.
     */
    public List<Clip> dubbings;
    /**
     * Sound effect clips, kept in start order and used for neighbour limits exactly like dubbings.
     */
    public List<Clip> soundEffects;
    //图文
    public List<Clip> combinationSubtitles;

    //特效
    public List<Clip> timelineFxItems;

    /**
     * Shortest length a dragged clip may end with, in the same time units as startTime and
     * endTime; the drag branches restore it after clamping to a boundary.
     */
    public long minDuration;

    // 小图标尺寸（宽/高）
    public int labelsSize;
    public int recordSize;
    public int stickerSize;

    // 背景条宽
    public int handleWidth;

    // 边框宽度
    public int strokeWidth;
    // 文本与图标距离
    public int paddingStart;
    // 背景条高度
    public int rectHeight;
    public int shadowColor;

    /**
     * Icons decoded once from resources in the constructor and held for the view's lifetime;
     * onDraw picks textIcon, stickerIcon, soundIcon or specialIcon by clip class.
     */
    public Bitmap textIcon;
    public Bitmap recordIcon;
    public Bitmap stickerIcon;
    public Bitmap soundIcon;
    public Bitmap specialIcon;
    public Bitmap rightSlidingIcon01;
    public Bitmap rightSlidingIcon02;
    public Bitmap trackIcon;
    public int minPadding;

    // 通讯类
    public OnSegmentListener effectChangeListener;

    /**
     * Per-kind visibility flags. setVideoTrackModel sets all five together, and onDraw skips a
     * clip whose flag is false. Hidden clips stay in every list and still take part in grouping
     * and selection.
     */
    public boolean showSubtitles = true;
    public boolean showStickers = true;
    public boolean showCombinationSubtitles = true;
    public boolean showSoundEffects = true;

    // 左手柄-范围选择器
    public RectF leftHandle;
    // 右手柄-范围选择器
    public RectF rightHandle;

    public boolean showTimelineFx = true;

    /**
     * Pending RxJava task that is disposed once a move passes 8 pixels, on ACTION_UP and on
     * ACTION_CANCEL; this class only disposes it.
     */
    public Disposable feedbackHandler;
    //拖动选择框起点
    public long selectionStart;

    /**
     * Together with selectionStart, passed unchanged to every onSegmentUpdate and onSegmentMove
     * call; nothing in this class assigns either one.
     */
    public long selectionEnd;
    /**
     * Length of the whole timeline, from onWidthChanged. It caps rightward end trims and rightward
     * drags of non-audio clips, and it is the next-start value for the last audio clip.
     */
    public long totalDuration;

    //是否开启touch事件
    public boolean touchEnabled = true;

    /**
     * 根据开始时间升序排列
     */
    public static int compareByStart(Clip o1, Clip o2) {
        // Returns -1, 0 or 1 from the sign of the long difference, so a gap wider than the int
        // range is not cut down by a cast. For starts 5000 and 2000 the difference is 3000 and the
        // result is 1.
        long r = o1.startTime - o2.startTime;
        if (r > 0) {
            return 1;
        }

        if (r < 0) {
            return -1;
        }

        return 0;
    }


    /**
     * Same ordering as compareByStart. ACTION_UP sorts soundEffects with this one and dubbings
     * with the other.
     */
    public static int compareByStartCopy(Clip o1, Clip o2) {
        long r = o1.startTime - o2.startTime;
        if (r > 0) {
            return 1;
        }
        if (r < 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public void onWidthChanged(int position, long totalDuration) {
        // Scroll callback: position becomes both the per-step trim cap and the extra width beyond
        // one screen. With a 1080-pixel screen and position 3000, the view asks for width 4080.
        Log.d(logTag, "观察者模式回调：" + position + "----" + totalDuration);
        maxDragWidth = position;
        this.totalDuration = totalDuration;
        //设置当前特效轨的宽度
        if (getWidth() != screenWidth + position) {
            // Reached only when the width differs, so repeated callbacks with the same position do
            // not request layout again. The cast needs the parent to have given this view
            // RelativeLayout.LayoutParams.
            LayoutParams layoutParams = (LayoutParams) getLayoutParams();
            layoutParams.width = screenWidth + position;
            Log.d(logTag, StringUtils.newBuilder("设置特效轨的宽度：").append(layoutParams.width).toString());
            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * 绘制小图标，始终以空指针异常结束
     */
    public final void drawIcon(int rectDx, Bitmap bmp, Canvas canvas, Clip clip) {
        if (clip != null) {
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }


    /**
     * 下一个配音的开始时间，没有下一个时返回总时长
     */
    public final long getNextDubbingStart(int index) {
        // Reads the following element, so it relies on dubbings being in start order. With starts
        // 0, 4000 and 9000, index 1 gives 9000 and index 2 gives totalDuration. An index of -1
        // from indexOf on a non-empty list falls into the first branch and returns element 0's
        // start.
        if (index < dubbings.size() - 1) {
            return dubbings.get(index + 1).startTime;
        } else {
            return totalDuration;
        }
    }


    /**
     * Sound-effect twin of getNextDubbingStart, with the same reliance on start order and the same
     * -1 case.
     */
    public final long getNextSoundEffectStart(int index) {
        if (index < soundEffects.size() - 1) {
            return soundEffects.get(index + 1).startTime;
        } else {
            return totalDuration;
        }
    }

    public long getMaxEndTime() {
        // Linear scan for the latest endTime across all kinds. It returns 0 when allItems is null
        // or empty and logs only when the list exists.
        long endTime = 0;
        if (allItems != null) {
            for (Clip item : allItems) {
                if (item.endTime > endTime) {
                    endTime = item.endTime;
                }
            }
            Log.d(logTag, "特效轨上最大的结束时间为：" + endTime);
        }
        return endTime;
    }

    /**
     * 关键函数，用来做入队 区分等操作
     */
    public final void regroupItemsByStart() {

        // Starts from an empty map, so no group survives from start times that clips have since
        // left.
        itemsByStart.clear();
        boolean appendSelected = false;
        long currentStart = 0;
        for (Clip ti : allItems) {
            if (itemsByStart.containsKey(ti.startTime)) {
                // A clip joining an existing group is held back when it equals selectedClip and is
                // added after the loop, so the selected clip ends up last in its group; if it is
                // the first clip with its start, it stays first. Example: A, B (selected) and C at
                // 0 and D at 500 give {0: A, C, B} and {500: D}.
                if (selectedClip != null && ti.equals(selectedClip)) {
                    appendSelected = true;
                    currentStart = ti.startTime;
                } else {
                    List<Clip> ids = itemsByStart.get(ti.startTime);
                    ids.add(ti);
                }
            } else {
                List<Clip> ids = new ArrayList<>();
                ids.add(ti);
                itemsByStart.put(ti.startTime, ids);
            }
        }
        // currentStart is only meaningful when appendSelected is true, so the group for that key
        // is known to exist here.
        if (appendSelected) {
            itemsByStart.get(currentStart).add(selectedClip);
        }

        // Redraws so onDraw picks up the new groups.
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each map entry is one set of clips sharing a start time, visited in map order.
        for (Map.Entry<Long, List<Clip>> tis : itemsByStart.entrySet()) {
            //取出每一行的items
            List<Clip> items = tis.getValue();
            //order 是指需要错开绘制的item的顺序
            int order = 0;
            // Groups of five or more pass the fixed value 45 for every clip instead of the
            // per-position value used below. A clip whose class is not one of these five is passed
            // over, and a kind whose show flag is false draws nothing.
            if (items.size() > 4) {
                for (Clip clip : items) {
                    if (clip instanceof SubtitleClip) {
                        if (showSubtitles) {
                            drawIcon(45, textIcon, canvas, clip);
                        }
                    } else if (clip instanceof StickerClip) {
                        if (showStickers) {
                            drawIcon(45, stickerIcon, canvas, clip);

                        }
                    } else if (clip instanceof CombinationSubtitleClip) {
                        if (showCombinationSubtitles) {
                            drawIcon(45, textIcon, canvas, clip);
                        }
                    } else if (clip instanceof SoundEffectClip) {
                        if (showSoundEffects) {
                            drawIcon(45, soundIcon, canvas, clip);
                        }
                    } else if (clip instanceof TimelineFxClip) {
                        if (showTimelineFx) {
                            drawIcon(45, specialIcon, canvas, clip);
                        }
                    }
                }
            } else {
                // A group of n clips (2 to 4) starts at order n*15 and passes order-15 to
                // drawIcon, and order drops by 15 after each clip. For 3 clips that is 30, 15
                // and 0. A single clip passes 0.
                if (items.size() > 1) {
                    order = (items.size() * 15);
                }
                for (Clip clip : items) {
                    if (clip instanceof SubtitleClip) {
                        if (showSubtitles) {
                            drawIcon(order > 0 ? order - 15 : order, textIcon, canvas, clip);
                        }
                    } else if (clip instanceof StickerClip) {
                        if (showStickers) {
                            drawIcon(order > 0 ? order - 15 : order, stickerIcon, canvas, clip);

                        }
                    } else if (clip instanceof CombinationSubtitleClip) {
                        if (showCombinationSubtitles) {
                            drawIcon(order > 0 ? order - 15 : order, textIcon, canvas, clip);
                        }
                    } else if (clip instanceof SoundEffectClip) {
                        if (showSoundEffects) {
                            drawIcon(order > 0 ? order - 15 : order, soundIcon, canvas, clip);
                        }
                    } else if (clip instanceof TimelineFxClip) {
                        if (showTimelineFx) {
                            drawIcon(order > 0 ? order - 15 : order, specialIcon, canvas, clip);
                        }
                    }
                    // Decrements even for clips that were skipped, so each clip's value depends on
                    // its position in the group, not on how many clips were drawn.
                    order -= 15;
                }
            }
        }
        if (selectedClip != null) {
            //绘制拖动背景
            paint.setColor(selectedClip.getTrackIndex());
            canvas.drawRect((Rect) null, paint
            );
            if(selectedClip.getType()== TrackType.DUBBING){
                //从左到右
                clipRect.left = 0;
                clipRect.top = 0;
                clipRect.bottom = trackIcon.getHeight();
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, every event is consumed without changing any flag or clip.
        if (!touchEnabled) {
            return true;
        }
        // ACTION_MASK strips the pointer index, so secondary-pointer events reach the default case
        // and return without resetting the trim flags.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Press position; downY is recorded, but the MOVE handling reads only downX.
                downX = event.getX();
                downY = event.getY();
                if (editing) {
                    // 编辑状态下按下始终以空指针异常结束
                    throw new NullPointerException();
                }
                // The break leads to the shared reset after the switch, which clears both trim
                // flags.
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();

                // Distance since the last handled step, because every trim or drag step moves
                // downX to the current x.
                float deltaX = x - downX;

                //小于8的时候可能是手颤了。
                if (Math.abs(deltaX) > 8 && feedbackHandler != null) {
                    feedbackHandler.dispose();
                }
                // Outside editing, a move changes nothing and falls through to return true.
                if (editing) {
                    if (trimStart) {

                        // Stops ancestors from intercepting the rest of the gesture while a handle
                        // is dragged.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        float widthInt;
                        // The magnitude of one step is capped at maxDragWidth, keeping its sign.
                        if (Math.abs(deltaX) >= maxDragWidth) {
                            widthInt = deltaX > 0 ? maxDragWidth : -maxDragWidth;
                        } else {
                            widthInt = deltaX;
                        }
                        // Audio clips trim the source in-point and derive the timeline start from
                        // it; every other kind moves startTime directly.
                        if (selectedClip != null) {
                            if (selectedClip.getType().equals(TrackType.DUBBING)) {
                                //配音轨
                                //移动过的长度

                                int dx = (int) (widthInt / TrackConfig.scale);
                                // The new in-point is kept between 0 and the current out-point.
                                long toXdp = selectedClip.inPoint + dx;

                                if (toXdp > selectedClip.outPoint) {
                                    toXdp = selectedClip.outPoint;
                                }
                                if (toXdp < 0) {
                                    toXdp = 0L;
                                }
                                //开始时间不能早于前一项的结束时间
                                long currentItemPosition = dubbings.indexOf(selectedClip);
                                long lastItemEndTime = 0L;
                                if (currentItemPosition > 0) {
                                    //大于0才可以去获得前一项的结束时间
                                    currentItemPosition = currentItemPosition - 1;
                                    lastItemEndTime = dubbings.get((int) currentItemPosition).endTime;
                                }
                                // The end stays fixed, since start = endTime - (outPoint -
                                // inPoint). With endTime 10000, outPoint 8000 and in-point 3000
                                // the start is 5000. If the previous clip ends at 6000, the start
                                // is clamped to 6000 and the in-point moves back to 8000 - (10000
                                // - 6000) = 4000.
                                long currentItemToXdp = (selectedClip.endTime - (selectedClip.outPoint - toXdp));
                                if (currentItemToXdp < lastItemEndTime) {
                                    currentItemToXdp = lastItemEndTime;
                                    toXdp = (selectedClip.outPoint - (selectedClip.endTime - lastItemEndTime));
                                }
                                // endTime is left alone, so an audio start trim never changes
                                // where the clip ends.
                                selectedClip.inPoint = toXdp;
                                selectedClip.startTime = currentItemToXdp;
                                Log.d(logTag, "当前裁剪开始时间：" + toXdp + "结束时间：" + (selectedClip.outPoint));
                            } else if (!selectedClip.getType().equals(TrackType.SOUND_EFFECT)) {
                                //moving the left slider
                                if (widthInt > 0) {
                                    //计算当前scale的移动值
                                    int dx = (int) (widthInt / TrackConfig.scale);
                                    // Moving right stops at endTime, which can leave a zero-length
                                    // clip.
                                    long toXdp = selectedClip.startTime + dx;
                                    if (toXdp > selectedClip.endTime) {

                                        toXdp = selectedClip.endTime;

                                    }
                                    selectedClip.startTime = toXdp;
                                } else {
                                    //小于等于0表示往左侧移动
                                    int dx = (int) (Math.abs(widthInt) / TrackConfig.scale);
                                    //如果是左侧移动，则从当前item开始点坐标点开始移动
                                    long toXdp = selectedClip.startTime - dx;
                                    // Moving left stops at 0; endTime is not touched, so the clip
                                    // grows. A zero step also lands in this branch and changes
                                    // nothing.
                                    if (toXdp <= 0) {
                                        toXdp = 0;
                                    }
                                    selectedClip.startTime = toXdp;
                                }
                            } else {
                                //音效轨
                                //移动过的长度

                                int dx = (int) (widthInt / TrackConfig.scale);
                                // Sound effects use the same in-point math, clamps and
                                // previous-neighbour limit as dubbings above.
                                long toXdp = selectedClip.inPoint + dx;

                                if (toXdp > selectedClip.outPoint) {
                                    toXdp = selectedClip.outPoint;
                                }
                                if (toXdp < 0) {
                                    toXdp = 0L;
                                }
                                //开始时间不能早于前一项的结束时间
                                long currentItemPosition = soundEffects.indexOf(selectedClip);
                                long lastItemEndTime = 0L;
                                if (currentItemPosition > 0) {
                                    //大于0才可以去获得前一项的结束时间
                                    currentItemPosition = currentItemPosition - 1;
                                    lastItemEndTime = soundEffects.get((int) currentItemPosition).endTime;
                                }
                                long currentItemToXdp = (selectedClip.endTime - (selectedClip.outPoint - toXdp));
                                if (currentItemToXdp < lastItemEndTime) {
                                    currentItemToXdp = lastItemEndTime;
                                    toXdp = (selectedClip.outPoint - (selectedClip.endTime - lastItemEndTime));
                                }
                                selectedClip.inPoint = toXdp;
                                selectedClip.startTime = currentItemToXdp;
                                Log.d(logTag, "当前裁剪开始时间：" + toXdp + "结束时间：" + (selectedClip.outPoint));
                            }
                        }
                        //左手柄情况下，需要同时改变拖动条的长度
                        invalidate();
                        // Re-bases the reference so the next MOVE measures from here, not from the
                        // press.
                        downX = x;
                        return true;
                    } else if (trimEnd) {
                        // End trims also block ancestor interception. The two audio branches below
                        // use the raw deltaX without the maxDragWidth cap.
                        getParent().requestDisallowInterceptTouchEvent(true);

                        if (selectedClip != null) {
                            if (selectedClip.getType().equals(TrackType.DUBBING)) {
                                //配音轨
                                //移动过的长度
                                int dx = (int) (deltaX / TrackConfig.scale);
                                // The out-point moves by the step and is then kept at or above
                                // both 0 and the in-point.
                                long toXdp = selectedClip.outPoint + dx;
                                if (toXdp <= 0)
                                    toXdp = 0L;
                                if (toXdp < selectedClip.inPoint) {
                                    toXdp = selectedClip.inPoint;
                                }
                                //移动结束
                                //输出点设置
                                selectedClip.outPoint = toXdp;
                                //开始时间
                                long startTime = selectedClip.startTime;
                                //最大裁剪长度
                                long currentMaxDuration = selectedClip.outPoint - selectedClip.inPoint;
                                // The proposed end is the start plus the trimmed source length,
                                // limited by the next dubbing's start. With start 2000, in-point 0
                                // and out-point 5000 it is 7000; a next start of 6000 cuts the
                                // out-point to 4000 and the end to 6000.
                                long currentCanChangeValue = startTime + currentMaxDuration;
                                long nextStart = getNextDubbingStart(dubbings.indexOf(selectedClip));
                                if (currentCanChangeValue > nextStart) {
                                    //输出点跟随变化
                                    selectedClip.outPoint = selectedClip.inPoint + (nextStart - selectedClip.startTime);
                                    selectedClip.endTime = nextStart;
                                } else {

                                    // The startTime terms cancel here, so outPoint keeps the value
                                    // set above and only endTime changes.
                                    selectedClip.outPoint = selectedClip.inPoint + (startTime + currentMaxDuration - startTime);
                                    selectedClip.endTime = currentCanChangeValue;
                                }

                                Log.d(logTag, "当前裁剪开始时间：" + selectedClip.inPoint + "结束时间：" + (selectedClip.outPoint));
                            } else if (!selectedClip.getType().equals(TrackType.SOUND_EFFECT)) {
                                //moving the right slider
                                float widthInt = deltaX;
                                // Same step cap as for start trimming, keeping the step's sign.
                                if (Math.abs(widthInt) >= maxDragWidth) {
                                    widthInt = widthInt > 0 ? maxDragWidth : -maxDragWidth;
                                }
                                // Right moves stop at totalDuration and left moves stop at
                                // startTime, so the length can reach 0 but not go negative;
                                // startTime itself is not changed.
                                if (widthInt > 0) {
                                    int dx = (int) (widthInt / TrackConfig.scale);
                                    //当前右手柄向右移动的时间点
                                    long toXdp = selectedClip.endTime + dx;
                                    if (toXdp > totalDuration) {
                                        toXdp = totalDuration;
                                    }
                                    //设置当前clip的结束时间
                                    selectedClip.endTime = toXdp;
                                } else {
                                    //右手柄向左移动的时长
                                    int dx = (int) (Math.abs(widthInt) / TrackConfig.scale);
                                    //结束时间不能早于开始时间
                                    long toXdp = selectedClip.endTime - dx;
                                    if (toXdp <= selectedClip.startTime) {
                                        toXdp = selectedClip.startTime;
                                    }
                                    selectedClip.endTime = toXdp;
                                }
                            } else {
                                //音效轨
                                //移动过的长度
                                int dx = (int) (deltaX / TrackConfig.scale);
                                // Sound effects repeat the dubbing end-trim math, with the next
                                // sound effect's start, or totalDuration for the last one, as the
                                // limit.
                                long toXdp = selectedClip.outPoint + dx;
                                if (toXdp <= 0)
                                    toXdp = 0L;
                                if (toXdp < selectedClip.inPoint) {
                                    toXdp = selectedClip.inPoint;
                                }
                                //移动结束
                                //输出点设置
                                selectedClip.outPoint = toXdp;
                                //开始时间
                                long startTime = selectedClip.startTime;
                                //最大裁剪长度
                                long currentMaxDuration = selectedClip.outPoint - selectedClip.inPoint;
                                long currentCanChangeValue = startTime + currentMaxDuration;
                                long nextStart = getNextSoundEffectStart(soundEffects.indexOf(selectedClip));
                                if (currentCanChangeValue > nextStart) {
                                    //输出点跟随变化
                                    selectedClip.outPoint = selectedClip.inPoint + (nextStart - selectedClip.startTime);
                                    selectedClip.endTime = nextStart;
                                } else {

                                    selectedClip.outPoint = selectedClip.inPoint + (startTime + currentMaxDuration - startTime);
                                    selectedClip.endTime = currentCanChangeValue;
                                }

                                Log.d(logTag, "当前裁剪开始时间：" + selectedClip.inPoint + "结束时间：" + (selectedClip.outPoint));
                            }
                        }
                        invalidate();
                        downX = x;
                        return true;
                    } else if (dragging) {
                        //不管是左还是右，都不可以为负
                        //Math.abs:正数为正，负数为正，0为0

                        getParent().requestDisallowInterceptTouchEvent(true);
                        // Whole-clip move. selectedClip is read without a null check, so dragging
                        // must only be set while a clip is selected. The lower limit starts at 0
                        // and becomes the previous clip's end for dubbings and sound effects.
                        long leftLimitationPositoin = 0;
                        if (deltaX > 0) {
                            // Upper limit: totalDuration for non-audio kinds, the next clip's
                            // start for audio ones.
                            long rightLimitationPosition = totalDuration;
                            if (
                                    selectedClip.getType() == TrackType.SOUND_EFFECT
                            ) {
                                //声音当前轨获取正确的右侧最大时长
                                rightLimitationPosition = getNextSoundEffectStart(soundEffects.indexOf(selectedClip));
                            } else if (selectedClip.getType() == TrackType.DUBBING) {
                                //配音轨获取正确的右侧最大时长
                                rightLimitationPosition = getNextDubbingStart(dubbings.indexOf(selectedClip));
                                Log.d(logTag, "向右可拖动的最大范围：" + rightLimitationPosition);

                            }
                            //rightword
                            if (selectedClip.endTime < rightLimitationPosition) {
                                // Both ends shift by the same truncated amount, keeping the
                                // length. Example: limit 9000, clip 6000 to 8000 and a 1500-unit
                                // step give 7500 to 9500; the 500 overshoot is taken off both
                                // ends, leaving 7000 to 9000.
                                long toXdp = (long) (Math.abs(deltaX) / TrackConfig.scale);
                                Log.d(logTag, "当前拖动向右滑动：" + toXdp + "移动的x：" + deltaX);
                                selectedClip.startTime += toXdp;
                                selectedClip.endTime += toXdp;

                                //Locking diff to the right boundary begin
                                if (selectedClip.endTime > rightLimitationPosition) {
                                    selectedClip.startTime -= selectedClip.endTime - rightLimitationPosition;
                                    selectedClip.endTime = rightLimitationPosition;
                                }
                                //Locking diff to the right boundary end

                                //Locking minimum duration
                                long diff = selectedClip.endTime - selectedClip.startTime;
                                // A clip shorter than minDuration is widened by moving its start
                                // back, so its end stays where the clamp put it.
                                if (diff < minDuration) {
                                    selectedClip.startTime = selectedClip.endTime - minDuration;
                                }
                                invalidate();
                            }

                        } else {
                            //也就是说leftword
                            if (selectedClip.getType() == TrackType.SOUND_EFFECT) {
                                int currentItemPosition = soundEffects.indexOf(selectedClip);
                                if (currentItemPosition > 0) {
                                    leftLimitationPositoin = soundEffects.get(currentItemPosition - 1).endTime;

                                }
                                Log.d(logTag, "向左可拖动的最小范围：" + leftLimitationPositoin);
                            } else if (selectedClip.getType() == TrackType.DUBBING) {
                                int currentItemPosition = dubbings.indexOf(selectedClip);
                                if (currentItemPosition > 0) {
                                    leftLimitationPositoin = dubbings.get(currentItemPosition - 1).endTime;

                                }
                                Log.d(logTag, "向左可拖动的最小范围：" + leftLimitationPositoin);

                            }
                            // Moves only while the start is above the lower limit; a deltaX of 0
                            // also reaches this branch and gives a zero step. Example: limit 3000,
                            // clip 3500 to 5500 and a 1000-unit step give 2500 to 4500, which the
                            // clamp turns into 3000 to 5000.
                            if (selectedClip.startTime > leftLimitationPositoin) {
                                long toXdp = (long) (Math.abs(deltaX) / TrackConfig.scale);
                                Log.d(logTag, "当前拖动向左滑动：" + toXdp + "移动的x：" + deltaX);
                                selectedClip.startTime -= toXdp;
                                selectedClip.endTime -= toXdp;
                                // The start is clamped to the limit and the end moves back with it,
                                // so the clip keeps its length. If it is shorter than minDuration,
                                // the end is pushed out to start + minDuration.
                                if (selectedClip.startTime < leftLimitationPositoin) {
                                    selectedClip.endTime += leftLimitationPositoin - selectedClip.startTime;
                                    selectedClip.startTime = leftLimitationPositoin;
                                }
                                //Locking diff begin

                                long diff = selectedClip.endTime - selectedClip.startTime;
                                // Here the end is pushed out instead, which keeps the start on the
                                // limit.
                                if (diff < minDuration) {
                                    selectedClip.endTime = selectedClip.startTime + minDuration;
                                }
                                //Locking diff end
                                invalidate();
                            }
                        }

                        // As in the trims, the reference x follows the finger.
                        downX = x;
                        //拖动item
                        return true;
                    } else {
                        // Editing without a trim or drag mode hands the gesture back, so ancestors
                        // may intercept it again.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }

                }
                return true;
            case MotionEvent.ACTION_UP:

                // Pending feedback is dropped on release whatever the mode.
                if (feedbackHandler != null) {
                    feedbackHandler.dispose();
                }


                // Trim release: the flags are cleared first. The listener then gets the index
                // within the clip's own list, the unchanged selection range, and the clip's new
                // times and duration. The groups are rebuilt afterwards because the start may have
                // moved.
                if (trimEnd || trimStart) {
                    trimStart = false;
                    trimEnd = false;
                    // effectChangeListener is cast to SegmentListener, so a listener that does not
                    // implement it makes this throw; selectedClip must also be non-null here.
                    if (effectChangeListener != null) {
                        //更新选中项
                        //算出来当前effectePostion位置
                        if (selectedClip.getType() == TrackType.STICKER) {
                            ((SegmentListener) effectChangeListener).onSegmentUpdate(
                                    stickers.indexOf(selectedClip)
                                    , selectedClip
                                    , selectionStart
                                    , selectionEnd
                                    , selectedClip.startTime, selectedClip.endTime, selectedClip.getDuration());
                        } else if (selectedClip.getType() == TrackType.SUBTITLE) {
                            ((SegmentListener) effectChangeListener).onSegmentUpdate(
                                    subtitles.indexOf(selectedClip)
                                    , selectedClip
                                    , selectionStart
                                    , selectionEnd, selectedClip.startTime, selectedClip.endTime, selectedClip.getDuration());
                        } else if (selectedClip.getType() == TrackType.COMBINATION_SUBTITLE) {
                            ((SegmentListener) effectChangeListener).onSegmentUpdate(
                                    combinationSubtitles.indexOf(selectedClip)
                                    , selectedClip
                                    , selectionStart
                                    , selectionEnd, selectedClip.startTime, selectedClip.endTime, selectedClip.getDuration());
                        } else if (selectedClip.getType() == TrackType.DUBBING) {
                            ((SegmentListener) effectChangeListener).onSegmentUpdate(
                                    dubbings.indexOf(selectedClip)
                                    , selectedClip
                                    , selectionStart
                                    , selectionEnd, selectedClip.startTime, selectedClip.endTime, selectedClip.getDuration());
                        } else if (selectedClip.getType() == TrackType.SOUND_EFFECT) {
                            ((SegmentListener) effectChangeListener).onSegmentUpdate(
                                    soundEffects.indexOf(selectedClip)
                                    , selectedClip
                                    , selectionStart
                                    , selectionEnd, selectedClip.startTime, selectedClip.endTime, selectedClip.getDuration());
                        } else if (selectedClip.getType() == TrackType.TIMELINE_FX) {
                            ((SegmentListener) effectChangeListener).onSegmentUpdate(
                                    timelineFxItems.indexOf(selectedClip)
                                    , selectedClip
                                    , selectionStart
                                    , selectionEnd, selectedClip.startTime, selectedClip.endTime, selectedClip.getDuration());
                        }
                        Log.d(logTag, "当前插入点时间：" + (selectedClip.startTime) + "结束时间：" + (selectedClip.endTime));
                    }


                    //刷新最新时间
                    regroupItemsByStart();
                } else {

                    // Drag release: the groups are rebuilt before the callback. For dubbings and
                    // sound effects the list is first re-sorted by start, so the reported index
                    // and later neighbour lookups follow the new order; other kinds report their
                    // index in their unsorted list.
                    if (dragging) {
                        dragging = false;
                        //拖动结束后需要重新编组
                        regroupItemsByStart();
                        if (effectChangeListener != null) {
                            if (selectedClip != null) {
                                //根据列表顺序获取单个item
                                if (selectedClip.getType() == TrackType.STICKER) {
                                    ((SegmentListener) effectChangeListener).onSegmentMove(
                                            stickers.indexOf(selectedClip)
                                            , selectionStart
                                            , selectionEnd, selectedClip);
                                } else if (selectedClip.getType() == TrackType.SUBTITLE) {
                                    ((SegmentListener) effectChangeListener).onSegmentMove(
                                            subtitles.indexOf(selectedClip)
                                            , selectionStart
                                            , selectionEnd, selectedClip);
                                } else if (selectedClip.getType() == TrackType.COMBINATION_SUBTITLE) {
                                    ((SegmentListener) effectChangeListener).onSegmentMove(
                                            combinationSubtitles.indexOf(selectedClip)
                                            , selectionStart
                                            , selectionEnd, selectedClip);
                                } else if (selectedClip.getType() == TrackType.DUBBING) {
                                    //对dubbing做根据开始时间的排序，防止出现配乐轨的顺序错乱.
                                    Collections.sort(dubbings, EffectTrackView::compareByStart);
                                    ((SegmentListener) effectChangeListener).onSegmentMove(
                                            dubbings.indexOf(selectedClip)
                                            , selectionStart
                                            , selectionEnd, selectedClip);
                                } else if (selectedClip.getType() == TrackType.SOUND_EFFECT) {
                                    //对音效做根据开始时间的排序，防止出现音效轨的顺序错乱.
                                    Collections.sort(soundEffects, EffectTrackView::compareByStartCopy);
                                    ((SegmentListener) effectChangeListener).onSegmentMove(
                                            soundEffects.indexOf(selectedClip)
                                            , selectionStart
                                            , selectionEnd, selectedClip);
                                } else if (selectedClip.getType() == TrackType.TIMELINE_FX) {
                                    ((SegmentListener) effectChangeListener).onSegmentMove(
                                            timelineFxItems.indexOf(selectedClip)
                                            , selectionStart
                                            , selectionEnd, selectedClip);
                                }
                            }
                        }
                    } else {
                        // 点击任一分组中的项目都以空指针异常结束
                        for (Map.Entry<Long, List<Clip>> tis : itemsByStart.entrySet()) {
                            List<Clip> items = tis.getValue();
                            if (items.size() > 1) {
                                //step1:取当前分组的最后一项
                                Clip ti = items.get(items.size() - 1);
                                throw new NullPointerException();

                            } else {
                                //step2:如果当前分组只有一个子项，则不可继续展开
                                for (Clip element : items) {
                                    throw new NullPointerException();
                                }
                            }
                        }
                        if (editing) {
                            //只有在编辑转台的时候点击操作才有意义
                            throw new NullPointerException();
                        }
                    }
                }

                // Runs after a trim or drag release and reports the current editing state.
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(editing);
                }
                // The reference x stays cleared until the next press.
                downX = 0;
                return true;
            // Cancel clears dragging but neither regroups nor notifies. Times changed by earlier
            // MOVE steps stay on the clip while itemsByStart still holds the old grouping.
            case MotionEvent.ACTION_CANCEL:
                if (feedbackHandler != null) {
                    feedbackHandler.dispose();
                }
                dragging = false;
                break;
            // Other actions, such as secondary-pointer events, are consumed without touching any
            // flag.
            default:
                return true;
        }
        // Reached only from ACTION_DOWN and ACTION_CANCEL; every other case returns inside the
        // switch.
        trimEnd = false;
        trimStart = false;
        return true;

    }

    public EffectTrackView(Context context) {
        // No attribute set and style 0 are passed.
        super(context, null, 0);
        this.context = context;

        // Fully transparent background.
        int backgroundColor = Color.parseColor("#00000000");
        this.setBackgroundColor(backgroundColor);
        // Screen size comes from the window manager's default display and fixes screenWidth and
        // centerX; this class does not recompute them.
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = StringUtils.getDisplaySize(display);
        // All lists start empty, and nothing in this class adds to them. The loops and indexOf
        // calls throughout assume they are not null.
        this.allItems = new ArrayList<>();
        this.subtitles = new ArrayList<>();
        this.stickers = new ArrayList<>();
        this.dubbings = new ArrayList<>();
        this.soundEffects = new ArrayList<>();
        this.combinationSubtitles = new ArrayList<>();
        this.timelineFxItems = new ArrayList<>();
        this.itemsByStart = new LinkedHashMap<>();

        //屏幕总宽度
        this.screenWidth = size.x;
        centerX = screenWidth / 2;

        trackRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        labelsSize = DimenUtils.dp(this.context, 24);
        recordSize = DimenUtils.dp(this.context, 24);
        stickerSize = DimenUtils.dp(this.context, 30);
        handleWidth = DimenUtils.dp(this.context, 5);

        strokeWidth = DimenUtils.dp(this.context, 3);
        paddingStart = DimenUtils.dp(this.context, 12);
        rectHeight = DimenUtils.dp(this.context, 32);
        shadowColor = Color.parseColor("#80000000");

        textIcon = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_text_labels_01);
        recordIcon = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_recording_01);
        stickerIcon = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_stickers_01);
        soundIcon = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_sound_01);
        specialIcon = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_special_01);
        rightSlidingIcon01 = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_right_sliding_01);
        rightSlidingIcon02 = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_right_sliding_02);
        trackIcon = BitmapFactory.decodeResource(this.getResources(), ResourceIds.aa_icon_track);


        // Handle rectangles start empty.
        leftHandle = new RectF();
        rightHandle = new RectF();
        minPadding = DimenUtils.dp(this.context, 20);

    }


    /**
     * 切换选中项，只有位置为0时才选中
     *
     * @param position 选中索引
     */
    public void setCombinationSubtitleEdit(float position) {
        // Only position 0 selects, and then it takes the first combination subtitle, followed by
        // onSegmentToggle(true) and onSegmentClick; any other value leaves the selection
        // unchanged. Each element is cast before the check, so the list must hold only
        // CombinationSubtitleClip.
        if (combinationSubtitles.size() == 0) return;
        for (Clip eff : combinationSubtitles) {
            CombinationSubtitleClip combinationSubtitleClip = (CombinationSubtitleClip) eff;

            if (position == 0.0F) {
                selectedClip = combinationSubtitleClip;
                editing = true;
                invalidate();
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(true);
                    ((SegmentListener) effectChangeListener).onSegmentClick(selectedClip);
                }
                break;
            }
        }
    }

    /**
     * Selects the first dubbing whose startTime equals position exactly: with starts 0 and 4000,
     * position 4000 picks the second and 3999 picks nothing. A match sets editing, redraws and
     * notifies toggle, then click.
     */
    public void setRecordEdit(long position) {
        if (dubbings.size() == 0) return;
        for (Clip eff : dubbings) {

            if (position == eff.startTime) {
                selectedClip = eff;
                editing = true;
                invalidate();
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(true);
                    ((SegmentListener) effectChangeListener).onSegmentClick(selectedClip);
                }
                break;
            }
        }
    }

    /**
     * Same exact-start match as setRecordEdit, over soundEffects.
     */
    public void setSoundEffectEdit(long position) {
        if (soundEffects.size() == 0) return;
        for (Clip eff : soundEffects) {

            if (position == eff.startTime) {
                selectedClip = eff;
                editing = true;
                invalidate();
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(true);
                    ((SegmentListener) effectChangeListener).onSegmentClick(selectedClip);
                }
                break;
            }
        }
    }

    /**
     * Same position-0 rule as setCombinationSubtitleEdit, picking the first sticker; elements must
     * be StickerClip.
     */
    public void setStickerEdit(float position) {
        if (stickers.size() == 0) return;
        for (Clip stickerClip : stickers) {
            StickerClip sticker = (StickerClip) stickerClip;

            if (position == 0.0F) {
                selectedClip = sticker;
                editing = true;
                invalidate();
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(true);
                    ((SegmentListener) effectChangeListener).onSegmentClick(selectedClip);
                }
                break;
            }
        }
    }


    /**
     * Same position-0 rule for subtitles; elements must be SubtitleClip.
     */
    public void setSubtitleEdit(float position) {
        if (subtitles.size() == 0) return;
        for (Clip subtitleClip : subtitles) {
            SubtitleClip subtitle = (SubtitleClip) subtitleClip;

            if (position == 0.0F) {
                selectedClip = subtitle;
                editing = true;
                invalidate();
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(true);
                    ((SegmentListener) effectChangeListener).onSegmentClick(selectedClip);
                }
                break;
            }
        }
    }


    /**
     * Same position-0 rule for timeline effects; elements must be TimelineFxClip.
     */
    public void setTimelineFxEdit(float position) {
        if (timelineFxItems.size() == 0) return;
        for (Clip eff : timelineFxItems) {
            TimelineFxClip timelineFxClip = (TimelineFxClip) eff;
            if (position == 0.0F) {
                selectedClip = timelineFxClip;
                editing = true;
                invalidate();
                if (effectChangeListener != null) {
                    ((SegmentListener) effectChangeListener).onSegmentToggle(true);
                    ((SegmentListener) effectChangeListener).onSegmentClick(selectedClip);
                }
                break;
            }
        }
    }

    /**
     * Ends editing and notifies toggle(false). The trim and drag flags are left as they are, but
     * with editing false, MOVE ignores them.
     */
    public void clearSelection() {
        selectedClip = null;
        editing = false;
        if (effectChangeListener != null) {
            ((SegmentListener) effectChangeListener).onSegmentToggle(false);
        }
        invalidate();
    }


    public void releaseListeners() {
    }


    /**
     * 获得当前正在编辑的item
     */
    public Clip getCurrentEffectTrackInfoEntity() {
        // Returns the selection whether or not editing is on.
        return selectedClip;
    }

    /**
     * Index within dubbings, or -1 when nothing is selected, when the selection is another kind,
     * or when it is not in the list. Unlike the entity getters, it does not check editing.
     */
    public int getDubbingEditPosition() {
        if (selectedClip == null) {
            return -1;
        }
        if (selectedClip.getType().equals(TrackType.DUBBING)) {
            return dubbings.indexOf(selectedClip);
        } else {
            return -1;
        }
    }

    public CombinationSubtitleClip getEditCombinationSubtitleEntity() {
        // Precondition: whenever editing is true, selectedClip must be non-null, because
        // its type is read without a null check.
        if (editing && selectedClip.getType().equals(TrackType.COMBINATION_SUBTITLE)) {
            return (CombinationSubtitleClip) selectedClip;
        } else {
            return null;
        }
    }

    public SubtitleClip getEditSubtitleEntity() {
        // Same precondition as getEditCombinationSubtitleEntity: editing true with a null
        // selection throws.
        if (editing && selectedClip.getType().equals(TrackType.SUBTITLE)) {
            return (SubtitleClip) selectedClip;
        } else {
            return null;
        }
    }

    /**
     * Same pattern as getDubbingEditPosition, over soundEffects.
     */
    public int getSoundEffectEditPosition() {
        if (selectedClip == null) {
            return -1;
        }
        if (selectedClip.getType().equals(TrackType.SOUND_EFFECT)) {
            return soundEffects.indexOf(selectedClip);
        } else {
            return -1;
        }
    }

    public SoundEffectClip getSoundEffectEntity() {
        if (editing && selectedClip.getType().equals(TrackType.SOUND_EFFECT)) {
            return (SoundEffectClip) selectedClip;
        } else {
            return null;
        }
    }

    public int getStickerEditPosition() {
        if (selectedClip == null) {
            return -1;
        }
        if (selectedClip.getType().equals(TrackType.STICKER)) {
            return stickers.indexOf(selectedClip);
        } else {
            return -1;
        }
    }

    public int getSubtitleEditPosition() {
        if (selectedClip == null) {
            return -1;
        }
        if (selectedClip.getType().equals(TrackType.SUBTITLE)) {
            return subtitles.indexOf(selectedClip);
        } else {
            return -1;
        }
    }


    public int getTimelineFxEditPosition() {
        if (selectedClip == null) {
            return -1;
        }
        if (selectedClip.getType().equals(TrackType.TIMELINE_FX)) {
            return timelineFxItems.indexOf(selectedClip);
        } else {
            return -1;
        }
    }

    public int getcombinationSubtitleListEditPosition() {
        if (selectedClip == null) {
            return -1;
        }
        if (selectedClip.getType().equals(TrackType.COMBINATION_SUBTITLE)) {
            return combinationSubtitles.indexOf(selectedClip);
        } else {
            return -1;
        }
    }

    /**
     * 设置视频轨上的项目点击滑动的回调接口
     */
    public void setEffectChangeListener(OnSegmentListener listener) {
        // The touch handling and the set*Edit methods cast this listener to SegmentListener, so it
        // must implement that interface; null turns every callback off.
        this.effectChangeListener = listener;
    }

    /**
     * 设置当前轨是否开启touch事件
     */
    public void setEnableTouch(boolean enable) {
        // When false, onTouchEvent consumes events without acting on them.
        touchEnabled = enable;
    }

    public void setVideoTrackModel(EditMode editMode) {

        // Each simple mode turns on exactly one flag: subtitle mode shows subtitles, record mode
        // shows combination subtitles, sticker mode shows stickers, and sound-effect or music mode
        // shows sound effects. Any other mode shows all five kinds.
        if (editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_SUBTITLE)) {
            showCombinationSubtitles = false;
            showStickers = false;
            showSubtitles = true;
            showSoundEffects = false;
            showTimelineFx = false;
        } else if (editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_RECORD)) {
            showCombinationSubtitles = true;
            showStickers = false;
            showSubtitles = false;
            showSoundEffects = false;
            showTimelineFx = false;
        } else if (editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_STICKER)) {
            showCombinationSubtitles = false;
            showStickers = true;
            showSubtitles = false;
            showSoundEffects = false;
            showTimelineFx = false;
        } else if (editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_SOUND_EFFECT) ||
                editMode.equals(EditMode.SIMPLE_ONLY_VIDEO_AND_MUSIC)) {
            showCombinationSubtitles = false;
            showStickers = false;
            showSubtitles = false;
            showSoundEffects = true;
            showTimelineFx = false;
        } else {
            showCombinationSubtitles = true;
            showStickers = true;
            showSubtitles = true;
            showSoundEffects = true;
            showTimelineFx = true;
        }
        // Redraws so the new flags apply at once.
        invalidate();
    }

    /**
     * Kind of a clip as returned by getType. DUBBING and SOUND_EFFECT clips are trimmed through
     * inPoint and outPoint with neighbour limits, while the other kinds have startTime and endTime
     * edited directly. The kind also picks which list supplies the index passed to callbacks.
     */
    public enum TrackType {
        SUBTITLE, DUBBING, STICKER, SOUND_EFFECT, COMBINATION_SUBTITLE, TIMELINE_FX

    }
}
