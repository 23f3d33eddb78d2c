/*
 * Hosts both pages in one container. Both fragments are added once, and onClick shows one and
 * hides the other, so each keeps its state across switches. The same onClick serves as the tab
 * listener and makes the initial selection.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravevel.fragment.FirstPageFragment;
import com.dravevel.fragment.MeFragment;
import com.dravevel.scenic.mlsx.R;

/** The home page and the me page in one container, switched by the two bottom tabs; back leaves the app. */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    private final Fragment[] pages = {new FirstPageFragment(), new MeFragment()};
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_me)};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, pages[0]).add(R.id.main_container, pages[1]).commitNow();
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        onClick(tabs[0]);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the home tab maps to index 1, so 1 - shown picks the page to hide.
        int shown = v == tabs[0] ? 0 : 1;
        getSupportFragmentManager().beginTransaction().show(pages[shown]).hide(pages[1 - shown]).commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == shown);
            // The selected tab gets the main colour and the other the line colour.
            tabs[i].setBackgroundResource(i == shown ? R.color.main : R.color.line);
        }
    }
}
