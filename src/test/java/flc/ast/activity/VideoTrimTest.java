/*
 * Checks the video trim flow under Robolectric, using the machine's own ffmpeg and ffprobe to make
 * the source clip and to check the result. setUp writes a real 10-second clip to the emulated DCIM
 * folder and gives the shadow metadata retriever its duration and one blank frame per second. pick
 * feeds a picker result to HomeActivity and builds the VideoTailorActivity that it starts.
 * dragHandle turns a time offset into a touch drag on the track. The tests then check the trim
 * range, the trimmed file and its success screen, the failure toast, and playback.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.editor.model.TrackItem;
import app.videotrack.VideoTrackView;
import flc.ast.HomeActivity;
import wei.xiao.bitplayer.R;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimTest {
    /**
     * The source clip, made again by setUp before each test.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        // Reports external storage as mounted before anything in the folder below is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        video = new File(dir, "clip.mp4");
        // Makes 100 frames (10 s at 10 frames/s); -g 10 puts a keyframe every 10 frames, that is
        // at each whole second.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=10:size=160x120:rate=10",
                "-c:v", "mpeg4", "-g", "10", video.getPath());
        // What a device's decoder would answer for this file.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // The timestamps are in microseconds, so second 3 gives 3_000_000; the ten entries are
        // what the track's overlay count of 10 is awaited against.
        for (int second = 0; second < 10; second++) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), second * 1_000_000L,
                    Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
    }

    /** Runs a command to its end and gives back what it printed. */
    private static byte[] output(String... command) throws Exception {
        // Errors are merged into the one stream, and all of it is read before waitFor, so a full
        // pipe cannot stall the process.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] out = process.getInputStream().readAllBytes();
        // The printed text is the assertion message, so a nonzero exit fails the test and shows
        // what the command said.
        assertEquals(new String(out), 0, process.waitFor());
        return out;
    }

    private static String run(String... command) throws Exception {
        return new String(output(command)).trim();
    }

    /** The gray pixels of the frame that ffmpeg decodes at the given second of a video. */
    private static byte[] frame(File file, String second) throws Exception {
        // One frame, 8-bit gray, written to stdout: 160 × 120 gives 19200 bytes.
        return output("ffmpeg", "-v", "error", "-ss", second, "-i", file.getPath(),
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-");
    }

    /**
     * The sum of the absolute per-pixel differences, with bytes masked to 0..255; it loops over
     * a's length, so b must be at least that long.
     */
    private static long distance(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return sum;
    }

    /**
     * Up to 300 rounds of idling the main looper and sleeping 50 ms, about 15 s in all, so that
     * work posted from other threads can land before the final assert.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Picks the video as the system picker would hand it back, and opens the trim screen. */
    private VideoTailorActivity pick() {
        // Uses the same id, 1, as the content uri handed back below.
        MediaScanner.register().addVideo(video.getPath(), "video/mp4", video.length(), 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        // The intent that HomeActivity started is reused as is to build the trim screen.
        Intent open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(VideoTailorActivity.class, open).setup().get();
    }

    /** Draws the track, then drags from the middle of a handle by the given milliseconds. */
    private static void dragHandle(VideoTrackView track, boolean right, long millis) {
        // The handle rectangles are read only after this draw.
        Bitmap screen = Bitmap.createBitmap(track.getWidth(), track.getHeight(), Bitmap.Config.ARGB_8888);
        track.draw(new Canvas(screen));
        float x = (right ? track.rightHandleRect : track.handleRect).centerX();
        // The offset is converted to pixels with PIXEL_PER_MILLIS; a negative offset drags left.
        float to = x + millis * track.PIXEL_PER_MILLIS;
        float y = track.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up, 100 ms apart and at the same height, make one drag.
        track.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        track.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void aPickedVideoIsTrimmedToTheDraggedLength() throws Exception {
        VideoTailorActivity tailor = pick();
        // Before playback the time reads 0 of the 10000 ms given as the duration.
        assertEquals("00:00:00/00:00:10", ((TextView) tailor.findViewById(R.id.tvVideoTailorTime)).getText().toString());
        assertEquals(tailor.trackView.getWidth(), tailor.trackView.getMeasuredWidthAndState());

        VideoTrackView track = tailor.trackView.getVideoTrackView();
        TrackItem segment = track.segments.get(0);
        // One frame a second; the track shows every second one.
        await(() -> segment.overlays.size() == 10 && segment.frames.size() == 5 && segment.thumbnail != null);

        // The handles move in touch-slop steps, so they stop just short of whole seconds.
        dragHandle(track, false, 1998);
        dragHandle(track, true, -4010);
        // endTime here is the kept length, not a position: the next test shows 10 − 2 = 8 after
        // one left drag, and here about 4 more seconds are cut from the right.
        assertEquals(4, tailor.endTime);
        assertEquals(2, tailor.startTime);

        tailor.findViewById(R.id.tvVideoTailorConfirm).performClick();
        // The trim finishes off the main thread, so the test waits for the success screen to be
        // started.
        await(() -> shadowOf(tailor).peekNextStartedActivity() != null);
        Intent success = shadowOf(tailor).getNextStartedActivity();
        assertEquals(TailorSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The callback hands its work to the screen and lets ffmpeg's thread end.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().equals("ffmpeg")));
        File output = new File(success.getStringExtra("editSuccessUrl"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "appLocalFile"), output.getParentFile());
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", output.getPath()));
        // ffprobe prints the container duration in seconds; the expected 4 s may be off by 0.5.
        assertEquals(4.0, seconds, 0.5);
        byte[] first = frame(output, "0");
        // The first output frame is closer to the source at 2.0 s than at 1.9 s, so the cut starts
        // at the whole second and not at 1.998 s.
        assertTrue(distance(first, frame(video, "2")) < distance(first, frame(video, "1.9")));

        ActivityController<TailorSuccessActivity> keptScreen = Robolectric.buildActivity(TailorSuccessActivity.class, success).setup();
        TailorSuccessActivity kept = keptScreen.get();
        kept.findViewById(R.id.ivTailorSuccessPlay).performClick();
        kept.findViewById(R.id.tvTailorSuccessConfirm).performClick();
        kept.findViewById(R.id.tvTailorSuccessBack).performClick();
        keptScreen.destroy();
        // Destroying the screen must leave no progress updates queued.
        assertFalse(kept.handler.hasCallbacks(kept.progressUpdater));
        // After confirm, the trimmed file is still there.
        assertTrue(output.exists());
        TailorSuccessActivity dropped = Robolectric.buildActivity(TailorSuccessActivity.class, success).setup().get();
        // On a fresh success screen, back alone deletes the trimmed file.
        dropped.findViewById(R.id.tvTailorSuccessBack).performClick();
        assertFalse(output.exists());
    }

    @Test
    public void theLeftHandleSetsTheStartAndConfirmWaitsForARange() {
        VideoTailorActivity tailor = pick();
        tailor.findViewById(R.id.tvVideoTailorConfirm).performClick();
        // With no range dragged yet, confirm shows no progress dialog.
        assertFalse(tailor.progressDialog.isShowing());
        dragHandle(tailor.trackView.getVideoTrackView(), false, 2000);
        assertEquals(2, tailor.startTime);
        assertEquals(8, tailor.endTime);
    }

    @Test
    public void aFailedTrimShowsItsToastAndNoResult() throws Exception {
        VideoTailorActivity tailor = pick();
        dragHandle(tailor.trackView.getVideoTrackView(), true, -5000);
        // With the source gone, the trim fails after a range is set.
        assertTrue(video.delete());
        tailor.findViewById(R.id.tvVideoTailorConfirm).performClick();
        await(() -> "视频裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed trim starts no screen.
        assertEquals(null, shadowOf(tailor).getNextStartedActivity());
    }

    @Test
    public void playingCountsTheTimeAndScrollsTheTrack() {
        VideoTailorActivity tailor = pick();
        VideoView player = tailor.findViewById(R.id.videoView);
        ShadowVideoView shadowPlayer = shadowOf(player);
        // The shadow player has no media, so the test sets its duration by hand.
        shadowPlayer.setDuration(10000);
        tailor.findViewById(R.id.ivVideoTailorPlay).performClick();
        assertTrue(player.isPlaying());
        player.seekTo(5000);
        // Runs one second of the screen's queued updates after the seek to 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:05/00:00:10", ((TextView) tailor.findViewById(R.id.tvVideoTailorTime)).getText().toString());
        // Halfway through the clip, the track is scrolled to half its edit width, within 1 px.
        assertEquals(tailor.trackView.getVideoTrackView().getMaxVideoEditWidth() / 2, tailor.trackView.scrollView.getScrollX(), 1);
        tailor.findViewById(R.id.ivVideoTailorPlay).performClick();
        assertFalse(player.isPlaying());
    }
}
