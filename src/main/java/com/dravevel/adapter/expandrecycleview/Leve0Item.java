/*
 * A level-0 row of the expandable task list: it holds plan time and point name, keeps Leve1Item
 * children through AbstractExpandableItem, and reports type 0 and level 0 so ExpandAdapter can
 * bind and toggle it.
 */
package com.dravevel.adapter.expandrecycleview;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A task row: plan time and point. */
public class Leve0Item extends AbstractExpandableItem<Leve1Item> implements MultiItemEntity {

    final String planTime;
    final String pointName;

    public Leve0Item(String planTime, String pointName) {
        this.planTime = planTime;
        this.pointName = pointName;
    }

    @Override
    public int getItemType() {
        return ExpandAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
