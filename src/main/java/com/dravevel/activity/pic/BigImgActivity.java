/*
 * Shows one image through ImgUtils, falling back to an error drawable, and closes on any tap on
 * the image.
 */
package com.dravevel.activity.pic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravevel.scenic.mlsx.R;
import com.dravevel.util.ImgUtils;

import java.util.ArrayList;

/** One image full screen: "ImgStr", or the "imgList" item at "position". A tap closes it. */
public class BigImgActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        ImageView image = findViewById(R.id.big_img);
        String url = getIntent().getStringExtra("ImgStr");
        ArrayList<String> list = getIntent().getStringArrayListExtra("imgList");
        // ImgStr wins when both extras are given. The list is used only without ImgStr, and
        // position defaults to 0, so a list of three with position 2 shows the third image.
        if (url == null && list != null) {
            url = list.get(getIntent().getIntExtra("position", 0));
        }
        ImgUtils.showImageView(this, R.drawable.mis_default_error, url, image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
