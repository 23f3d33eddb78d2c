/*
 * Each list item is a group header followed by one text row per member, all built in getView.
 * Tapping a member starts DutyActivity with the member's person id, name and phone. It also passes
 * the month selected in the hosting EmployeeDutyActivity.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.EmployeeDutyActivity;
import com.dravevel.entity.DepMemberList;
import com.dravevel.entity.Member;
import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.DateUtil;

import java.util.List;

/** A section per group with its members; a tapped member's duty month opens in DutyActivity. */
public class DepartmentMemberAdapter extends ArrayAdapter<DepMemberList> {

    private final int layout;

    public DepartmentMemberAdapter(Context context, int layout, List<DepMemberList> list) {
        super(context, layout, list);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = getContext();
        // A fresh view is inflated on every call instead of reusing convertView, so member rows
        // added below never pile up on a recycled view.
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        DepMemberList group = getItem(position);
        ((TextView) view.findViewById(R.id.groupTV)).setText(group.groupKey);
        LinearLayout members = view.findViewById(R.id.membersLL);
        for (final Member m : group.members) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.dropdown_list_item, members, false);
            // Name, position and phone on one line, separated by two spaces.
            tv.setText(m.name + "  " + m.position + "  " + m.phone);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DutyActivity.class);
                    intent.putExtra("personId", m.personId);
                    intent.putExtra("name", m.name);
                    intent.putExtra("phone", m.phone);
                    // The month is read at tap time and formatted as yyyy-MM, so it follows a
                    // selection changed after binding. The context must be an
                    // EmployeeDutyActivity, or the cast fails on tap.
                    intent.putExtra("dutyDate", DateUtil.formatDate(
                            ((EmployeeDutyActivity) context).getSelectedDate(), "yyyy-MM"));
                    context.startActivity(intent);
                }
            });
            members.addView(tv);
        }
        return view;
    }
}
