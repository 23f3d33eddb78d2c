/*
 * A ListView adapter for search history names, with a delete icon on each row. The constructor and
 * replaceAll both copy the given list, so later edits to the caller's list stay invisible until
 * replaceAll is called with it. Row taps and delete taps go to an optional listener with the row
 * index.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravevel.entity.SearchHistoryStr;
import com.dravevel.scenic.mlsx.R;

import java.util.ArrayList;
import java.util.List;

/** Shows its own copy of the list, so the caller may refill the list it handed over in place. */
public class SearchMonitorHistoryAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClicked(int index);

        void onDeleteIVClicked(int index);
    }

    private final Context context;
    private final int layout;
    private List<SearchHistoryStr> items;
    private OnItemClickListener listener;

    public SearchMonitorHistoryAdapter(Context context, int layout, List<SearchHistoryStr> items) {
        this.context = context;
        this.layout = layout;
        this.items = new ArrayList<>(items);
    }

    /**
     * Copies again and redraws. This is the only way new data reaches the rows.
     */
    public void replaceAll(List<SearchHistoryStr> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids do not stay with an item across replaceAll.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both listeners are set anew on every call. A reused row
        // therefore reports its new position, not the one it showed before.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(R.id.historyNameTV)).setText(items.get(position).getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (listener != null) listener.onItemClicked(position);
            }
        });
        view.findViewById(R.id.historyDeleteIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDeleteIVClicked(position);
            }
        });
        return view;
    }
}
