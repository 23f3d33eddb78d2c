/*
 * Shows a two-level task list: level-0 rows show plan time and point, and tapping one expands or
 * collapses its level-1 children, which show point, time and task id behind label prefixes. The
 * constructor maps each item type to a layout. Leve0Item and Leve1Item report these types. convert
 * binds each item by its class.
 */
package com.dravevel.adapter.expandrecycleview;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.scenic.mlsx.R;

import java.util.List;

/** Task rows that expand to their detail on a tap and collapse on the next. */
public class ExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Type codes returned by Leve0Item and Leve1Item from getItemType; the constructor maps each
     * one to a layout.
     */
    static final int TYPE_LEVEL_0 = 0;
    static final int TYPE_LEVEL_1 = 1;

    public ExpandAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_task_leve0);
        addItemType(TYPE_LEVEL_1, R.layout.item_task_leve1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof Leve0Item) {
            final Leve0Item row = (Leve0Item) item;
            helper.setText(R.id.tv_task_time, row.planTime).setText(R.id.tv_task_point, row.pointName);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, because
                    // expanding or collapsing rows above this one shifts its index.
                    int pos = helper.getAdapterPosition();
                    // expand and collapse come from the base adapter, and the row's own expanded
                    // flag picks which one runs.
                    if (row.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                }
            });
        } else {
            // Any item that is not a Leve0Item is cast to Leve1Item, so a third kind of item would
            // throw ClassCastException here.
            Leve1Item child = (Leve1Item) item;
            helper.setText(R.id.tv_task_point, "巡更点：" + child.pointName)
                    .setText(R.id.tv_task_time, "计划时间：" + child.planTime)
                    .setText(R.id.tv_task_id, "任务编号：" + child.taskId);
        }
    }
}
