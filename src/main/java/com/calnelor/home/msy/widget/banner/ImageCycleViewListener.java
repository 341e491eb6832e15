package com.calnelor.home.msy.widget.banner;

import android.view.View;
import android.widget.ImageView;

/**
 * What a MyBanner asks of its owner: load one picture, and handle a tap on one.
 */
public interface ImageCycleViewListener {
    void displayImage(String imageURL, ImageView imageView);

    void onImageClick(int position, View imageView);
}
