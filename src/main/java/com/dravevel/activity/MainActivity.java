package com.dravevel.activity;

import android.os.Bundle;

import com.dravevel.scenic.mlsx.R;

/** The home page and the me page, in one container. */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }
}
