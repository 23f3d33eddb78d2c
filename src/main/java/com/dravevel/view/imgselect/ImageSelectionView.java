package com.dravevel.view.imgselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked images as thumbnails, then a "+" that picks one more from the gallery (the activity
 * hands its result to addPicked); a tap on a thumbnail removes it.
 */
public class ImageSelectionView extends LinearLayout {

    public static final int PICK_IMAGE = 701;
    private final List<Uri> images = new ArrayList<>();
    private final int size = (int) (64 * getResources().getDisplayMetrics().density);

    public ImageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView add = new TextView(context);
        add.setText("+");
        add.setTextSize(32);
        add.setGravity(Gravity.CENTER);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        addView(add, size, size);
    }

    /** Adds the image of an activity result, if it is a picked one. */
    public void addPicked(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        images.add(uri);
        ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setImageURI(uri);
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                images.remove(uri);
                removeView(v);
            }
        });
        addView(thumb, getChildCount() - 1, new LayoutParams(size, size));
    }

    /** The content of the images, in the order they were picked. */
    public List<byte[]> readImages() throws IOException {
        List<byte[]> list = new ArrayList<>();
        for (Uri uri : images) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                list.add(out.toByteArray());
            }
        }
        return list;
    }
}
