/*
 * Robolectric checks of the home screen: the eight wheel entries, icon room under the row shift,
 * the first-run privacy dialog, entry navigation gated by storage permission, and snapping to the
 * nearest entry. freshInstall clears SpUtils before every test, so each one sees the dialog. start
 * idles the main looper so the opening smooth scroll ends. tapEntry clicks a visible laid-out row
 * by its title.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.common.util.SpUtils;
import flc.ast.activity.AlbumImportActivity;
import flc.ast.activity.AlbumPlayActivity;
import flc.ast.activity.ComputerImportActivity;
import flc.ast.activity.LinkImportActivity;
import flc.ast.activity.LocalFileActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.bean.HomeBean;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * Fixes the screen at 360 by 1000 dp so row counts and positions do not depend on the default
 * device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeActivityTest {

    @Before
    public void freshInstall() {
        // The preference store is kept per process; each test is a fresh install.
        SpUtils.instances.clear();
    }

    private static HomeActivity start() {
        // setup drives the activity through creation to a resumed, visible state, so the list is
        // laid out.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wheel centres its first entry with a short smooth scroll.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Only rows the RecyclerView has laid out are searched; an entry not laid out ends in
     * AssertionError.
     */
    public static void tapEntry(HomeActivity activity, String name) {
        RecyclerView list = activity.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(wei.xiao.bitplayer.R.id.tv_setting_text);
            if (row.getVisibility() == View.VISIBLE && name.contentEquals(title.getText())) {
                row.performClick();
                // Runs work posted by the click before the caller checks started activities.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void startsWithTheEightEntriesOnTheWheel() {
        HomeActivity activity = start();
        List<String> names = new ArrayList<>();
        // homeBeans holds null entries, which are skipped; the named entries are compared in list
        // order.
        for (HomeBean bean : activity.homeBeans) {
            if (bean != null) {
                names.add(bean.getHomeName());
            }
        }
        assertEquals(List.of("本地文件", "相册播放", "链接播放", "电脑导入", "相册导入", "私密相册", "视频裁剪", "我的设置"), names);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void everyEntryOnScreenKeepsItsWholeIconWhenShifted() {
        RecyclerView list = start().binding.recyclerView;
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only visible rows lying wholly inside the list are checked and counted.
            if (row.getVisibility() == View.VISIBLE && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
                // MatrixTranslateLayout draws a row shifted left by half its distance from the centre.
                float shift = Math.abs(row.getTop() + row.getHeight() / 2 - list.getHeight() / 2) / 2f;
                // A row centred 200 px from the centre is shifted 100 px, so its icon must start
                // at least 100 px from the row's left edge.
                assertTrue(row.findViewById(wei.xiao.bitplayer.R.id.iv_home_icon).getLeft() >= shift);
                shown++;
            }
        }
        // At this 760 dp height, exactly seven rows fit wholly.
        assertEquals(7, shown);
    }

    @Test
    public void firstRunDialogLinksOpenTheirPages() {
        HomeActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = findTextContaining(dialog.getWindow().getDecorView(), "《隐私政策》");
        Spanned text = (Spanned) content.getText();
        // Each link is clicked in span order and must start BaseWebviewActivity.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        List<String> urls = new ArrayList<>();
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(BaseWebviewActivity.class.getName(), started.getComponent().getClassName());
            // Building the page from the started intent makes it load that intent's url; the
            // WebView is the only child of the content frame.
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, started).setup().get();
            urls.add(shadowOf((android.webkit.WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        }
        // Spans come in text order: the privacy page first, then the terms.
        assertEquals(List.of("file:///android_asset/privacy.html", "file:///android_asset/terms.html"), urls);
    }

    @Test
    public void acceptingStoresTheChoiceAndARestartShowsNoDialog() {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting stores the choice; the store is cleared only before each test, so the second
        // start in this test still sees it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Reset, so any dialog found next comes from the second start only.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningClosesTheApp() {
        HomeActivity activity = start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachEntryOpensItsScreenAndStorageEntriesWaitForPermission() {
        HomeActivity activity = start();
        // These four entries need storage; before the permission is granted, tapping them starts
        // nothing.
        String[] storageEntries = {"本地文件", "相册播放", "相册导入", "视频裁剪"};
        for (String name : storageEntries) {
            tapEntry(activity, name);
            assertNull(name, shadowOf(activity).getNextStartedActivity());
        }
        // Granted on the application's shadow, so the permission checks made by later taps pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[][] expected = {
                {"本地文件", LocalFileActivity.class.getName()},
                {"相册播放", AlbumPlayActivity.class.getName()},
                {"链接播放", LinkImportActivity.class.getName()},
                {"电脑导入", ComputerImportActivity.class.getName()},
                {"相册导入", AlbumImportActivity.class.getName()},
                {"私密相册", SetPasswordActivity.class.getName()},
                {"我的设置", SettingActivity.class.getName()},
        };
        for (String[] entry : expected) {
            tapEntry(activity, entry[0]);
            assertEquals(entry[0], entry[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        tapEntry(activity, "视频裁剪");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("video/*", picker.getType());
    }

    @Test
    public void aScrollThatStopsOffCentreSnapsToTheNearestEntry() {
        HomeActivity activity = start();
        RecyclerView list = activity.binding.recyclerView;
        // The first child's height stands for every row's height.
        int rowHeight = list.getChildAt(0).getHeight();
        // A slow drag upwards by two and a third rows, released without a fling.
        int distance = rowHeight * 2 + rowHeight / 3;
        // Moves 200 ms apart keep the velocity low so the release does not fling; with 300 px
        // rows, the drag is 700 px in 70 px steps.
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int step = 1; step <= 10; step++) {
            time += 200;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 600 - distance * step / 10f, 0));
        }
        time += 200;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 600 - distance, 0));
        // Two seconds let the snap scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Two whole rows up selects the entry two past the first real one; the leftover third is
        // undone by the snap.
        assertEquals(activity.paddingCount + 2, activity.adapter.selectedPosition);
        View centre = list.getLayoutManager().findViewByPosition(activity.paddingCount + 2);
        // The selected row's centre must lie within 1 px of centerOffset.
        assertEquals(activity.centerOffset, centre.getTop() + centre.getHeight() / 2, 1);
    }

    @Test
    public void centringClampsToTheRealEntries() {
        HomeActivity activity = start();
        // Position 0 is a padding row, so centring clamps to the first real entry, at
        // paddingCount.
        HomeActivity.scrollToPosition(activity, 0);
        assertEquals(activity.paddingCount, activity.adapter.selectedPosition);
        HomeActivity.scrollToPosition(activity, activity.adapter.getItemCount() - 1);
        // The last adapter item clamps to paddingCount + 7, the eighth real entry.
        assertEquals(activity.paddingCount + 7, activity.adapter.selectedPosition);
    }

    /**
     * Depth-first search that returns the first TextView whose text contains part, or null when
     * none does.
     */
    private static TextView findTextContaining(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findTextContaining(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
