/*
 * Tests the four video list screens against real files on Robolectric's external storage and, for
 * the album screens, against rows in MediaScanner. Files are made with setLength, so their sizes
 * are exact without writing data. The rows helper reads the texts of the laid-out RecyclerView
 * children and sorts them, so layout order does not matter. The tests cover size and date
 * formatting, the empty state, the edit mode toggle, and select-all followed by delete or move
 * between the two folders. They also cover row taps in each mode, filtering and ordering of
 * MediaStore rows, and import copies that keep the source.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flc.ast.activity.Screens.click;
import static flc.ast.activity.Screens.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wei.xiao.bitplayer.R;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    /**
     * 1024 * 1024 = 1048576 bytes; it is a long, so the products with it below are computed as
     * longs.
     */
    private static final long MB = 1024 * 1024;
    private File localDir;
    private File privateDir;

    @Before
    public void setUp() {
        // External storage must read as mounted before the folders are created and the screens
        // list them.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder the local-file screen lists; privateDir below is the one the private album
        // lists. Files move between these two.
        localDir = new File(Environment.getExternalStorageDirectory(), "appLocalFile");
        privateDir = new File(Environment.getExternalStorageDirectory(), "appPrivacyAlbum");
        localDir.mkdirs();
        privateDir.mkdirs();
    }

    private static File video(File dir, String name, long size) throws IOException {
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file exactly this many bytes without writing them.
            out.setLength(size);
        }
        return file;
    }

    /** Each row's name, size and time texts. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only children that are laid out are read, so rows below the visible area would be
        // missing. The tall screen qualifier below keeps all four rows in view.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_album_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_album_size)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_album_time)).getText());
        }
        rows.sort(null);
        return rows;
    }

    private static String day(File file) {
        // Formats the file's modification time in the default time zone, as the row's time text is
        // expected to be.
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(file.lastModified()));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void localFilesListsEachFileWithItsSizeAndDate() throws IOException {
        // Sizes use 1024 steps with two decimals: 12 gives 12.00B, 1536 gives 1.50KB, 3 MB gives
        // 3.00MB and 1536 MB gives 1.50GB.
        File bytes = video(localDir, "a.mp4", 12);
        File kb = video(localDir, "b.mp4", 1536);
        File mb = video(localDir, "c.mp4", 3 * MB);
        File gb = video(localDir, "d.mp4", 1536 * MB);
        LocalFileActivity activity = start(LocalFileActivity.class);
        assertEquals(List.of(
                "a.mp4 大小：12.00B 时间：" + day(bytes),
                "b.mp4 大小：1.50KB 时间：" + day(kb),
                "c.mp4 大小：3.00MB 时间：" + day(mb),
                "d.mp4 大小：1.50GB 时间：" + day(gb)), rows(activity.binding.recyclerView));
    }

    @Test
    public void anEmptyFolderShowsTheNoVideoText() {
        LocalFileActivity activity = start(LocalFileActivity.class);
        assertEquals(View.VISIBLE, activity.binding.noVideoText.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void editTogglesSelectionModeAndItsControls() throws IOException {
        video(localDir, "a.mp4", 10);
        LocalFileActivity activity = start(LocalFileActivity.class);
        // The selection controls stay hidden until edit mode is entered.
        assertEquals(View.GONE, activity.binding.tipsLayout.getVisibility());
        click(activity, R.id.tv_local_file_edit);
        assertEquals(View.VISIBLE, activity.binding.tipsLayout.getVisibility());
        assertEquals("取消", activity.binding.editText.getText().toString());
        click(activity, R.id.tv_local_file_edit);
        assertEquals(View.GONE, activity.binding.tipsLayout.getVisibility());
        assertEquals("编辑", activity.binding.editText.getText().toString());
    }

    @Test
    public void selectingAllThenDeletingRemovesTheFiles() throws IOException {
        File a = video(localDir, "a.mp4", 10);
        File b = video(localDir, "b.mp4", 20);
        LocalFileActivity activity = start(LocalFileActivity.class);
        click(activity, R.id.tv_local_file_edit);
        click(activity, R.id.tv_local_file_select_all);
        click(activity, R.id.tv_local_file_delete);
        // Select all followed by delete removes the files from disk and switches the screen to its
        // empty text.
        assertFalse(a.exists() || b.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.binding.noVideoText.getVisibility());
    }

    @Test
    public void movingLocalFilesPutsThemInThePrivateAlbum() throws IOException {
        File a = video(localDir, "a.mp4", 10);
        LocalFileActivity activity = start(LocalFileActivity.class);
        click(activity, R.id.tv_local_file_edit);
        click(activity, R.id.tv_local_file_select_all);
        click(activity, R.id.tv_local_file_remove);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When moving from local files, the dialog hides its "to local files" option and offers
        // only the private album.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_remove_local_file).getVisibility());
        dialog.findViewById(R.id.tv_remove_private_album).performClick();
        assertFalse(a.exists());
        // The file now sits in the private album with its 10-byte length unchanged, and the list
        // is emptied.
        assertEquals(10, new File(privateDir, "a.mp4").length());
        assertTrue(activity.videoList.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePrivateAlbumListsItsFolderAndMovesBackToLocalFiles() throws IOException {
        File a = video(privateDir, "secret.mp4", 1536);
        PrivateAlbumActivity activity = start(PrivateAlbumActivity.class);
        assertEquals(List.of("secret.mp4 大小：1.50KB 时间：" + day(a)), rows(activity.binding.recyclerView));
        click(activity, R.id.tv_private_album_edit);
        click(activity, R.id.tv_private_album_select_all);
        click(activity, R.id.tv_private_album_remove);
        // From the private album, the local-files option moves the file back, keeping its
        // 1536-byte length.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_local_file).performClick();
        assertFalse(a.exists());
        assertEquals(1536, new File(localDir, "secret.mp4").length());
        assertTrue(activity.videoList.isEmpty());
    }

    @Test
    public void withNothingSelectedDeleteAndMoveOnlyShowTheirTips() throws IOException {
        File a = video(privateDir, "a.mp4", 10);
        PrivateAlbumActivity activity = start(PrivateAlbumActivity.class);
        click(activity, R.id.tv_private_album_edit);
        click(activity, R.id.tv_private_album_delete);
        // With nothing selected, delete and move only show a toast; the file stays and the list
        // keeps its one entry.
        assertEquals("请先选择要删除的视频", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_private_album_remove);
        assertEquals("请先选择要移动的视频", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        assertEquals(1, activity.videoList.size());
    }

    @Test
    public void inBrowseModeARowTapPlaysItAndInSelectionModeItTogglesIt() throws IOException {
        File a = video(localDir, "a.mp4", 10);
        LocalFileActivity activity = start(LocalFileActivity.class);
        View row = activity.binding.recyclerView.getChildAt(0);
        // In browse mode a tap starts the player, passing the file name as the title and the
        // absolute path as the URL.
        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("a.mp4", play.getStringExtra("videoTitle"));
        assertEquals(a.getAbsolutePath(), play.getStringExtra("videoUrl"));
        click(activity, R.id.tv_local_file_edit);
        // In edit mode the same tap only toggles selection and starts nothing.
        activity.binding.recyclerView.getChildAt(0).performClick();
        assertTrue(activity.videoList.get(0).getSelect());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void albumPlayListsTheScannedVideosNewestFirstAndDeletesFromDisk() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File older = video(dir, "older.mp4", 10);
        File newer = video(dir, "newer.3gp", 10);
        MediaScanner scanner = MediaScanner.register();
        // The date_added values 100, 200, 300, 400 and 150 decide the order; big.mp4 is a one-byte
        // file but is recorded as 600 MB.
        scanner.addVideo(older.getPath(), "video/mp4", 10, 100);
        scanner.addVideo(newer.getPath(), "video/3gp", 10, 200);
        scanner.addVideo(video(dir, "big.mp4", 1).getPath(), "video/mp4", 600 * MB, 300);
        scanner.addVideo(video(dir, "clip.webm", 1).getPath(), "video/webm", 10, 400);
        File movie = video(dir, "movie.avi", 10);
        scanner.addVideo(movie.getPath(), "video/avi", 10, 150);
        AlbumPlayActivity activity = start(AlbumPlayActivity.class);
        List<String> names = new ArrayList<>();
        activity.videoList.forEach(bean -> names.add(bean.getName()));
        // The 600 MB row and the webm row are left out, and the rest come newest first by
        // date_added: 200, 150, 100.
        assertEquals(List.of("newer.3gp", "movie.avi", "older.mp4"), names);
        click(activity, R.id.tv_album_play_edit);
        click(activity, R.id.tv_album_play_select_all);
        click(activity, R.id.tv_album_play_delete);
        // Deleting here removes the files themselves from disk and empties the list.
        assertFalse(older.exists() || newer.exists() || movie.exists());
        assertEquals(0, activity.videoList.size());
    }

    @Test
    public void albumImportCopiesTheSelectedVideosIntoEitherFolder() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File clip = video(dir, "clip.mp4", 2048);
        File movie = video(dir, "movie.avi", 16);
        MediaScanner scanner = MediaScanner.register();
        scanner.addVideo(clip.getPath(), "video/mp4", 2048, 1);
        scanner.addVideo(movie.getPath(), "video/avi", 16, 2);
        AlbumImportActivity activity = start(AlbumImportActivity.class);
        click(activity, R.id.tv_album_import_edit);
        click(activity, R.id.tv_album_import_select_all);
        click(activity, R.id.tv_album_import_remove);
        // The latest dialog is fetched again before each tap, so either option can be chosen one
        // after the other.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_local_file).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_private_album).performClick();
        byte[] bytes = Files.readAllBytes(clip.toPath());
        // Import copies rather than moves: both folders get byte-identical copies, and the source
        // clip remains in DCIM.
        assertArrayEquals(bytes, Files.readAllBytes(new File(localDir, "clip.mp4").toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(privateDir, "clip.mp4").toPath()));
        assertTrue(new File(privateDir, "movie.avi").exists());
        assertTrue(clip.exists());
        // Cancel finally dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
