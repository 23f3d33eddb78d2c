// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library), not served: only the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    /**
     * Each position maps straight to a data item here; the library also reserves view types for
     * header, footer, empty and load-more views, which this stub lacks.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) return 0;
        IExpandable<T> exp = (IExpandable<T>) item;
        exp.setExpanded(true);
        List<T> subs = exp.getSubItems();
        int n = subs == null ? 0 : subs.size();
        if (n > 0) {
            mData.addAll(position + 1, subs);
            notifyItemRangeInserted(position + 1, n);
        }
        notifyItemChanged(position);
        return n;
    }

    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) return 0;
        IExpandable exp = (IExpandable) item;
        List subs = exp.getSubItems();
        int n = subs == null ? 0 : subs.size();
        for (int i = 0; i < n; i++) {
            collapse(position + 1 + i);
        }
        mData.subList(position + 1, position + 1 + n).clear();
        exp.setExpanded(false);
        notifyItemRangeRemoved(position + 1, n);
        notifyItemChanged(position);
        return n;
    }
}
