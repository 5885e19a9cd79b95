/*
 * Checks the settings screen's routes and two of the screens it opens. The share entry must start
 * a chooser around a SEND intent. The change-password entry goes to a different screen depending
 * on whether a password is stored in SpUtils. The about screen must show the version name. The
 * computer-import screen's WebView must load a help page, turn JavaScript alerts into dialogs and
 * use the back key for web history before finishing.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.util.SpUtils;
import wei.xiao.bitplayer.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshInstall() {
        // The preference store is kept per process; each test is a fresh install.
        SpUtils.instances.clear();
    }

    /**
     * Clicks and then takes the intent recorded for that click. Each call consumes the intent, so
     * taps must be checked one at a time.
     */
    private static Intent tap(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachSettingStartsItsScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent share = tap(activity, R.id.tv_setting_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share entry wraps its SEND intent in a chooser, so the text is read from the inner
        // intent stored in EXTRA_INTENT.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("视频播放器"));

        Intent evaluate = tap(activity, R.id.tv_setting_evaluate);
        assertEquals(Intent.ACTION_VIEW, evaluate.getAction());
        assertEquals("market://details?id=wei.xiao.bitplayer", evaluate.getDataString());

        assertEquals(AboutUsActivity.class.getName(), tap(activity, R.id.tv_setting_about_us).getComponent().getClassName());
        // With no stored password this entry opens the set-password screen.
        assertEquals(SetPasswordActivity.class.getName(), tap(activity, R.id.tv_setting_change_password).getComponent().getClassName());
        // Once the "password" key holds a value, the same entry routes to the forgot-password
        // screen instead.
        SpUtils.putString("password", "123456");
        assertEquals(ForgetPasswordActivity.class.getName(), tap(activity, R.id.tv_setting_change_password).getComponent().getClassName());

        activity.findViewById(R.id.tv_setting_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionName() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_about_app_version)).getText().toString());
        activity.findViewById(R.id.tv_about_app_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void computerImportShowsItsHelpPage() {
        ComputerImportActivity activity = Robolectric.buildActivity(ComputerImportActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://zhidao.baidu.com/question/680467168059728012.html", shadowOf(web).getLastLoadedUrl());

        // A one-element array lets the lambda record that the JsResult was confirmed.
        boolean[] confirmed = {false};
        // Calls the chrome client directly. The alert must both confirm its JsResult and show an
        // AlertDialog carrying the page's message.
        activity.webChromeClient.onJsAlert(web, "", "hello", new JsResult(result -> confirmed[0] = true));
        assertTrue(confirmed[0]);
        assertEquals("hello", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // With history reported, the back key must call goBack exactly once and keep the activity
        // open.
        shadowOf(web).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_computer_import_back).performClick();
        // The looper is idled so that a finish posted by the click, rather than made inside it, is
        // still seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
