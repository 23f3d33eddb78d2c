/*
 * Switches a FrameLayout between its own children and one centred message TextView that it adds
 * first. The four public states all go through a single show method.
 */
package com.dravevel.view.stateload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows its content, or a loading, empty or error message in its place. */
public class MultipleStatusView extends FrameLayout {

    private final TextView stateView;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        show("加载中...");
    }

    public void showEmpty() {
        show("暂无数据");
    }

    public void showError() {
        show("加载失败，点击重试");
    }

    public void showContent() {
        show(null);
    }

    /** Clicking the error message runs the listener (a retry). */
    public void setOnRetryClickListener(OnClickListener listener) {
        // The listener sits on the message view, so it also runs on a tap while the loading or
        // empty text is shown.
        stateView.setOnClickListener(listener);
    }

    private void show(String message) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is visible only when being the message view matches having a message: a
            // message hides every other child, and null hides only the message view.
            child.setVisibility((child == stateView) == (message != null) ? VISIBLE : GONE);
        }
        stateView.setText(message);
    }
}
