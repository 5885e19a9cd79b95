/*
 * Lists device videos under 600 MB from the media store, newest first. The user can enter an edit
 * mode, select or clear all rows, and delete the selected videos from storage. The list built in
 * initData is the same object AlbumAdapter draws, so deletes remove beans from it in place and
 * then refresh the adapter. After the last row is deleted, the list is hidden and the edit
 * controls return to normal mode. Tapping a row starts VideoPlayActivity with that row's title and
 * path.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.BaseLocalFileBinding;
import app.ui.base.BaseBindingActivity;

import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyLoveBean;

import app.common.util.tools.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import wei.xiao.bitplayer.R;

public class AlbumPlayActivity extends BaseBindingActivity<BaseLocalFileBinding> implements View.OnClickListener, AlbumAdapter.ViewClickListener {
    /**
     * 1 means browsing and 2 means editing. It is handed to the adapter through setFlag.
     */
    public int editMode = 1;
    public boolean selectAll = true;
    public boolean hasSelected = false;
    public List<MyLoveBean> videoList;
    public AlbumAdapter adapter;

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Each of the nine mime types binds, in order, to one ? in the selection string.
        String[] projection = {"_data", "_display_name", "duration", "_size"};
        String[] mimeTypes = {"video/mp4", "video/3gp", "video/avi", "video/rmvb", "video/vob", "video/flv", "video/mkv",
                "video/mov", "video/mpg"};
        ArrayList<MyLoveBean> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                "mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=? or mime_type=?",
                mimeTypes, "date_added DESC ");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    // 只保留小于 600MB 的视频
                    if (size < 629145600L) {
                        MyLoveBean videoBean = new MyLoveBean();
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        videoBean.setName(cursor.getString(cursor.getColumnIndex("_display_name")));
                        // The date label uses the file's modification time on disk, while the rows
                        // are ordered by date_added.
                        videoBean.setTime(getString(R.string.album_play_time) + formatModifiedDate(new File(path)));
                        videoBean.setVideoUrl(path);
                        videoBean.setSize(getString(R.string.album_play_size) + Formatter.formatFileSize(this, size));
                        videoBean.setSelect(false);
                        list.add(videoBean);
                    }
                }
            } catch (Exception e) {
                // Rows read before a failure are kept, and the cursor is closed in finally either
                // way.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        videoList = list;
        // When nothing matched, no adapter is created and the recycler view is hidden.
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
            case R.id.tv_album_play_back:
                finish();
                break;
            case R.id.tv_album_play_select_all:
                // Alternates between selecting every bean and clearing every bean. The flag flips
                // on each tap, whatever single rows were toggled in between.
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
            case R.id.tv_album_play_edit:
                // Toggling swaps the title label and icon, shows or hides the tips bar, and
                // redraws all rows with the new flag.
                if (videoList.size() != 0) {
                    if (editMode == 1) {
                        binding.titleText.setText(R.string.cancel_title);
                        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aaqx), null, null, null);
                        binding.tipsLayout.setVisibility(View.VISIBLE);
                        editMode = 2;
                    } else {
                        binding.titleText.setText(R.string.edit_title);
                        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aabj), null, null, null);
                        binding.tipsLayout.setVisibility(View.GONE);
                        editMode = 1;
                    }
                    adapter.setFlag(editMode);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.edit_tips), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_album_play_delete:
                // Stops at the first selected row, since only whether any exist matters here.
                for (MyLoveBean videoBean : videoList) {
                    if (videoBean.getSelect()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (hasSelected) {
                    // Removing index i shifts later rows down by one, so i-- makes the loop test
                    // the same index again. For example, with rows A and B selected at 0 and 1,
                    // deleting A moves B to 0, and the decrement makes the next pass test 0 again.
                    for (int i = 0; i < videoList.size(); i++) {
                        if (videoList.get(i).getSelect()) {
                            // The file at the bean's path is deleted before the bean is dropped
                            // from the shared list.
                            CommonUtils.deleteFile(videoList.get(i).getVideoUrl());
                            videoList.remove(i);
                            adapter.notifyDataSetChanged();
                            i--;
                        }
                    }
                    // Reset so the next delete tap scans the list afresh.
                    hasSelected = false;
                    Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show();
                    // When nothing is left, the label, icon and tips bar are put back to match
                    // editMode 1.
                    if (videoList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.titleText.setText(R.string.edit_title);
                        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.aabj), null, null, null);
                        binding.tipsLayout.setVisibility(View.GONE);
                        editMode = 1;
                    }
                } else {
                    Toast.makeText(context, R.string.delete_tips, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats the file's last-modified time as year, month and day joined by dots, in the device
     * time zone.
     */
    public String formatModifiedDate(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        cal.setTimeInMillis(time);
        return format.format(cal.getTime());
    }



    //点击跳转播放界面
    @Override
    public void onViewClick(int position, List<MyLoveBean> videoList) {
        // The extra keys are literals that the receiving screen must read under the same names.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoTitle", videoList.get(position).getName());
        intent.putExtra("videoUrl", videoList.get(position).getVideoUrl());
        startActivity(intent);
    }

    @Override
    public void initView() {
        // Four controls route to onClick, where the switch picks the action by view id.
        binding.backText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.selectAllText.setOnClickListener(this);
        binding.editText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_play;
    }
}
