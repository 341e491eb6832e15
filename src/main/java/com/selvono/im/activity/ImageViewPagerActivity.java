/*
 * Shows a swipeable gallery of the image paths passed in the "path" extra, starting at the "cur"
 * index, with buttons to save the current image to the gallery and to fetch a full-size copy. Each
 * page is a LargeImageView that gets placed in the pager. A PhotoView that is never attached
 * serves only as the target for ImageUtil.setImage, and its load listener points the
 * LargeImageView at the resulting local file. The adapter records both views per position, so the
 * activity's click handlers can reach the visible page through curPos, which onPageSelected keeps
 * current.
 */
package com.selvono.im.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseActivity;
import com.selvono.im.util.ImageUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;
import com.selvono.widget.largeimage.LargeImageView;
import com.selvono.widget.largeimage.factory.FileBitmapDecoderFactory;
import cor.com.module.widget.photoview.PhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class ImageViewPagerActivity extends BaseActivity implements View.OnClickListener{
	private SamplePagerAdapter pagerAdapter;
	private ViewPager mViewPager;
	private Button btnDownloadDetail;
	/**
	 * A copy of the "path" extra, or empty when it is absent. The adapter receives this same list.
	 */
	List<String> items = null;   
	/**
	 * Index of the visible page. It starts from the "cur" extra and is then updated only by
	 * onPageSelected. Both buttons and the adapter arrays are indexed by it.
	 */
	private int curPos = 0 ;
	private int itemsCount = 0 ;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kim_activity_image_view_pager);
		curPos = getIntent().getIntExtra("cur", 0);
		items = new ArrayList<String>();
		List<String> listPhotos = getIntent().getStringArrayListExtra("path");
		if(listPhotos!=null){
			items.addAll(listPhotos);
		}  
		itemsCount = items.size();
		pagerAdapter = new SamplePagerAdapter(items);
		mViewPager = (ViewPager) findViewById(R.id.viewer);
		// ViewPager keeps up to three pages on each side of the current one instantiated, so
		// neighbouring pages keep their pvs and largeImageViews entries filled.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setPageMargin(150);
		mViewPager.setAdapter(pagerAdapter);
		// The page-change listener is attached only after this call, so the starting position
		// comes from the extra and not from a callback. That is why the button state is set
		// explicitly at the end of onCreate.
		mViewPager.setCurrentItem(curPos);
		mViewPager.setOnPageChangeListener(new onPageChangeListener());
		findViewById(R.id.btn_more).setOnClickListener(this);
		btnDownloadDetail = (Button)findViewById(R.id.btn_download);
		btnDownloadDetail.setOnClickListener(this);
		setDownloadBtnVisiableOrGone();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_more:
			AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
			builder.setTitle("请选择");
			builder.setItems(new String[] { "保存到相册" }, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					String imgPath = items.get(curPos);
					// A remote path is mapped to its locally cached file. Any other path is
					// treated as a file path as it stands. A non-null result from
					// saveImageToGallery counts as success.
					File src = imgPath.startsWith("http") ? ImageUtil.getImageLocPath(imgPath) : new File(imgPath);
					ToastUtil.showToast(ct, ImageUtil.saveImageToGallery(ct, src) != null ? "保存成功" : "保存失败");
				}
			});
			builder.setNegativeButton("取消", null);
			builder.show();
			break;
		case R.id.btn_download:
			final String path = items.get(curPos);
			// Loads the bare path, with no size suffix, into the current page's PhotoView. The
			// completion callback then swaps the LargeImageView over to the cached full-size file.
			ImageUtil.setImage(pagerAdapter.pvs[curPos], path, R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.BIG, new ImageLoadingListener() { 
				// Created in onLoadingStarted and dismissed in both the failed and the complete
				// callbacks.
				ProgressDialog dlg;
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					pagerAdapter.largeImageViews[curPos].setImage(R.drawable.img_default_pic);
					dlg = ProgressDialog.createDialog(ct, null, false);
					dlg.show();
				}
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					dlg.dismiss();
					ToastUtil.showToast(ct, "下载失败");
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					pagerAdapter.largeImageViews[curPos].setImage(new FileBitmapDecoderFactory(ImageUtil.getImageLocPath(imageUri)));
					dlg.dismiss();
					btnDownloadDetail.setVisibility(View.GONE);
					// Removes the small and medium variants cached by ImageUtil, using "&" when
					// the path already has a query. For example, "a.jpg?id=1" drops
					// "a.jpg?id=1&size=s" and "a.jpg?id=1&size=m", while "a.jpg" drops
					// "a.jpg?size=s" and "a.jpg?size=m".
					if(path.contains("?")){
						ImageUtil.remove(path+"&size=s");
						ImageUtil.remove(path+"&size=m");
					}else{
						ImageUtil.remove(path+"?size=s");
						ImageUtil.remove(path+"?size=m");
					}
						
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {}
			}, null); 
			break;
		default:break;
		}
	}
	
	/**
	 * The download button is shown only for an http path whose full-size file is not yet in the
	 * local image cache. Local paths always hide it.
	 */
	private void setDownloadBtnVisiableOrGone(){ 
		String path = items.get(curPos);
		if(path.startsWith("http")){
			if(ImageUtil.getImageLocPath(path).exists()){
				btnDownloadDetail.setVisibility(View.GONE);
			}else{
				btnDownloadDetail.setVisibility(View.VISIBLE);
			}
		}else{
			btnDownloadDetail.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * PageChangeListener
	 */
	class onPageChangeListener implements ViewPager.OnPageChangeListener{
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Updates the shared index before refreshing the button, because the refresh reads
			// items at curPos.
			curPos = arg0; 
			setDownloadBtnVisiableOrGone();
		}
		 
	}
	

	/**
	 * PagerAdapter 
	 */
	class SamplePagerAdapter extends PagerAdapter {
		List<String> items = null;  
		/**
		 * Both arrays are sized once from the list in the constructor and filled by position in
		 * instantiateItem.
		 */
		PhotoView[] pvs;
		LargeImageView[] largeImageViews;  

		public SamplePagerAdapter(List<String> resources) { 
			this.items = resources;
			pvs = new PhotoView[items.size()];
			largeImageViews = new LargeImageView[items.size()];
		}
 
		@Override
		public int getCount() {
			return items.size();
		}
		
		@Override
		public View instantiateItem(ViewGroup container, final int position) {
			final PhotoView photoView = new PhotoView(container.getContext());			
			final LargeImageView largeImageView = new LargeImageView(container.getContext());		
			String path = items.get(position);
			// A remote image with no local full-size copy is requested as its medium variant. For
			// example, "a.jpg" becomes "a.jpg?size=m", and "a.jpg?id=1" becomes
			// "a.jpg?id=1&size=m". A cached or local image uses its path unchanged.
			if(path.startsWith("http") && !ImageUtil.getImageLocPath(path).exists()){
				if(path.contains("?")){
					path = path + "&size=m";
				}else{
					path = path + "?size=m";
				}
			}
			
			ImageUtil.setImage(photoView, path, R.drawable.img_default_pic,ImageUtil.IMAGE_TYPE.BIG, new ImageLoadingListener() { 
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					largeImageView.setImage(R.drawable.img_default_pic);
				} 
				@Override 
				public void onLoadingFailed(String imageUri, View view,FailReason failReason) {}
				@Override
				public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					String path = imageUri;
					if(imageUri.startsWith("http")){
						path = ImageUtil.getImageLocPath(imageUri).getAbsolutePath();
					} else {
						path = imageUri.replace("file://", ""); 
					}
					
					largeImageView.setImage(new FileBitmapDecoderFactory(new File(path)));
				
					// Keys off the unsuffixed item path, so only the small variant of this image
					// is evicted from the ImageUtil cache.
					if(items.get(position).contains("?")){
						ImageUtil.remove(items.get(position)+"&size=s");
					}else{
						ImageUtil.remove(items.get(position)+"?size=s");
					}
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {}
			}, null);
			// Only the LargeImageView is put on screen. destroyItem and isViewFromObject both rely
			// on it being the returned page object.
			container.addView(largeImageView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			pvs[position] = photoView; 
			largeImageViews[position] = largeImageView;
			return largeImageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) { 
			LargeImageView photoView = (LargeImageView) object;
			container.removeView(photoView);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
