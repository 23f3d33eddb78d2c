// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library), not served: only the members this app calls.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
