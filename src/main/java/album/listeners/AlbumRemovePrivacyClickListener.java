/*
 * Click handler for the import screen. For each selected video it passes the video URL and an
 * appPrivacyAlbum folder path under external storage to CommonUtils.copyFile, then shows one short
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
 * Copies each selected video into the appPrivacyAlbum folder; the video list itself
 * stays as it is.
 */
public class AlbumRemovePrivacyClickListener implements View.OnClickListener {
    public final AlbumImportActivity activity;

    public AlbumRemovePrivacyClickListener(AlbumImportActivity albumImportActivity) {
        activity = albumImportActivity;
    }

    @Override
    public void onClick(View view) {
        // Built fresh on each click from the external storage root, giving a path such as
        // /storage/emulated/0/appPrivacyAlbum/ with a trailing slash.
        String appPrivacyOutputPath = Environment.getExternalStorageDirectory().getPath() + "/appPrivacyAlbum/";
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (activity.videoList.get(i).getSelect()) {
                CommonUtils.copyFile(activity.videoList.get(i).getVideoUrl(), appPrivacyOutputPath);
            }
        }
        // This is reached after the loop whether or not any item was selected.
        Toast.makeText(activity.context, activity.getResources().getString(R.string.remove_privacy_album_tips), Toast.LENGTH_SHORT).show();
    }
}
