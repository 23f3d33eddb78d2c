package com.dravevel.adapter.expandrecycleview;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The detail under a task row: point, time and task id. */
public class Leve1Item implements MultiItemEntity {

    final String pointName;
    final String planTime;
    final String taskId;

    public Leve1Item(String pointName, String planTime, String taskId) {
        this.pointName = pointName;
        this.planTime = planTime;
        this.taskId = taskId;
    }

    @Override
    public int getItemType() {
        return ExpandAdapter.TYPE_LEVEL_1;
    }
}
