// Stand-in for FlycoTabLayout 2.0.2 (com.flyco.tablayout), not served: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    private final List<TextView> titles = new ArrayList<>();
    private final List<View> dots = new ArrayList<>();
    private FragmentManager fm;
    private List<Fragment> fragments;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds text-only tabs: unlike FlycoTabLayout, the entities' icons are never read and no
     * indicator is drawn; a selected title just turns blue.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabs, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        removeAllViews();
        titles.clear();
        dots.clear();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        int dotSize = (int) (8 * density);
        for (int i = 0; i < tabs.size(); i++) {
            final int pos = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView tv = new TextView(getContext());
            tv.setText(tabs.get(i).getTabTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tab.addView(tv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            View dot = new View(getContext());
            dot.setBackgroundColor(0xFFFF3B30);
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(new OnClickListener() {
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
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            titles.add(tv);
            dots.add(dot);
        }
        this.fm = fa.getSupportFragmentManager();
        this.fragments = fragments;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragments) {
            ft.add(containerViewId, f);
        }
        showCurrent(ft);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (fm != null) showCurrent(fm.beginTransaction());
        else update();
    }

    private void showCurrent(FragmentTransaction ft) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == currentTab) ft.show(fragments.get(i));
            else ft.hide(fragments.get(i));
        }
        ft.commit();
        update();
    }

    private void update() {
        for (int i = 0; i < titles.size(); i++) {
            boolean sel = i == currentTab;
            titles.get(i).setSelected(sel);
            titles.get(i).setTextColor(sel ? 0xFF1E88E5 : 0xFF666666);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The dot is a plain red square with no message count, unlike the library's rounded message
     * view; hideMsg hides it again.
     */
    public void showDot(int position) {
        dots.get(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        dots.get(position).setVisibility(GONE);
    }
}
