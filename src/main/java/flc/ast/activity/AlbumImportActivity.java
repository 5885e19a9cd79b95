/*
 * Lists device videos under 600 MB from the media store, newest first, in a list screen. The user
 * can toggle an edit mode, select or clear all rows, and open a bottom sheet of removal choices
 * for the selected rows. initData builds videoList once and hands the same list to AlbumAdapter.
 * The select-all and edit handlers therefore change the beans the adapter draws, then call
 * notifyDataSetChanged. The removal buttons are handled by separate listener classes that receive
 * this activity. Tapping a row starts VideoPlayActivity with that row's title and path.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import album.listeners.AlbumDismissClickListener;
import album.listeners.AlbumRemoveLocalClickListener;
import album.listeners.AlbumRemovePrivacyClickListener;

import app.databinding.BaseAlbumImportBinding;
import app.ui.base.BaseBindingActivity;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyLoveBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import wei.xiao.bitplayer.R;

public class AlbumImportActivity extends BaseBindingActivity<BaseAlbumImportBinding> implements View.OnClickListener, AlbumAdapter.ViewClickListener {
    /**
     * Edit state: 1 means normal browsing and 2 means editing. It is pushed to the adapter through
     * setFlag each time it changes, and the tips bar is shown only while it is 2.
     */
    public int editMode = 1;
    /**
     * True when the next select-all tap should select every row. It flips after each tap.
     */
    public boolean selectAll = true;
    /**
     * Set during a removal tap when any row is selected. It decides whether the removal sheet
     * opens.
     */
    public boolean hasSelected = false;
    public List<MyLoveBean> videoList;
    public AlbumAdapter adapter;
    /**
     * Held in a field so onDestroy can dismiss it if it is still showing.
     */
    public Dialog removeDialog;


    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The projection asks for path, display name, duration and size. The nine mime types bind,
        // in order, to the nine ? placeholders in the selection, so adding a type also needs
        // another "or mime_type=?" clause.
        String[] projection = {"_data", "_display_name", "duration", "_size"};
        String[] mimeTypes = {"video/mp4", "video/3gp", "video/avi", "video/rmvb", "video/vob", "video/flv", "video/mkv",
                "video/mov", "video/mpg"};
        ArrayList<MyLoveBean> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                "mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?",
                mimeTypes, "date_added DESC ");
        // query can return null; the list then stays empty and the empty state below is shown.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    // 只保留小于 600MB 的视频
                    if (size < 629145600L) {
                        MyLoveBean videoBean = new MyLoveBean();
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        videoBean.setName(cursor.getString(cursor.getColumnIndex("_display_name")));
                        // The shown date comes from the file's last-modified time on disk, through
                        // formatModifiedDate. It does not come from the media store's date_added
                        // column, which is used only for ordering.
                        videoBean.setTime(getString(R.string.album_play_time) + formatModifiedDate(new File(path)));
                        videoBean.setVideoUrl(path);
                        videoBean.setSize(getString(R.string.album_play_size) + Formatter.formatFileSize(this, size));
                        videoBean.setSelect(false);
                        list.add(videoBean);
                    }
                }
            } catch (Exception e) {
                // A failure partway through the scan keeps the rows already added, and finally
                // still closes the cursor.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        videoList = list;
        // With no rows the adapter is never created and the recycler view is hidden. The edit
        // handler checks for an empty list before it touches the adapter.
        if (videoList.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new AlbumAdapter(context, videoList);
            binding.recyclerView.setAdapter(adapter);
            adapter.setFlag(editMode);
            adapter.setViewClickListener(this);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_album_import_back:
                finish();
                break;
            case R.id.tv_album_import_edit:
                // Edit mode toggles only when there are rows. Each toggle swaps the label and
                // icon, shows or hides the tips bar, and redraws every row with the new flag.
                if (videoList.size() != 0) {
                    if (editMode == 1) {
                        binding.editText.setText(R.string.cancel_title);
                        binding.editText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aaqx), null, null, null);
                        binding.tipsLayout.setVisibility(View.VISIBLE);
                        editMode = 2;
                    } else {
                        binding.editText.setText(R.string.edit_title);
                        binding.editText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aabj), null, null, null);
                        binding.tipsLayout.setVisibility(View.GONE);
                        editMode = 1;
                    }
                    adapter.setFlag(editMode);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.edit_tips), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_album_import_select_all:
                // Select-all alternates: one tap marks every bean selected and the next clears
                // them all. Any single-row selections made in between don't change which way the
                // next tap goes.
                if (selectAll) {
                    for (MyLoveBean videoBean : videoList) {
                        videoBean.setSelect(true);
                    }
                    selectAll = false;
                    adapter.notifyDataSetChanged();
                } else {
                    for (MyLoveBean videoBean : videoList) {
                        videoBean.setSelect(false);
                    }
                    selectAll = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_album_import_remove:
                // Every row is scanned; one selected row is enough to open the sheet.
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getSelect()) {
                        hasSelected = true;
                    }
                }
                if (hasSelected) {
                    // A new dialog is built on each removal tap. The three button listeners each
                    // receive this activity.
                    removeDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
                    //填充对话框的布局
                    final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_remove, null);
                    //初始化控件
                    TextView removeLocal = (TextView) inflate.findViewById(R.id.tv_remove_local_file);
                    TextView removePrivateAlbum = (TextView) inflate.findViewById(R.id.tv_remove_private_album);
                    TextView cancel = (TextView) inflate.findViewById(R.id.tv_remove_cancel);
                    removeLocal.setOnClickListener(new AlbumRemoveLocalClickListener(this));
                    removePrivateAlbum.setOnClickListener(new AlbumRemovePrivacyClickListener(this));
                    cancel.setOnClickListener(new AlbumDismissClickListener(this));
                    removeDialog.setContentView(inflate);
                    // The sheet sits at the bottom of the window, is stretched to the display
                    // width, and is raised 20 pixels from the bottom edge.
                    Window dialogWindow = removeDialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = (int) getWindowManager().getDefaultDisplay().getWidth();
                    lp.y = 20;
                    dialogWindow.setAttributes(lp);
                    removeDialog.show();
                } else {
                    Toast.makeText(context, R.string.remove_video_tips, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats a file's last-modified time as four-digit year, month and day joined by dots, in the
     * device time zone. A missing file has lastModified 0, which formats as the start of the epoch
     * in local time.
     */
    public String formatModifiedDate(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        cal.setTimeInMillis(time);
        return format.format(cal.getTime());
    }

    @Override
    public void initView() {
        // All four controls share this activity's onClick, which picks the action by view id.
        binding.backText.setOnClickListener(this);
        binding.editText.setOnClickListener(this);
        binding.selectAllText.setOnClickListener(this);
        binding.removeText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_import;
    }

    @Override
    public void onDestroy() {
        // The removal sheet is dismissed here so it does not outlive the activity's window.
        super.onDestroy();
        if (removeDialog != null) {
            removeDialog.dismiss();
        }

    }

    //点击跳转播放界面
    @Override
    public void onViewClick(int position, List<MyLoveBean> videoList) {
        // Reads from the list the adapter passes in. The extra keys are string literals, so the
        // receiving screen must read the same names.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoTitle", videoList.get(position).getName());
        intent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
        startActivity(intent);
    }
}
