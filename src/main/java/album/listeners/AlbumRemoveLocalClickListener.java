/*
 * Click handler for the import screen. For each selected video it passes the video URL and an
 * appLocalFile folder path under external storage to CommonUtils.copyFile, then shows one short
 * toast.
 */
package album.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.common.util.tools.CommonUtils;
import flc.ast.activity.AlbumImportActivity;

import wei.xiao.bitplayer.R;

/**
 * Copies each selected video into the appLocalFile folder; the list itself is not
 * changed.
 */
public class AlbumRemoveLocalClickListener implements View.OnClickListener {
    public final AlbumImportActivity activity;

    public AlbumRemoveLocalClickListener(AlbumImportActivity albumImportActivity) {
        activity = albumImportActivity;
    }

    @Override
    public void onClick(View view) {
        // Built fresh on each click from the external storage root, giving a path such as
        // /storage/emulated/0/appLocalFile/ with a trailing slash.
        String appLocalOutputPath = Environment.getExternalStorageDirectory().getPath() + "/appLocalFile/";
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (activity.videoList.get(i).getSelect()) {
                CommonUtils.copyFile(activity.videoList.get(i).getVideoUrl(), appLocalOutputPath);
            }
        }
        // This runs after the loop even when nothing was selected, so the toast appears on every
        // click.
        Toast.makeText(activity.context, activity.getResources().getString(R.string.remove_local_file_tips), Toast.LENGTH_SHORT).show();
    }
}
