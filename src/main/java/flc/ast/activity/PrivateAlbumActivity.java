/*
 * Shows the files stored in the appPrivacyAlbum folder on external storage; InputPasswordActivity
 * opens this screen after the six-digit entry. initData turns each file into a MyLoveBean carrying
 * its name, readable size, modification date, absolute path and an unselected flag, and binds the
 * resulting list to AlbumAdapter. The click handler switches the adapter between browse mode (1)
 * and edit mode (2). Its select-all, delete and remove actions all work through each bean's
 * selection flag. Remove opens a bottom sheet whose handlers are listener objects holding this
 * activity.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseBindingActivity;
import app.databinding.PrivateAlbumBaseBinding;

import album.listeners.PrivateAlbumDismissClickListener;
import album.listeners.PrivateAlbumRemoveClickListener;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyLoveBean;

import app.common.util.tools.CommonUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import wei.xiao.bitplayer.R;

public class PrivateAlbumActivity extends BaseBindingActivity<PrivateAlbumBaseBinding> implements View.OnClickListener, AlbumAdapter.ViewClickListener {
    /**
     * Exists only when the folder held at least one file. Otherwise both it and videoList remain
     * null.
     */
    public AlbumAdapter adapter;
    public List<MyLoveBean> videoList;
    public Dialog dialog;
    /**
     * Mode passed to the adapter through setFlag: 1 means browsing and 2 means editing.
     */
    public int editMode = 1;
    /**
     * True means the next select-all tap marks every entry; false means it clears them. It flips
     * on each tap.
     */
    public boolean allSelected = true;
    /**
     * Raised when a delete tap finds a selected entry, and lowered after the deletion completes.
     */
    public boolean hasSelectedForDelete = false;
    public boolean hasSelectedForRemove = false;

    @Override
    public void initView() {
        binding.backText.setOnClickListener(this);
        binding.editText.setOnClickListener(this);
        binding.selectAllText.setOnClickListener(this);
        binding.deleteText.setOnClickListener(this);
        binding.removeText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The folder is read only while external storage is MEDIA_MOUNTED. Otherwise the screen
        // keeps its layout defaults and no list or adapter is created.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String fileName = Environment.getExternalStorageDirectory().getPath() + "/appPrivacyAlbum/";
                File file = new File(fileName);
                // The folder is created on demand. A failed mkdirs only logs, and the following
                // listFiles returns null, which leads to the empty-state branch.
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        Log.e("TAG", "文件夹创建失败");
                    }
                }
                File[] videoArray = file.listFiles();
                // A null result, meaning the path is not a readable directory, is treated the same
                // as an empty folder.
                if (videoArray == null || videoArray.length == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.noVideoText.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.noVideoText.setVisibility(View.GONE);
                    videoList = new ArrayList<>();
                    for (File videoFile : videoArray) {
                        MyLoveBean videoBean = new MyLoveBean();
                        videoBean.setName(videoFile.getName());
                        long fileSize = videoFile.length();
                        // Each size keeps exactly two decimals but drops a leading zero, so a
                        // 0-byte file shows as ".00B".
                        DecimalFormat df = new DecimalFormat("#.00");
                        String fileSizeString;
                        // Each unit is 1024 times the previous one. For example, 2048 bytes gives
                        // 2048 / 1024 = 2 and prints "2.00KB", and 3221225472 bytes divides by
                        // 1073741824 to give "3.00GB".
                        if (fileSize < 1024) {
                            fileSizeString = df.format((double) fileSize) + "B";
                        } else if (fileSize < 1048576) {
                            fileSizeString = df.format((double) fileSize / 1024) + "KB";
                        } else if (fileSize < 1073741824) {
                            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
                        } else {
                            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
                        }
                        // The localized labels album_play_size and album_play_time are placed
                        // before the size and date values.
                        videoBean.setSize(getString(R.string.album_play_size) + fileSizeString);
                        long lastModifiedTime = videoFile.lastModified();
                        Calendar cal = Calendar.getInstance();
                        // The modification time is rendered in year.month.day form in the default
                        // time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                        cal.setTimeInMillis(lastModifiedTime);
                        String lastModifiedTimeString = sdf.format(cal.getTime());
                        videoBean.setTime(getString(R.string.album_play_time) + lastModifiedTimeString);
                        // The absolute path is kept as the video URL because deletion and playback
                        // both need it.
                        videoBean.setVideoUrl(videoFile.getAbsolutePath());
                        videoBean.setSelect(false);
                        videoList.add(videoBean);
                    }
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
                    adapter = new AlbumAdapter(context, videoList);
                    binding.recyclerView.setAdapter(adapter);
                    // The adapter receives the current mode at creation, which is browse mode on
                    // the first load.
                    adapter.setFlag(editMode);
                    adapter.setViewClickListener(this);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_album;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_private_album_back:
                finish();
                break;
            case R.id.tv_private_album_edit:
                // The mode toggle needs an existing list. Without one, a toast is shown and
                // nothing changes.
                if (videoList != null) {
                    // Switching into edit mode sets the cancel label and icon and reveals
                    // tipsLayout. Switching back restores the edit label and icon and hides it.
                    if (editMode == 1) {
                        binding.editText.setText(R.string.cancel_title);
                        Drawable drawable = getDrawable(R.drawable.aaqx);
                        binding.editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        binding.tipsLayout.setVisibility(View.VISIBLE);
                        editMode = 2;
                    } else {
                        binding.editText.setText(R.string.edit_title);
                        Drawable drawable = getDrawable(R.drawable.aabj);
                        binding.editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        binding.tipsLayout.setVisibility(View.GONE);
                        editMode = 1;
                    }
                    // The new mode goes to the adapter before notifyDataSetChanged so that the
                    // redrawn rows use it.
                    adapter.setFlag(editMode);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.edit_tips), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_private_album_select_all:
                // Marks or unmarks every bean in one pass, then refreshes all rows.
                if (allSelected) {
                    for (MyLoveBean video : videoList) {
                        video.setSelect(true);
                    }
                    allSelected = false;
                    adapter.notifyDataSetChanged();
                } else {
                    for (MyLoveBean video : videoList) {
                        video.setSelect(false);
                    }
                    allSelected = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_private_album_delete:
                // Stops at the first selected entry, since this pass only needs to know that at
                // least one exists.
                for (MyLoveBean video : videoList) {
                    if (video.getSelect()) {
                        hasSelectedForDelete = true;
                        break;
                    }
                }
                if (hasSelectedForDelete) {
                    // Deletes each selected file and drops its bean. Because remove shifts later
                    // beans left, i-- keeps the loop on the same index. With entries 2 and 3
                    // selected, removing 2 slides entry 3 into slot 2, which is checked again on
                    // the next turn.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (videoList.get(i).getSelect()) {
                            CommonUtils.deleteFile(videoList.get(i).getVideoUrl());
                            videoList.remove(i);
                            adapter.notifyDataSetChanged();
                            i--;
                        }
                    }
                    // Cleared so that a later delete tap starts from a fresh scan.
                    hasSelectedForDelete = false;
                    Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show();
                    // An emptied list switches to the no-video text and puts the edit button back
                    // into its browse label and icon, with editMode reset to 1.
                    if (videoList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.noVideoText.setVisibility(View.VISIBLE);
                        binding.editText.setText(R.string.edit_title);
                        Drawable drawable = getDrawable(R.drawable.aabj);
                        binding.editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        binding.tipsLayout.setVisibility(View.GONE);
                        editMode = 1;
                    }
                } else {
                    Toast.makeText(context, R.string.delete_tips, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_private_album_remove:
                // Scans the whole list without breaking and raises the flag whenever an entry is
                // selected.
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getSelect()) {
                        hasSelectedForRemove = true;
                    }
                }
                if (hasSelectedForRemove) {
                    // The remove layout lists both folders. Here the private-album option is
                    // hidden, so only the move to local files remains. That option and cancel are
                    // bound to listener objects that hold this activity.
                    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_remove, null);
                    TextView localFileText = view.findViewById(R.id.tv_remove_local_file);
                    TextView privateAlbumText = view.findViewById(R.id.tv_remove_private_album);
                    TextView cancelText = view.findViewById(R.id.tv_remove_cancel);
                    privateAlbumText.setVisibility(View.GONE);
                    localFileText.setOnClickListener(new PrivateAlbumRemoveClickListener(this));
                    cancelText.setOnClickListener(new PrivateAlbumDismissClickListener(this));
                    dialog.setContentView(view);
                    // The sheet sits at the bottom, spans the full display width and is lifted 20
                    // pixels above the bottom edge. Writing the attributes back to the window is
                    // what applies these values.
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    Display d = getWindowManager().getDefaultDisplay();
                    lp.width = (int) (d.getWidth());
                    lp.y = 20;
                    dialogWindow.setAttributes(lp);
                    dialog.show();
                } else {
                    Toast.makeText(context, R.string.remove_video_tips, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any sheet still showing so that it does not outlive the activity window, which
        // Android would report as a leak.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onViewClick(int position, List<MyLoveBean> videoList) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoTitle", videoList.get(position).getName());
        intent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
        startActivity(intent);
    }
}
