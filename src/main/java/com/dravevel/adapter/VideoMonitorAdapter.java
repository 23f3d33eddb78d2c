/*
 * Shows each VideoMonitor's name and cover image in the given layout, which must contain
 * monitorNameTV and monitorCoverIV. The list is held as passed, so the caller's changes appear
 * after a notify call. Clicks go to the optional listener with the holder's current adapter
 * position.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.VideoMonitor;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ImgUtils;

import java.util.List;

public class VideoMonitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final int layout;
    private final List<VideoMonitor> monitors;
    private OnItemClickListener mItemClickListener;

    public VideoMonitorAdapter(Context context, int layout, List<VideoMonitor> monitors) {
        this.context = context;
        this.layout = layout;
        this.monitors = monitors;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The click listener is
        // attached once per holder here rather than on every bind.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct after the holder is
                // rebound to another item.
                if (mItemClickListener != null) mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoMonitor monitor = monitors.get(position);
        ((TextView) holder.itemView.findViewById(R.id.monitorNameTV)).setText(monitor.name);
        // Each bind looks the views up again and loads the cover, falling back to the error
        // drawable.
        ImgUtils.showImageView(context, R.drawable.mis_default_error, monitor.cover, (ImageView) holder.itemView.findViewById(R.id.monitorCoverIV));
    }

    @Override
    public int getItemCount() {
        return monitors.size();
    }
}
