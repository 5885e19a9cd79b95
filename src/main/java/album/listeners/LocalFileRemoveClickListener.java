/*
 * Click handler for the local-file screen that works through the activity's videoList, its adapter
 * and its binding. After moving the selected videos, it closes the dialog and clears
 * hasSelectedForRemove. If no videos remain, it also switches the screen to its empty state and
 * puts the edit button back to its starting label and icon.
 */
package album.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.common.util.tools.CommonUtils;
import flc.ast.activity.LocalFileActivity;

import wei.xiao.bitplayer.R;

/**
 * Moves each selected video (copy, then delete) into the appPrivacyAlbum folder, then drops it from the
 * list.
 */
public class LocalFileRemoveClickListener implements View.OnClickListener {
    public final LocalFileActivity activity;

    public LocalFileRemoveClickListener(LocalFileActivity localFileActivity) {
        activity = localFileActivity;
    }

    @Override
    public void onClick(View view) {
        String appPrivacyOutputPath = Environment.getExternalStorageDirectory().getPath() + "/appPrivacyAlbum/";
        for (int i = 0; i < activity.videoList.size(); i++) {
            if (activity.videoList.get(i).getSelect()) {
                CommonUtils.copyFile(activity.videoList.get(i).getVideoUrl(), appPrivacyOutputPath);
                CommonUtils.deleteFile(activity.videoList.get(i).getVideoUrl());
                activity.videoList.remove(i);
                // The adapter is notified once per removed item, inside the loop.
                activity.adapter.notifyDataSetChanged();
                i--;
            }
        }
        Toast.makeText(activity.context, activity.getResources().getString(R.string.remove_privacy_album_tips), Toast.LENGTH_SHORT).show();

        activity.dialog.dismiss();
        activity.hasSelectedForRemove = false;

        // Empty-list reset: the list and tips are hidden, the no-video text is shown, and editMode
        // is set back to 1.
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
