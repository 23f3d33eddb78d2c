/*
 * Glide loads of a URL into an ImageView, tied to the context's lifecycle: either shown as loaded
 * with an error image, or cropped to a circle.
 */
package com.dravevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImgUtils {

    public static void showImageView(Context context, int errorRes, String url, ImageView imageView) {
        Glide.with(context).load(url).error(errorRes).into(imageView);
    }

    public static void showImageViewToCircle(Context context, int placeholderRes, String url, final ImageView imageView) {
        // asBitmap makes the target receive a Bitmap, which setResource wraps in a circular
        // drawable. The placeholder, also used on error, does not pass through setResource and
        // keeps its own shape.
        Glide.with(context).load(url).asBitmap().placeholder(placeholderRes).error(placeholderRes)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        round.setCircular(true);
                        imageView.setImageDrawable(round);
                    }
                });
    }
}
