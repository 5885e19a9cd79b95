/*
 * Shows one video passed in through intent extras as a single clip on a bottom editing track,
 * plays it with a scrolling cursor, and on confirm builds an ffmpeg command that cuts the chosen
 * range into a new file. initView parses the duration string, builds the track item, starts
 * thumbnail decoding, sizes the track and prepares the trim config and progress dialog. initData
 * then wires the back, play and confirm buttons to onClick. The play toggle posts progressUpdater,
 * which reposts itself every 500 ms until onDestroy removes it. The confirm branch reads the
 * shared tailorConfig, startTime and endTime fields, runs FFmpegCmd.exec and reports back through
 * a callback that dismisses the dialog and opens the success screen.
 */
package flc.ast.activity;

import Jni.FFmpegCmd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import ffmpeg.ClipSegment;
import ffmpeg.CommandArgs;
import ffmpeg.FFmpegCallback;
import ffmpeg.ProgressListenerWrapper;
import ffmpeg.TailorConfig;
import ffmpeg.VideoEncodeParams;

import app.common.util.AppLog;
import app.common.util.tools.CommonUtils;
import app.editor.track.EditMode;
import app.frame.ThumbnailLoader;
import app.frame.VideoFrameDecoder;
import app.editor.model.TrackItem;
import app.editor.model.Transition;
import app.videotrack.VideoTrackView;
import app.ui.base.BaseBindingActivity;
import media.MediaTrackUtils;
import app.databinding.BaseVideoTailorBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import wei.xiao.bitplayer.R;

public class VideoTailorActivity extends BaseBindingActivity<BaseVideoTailorBinding> implements BottomTrackView.BottomTrackListener,View.OnClickListener{

    /**
     * The "HH:mm:ss" duration string from the "videoTime" extra, parsed once in initView and
     * reused as the right half of the time label.
     */
    public String videoDuration;

    /**
     * State of the play button's toggle, kept apart from VideoView.isPlaying; the completion
     * listener sets it back to false when playback ends.
     */
    public boolean isPlaying = false;
    /**
     * Runs progressUpdater; created with the activity, so the posted runnable executes on the
     * thread that built it.
     */
    public Handler handler = new Handler();

    public BottomTrackView trackView;

    /**
     * Built from the video URL in initView; the confirm branch writes the trim fields into it and
     * then reads them back to build the command.
     */
    public TailorConfig tailorConfig;

    /**
     * Max is 100, so onProgress maps a 0 to 1 fraction onto it, e.g. 0.37 becomes 37.
     */
    public ProgressDialog progressDialog;

    /**
     * Trim range copied into tailorConfig on confirm and passed to -ss and -t; while endTime is 0
     * the confirm button does nothing.
     */
    public int startTime;
    public int endTime;

    /**
     * Adds the video to the track at 1x speed, then resizes the track from the summed clip
     * durations before pointing the VideoView at the same URL.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        videoDuration = intent.getStringExtra("videoTime");
        String videoUrl = intent.getStringExtra("videoUrl");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // UTC makes the parse yield elapsed milliseconds instead of a local clock time, e.g.
        // "00:01:30" gives 90000; on a parse failure time stays 0 and the clip gets zero length.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long time = 0;
        try {
            time = simpleDateFormat.parse(videoDuration).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //设置当前视频的总时长
        binding.timeText.setText(new StringBuilder("00:00:00/").append(videoDuration).toString());

        trackView = binding.trackView;
        trackView.setBottomTrackListener(this);

        //把视频以1倍速添加到轨道
        VideoTrackView editTrack = trackView.getVideoTrackView();
        // Dividing by a speed of 1.0 leaves the value unchanged, so speedDuration equals time
        // here.
        long speedDuration = (long) (time / 1.0F);
        Log.d("\u5f53\u524d\u8fdb\u884c\u901f\u5ea6\u5904\u7406\u540e\u7684\u65f6\u957f\uff1a",
                speedDuration + "\u5f53\u524d\u901f\u5ea6\uff1a" + 1.0F);
        Log.d(editTrack.TAG,
                new StringBuilder().append("\u5f53\u524d\u6dfb\u52a0\u89c6\u9891\u7684\u51fa\u5165\u70b9\uff1a").append(0L)
                        .append("\u51fa\u70b9\uff1a").append(time).append("\u901f\u5ea6\uff1a").append(1.0F).toString());
        // Sums clips already on the track so the new clip starts where they end; trackStartTime
        // below works out to this same sum.
        long existingDuration = 0;
        for (TrackItem item : editTrack.segments) {
            existingDuration += item.getClipDuration();
        }
        long totalDuration = existingDuration + speedDuration;
        // Width in pixels is milliseconds times PIXEL_PER_MILLIS. For example, 90000 ms at 0.1 gives
        // 9000 px.
        int itemWidth = (int) (speedDuration * editTrack.PIXEL_PER_MILLIS);
        // Starts at half the screen width so the first clip's left edge sits under the centre
        // line, then each existing clip's pixel width pushes the new clip right.
        int itemStartX = editTrack.halfScreenWidth;
        for (TrackItem item : editTrack.segments) {
            itemStartX += item.toPixelWidth(editTrack.PIXEL_PER_MILLIS);
        }
        TrackItem newItem = new TrackItem(videoUrl, time, itemWidth);
        // The gap before the clip is set only when the track already holds a clip.
        if (editTrack.segments.size() >= 1) {
            // The clip's gap comes from segmentGap on the track, so the spacing between clips is
            // set there.
            newItem.padding = editTrack.segmentGap;
        }
        newItem.pixelLeft = itemStartX;
        // Drag, clip and source ranges all cover the whole video from 0 to its length, so the clip
        // starts untrimmed.
        newItem.dragStart = 0L;
        newItem.dragEnd = time;
        newItem.clipStart = 0L;
        newItem.clipEnd = time;
        newItem.sourceStart = 0L;
        newItem.sourceEnd = speedDuration;
        newItem.maxClip = speedDuration;
        newItem.minClip = 0L;
        long trackStartTime = totalDuration - speedDuration;
        newItem.startTime = trackStartTime;
        newItem.selected = false;
        newItem.locked = false;
        newItem.speed = 1.0F;
        editTrack.totalDuration = totalDuration;
        // Transitions at or after index size-1 are shifted later by the new clip's length, then a
        // new one is inserted at that index; e.g. with two 10000 ms clips already present the
        // index is 1 and the new transition starts at 20000.
        if (editTrack.segments.size() > 0) {
            //已有视频时，在新视频前插入一个转场
            int transitionIndex = editTrack.segments.size() - 1;
            if (transitionIndex < editTrack.transitions.size()) {
                for (int i = transitionIndex; i < editTrack.transitions.size(); i++) {
                    editTrack.transitions.get(i).startTime += time;
                }
            }
            Log.d(editTrack.TAG,
                    "\u6dfb\u52a0\u4e00\u4e2a\u8f6c\u573a\u5230\u5217\u8868\uff1a" + transitionIndex
                    + "\u63d2\u5165\u65f6\u95f4\uff1a" + trackStartTime);
            editTrack.transitions.add(transitionIndex, new Transition(trackStartTime));
            editTrack.invalidate();
        }
        // Added only after the transition step, because that step's index and size checks rely on
        // the count before this clip.
        editTrack.segments.add(newItem);
        //加载视频缩略图，正在加载时先放入队列
        ThumbnailLoader thumbnailLoader = editTrack.thumbnailLoader;
        // A busy loader only queues the path; an idle one records it, queues it, marks itself
        // running and starts a fresh decoder wired to its own callback. An empty URL is skipped,
        // and any Throwable moves the loader on to its next path.
        if (thumbnailLoader != null) {
            if (thumbnailLoader.running) {
                thumbnailLoader.pendingPaths.add(videoUrl);
                AppLog.log("\u5f53\u524d\u6b63\u5728\u8fd0\u884c\u6dfb\u52a0\u5230list\uff1a" + videoUrl
                        + "-----\u300b" + thumbnailLoader.pendingPaths.size());
            } else {
                try {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        thumbnailLoader.currentPath = videoUrl;
                        thumbnailLoader.pendingPaths.add(videoUrl);
                        thumbnailLoader.running = true;
                        VideoFrameDecoder decoder = new VideoFrameDecoder();
                        thumbnailLoader.decoder = decoder;
                        decoder.callback = thumbnailLoader.callback;
                        decoder.configure(thumbnailLoader.createSource(videoUrl), thumbnailLoader.frameConfig);
                        thumbnailLoader.decoder.start(videoUrl);
                    }
                } catch (Throwable e) {
                    AppLog.log(new StringBuilder("\u83b7\u53d6\u5931\u8d25\uff0c\u5f00\u59cb\u4e0b\u4e00\u4e2a\u89c6\u9891----\u300b")
                            .append(e.toString()).toString());
                    thumbnailLoader.loadNext();
                }
            }
        }
        // The first-frame flag is on only when the track holds two or more clips.
        if (editTrack.segments.size() >= 2) {
            editTrack.showFirstFrame = true;
        } else {
            editTrack.showFirstFrame = false;
        }
        //重新计算轨道总时长和宽度
        long allDuration = 0;
        // Recomputes the total from all clips, using curveSpeedLength for curve-speed clips; this
        // overwrites the value set before the clip was added.
        for (TrackItem item : editTrack.segments) {
            allDuration += item.curveSpeed ? item.curveSpeedLength : item.getClipDuration();
        }
        editTrack.totalDuration = allDuration;
        editTrack.maxEditWidth = (int) (allDuration * editTrack.PIXEL_PER_MILLIS);
        // The layout width is the content width plus a screen width, so the track can scroll past the
        // last clip.
        editTrack.videoTrackWidth = editTrack.maxEditWidth + editTrack.screenWidth;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editTrack.getLayoutParams();
        // E.g. 9000 px of content on a 1080 px screen makes the layout 10080 px wide.
        layoutParams.width = editTrack.videoTrackWidth;
        editTrack.setLayoutParams(layoutParams);
        editTrack.invalidate();
        editTrack.recalculateDuration();
        // Puts the track in crop-only mode and selects the first clip, so the bottom track edits
        // that clip's range.
        trackView.setVideoTrackModel(EditMode.NORMAL_VIDEO_ONLY_CROP);
        editTrack.setSelectVideo(0);
        binding.videoView.setVideoURI(Uri.parse(videoUrl));
        // Seeks to 1 ms so a frame near the start is shown before play is pressed; onResume
        // repeats this after the activity returns.
        binding.videoView.seekTo(1);

        //初始化处理数据
        tailorConfig = new TailorConfig(videoUrl);

        //初始化进度条
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(getString(R.string.tailor_dialog_tips));
    }

    //更新播放进度和播放光标的位置
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (binding.videoView.isPlaying ()){
                binding.timeText.setText(CommonUtils.formatTime(binding.videoView.getCurrentPosition ()) + "/" + videoDuration);
                //获取视频播放百分比 *所有的显示宽度
                float playRatio = (float)binding.videoView.getCurrentPosition()  / binding.videoView.getDuration();
                int position = Math.round(playRatio * trackView.getVideoTrackView().getMaxVideoEditWidth());
                HorizontalScrollView scrollView = trackView.scrollView;
                if (scrollView != null){
                    scrollView.smoothScrollTo(position,0);
                }
            }
            // 每500毫秒更新一次
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting runnable, which would otherwise keep touching the binding after
        // the activity is gone.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoView.seekTo(1);
    }

    @Override
    public void initData() {
        binding.backText.setOnClickListener (this);
        binding.playImage.setOnClickListener (this);
        binding.confirmImage.setOnClickListener (this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the three buttons registered in initData.
        switch (v.getId ()){
            case R.id.tvVideoTailorBack:
                //返回按钮
                finish ();
                break;
            case R.id.ivVideoTailorPlay:
                //播放、暂停按钮操作
                if (isPlaying){
                    isPlaying = false;
                    binding.playImage.setImageResource (R.drawable.aabox);
                    if (binding.videoView.isPlaying ()){
                        binding.videoView.pause ();
                    }
                }else {
                    isPlaying = true;
                    binding.playImage.setImageResource (R.drawable.aazant);
                    // Posts the updater with no delay so the label and cursor refresh as soon as
                    // playback starts.
                    handler.postDelayed(progressUpdater, 0);
                    binding.videoView.start ();
                    // Registered on every start, replacing the previous listener; it resets the
                    // label, icon and flag when playback ends.
                    binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            binding.timeText.setText(CommonUtils.formatTime(binding.videoView.getCurrentPosition()) + "/" + videoDuration);
                            binding.playImage.setImageResource(R.drawable.aabox);
                            isPlaying = false;
                        }
                    });
                }
                break;
            case R.id.tvVideoTailorConfirm:
                //剪切视频，保存数据
                if (endTime == 0){
                    return;
                }
                progressDialog.setProgress(0);
                progressDialog.show();
                tailorConfig.trimEnabled = true;
                tailorConfig.trimStart = startTime;
                tailorConfig.trimEnd = endTime;
                // The path returned for the app's folder on external storage is used both as the
                // ffmpeg output and as the extra handed to the success screen.
                String outputVideo = CommonUtils.createDirectory(Environment.getExternalStorageDirectory().getPath() + "/appLocalFile/").getPath();
                //给定输出地址和输出视频属性

                VideoEncodeParams params = new VideoEncodeParams(outputVideo);
                // Failure and success hop to the UI thread before touching views; onProgress sets
                // the dialog directly from the callback.
                FFmpegCallback callback = new FFmpegCallback() {
                    @Override
                    public void onFailure() {
                        runOnUiThread(() -> {
                            Toast.makeText(context, getResources().getString(R.string.video_tailor_fail_tips), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        });
                    }

                    @Override
                    public void onSuccess() {
                        runOnUiThread(() -> {
                            progressDialog.dismiss();
                            Intent intent = new Intent(context, TailorSuccessActivity.class);
                            intent.putExtra("editSuccessUrl",outputVideo);
                            startActivity(intent);
                        });
                    }

                    @Override
                    public void onProgress(float progress) {
                        progressDialog.setProgress((int) (progress * 100));
                    }
                };
                // Local copy of the field, pointing at the same object, so it already holds the
                // trim values set above.
                TailorConfig tailorConfig = this.tailorConfig;

                ArrayList<ClipSegment> clips = tailorConfig.clips;
                // Argument order is ffmpeg and -y, then seek options, the input, filters, extra
                // arguments, codec options and finally the output path.
                CommandArgs args = new CommandArgs();
                args.add("ffmpeg");
                args.add("-y");

                // 裁剪参数
                if (tailorConfig.trimEnabled) {
                    args.add("-ss");
                    args.add(String.valueOf(tailorConfig.trimStart));
                    args.add("-t");
                    args.add(String.valueOf(tailorConfig.trimEnd));
                    args.add("-accurate_seek");
                }

                args.add("-i");
                args.add(tailorConfig.inputPath);

                boolean filterCmd = false;
                // 2. 添加所有覆盖输入
                if (clips.size() > 0) {
                    for (int i = 0; i < clips.size(); i++) {
                        ClipSegment clip = clips.get(i);
                        if (clip == null) {
                            throw new NullPointerException();
                        }
                        args.add("-i");
                        args.add(null);
                    }

                    // 3. 构建复杂滤镜链
                    args.add("-filter_complex");
                    StringBuilder filter = new StringBuilder();
                    // 基础视频处理
                    String resolution = params.width == 0 ? "iw" : params.width + "";

                    StringBuilder videoFilter = new StringBuilder();
                    videoFilter.append("[0:v]").append("")
                            .append("scale=").append(resolution).append(":").append(params.height == 0 ? "ih" : params.height + "")
                            .append(params.width == 0 ? "" : ",setdar=" + params.getAspectRatio())
                            .append("[outv0];");

                    // 画中画处理
                    for (int i = 0; i < clips.size(); i++) {
                        ClipSegment clip = clips.get(i);
                        if (clip == null) {
                            throw new NullPointerException();
                        }
                        videoFilter.append("[").append(i + 1).append(":0]")
                                .append("")
                                .append("scale=").append(0.0F).append(":").append(0.0F)
                                .append("[outv").append(i + 1).append("];");
                    }

                    // 叠加效果
                    for (int i = 0; i < clips.size(); i++) {
                        if (clips.get(i) == null) {
                            throw new NullPointerException();
                        }
                        videoFilter.append(i == 0 ? "[outv" + i + "]" : "[outo" + (i - 1) + "]");
                        videoFilter.append("[outv").append(i + 1).append("]")
                                .append("overlay=").append(0)
                                .append(":").append(0)
                                .append((String) null);

                        if (i < clips.size() - 1) {
                            videoFilter.append("[outo" + i + "];");
                        }
                    }

                    filter.append(videoFilter);
                    filterCmd = true;
                    args.add(filter.toString());
                } else {
                    // With no clips a filter is added only when a target width is set; otherwise
                    // the command has no -filter_complex at all.
                    StringBuilder filter = new StringBuilder();
                    if (params.width != 0) {
                        filterCmd = true;
                        args.add("-filter_complex");
                        filter.append("scale=").append(params.width).append(":").append(params.height).append(",setdar=").append(params.getAspectRatio());
                    }

                    if (!filter.toString().equals("")) {
                        args.add(filter.toString());
                    }

                }

                // Splits on single spaces and drops empty pieces, so "-b:v  2M" becomes "-b:v" and
                // "2M".
                String[] extraArgs = params.getExtraArgs().split(" ");
                int extraCount = extraArgs.length;

                for(int i = 0; i < extraCount; ++i) {
                    String extra = extraArgs[i];
                    if (!extra.replace(" ", "").equals("")) {
                        args.add(extra);
                    }
                }
                // Filtering or extra arguments mean re-encoding with the superfast preset;
                // otherwise both streams are copied unchanged, which skips re-encoding.
                if (filterCmd || !params.getExtraArgs().isEmpty()) {
                    args.add("-preset");
                    args.add("superfast");
                } else {
                    args.add("-vcodec");
                    args.add("copy");
                    args.add("-acodec");
                    args.add("copy");
                }

                args.add(params.outputPath);

                // 计算预期时长
                String inputPath = tailorConfig.inputPath;
                // In microseconds, taken from the video track's KEY_DURATION with the audio track
                // as fallback; a missing key, no track or any exception leaves it at 0.
                long expectedDurationUs = 0;
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(inputPath);
                    int videoTrack = MediaTrackUtils.findVideoTrackIndex(extractor);
                    // When no video track is found the assignment inside the condition reuses
                    // videoTrack to hold the audio track index.
                    if (videoTrack != -1 || ((videoTrack = MediaTrackUtils.findAudioTrackIndex(extractor)) != -1)) {
                        MediaFormat format = extractor.getTrackFormat(videoTrack);
                        if (format.containsKey(MediaFormat.KEY_DURATION)) {
                            expectedDurationUs = format.getLong(MediaFormat.KEY_DURATION);
                        }
                    }
                } catch (Exception e) {
                    expectedDurationUs = 0;
                }
                // Released after the try, so the extractor is freed whether or not reading the
                // format failed.
                extractor.release();

                // trimEnd is the kept length in seconds, the same number passed to -t. For example,
                // 15 caps the expected duration at 15000000 µs. When the extractor failed, the
                // minimum stays 0.
                if (tailorConfig.trimEnabled) {
                    long trimDuration = (long)(tailorConfig.trimEnd * 1000000.0F);
                    expectedDurationUs = Math.min(expectedDurationUs, trimDuration);
                }

                // cmdLog joins the parts with no separator and is used only for the verbose log
                // line.
                String[] command = args.toArray(new String[args.size()]);
                String cmdLog = "";
                int commandCount = command.length;

                for(int i = 0; i < commandCount; ++i) {
                    String part = command[i];
                    cmdLog = new StringBuilder(cmdLog).append(part).toString();
                }

                Log.v("EpMediaF", "cmd:" + cmdLog);
                // Hands over the expected duration with the command, with the callback wrapped in
                // a ProgressListenerWrapper.
                FFmpegCmd.exec(command, expectedDurationUs, new ProgressListenerWrapper(callback));
                break;
            default:
                break;
        }
    }
}
