/*
 * Shows the home menu as a vertical list of feature entries, highlights the chosen entry and
 * scrolls it toward the list's center, and opens the matching feature screen when it is tapped.
 * getLayoutId shows a consent dialog while the "isFirst" flag in "sp_config" is true (the
 * default), then returns the layout. initView waits for the list's first layout so it can measure
 * it. It then derives centerOffset and paddingCount, fills homeBeans with eight entries plus null
 * spacers at both ends, and attaches the adapter, the scroll and touch listeners and a delayed
 * task. Those helpers get the activity itself, so they share its public fields. The video-trim
 * entry starts a picker with request code 2, and onActivityResult turns the picked item into a
 * path and a duration for the trimming screen.
 */
package flc.ast;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.AlbumImportActivity;
import flc.ast.activity.AlbumPlayActivity;
import flc.ast.activity.ComputerImportActivity;
import flc.ast.activity.InputPasswordActivity;
import flc.ast.activity.LinkImportActivity;
import flc.ast.activity.LocalFileActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.activity.VideoTailorActivity;
import flc.ast.bean.HomeBean;
import flc.ast.view.MatrixTranslateLayout;

import home.listeners.DelayedScrollTask;
import home.listeners.FirstRunDialogListener;
import home.listeners.HomeScrollListener;
import home.listeners.HomeTouchListener;
import app.main.model.ScrollItem;

import app.databinding.HomeBaseBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseBindingActivity;
import app.privacy.AgreeClickListener;
import app.privacy.CancelClickListener;
import app.privacy.PrivacyConfig;
import app.privacy.PrivacyDialog;
import app.privacy.PrivacyLinkSpan;
import app.privacy.TermsLinkSpan;
import app.common.util.SpUtils;
import app.util.StringUtils;
import app.common.util.tools.CommonUtils;
import app.util2.PermissionRequest;

import wei.xiao.bitplayer.R;

public class HomeActivity extends BaseBindingActivity<HomeBaseBinding> {

    /**
     * Menu entries in display order, with paddingCount null spacers at each end; the adapter reads
     * this list by adapter position, so a position here and a row in the list are the same index.
     */
    public final List<HomeBean> homeBeans = new ArrayList<>();
    /**
     * Stays null until the list's first global layout, so scrollToPosition must not run before
     * initView's layout callback has finished.
     */
    public HomeAdapter adapter;
    /**
     * Half the list's height in pixels: the y coordinate, relative to the list, that a row's
     * center is scrolled to.
     */
    public int centerOffset;
    /**
     * Number of null spacers at each end, which is also the lowest position scrollToPosition lets
     * through.
     */
    public int paddingCount = 0;
    public boolean pendingScroll = false;
    public final List<ScrollItem> scrollItems = new ArrayList<>();

    /**
     * One shared interpolator, so each smooth scroll starts fast and slows as it nears its end.
     */
    public final DecelerateInterpolator scrollInterpolator = new DecelerateInterpolator();

    /**
     * Clamps position to the real entries, [paddingCount, itemCount - paddingCount - 1], then
     * scrolls by the gap between that row's center and the list's center. With 14 rows and
     * paddingCount 3 the range is 3..10, so a request for 1 becomes 3. If the row is not laid out,
     * findViewByPosition returns null and neither the scroll nor the selection changes.
     */
    public static void scrollToPosition(HomeActivity activity, int position) {
        position = Math.max(position, activity.paddingCount);
        position = Math.min(position, activity.adapter.getItemCount() - activity.paddingCount - 1);

        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.binding.recyclerView.getLayoutManager();
        View view = layoutManager.findViewByPosition(position);

        if (view != null) {
            // Example: top 400 and height 116 give a center of 458; with centerOffset 600, scrollY
            // is -142, which scrolls back toward earlier rows by 142 pixels.
            int viewCenter = view.getHeight() / 2 + view.getTop();
            int scrollY = viewCenter - activity.centerOffset;
            // Integer.MIN_VALUE is RecyclerView's undefined duration, so it picks the duration
            // from the distance.
            activity.binding.recyclerView.smoothScrollBy(0, scrollY, activity.scrollInterpolator, Integer.MIN_VALUE);
            // The selection is stored only when a scroll was started; notifyDataSetChanged rebinds
            // every row so the old highlight is cleared and the new one drawn.
            activity.adapter.selectedPosition = position;
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one the video-trim entry passes to startActivityForResult; other
        // results are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Looks up the DATA column to map the picked content Uri to a file path. When the
            // query gives no cursor, the Uri's own path is used as is.
            Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);
            String videoPath = null;

            if (cursor == null) videoPath = selectedImage.getPath();
            else {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                videoPath = cursor.getString(columnIndex);
            }

            File videoFile = new File(videoPath);
            String filePath = videoFile.getPath();
            long videoDuration;

            // Reads the duration in milliseconds as text. An unreadable source or missing metadata
            // makes setDataSource or parseInt throw, so duration falls back to 0 and the trimming
            // screen still opens.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {

                retriever.setDataSource(filePath);
                videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                e.printStackTrace();
                videoDuration = 0;
            } finally {
                // Release runs in finally so the retriever is freed on both paths; a failure while
                // releasing is only logged.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The path and the formatted duration travel as the extras "videoUrl" and "videoTime",
            // so any rename must be matched where the trimming screen reads them.
            String videoTime = CommonUtils.formatTime(videoDuration);
            Intent intent = new Intent(context, VideoTailorActivity.class);
            intent.putExtra("videoUrl", videoFile.getPath());
            intent.putExtra("videoTime", videoTime);
            startActivity(intent);
        }
    }

    /**
     * Besides returning the layout, this builds and shows the consent dialog whenever the stored
     * flag is true. The code here only reads the flag.
     */
    @Override
    public int getLayoutId() {

        SharedPreferences sharedPreferences = getSharedPreferences("sp_config", MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);

        if (isFirst) {

            PrivacyConfig config = new PrivacyConfig("温馨提示");
            config.cancelText = "退出App";
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, used below to fill the dialog's rounded
            // background.
            config.backgroundColor = -1;

            PrivacyDialog privacyDialog = new PrivacyDialog();
            FirstRunDialogListener dialogListener = new FirstRunDialogListener(this);

            SpannableString spannableString = new SpannableString(config.content);

            ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(config.linkColor);
            ForegroundColorSpan termsColorSpan = new ForegroundColorSpan(config.linkColor);
            PrivacyLinkSpan privacyClickableSpan = new PrivacyLinkSpan(privacyDialog, dialogListener);
            TermsLinkSpan termsClickableSpan = new TermsLinkSpan(privacyDialog, dialogListener);

            // Both bracketed link labels must occur in config.content. Otherwise indexOf gives -1
            // and setSpan throws on the negative start.
            int privacyStart = spannableString.toString().indexOf("《隐私政策》");
            int termsStart = spannableString.toString().indexOf("《用户协议》");

            // Each label gets a color span and a clickable span over exactly its own length; the
            // clickable spans share the dialog and listener that the buttons use.
            spannableString.setSpan(privacyColorSpan, privacyStart, privacyStart + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(termsColorSpan, termsStart, termsStart + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(privacyClickableSpan, privacyStart, privacyStart + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(termsClickableSpan, termsStart, termsStart + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout wrapper = new LinearLayout(this);
            wrapper.setOrientation(LinearLayout.VERTICAL);

            // Mode 1 puts an image above the text instead of a title, mode 0 sets a centered
            // custom title, and any other mode shows neither.
            if (config.mode == 1) {

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView imageView = new ImageView(this);
                imageView.setBackground(getResources().getDrawable(0));
                wrapper.addView(imageView, layoutParams);

            } else if (config.mode == 0) {

                TextView titleView = new TextView(this);
                titleView.setTextColor(config.titleColor);
                titleView.setText(config.title);
                titleView.setTextSize(config.titleSize);
                titleView.setGravity(Gravity.CENTER);
                // Padding and the margins below are raw pixels, not dp, so they look smaller on
                // dense screens.
                titleView.setPadding(0, 30, 0, 0);
                builder.setCustomTitle(titleView);
            }

            TextView contentView = new TextView(this);
            contentView.setText(spannableString);
            contentView.setTextColor(config.textColor);
            contentView.setTextSize(config.contentSize);
            // LinkMovementMethod is what makes the clickable spans react to taps; the transparent
            // highlight hides the pressed-text tint.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setHighlightColor(Color.TRANSPARENT);
            contentView.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParams.setMargins(20, 50, 20, 20);
            contentParams.gravity = Gravity.CENTER_HORIZONTAL;

            wrapper.addView(contentView, contentParams);
            builder.setView(wrapper);

            // Both button listeners get the same privacyDialog and dialogListener, so each choice
            // goes through one shared listener.
            builder.setNegativeButton(config.cancelText, new CancelClickListener(privacyDialog, dialogListener));
            builder.setPositiveButton(config.confirmText, new AgreeClickListener(privacyDialog, dialogListener));

            AlertDialog dialog = builder.create();
            // Not cancelable, so back or an outside tap cannot close it; only the buttons or links
            // act.
            dialog.setCancelable(false);

            // Converts the corner radius from dp to pixels, so 10 at density 3 gives 30. The eight
            // values are the x and y radii of the four corners, all equal, and the null inner
            // arrays give a solid fill.
            float density = getResources().getDisplayMetrics().density;
            float rx, ry, rx2, ry2, rx3, ry3, rx4, ry4;
            rx = ry = rx2 = ry2 = rx3 = ry3 = rx4 = ry4 = config.cornerRadius * density;

            float[] outerRadii = new float[]{rx, ry, rx2, ry2, rx3, ry3, rx4, ry4};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerRadii, null, null));
            shapeDrawable.getPaint().setColor(config.backgroundColor);
            shapeDrawable.getPaint().setAntiAlias(true);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            dialog.getWindow().setBackgroundDrawable(shapeDrawable);

            // show() must come first because an AlertDialog creates its buttons only when shown;
            // getButton before that returns null.
            dialog.show();

            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            positiveButton.setTextSize(config.buttonSize);
            positiveButton.setTextColor(config.confirmColor);
            negativeButton.setTextSize(config.buttonSize);
            negativeButton.setTextColor(config.cancelColor);

            // One LayoutParams object with weight 10 is given to both buttons, so they split the
            // button bar's width equally. The cast relies on their parent being a LinearLayout.
            LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            buttonParams.weight = 10;
            positiveButton.setLayoutParams(buttonParams);
            negativeButton.setLayoutParams(buttonParams);
        }

        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.VERTICAL, false));
        // Setup waits for the first global layout because the list's height is 0 until it is
        // measured. The listener removes itself so this runs once and the entries are not added
        // twice.
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                centerOffset = binding.recyclerView.getHeight() / 2;

                // 58 dp rounded to pixels: at density 3, 174.5 becomes 174. A 1200-pixel list
                // gives 1200 / 174 + 1 = 7 visible rows and paddingCount 3, so 8 entries plus 6
                // spacers make 14 rows.
                int itemHeight = (int) (58 * getResources().getDisplayMetrics().density + 0.5f);
                int visibleItems = binding.recyclerView.getHeight() / itemHeight + 1;
                paddingCount = visibleItems / 2;

                // Each addBean result is the bean filled for the next entry, and the last one is
                // added directly. The order sets list position, but taps pick their action by
                // title text, not by index.
                HomeBean homeBean = new HomeBean();
                StringUtils.setHomeBean(HomeActivity.this, R.string.local_file_title, homeBean, R.drawable.aawnjianguanli);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.album_play_title, homeBean, R.drawable.aaxiangcebofang);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.link_play_title, homeBean, R.drawable.aalianjiebofang);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.computer_import_title, homeBean, R.drawable.aadiannaodaoru);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.album_import_title, homeBean, R.drawable.aaxiangcedaoru);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.private_album_title, homeBean, R.drawable.aasimixiangce);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.video_tailor_title, homeBean, R.drawable.aashioingcaijian);
                homeBean = StringUtils.addBean(homeBeans, homeBean);
                StringUtils.setHomeBean(HomeActivity.this, R.string.setting_title, homeBean, R.drawable.aashezhi);
                homeBeans.add(homeBean);

                // Null entries pad both ends so the first and last items can reach the center
                for (int i = 0; i < paddingCount; i++) {
                    homeBeans.add(0, null);
                }
                for (int i = 0; i < paddingCount; i++) {
                    homeBeans.add(null);
                }

                // The adapter is made only after homeBeans holds its final padded contents, so
                // getItemCount sees every row.
                adapter = new HomeAdapter();
                binding.recyclerView.setAdapter(adapter);

                RecyclerView recyclerView = binding.recyclerView;
                // The listeners and the delayed task get the activity, so they can reach its
                // adapter, offsets and list through its public fields.
                HomeScrollListener scrollListener = new HomeScrollListener(HomeActivity.this);
                recyclerView.addOnScrollListener(scrollListener);
                binding.recyclerView.setOnTouchListener(new HomeTouchListener(HomeActivity.this));
                binding.recyclerView.postDelayed(new DelayedScrollTask(HomeActivity.this), 100);

            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Inner adapter that reads homeBeans directly. selectedPosition -1 means no row is highlighted
     * until scrollToPosition sets one.
     */
    public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
        public int selectedPosition = -1;

        @Override
        public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomeViewHolder(LayoutInflater.from(HomeActivity.this).inflate(R.layout.item_home, parent, false));
        }

        @Override
        public void onBindViewHolder(HomeViewHolder holder, final int position) {
            MatrixTranslateLayout translateLayout = (MatrixTranslateLayout) holder.itemView;
            // Each row is told the list's current height each time it is bound.
            translateLayout.setParentHeight(binding.recyclerView.getHeight());

            // Only the background differs between the selected row and the others; the text is
            // white in both.
            if (selectedPosition == position) {
                holder.titleView.setTextColor(getResources().getColor(R.color.color_white));
                holder.titleView.setBackgroundResource(R.drawable.home_center_bg);
            } else {
                holder.titleView.setBackgroundResource(R.drawable.home_down_bg);
                holder.titleView.setTextColor(getResources().getColor(R.color.color_white));
            }

            // Spacers stay invisible but keep their height, so the first and last entries can
            // reach the center. Invisible views get no touch events, so the click code below,
            // which reads the bean, is not reached for a spacer.
            if (homeBeans.get(position) == null) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.titleView.setText(homeBeans.get(position).getHomeName());
                holder.iconView.setImageResource(homeBeans.get(position).getHomeIcon());
            }

            // A new listener is set on every bind and captures that bind's position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The scroll is asked for first; if it cannot run because the row is not laid
                    // out, the action below still runs.
                    scrollToPosition(HomeActivity.this, position);
                    String homeName = homeBeans.get(position).getHomeName();
                    // The action is chosen by the displayed title, so these literals must match
                    // the text of the title string resources exactly. A title that doesn't match
                    // leaves entryIndex at -1 and does nothing.
                    int entryIndex = -1;
                    switch (homeName) {
                        case "我的设置":
                            entryIndex = 7;
                            break;
                        case "本地文件":
                            entryIndex = 0;
                            break;
                        case "电脑导入":
                            entryIndex = 3;
                            break;
                        case "相册导入":
                            entryIndex = 4;
                            break;
                        case "相册播放":
                            entryIndex = 1;
                            break;
                        case "私密相册":
                            entryIndex = 5;
                            break;
                        case "视频裁剪":
                            entryIndex = 6;
                            break;
                        case "链接播放":
                            entryIndex = 2;
                            break;
                        default:
                            break;
                    }
                    // Entries 0, 1, 4 and 6 ask for storage write permission and continue only if
                    // every permission is granted; a denial does nothing more. Entries 2, 3, 5 and
                    // 7 open at once.
                    switch (entryIndex) {
                        case 0: {
                            PermissionRequest request = new PermissionRequest(HomeActivity.this);
                            request.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            request.request(new PermissionRequest.ResultCallback() {
                                @Override
                                public void onPermissions(boolean allGranted) {
                                    if (allGranted) {
                                        startActivity(new Intent(context, LocalFileActivity.class));
                                    }
                                }
                            });
                            break;
                        }
                        case 1: {
                            PermissionRequest request = new PermissionRequest(HomeActivity.this);
                            request.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            request.request(new PermissionRequest.ResultCallback() {
                                @Override
                                public void onPermissions(boolean allGranted) {
                                    if (allGranted) {
                                        startActivity(new Intent(context, AlbumPlayActivity.class));
                                    }
                                }
                            });
                            break;
                        }
                        case 2:
                            startActivity(new Intent(context, LinkImportActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(context, ComputerImportActivity.class));
                            break;
                        case 4: {
                            PermissionRequest request = new PermissionRequest(HomeActivity.this);
                            request.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            request.request(new PermissionRequest.ResultCallback() {
                                @Override
                                public void onPermissions(boolean allGranted) {
                                    if (allGranted) {
                                        startActivity(new Intent(context, AlbumImportActivity.class));
                                    }
                                }
                            });
                            break;
                        }
                        case 5:
                            // With a non-empty stored password the user must enter it. With none
                            // stored, the empty-string default sends them to set one.
                            if (!TextUtils.isEmpty(SpUtils.getString("password", ""))) {
                                startActivity(new Intent(context, InputPasswordActivity.class));
                            } else {
                                startActivity(new Intent(context, SetPasswordActivity.class));
                            }
                            break;
                        case 6: {
                            PermissionRequest request = new PermissionRequest(HomeActivity.this);
                            request.addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            request.request(new PermissionRequest.ResultCallback() {
                                @Override
                                public void onPermissions(boolean allGranted) {
                                    if (allGranted) {
                                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                                        startActivityForResult(intent, 2);
                                    }
                                }
                            });
                            break;
                        }
                        case 7:
                            startActivity(new Intent(context, SettingActivity.class));
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count includes the null spacers, so it equals the real entries plus 2 ×
            // paddingCount.
            return homeBeans.size();
        }

        /**
         * Holds the title and icon views, looked up once when a row is inflated and reused on
         * every bind.
         */
        public class HomeViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;

            public HomeViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_setting_text);
                iconView = itemView.findViewById(R.id.iv_home_icon);
            }
        }
    }
}
