/*
 * Runs the password screens end to end. A password is set together with a security answer and then
 * entered on the custom NumericKeyboard through synthesized touch events. The tests cover the
 * route from the home entry to the input screen, a reset through the security question, the
 * validation toasts and the cycling of the questions. The screens share state only through SpUtils
 * preferences, which are cleared before each test, and each screen is started fresh through
 * Screens.start.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static flc.ast.activity.Screens.click;
import static flc.ast.activity.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.SpUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import flc.ast.HomeActivity;
import flc.ast.view.NumericKeyboard;
import wei.xiao.bitplayer.R;

@RunWith(RobolectricTestRunner.class)
public class PasswordFlowTest {

    @Before
    public void setUp() {
        // The preference store is kept per process; each test is a fresh install.
        SpUtils.instances.clear();
        // The write-storage permission is granted up front, so any screen that checks it finds it
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the keys of the on-screen keyboard; '<' is its backspace key. */
    private static void enter(InputPasswordActivity activity, String keys) {
        NumericKeyboard keyboard = activity.findViewById(R.id.nk);
        // Digits 1 to 9 map row by row onto a 3x3 grid. For example, '5' gives column (5-1)%3=1
        // and row (5-1)/3=1, and '9' gives column 2, row 2. '0' and the backspace key sit in a
        // fourth row, row 3, at columns 1 and 2.
        for (char key : keys.toCharArray()) {
            int column;
            int row;
            if (key == '<') {
                column = 2;
                row = 3;
            } else if (key == '0') {
                column = 1;
                row = 3;
            } else {
                column = (key - '1') % 3;
                row = (key - '1') / 3;
            }
            long now = SystemClock.uptimeMillis();
            // The touch point comes from the per-column and per-row coordinates the keyboard
            // exposes, so the test does not depend on pixel sizes.
            float x = keyboard.columnX[column];
            float y = keyboard.rowY[row];
            // A DOWN followed by an UP at the same time and place is read as a single tap on that
            // key.
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            // Idling after each key lets any work posted by the keyboard run before the next key,
            // such as checking a complete code.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void setPassword(String password, String answer) {
        SetPasswordActivity activity = start(SetPasswordActivity.class);
        type(activity, R.id.et_set_password, password);
        type(activity, R.id.et_set_password_again, password);
        type(activity, R.id.et_set_password_answer, answer);
        click(activity, R.id.tv_set_password_confirm);
        // The activity finishes only when every field passes, so this confirms that the password
        // and answer were saved.
        assertTrue(activity.isFinishing());
    }

    /** Enters the code on a new input screen; true when it opened the private album. */
    private static boolean opensAlbum(String code) {
        InputPasswordActivity activity = start(InputPasswordActivity.class);
        enter(activity, code);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity returns null when nothing was started, which counts as not
        // opening the album.
        return next != null && PrivateAlbumActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void aSetPasswordGuardsThePrivateAlbum() {
        setPassword("123456", "北京");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances the main looper by one second, so delayed tasks posted while the home screen
        // starts have run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        flc.ast.HomeActivityTest.tapEntry(home, "私密相册");
        assertEquals(InputPasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A fresh input screen is started directly, rather than from the intent the home screen
        // recorded.
        InputPasswordActivity input = start(InputPasswordActivity.class);
        enter(input, "123455");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
        // "<" deletes the wrong last digit and "6" completes 123456. This works only because the
        // failed code stays in place after the error toast.
        enter(input, "<6");
        assertEquals(PrivateAlbumActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
        assertTrue(input.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheSecurityQuestion() {
        setPassword("123456", "北京");
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        // The reset screen shows the question that was current when the password was set, which is
        // the first question in the refresh cycle.
        assertEquals("我的老家在哪？", ((TextView) forget.findViewById(R.id.tv_forget_password_problem)).getText().toString());
        type(forget, R.id.et_forget_password_answer, "上海");
        click(forget, R.id.tv_forget_password_confirm);
        assertEquals("密保答案错误", ShadowToast.getTextOfLatestToast());
        // A wrong answer also clears the answer field.
        assertEquals("", ((EditText) forget.findViewById(R.id.et_forget_password_answer)).getText().toString());
        type(forget, R.id.et_forget_password_answer, "北京");
        click(forget, R.id.tv_forget_password_confirm);
        assertEquals(SetNewPasswordActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        SetNewPasswordActivity reset = start(SetNewPasswordActivity.class);
        type(reset, R.id.et_set_new_password, "654321");
        type(reset, R.id.et_set_new_password_again, "654321");
        click(reset, R.id.tv_set_new_password_confirm);
        assertTrue(reset.isFinishing());
        // After the reset only the new code opens the album; the old one is refused.
        assertTrue(opensAlbum("654321"));
        assertTrue(!opensAlbum("123456"));
    }

    @Test
    public void settingAPasswordChecksEachField() {
        SetPasswordActivity activity = start(SetPasswordActivity.class);
        click(activity, R.id.tv_set_password_confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_set_password, "111111");
        type(activity, R.id.et_set_password_again, "111112");
        click(activity, R.id.tv_set_password_confirm);
        // A mismatched confirmation raises the same toast as a wrong password. The checks run in a
        // fixed order: password present, confirmation matches, answer present.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_set_password_again, "111111");
        click(activity, R.id.tv_set_password_confirm);
        assertEquals("请输入密保答案", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theRefreshIconCyclesThroughTheThreeQuestions() {
        SetPasswordActivity activity = start(SetPasswordActivity.class);
        TextView question = activity.findViewById(R.id.tv_set_password_problem);
        // The initial question plus three refreshes give four entries: the three questions in
        // turn, then the first one again, showing the refresh wraps around.
        StringBuilder seen = new StringBuilder(question.getText());
        for (int i = 0; i < 3; i++) {
            click(activity, R.id.iv_set_password_refresh);
            seen.append('|').append(question.getText());
        }
        assertEquals("我的老家在哪？|我第一次旅游的地方？|我的小名叫什么？|我的老家在哪？", seen.toString());
    }

    @Test
    public void aNewPasswordNeedsAMatchingConfirmation() {
        // With preferences cleared, this screen is used with no stored password; it still rejects
        // an empty or mismatched entry without finishing.
        SetNewPasswordActivity activity = start(SetNewPasswordActivity.class);
        click(activity, R.id.tv_set_new_password_confirm);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_set_new_password, "222222");
        type(activity, R.id.et_set_new_password_again, "222223");
        click(activity, R.id.tv_set_new_password_confirm);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
