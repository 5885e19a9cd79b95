/*
 * Checks the link-import path into the video player. The first test types a URL and taps jump,
 * then takes the recorded intent and starts VideoPlayActivity with it under an ActivityController.
 * It checks the title, the URL, the playing state across pause and resume, the orientation toggle
 * of the fullscreen button, and that back followed by destroy returns the player to its normal
 * state. The second test shows that an empty link only raises the tip toast.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wei.xiao.bitplayer.R;

@RunWith(RobolectricTestRunner.class)
public class LinkPlayTest {
    /**
     * The URL only has to reach the player's url field unchanged; no assertion depends on what it
     * points to.
     */
    private static final String URL = "http://127.0.0.1/video.mp4";

    @Test
    public void aTypedLinkPlaysInThePlayerUntilBack() {
        LinkImportActivity link = Robolectric.buildActivity(LinkImportActivity.class).setup().get();
        ((EditText) link.findViewById(R.id.et_link_import_content)).setText(URL);
        link.findViewById(R.id.iv_link_import_jump).performClick();
        // Robolectric records the started intent instead of launching it. The test then builds the
        // player from that same intent so that its extras reach the new activity.
        Intent intent = shadowOf(link).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());

        // setup() drives create, start, resume and visible, so the player is already playing when
        // the first assertions run.
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity player = controller.get();
        StandardGSYVideoPlayer view = player.findViewById(R.id.gsy_vv);
        assertEquals("链接播放", view.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, view.getTitleTextView().getVisibility());
        assertEquals(URL, view.url);
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, view.getCurrentState());

        // Driving the controller's lifecycle shows that the activity pauses the player with
        // onPause and restarts it with onResume.
        controller.pause();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, view.getCurrentState());
        controller.resume();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, view.getCurrentState());

        // The same button toggles orientation: the first click requests landscape and the second
        // goes back to portrait.
        view.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        view.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // The back button only marks the activity finishing, so the controller then runs pause,
        // stop and destroy by hand to reach the teardown that resets the view's state.
        view.getBackButton().performClick();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, view.getCurrentState());
    }

    @Test
    public void anEmptyLinkShowsTheTipAndOpensNothing() {
        LinkImportActivity link = Robolectric.buildActivity(LinkImportActivity.class).setup().get();
        link.findViewById(R.id.iv_link_import_jump).performClick();
        // The looper is idled so that a toast posted by the click is shown before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(link).getNextStartedActivity());
    }
}
