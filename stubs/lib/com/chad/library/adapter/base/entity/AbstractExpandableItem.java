// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library), not served: only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable;
    protected List<T> mSubItems;

    public void addSubItem(T item) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(item);
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }
}
