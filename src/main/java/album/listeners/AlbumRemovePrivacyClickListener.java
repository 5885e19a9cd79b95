package album.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import flc.ast.activity.AlbumImportActivity;

import wei.xiao.bitplayer.R;

/**
 * Runs g.c.a.a.b.H on each selected video with the appPrivacyAlbum folder; the video list itself
 * stays as it is.
 */
public class AlbumRemovePrivacyClickListener implements View.OnClickListener {
    public final AlbumImportActivity activity;

    public AlbumRemovePrivacyClickListener(AlbumImportActivity albumImportActivity) {
        activity = albumImportActivity;
    }

    @Override
    public void onClick(View view) {
        String appPrivacyOutputPath = Environment.getExternalStorageDirectory().getPath() + "/appPrivacyAlbum/";
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (activity.videoList.get(i).getSelect()) {
                g.c.a.a.b.H(activity.videoList.get(i).getVideoUrl(), String.valueOf(g.c.a.a.b.J(appPrivacyOutputPath)));
            }
        }
        // This toast is shown on every click, including clicks where no video was selected.
        Toast.makeText(activity.context, activity.getResources().getString(R.string.remove_privacy_album_tips), Toast.LENGTH_SHORT).show();
    }
}
