/*
 * Click handler for the private-album screen that works through the activity's videoList, its
 * adapter and its binding. After moving the selected videos out, it closes the dialog and clears
 * hasSelectedForRemove. If the list has emptied, it shows the no-video state and sets the edit
 * button and editMode back to their starting values.
 */
package album.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.common.util.tools.CommonUtils;
import flc.ast.activity.PrivateAlbumActivity;

import wei.xiao.bitplayer.R;

/**
 * Moves each selected video (copy, then delete) into the appLocalFile folder, then takes it out of the
 * list.
 */
public class PrivateAlbumRemoveClickListener implements View.OnClickListener {
    public final PrivateAlbumActivity activity;

    public PrivateAlbumRemoveClickListener(PrivateAlbumActivity privateAlbumActivity) {
        activity = privateAlbumActivity;
    }

    @Override
    public void onClick(View view) {
        String appLocalOutputPath = Environment.getExternalStorageDirectory().getPath() + "/appLocalFile/";
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (activity.videoList.get(i).getSelect()) {
                CommonUtils.copyFile(activity.videoList.get(i).getVideoUrl(), appLocalOutputPath);
                CommonUtils.deleteFile(activity.videoList.get(i).getVideoUrl());
                activity.videoList.remove(i);
                // The adapter is refreshed after each removal rather than once after the loop.
                activity.adapter.notifyDataSetChanged();
                i--;
            }
        }
        Toast.makeText(activity.context, activity.getResources().getString(R.string.remove_local_file_tips), Toast.LENGTH_SHORT).show();

        activity.dialog.dismiss();
        activity.hasSelectedForRemove = false;

        // Runs only when every item was removed. It hides the list and tips, shows the empty text,
        // and sets editMode back to 1.
        if (activity.videoList.size() == 0) {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.noVideoText.setVisibility(View.VISIBLE);
            activity.binding.editText.setText(R.string.edit_title);
            activity.binding.editText.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.aabj), null, null, null);
            activity.binding.tipsLayout.setVisibility(View.GONE);
            activity.editMode = 1;
        }
    }
}
