package com.pellerel.spintoearn.Custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.pellerel.spintoearn.R;

/**
 * A full-screen popup over the anchor that shows the image at the URL, or the bitmap when one is
 * given. A tap closes it.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context context, int layout, View anchor, String imageUrl, Bitmap bitmap) {
        super(LayoutInflater.from(context).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView image = getContentView().findViewById(R.id.image);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            Glide.with(context).load(imageUrl).into(image);
        }
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
