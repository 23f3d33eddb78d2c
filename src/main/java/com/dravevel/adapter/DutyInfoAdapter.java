/*
 * Shows each duty as two lines in a dropdown_list_item text view.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravevel.entity.DutyInfo;
import com.dravevel.scenic.mlsx.R;

import java.util.List;

/** The duties of one day: who, where, which shift, phone. */
public class DutyInfoAdapter extends ArrayAdapter<DutyInfo> {

    public DutyInfoAdapter(Context context, List<DutyInfo> list) {
        super(context, R.layout.dropdown_list_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row and first fills it with toString. For this cast
        // the layout's root must be a TextView, and the text is replaced on the next lines.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        DutyInfo info = getItem(position);
        tv.setText(info.name + "  " + info.department + "\n" + info.shift + "  " + info.phone);
        return tv;
    }
}
