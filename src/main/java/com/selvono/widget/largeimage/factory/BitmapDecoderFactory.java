package com.selvono.widget.largeimage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/**
 * 描述：外部传入图片的接口，支持所有格式的
 */
public interface BitmapDecoderFactory {
    /** 你所需要显示的图片 */
    BitmapRegionDecoder made() throws IOException;

    /** 你所需要显示的图片的宽高信息 w,h */
    int[] getImageInfo();
}
