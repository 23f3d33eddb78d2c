// Stand-in for FlycoTabLayout 2.0.2 (com.flyco.tablayout), not served: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int pos = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pos == currentTab) {
                        if (listener != null) listener.onTabReselect(pos);
                    } else {
                        setCurrentTab(pos);
                        if (listener != null) listener.onTabSelect(pos);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        update();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        update();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Selection is shown only by recolouring each child's background and text; the library draws a
     * rounded outlined bar with a sliding indicator instead.
     */
    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean sel = i == currentTab;
            tv.setSelected(sel);
            tv.setBackgroundColor(sel ? 0xFF1E88E5 : 0xFFFFFFFF);
            tv.setTextColor(sel ? 0xFFFFFFFF : 0xFF333333);
        }
    }
}
