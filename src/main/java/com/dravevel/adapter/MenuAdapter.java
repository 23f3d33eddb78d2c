/*
 * Binds a list of Menu objects into the given layout, which must contain the menuIconIV,
 * menuNameTV and menuCountTV views. Clicks go to the optional listener with the holder's current
 * adapter position. type decides whether the count is shown.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.entity.Menu;
import com.dravevel.scenic.mlsx.R;

import java.util.List;

/** Menu items with icon and name; type 1 also shows each item's message count. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final Context context;
    private final List<Menu> menus;
    private final int layout;
    private final int type;
    /**
     * Optional and read at click time, so it may be set or changed after items are bound.
     */
    private OnItemClickListener listener;

    public MenuAdapter(Context context, List<Menu> menus, int layout, int type) {
        this.context = context;
        this.menus = menus;
        this.layout = layout;
        this.type = type;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Menu menu = menus.get(position);
        holder.icon.setImageResource(menu.getImageResource());
        holder.name.setText(menu.getName());
        // Any type other than 1 hides the count, though its text is still set.
        holder.count.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.count.setText(String.valueOf(menu.getMessageCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder's current position is reported, not the position bound here, so
                    // items moved after binding report correctly. During a layout change it can be
                    // RecyclerView.NO_POSITION (-1).
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is used as passed, so changes the caller makes need a notify call to show.
        return menus.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView count;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.menuIconIV);
            name = view.findViewById(R.id.menuNameTV);
            count = view.findViewById(R.id.menuCountTV);
        }
    }
}
