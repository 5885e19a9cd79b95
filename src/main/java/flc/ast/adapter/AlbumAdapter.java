/*
 * Adapter over a caller-owned list of MyLoveBean; rows read and write that same list, so select
 * changes are visible to the caller. The flag is read when a row is bound, which sets check-mark
 * visibility, and again when it is tapped. So a flag change takes effect on taps at once, but on
 * visibility only after a rebind.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.bean.MyLoveBean;

import java.util.List;

import wei.xiao.bitplayer.R;

/**
 * Video rows of the list screens. Flag 1 is browsing: a tap goes to the listener. Flag 2 is
 * selection: each row shows its check mark and a tap toggles the row's select flag.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    public final Context context;
    public final List<MyLoveBean> videoList;
    /**
     * Any value other than 2 behaves as browsing.
     */
    public int flag = 1;
    public ViewClickListener viewClickListener;

    public interface ViewClickListener {
        void onViewClick(int position, List<MyLoveBean> videoList);
    }

    public AlbumAdapter(Context context, List<MyLoveBean> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    /**
     * Stores the flag only; callers need a notify call for rows already shown to show or hide
     * their check marks.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyLoveBean bean = videoList.get(position);
        holder.nameText.setText(bean.getName());
        holder.sizeText.setText(bean.getSize());
        holder.timeText.setText(bean.getTime());
        holder.selectImage.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        holder.selectImage.setImageResource(bean.getSelect() ? R.drawable.ic_select_on : R.drawable.ic_select_off);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so after insertions or removals a
            // tap acts on the row now shown there.
            int index = holder.getAdapterPosition();
            if (flag == 2) {
                // Flips the bean's select in the shared list, then rebinds only that row to swap
                // its check image.
                videoList.get(index).setSelect(!videoList.get(index).getSelect());
                notifyItemChanged(index);
            } else if (viewClickListener != null) {
                // In browsing the listener gets the tapped index and the whole list.
                viewClickListener.onViewClick(index, videoList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final TextView timeText;
        public final ImageView selectImage;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_album_name);
            sizeText = itemView.findViewById(R.id.tv_album_size);
            timeText = itemView.findViewById(R.id.tv_album_time);
            selectImage = itemView.findViewById(R.id.iv_album_select);
        }
    }
}
