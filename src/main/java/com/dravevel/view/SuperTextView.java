/*
 * A TextView subclass that adds nothing; its XML constructor passes straight to TextView.
 */
package com.dravevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
