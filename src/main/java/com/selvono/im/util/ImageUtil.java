package com.selvono.im.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.im.manager.IMFileManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageUtil {
	/**
	 * HEAD_SIZE is the square target size for HEAD images, and MAX_WIDTH is the square target size
	 * for BIG images.
	 */
	public static final int HEAD_SIZE = 80;
	public static final int MAX_WIDTH = 10240;
	/**
	 * Set in init to a quarter of the screen width, for example 270 on a 1080-pixel-wide screen;
	 * DEFAULT images use it.
	 */
	public static int defaultWidth;
	public static void init(Context ct) {
		DisplayMetrics dm = ct.getResources().getDisplayMetrics();
		defaultWidth = dm.widthPixels / 4;

		// The memory cache gets a quarter of the maximum heap, and disk entries live in the app's
		// default image directory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ct)
				.memoryCacheSize((int) (Runtime.getRuntime().maxMemory() / 4))
				.diskCacheSize(1024 * 1024 * 500)
				.diskCache(new UnlimitedDiskCache(new File(FilePathUtils.getIntance(ct)
						.getDefaultImageFilePath()), null,
						new FileNameGenerator() {

							// The file name is the URI's String hash code plus ".png", so it can
							// start with a minus sign and says nothing about the real format.
							@Override
							public String generate(String name) {
								return name.hashCode() + ".png";
							}
						})).build();
		ImageLoader.getInstance().init(config);

		// The Loc variants pass loc=true, which turns off disk caching; the others are for http
		// sources.
		optionHead = getOption(R.drawable.ic_emp,false);
		optionOther = getOption(R.drawable.img_default_pic,false);
		optionHeadLoc = getOption(R.drawable.ic_emp,true);
		optionOtherLoc = getOption(R.drawable.img_default_pic,true);
	}

	private static DisplayImageOptions optionHead, optionOther;
	private static DisplayImageOptions optionHeadLoc, optionOtherLoc;

	/**
	 * rid is shown while loading, for an empty URI and on failure. Bitmaps decode as RGB_565 (2
	 * bytes per pixel) with power-of-two subsampling toward the target size.
	 */
	private static DisplayImageOptions getOption(int rid, boolean loc) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(rid)
				.showImageForEmptyUri(rid)
				.showImageOnFail(rid)
				.cacheInMemory(true)
				.cacheOnDisk(!loc)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer())
				.build();
	}

	public enum IMAGE_TYPE {
		HEAD, DEFAULT, BIG
	}

	/**
	 * A null bitmap and any failure both return an empty string. PNG is lossless, so the quality
	 * of 100 has no effect, and Base64.DEFAULT inserts line breaks into the output.
	 */
	public static String convertIconToString(Bitmap bitmap) { 
		if(bitmap==null){
			return "";
		}
		String result = "";
		try { 
			ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos); 
			byte[] appicon = baos.toByteArray();
			result = Base64.encodeToString(appicon, Base64.DEFAULT);
		} catch(Exception e){
			System.gc();
		}
		return result;
	}
	
	/**
	 * The key is normalized the same way setImage normalizes it, so the cache entries match.
	 * Dropping the key from failList lets the next setImage retry it.
	 */
	public static void remove(String path) {
		if (!path.startsWith("http")) {
			path = "file://" + path;
		}
		MemoryCacheUtils.removeFromCache(path, ImageLoader.getInstance()
				.getMemoryCache());
		DiskCacheUtils.removeFromCache(path, ImageLoader.getInstance()
				.getDiskCache());
		failList.remove(path);
	}
	
	public static void clear() {
		ImageLoader.getInstance().getMemoryCache().clear();
		ImageLoader.getInstance().getDiskCache().clear();
		failList.clear();
	}

	/**
	 * mapLoading holds, per normalized path, the views waiting for that path's load. failList
	 * holds URIs whose load failed and is checked before any new attempt.
	 */
	private static HashMap<String, List<ImageView>> mapLoading = new HashMap<String, List<ImageView>>();
	private static List<String> failList = new ArrayList<String>();

	/**
	 * Uses loadImage, which binds no view. Each view's tag holds the path it last requested, so a
	 * view rebound to another path before completion keeps its newer image. path must not be null.
	 */
	public static void setImage(final ImageView iv, String path,
			Bitmap defaultBitmap, IMAGE_TYPE type) {
		if (!path.startsWith("http")) {
			path = "file://" + path;
		}
		
		// A path equal to the app host becomes empty, so the loader is handed an empty URI.
		if (AppContext.getInstance().getAppHost().equals(path)){
			path = "";
		}
		//去掉文件名格式不对的路径
		String fileHost = IMFileManager.getInstance(AppContext.getInstance()).getDefaultDownloadPath();
		// Paths under the download directory are kept only when exactly 32 or 39 characters follow
		// it. With a 20-character prefix, only total lengths of 52 and 59 survive.
		if (path.startsWith(fileHost) && path.length() != fileHost.length() + 32 && path.length() != fileHost.length() + 39){
			path = "";
		}
		
		// The requested size is square, (w, w).
		int w = defaultWidth;
		if (type == IMAGE_TYPE.HEAD) {
			w = HEAD_SIZE;
		} else if (type == IMAGE_TYPE.BIG) {
			w = MAX_WIDTH;
		}
		
		//默认显示图片
		iv.setTag(path);
		// The default bitmap shows immediately and stays if the load fails or is skipped.
		iv.setImageBitmap(defaultBitmap);
		
		if (!failList.contains(path)) {
			// Each call still starts its own loadImage. The first completion updates every queued
			// view and removes the entry.
			List<ImageView> list = mapLoading.get(path);
			if (list == null) {
				list = new ArrayList<ImageView>();
			}
			list.add(iv);
			mapLoading.put(path, list);
			ImageLoader.getInstance().loadImage(path,new ImageSize(w, w),
					new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String path, View view) {
						}
						
						@Override
						public void onLoadingFailed(String path, View view,
								FailReason failReason) {
							// Queued views are dropped and keep their default bitmap.
							failList.add(path);
							mapLoading.remove(path);
						}
						
						@Override
						public void onLoadingComplete(String path, View view,
								Bitmap bitmap) {
							List<ImageView> list = mapLoading.get(path);
							for (int i = 0; list != null && i < list.size(); i++) {
								ImageView iv = list.get(i);
								if (bitmap != null && path.equals(iv.getTag())) {
									iv.setImageBitmap(bitmap);
								}
							}
							mapLoading.remove(path);
						}
						
						@Override
						public void onLoadingCancelled(String path, View view) {
						}
					});
		}
	}

	public static void setImage(ImageView iv, String path, int rid,
			IMAGE_TYPE type) {
		setImage(iv, path, rid, type, null,null);
	}

	/**
	 * Uses displayImage with ImageViewAware, so the loader binds the result to the view itself. A
	 * default drawable id reuses a prebuilt option set; any other rid builds a new set on every
	 * call.
	 */
	public static void setImage(ImageView iv, String path, int rid,
			IMAGE_TYPE type,final ImageLoadingListener listener,final ImageLoadingProgressListener progressListener) {
		// loc is decided before the prefix is added, so only non-http paths skip disk caching.
		boolean loc = false;
		if (!path.startsWith("http")) {
			path = "file://" + path;
			loc = true;
		}

		DisplayImageOptions option = loc?optionOtherLoc:optionOther;
		if (type == IMAGE_TYPE.HEAD) {
			if (rid == R.drawable.ic_emp) {
				option = loc?optionHeadLoc:optionHead;
			} else {
				option = getOption(rid,loc);
			}
		} else {
			if (rid != R.drawable.img_default_pic) {
				option = getOption(rid,loc);
			}
		}
		
		
		if (AppContext.getInstance().getAppHost().equals(path)){
			path = "";
		}
		String fileHost = IMFileManager.getInstance(AppContext.getInstance()).getDefaultDownloadPath();
		if (path.startsWith(fileHost) && path.length() != fileHost.length() + 32 && path.length() != fileHost.length() + 39){
			path = "";
		}
		
		int w = defaultWidth;
		if (type == IMAGE_TYPE.HEAD) {
			w = HEAD_SIZE;
		} else if (type == IMAGE_TYPE.BIG){
			w = MAX_WIDTH;
		}
		
		String url = path;
		// A previously failed URI is passed as empty, so the option's empty-URI drawable shows and
		// no load is attempted.
		if (failList.contains(path)) {
			url = "";
		}
		
		ImageLoader.getInstance().displayImage(url,
				new ImageViewAware(iv),
				option, new ImageSize(w, w),new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						if (listener!=null)listener.onLoadingStarted(imageUri, view);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						// The URI is recorded before the caller's listener runs.
						failList.add(imageUri);
						if (listener!=null)listener.onLoadingFailed(imageUri, view, failReason);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						if (listener!=null)listener.onLoadingComplete(imageUri, view, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						if (listener!=null)listener.onLoadingCancelled(imageUri, view);
					}
				}, progressListener);
	}

	/**
	 * Looks up the disk cache file under the same key that setImage uses.
	 */
	public static File getImageLocPath(String path){
		if (!path.startsWith("http"))
			path = "file://" + path;
		
		return ImageLoader.getInstance().getDiskCache().get(path);
	}

	/**
	 * Copies fileIn into the album directory under a timestamp name with a .jpg extension,
	 * whatever the source format. Names have second resolution, so two saves in the same second
	 * target the same file. On failure the output is deleted and null is returned; on success the
	 * media scanner is told about the file.
	 */
	public static File saveImageToGallery(Context context, File fileIn) {
		InputStream is = null;
		OutputStream os = null;
		boolean saved = true;

		File appDir = FilePathUtils.getAlbumDir();
		String fileName = cor.com.module.util.DateUtil.time2Str(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".jpg";
		File fileOut = new File(appDir, fileName);

		try {
			is = new FileInputStream(fileIn);
			os = new FileOutputStream(fileOut.getAbsolutePath());
			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream, which ends the loop.
			int length = is.read(buffer);
			while (length > 0) {
				os.write(buffer, 0, length);
				length = is.read(buffer);
			}
		} catch (Exception e) {
			saved = false;
		} finally {
			try {
				if (is != null) is.close();
			} catch (Exception e) {
			}
			// A failed flush or close of the output counts as failure, but a failed close of the
			// input is ignored.
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
			} catch (Exception e) {
				saved = false;
			}
		}
		if (!saved) {
			fileOut.delete();
			return null;
		}

		context.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
						+ fileOut.getAbsolutePath())));
		return fileOut;
	}
	/**
	 * Sides are compared long to long and short to short, so orientation doesn't matter. For a
	 * 4000x3000 source and a 1280x720 target, scale = max(3.125, 4.1667) = 4.1667, giving a
	 * 960x720 output.
	 */
	public static void compress(String path,String firstPath, int width, int height){
	        BitmapFactory.Options op = new BitmapFactory.Options();
	        
	        //先只读取图片尺寸
	        op.inJustDecodeBounds = true;
	        op.inSampleSize = 1;
	        BitmapFactory.decodeFile(path, op);
                        
	        int roWidth = op.outWidth;
            int roHeight = op.outHeight;
            
	        int rw = Math.max(op.outWidth, op.outHeight);
	        int rh = Math.min(op.outWidth, op.outHeight);
            int w = Math.max(width, height);
            int h = Math.min(width, height);
	        float scale = Math.max((float)rw/w, (float)rh/h);
	        
	        //解码时长边不超过2048
	        int be = 1;
	        // Halves until the long side fits within 2048: 4000 gives be=2 and a 2000x1500 decode.
	        while(rw/be > 2048){
	                be *= 2;
	        }

	        op.inSampleSize = be; 
	        op.inJustDecodeBounds = false;
	        Bitmap bmp = BitmapFactory.decodeFile(path, op);
	        if(scale > 1){
	            // The output size comes from the original dimensions, not the sampled ones, so the
	            // sample size only limits memory use.
	            int ow = (int)(roWidth/scale);
                int oh = (int)(roHeight/scale);		    
	            Bitmap scaleBitmap = Bitmap.createBitmap(ow, oh, bmp.getConfig());
	            Canvas canvas = new Canvas(scaleBitmap);
	            canvas.drawBitmap(bmp,null, new Rect(0,0,scaleBitmap.getWidth(),scaleBitmap.getHeight()),null);
                bmp = scaleBitmap;
	        }
                // EXIF rotation is applied whether or not the bitmap was scaled.
                int angle = ImageUtil.getImageSpinAngle(path);
                if (angle !=0){
                    bmp = rotatingImage(angle, bmp);
                }

	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        int quality = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            long size = baos.toByteArray().length;
            // The budget is 153.6 bytes per pixel of the longer target side, for example 196608
            // bytes for 1280. Quality drops by 6 per step from 100 and stops at 10.
            long maxSize = (long) (Math.max(width, height) * 1.5 * 1024 / 10);
            while (size>maxSize&&quality>10){
                baos.reset();
                quality-=6;
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                size = baos.toByteArray().length;
            }
	        FileOutputStream fos = null;
	        try {
	            // fos is set to null after a successful close so finally doesn't close it again.
	            // On an IOException the partly written file is deleted.
	            fos = new FileOutputStream(firstPath);
	            fos.write(baos.toByteArray());
	            fos.flush();
	            fos.close();
	            fos = null;
	            baos.close();
	        } catch (IOException e) {
	            e.printStackTrace();
	            new File(firstPath).delete();
	        } finally {
	            if (fos != null) {
	                try {
	                    fos.close();
	                } catch (IOException e) {
	                }
	            }
	        }
	}

	/**
	 * Returns 0 for normal orientation, for any other tag value (mirrored ones included) and when
	 * the EXIF data can't be read.
	 */
	public static int getImageSpinAngle(String path) {//给定的图片路径参数的图片需要顺时针多少度才能转到程序可以显示的方向
         int degree  = 0;//degree是图片的角度
         try {
          ExifInterface exifInterface = new ExifInterface(path);
         // 获取图片的旋转信息  读取图片中相机方向信息
         int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
         ExifInterface.ORIENTATION_NORMAL);
         switch (ori) {
         case ExifInterface.ORIENTATION_ROTATE_90:
         degree  = 90;
         break;
         case ExifInterface.ORIENTATION_ROTATE_180:
         degree  = 180;
         break;
         case ExifInterface.ORIENTATION_ROTATE_270:
         degree  = 270;
         break;
         }
         } catch (IOException e) {
         e.printStackTrace();
         }
         return degree;
	}
	
	public static Bitmap rotatingImage(int angle, Bitmap bitmap) { //angle是图片顺时针需要调整的角度，bitmap是我们原始图片的bitmap
         //Matrix矩阵我们这里简单说下可能不是百分百准确  Matrix在图像处理中，那是极其重要的，在Android 2D、OpenGL中，我们都需要用到Matrix，他可以使我们的
         //图像处理起来更加方便，现在我们用到了它的旋转功能
         Matrix matrix = new Matrix();
         // A 90 or 270 degree rotation swaps width and height in the returned bitmap, and
         // filtering is on to smooth it.
         matrix.postRotate(angle);

         //创新新的图片  通过createBitmap来创新新的图片，我们将原始图片通过matrix进行旋转，最终得到旋转后的图片
         return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	static {
		// Nothing else sets up the image loader and the default options before the first image.
		init(AppContext.getInstance());
	}
}
