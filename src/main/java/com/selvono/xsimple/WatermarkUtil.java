/*
 * Renders the watermark text from LogicEngine as staggered, tilted rows in a screen-sized bitmap
 * and applies it as a repeating view background. It also locates, loads, checks and deletes a
 * stored chat background image. The watermark bitmap and the text it was built from are kept in
 * static fields, so all views share one bitmap, and it is rebuilt only when the content changes.
 * setWatermark draws on an AsyncTask worker and sets the background on the main thread. The four
 * chat-background methods all resolve the same background.png under the im_background
 * sub-directory.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.solsavan.engine.LogicEngine;

import cor.com.module.CoracleSdk;
import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.io.IOException;

public class WatermarkUtil {

    public static final String IM_BACKGROUND = "im_background";
    public static final String IM_BACKGROUND_PNG = "background.png";
    /**
     * Added once in pixels to the pre-rotation canvas width and height, and divided by three to
     * give the text size in dp.
     */
    private static final int TEXT_SIZE = 50;
    private static final int DEGREES = -15;
    private static final int INDENT = 2;
    private static final int SPACING = 4;
    /**
     * Sine and cosine of 15 degrees, about 0.259 and 0.966, used to size a canvas that still
     * covers the screen after the -15 degree rotation.
     */
    private static final double SIN = Math.sin(Math.PI*-DEGREES/180);
    private static final double COS = Math.cos(Math.PI*-DEGREES/180);
    private static Bitmap bmp;
    private static String text;

    private static void createBitmap(){
        String newText = LogicEngine.getInstance().getWatermarkContent();
        // text starts as null, so the first call always draws; after that the bitmap is rebuilt
        // only when the content string changes.
        if(!newText.equals(text)||bmp==null){
            text = newText;

            WindowManager wm = (WindowManager) CoracleSdk.getSelvonoSdk().getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;

            // For a 1080x1920 screen, w is 0.966*1080 + 0.259*1920 + 50 = 1590 and h is 0.259*1080
            // + 0.966*1920 + 50 = 2184.
            int w = (int)(COS * (double)screenWidth +
                    SIN * (double)screenHeight + (double)TEXT_SIZE);
            int h = (int)(SIN * (double)screenWidth +
                    COS * (double)screenHeight + (double)TEXT_SIZE);

            Bitmap _bmp = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);

            Canvas cv = new Canvas(_bmp);
            cv.drawColor(Color.parseColor("#FFFFFF"));
            String _text = LogicEngine.getInstance().getWatermarkContent();

            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#F7F7F7"));
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.LEFT);
            // About 16.7dp in pixels, for example 50px at density 3.
            paint.setTextSize(TEXT_SIZE/3f*outMetrics.density);
            Rect textBounds = new Rect();
            paint.getTextBounds(_text, 0, _text.length(), textBounds);

            int stepX = textBounds.width();
            int stepY = textBounds.height();
            // Offsets are measured in text heights, so the first row sits two text heights down.
            int offsetX = INDENT * stepY;
            int offsetY = INDENT * stepY;
            int ix;
            int iy = offsetY;
            // The positive-step checks keep the loops from running without advancing when the
            // measured text has zero width or height.
            while (stepX > 0 && stepY > 0 && iy < h) {
                // each row starts further right so the rows stay staggered
                ix = -h - offsetX + iy;
                while (ix < w) {
                    cv.drawText(_text, ix, iy, paint);
                    ix += stepX;
                }
                // Rows are SPACING text heights apart, leaving blank bands between them.
                iy += stepY * SPACING;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(DEGREES);
            // With a rotation matrix the new bitmap is larger than w by h so the tilted corners
            // fit, which is why its centre is cropped below.
            Bitmap rotatedBmp = Bitmap.createBitmap(_bmp, 0, 0, w, h, matrix, true);
            _bmp.recycle();

            bmp = Bitmap.createBitmap(screenWidth, screenHeight,
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bmp);
            // offw and offh centre a screen-sized window in the rotated bitmap; that window is
            // copied 1:1 so the tilted rows fill the screen without blank corners.
            int offw = (rotatedBmp.getWidth()-screenWidth)/2;
            int offh = (rotatedBmp.getHeight()-screenHeight)/2;
            canvas.drawBitmap(rotatedBmp, new Rect(offw,offh,offw+screenWidth,offh+screenHeight), new Rect(0,0,screenWidth,screenHeight), null);
            rotatedBmp.recycle();
        }
    }

    public static void setWatermark(View view) {
        new AsyncTask<Void,Void,BitmapDrawable>(){
            @Override
            protected BitmapDrawable doInBackground(Void... params) {
                createBitmap();
                // bmp is read only after createBitmap returns; REPEAT tiling repeats it across
                // views larger than the screen.
                BitmapDrawable drawable = new BitmapDrawable(view.getContext().getResources(),bmp);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                return drawable;
            }

            @Override
            protected void onPostExecute(BitmapDrawable drawable) {
                // onPostExecute runs on the main thread, where the view's background may be
                // changed.
                view.setBackground(drawable);
                super.onPostExecute(drawable);
            }
        }.execute();
    }

    public static void setImChatBackground(View ctrl){

        String path = FilePathUtils.getSDIntance().mkdirsSubFile(WatermarkUtil.IM_BACKGROUND);
        File background = new File(path,IM_BACKGROUND_PNG);
        Uri uri = Uri.fromFile(background);
        try {
            // If the file is missing or cannot be read, the IOException is caught and the view
            // keeps its current background.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(ctrl.getContext().getContentResolver(), uri);
            ctrl.setBackground(new BitmapDrawable(ctrl.getContext().getResources(), bitmap));
        } catch (IOException e) {
        }
    }

    public static boolean hasImChatBackground(){
        String path = FilePathUtils.getSDIntance().mkdirsSubFile(WatermarkUtil.IM_BACKGROUND);
        File background = new File(path,IM_BACKGROUND_PNG);
        // Only checks that the file exists; it does not decode it.
        return background.exists();
    }

    public static String getImChatBackgroundPath(){
        String path = FilePathUtils.getSDIntance().mkdirsSubFile(WatermarkUtil.IM_BACKGROUND);
        File background = new File(path,IM_BACKGROUND_PNG);
        // Returns the path whether or not the file exists.
        return background.getAbsolutePath();
    }

    public static void deleteImChatBackground(){
        String path = FilePathUtils.getSDIntance().mkdirsSubFile(WatermarkUtil.IM_BACKGROUND);
        File background = new File(path,IM_BACKGROUND_PNG);
        background.delete();
    }
}
