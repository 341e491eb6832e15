/*
 * Shows the device's videos in a three-column grid, lets the user tick up to a capped number of
 * them, and reports the ticked ones through a listener passed in the launching Intent. The
 * activity owns the list the adapter displays and fills it when MediaStoreHelper's callback
 * delivers video directories. The adapter calls onCompareMaxSize before accepting a tick and
 * onCheckedChanged to keep mSelectList in step. Confirming sends each selection as a JSON string
 * holding path and duration; the back button and back key call onNullSelect instead.
 */
package xsimple.modulepictureedit.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavan.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.modulepictureedit.adapter.VideoModelSelectorAdapter;
import xsimple.modulepictureedit.controler.MediaStoreHelper;
import xsimple.modulepictureedit.manager.OnSelectedPhotoListener;
import xsimple.modulepictureedit.model.DirectoryModel;
import xsimple.modulepictureedit.model.PhotoModel;

public class VideoSelectorActivity extends Activity implements View.OnClickListener, VideoModelSelectorAdapter.OnCheckedChangeListener, VideoModelSelectorAdapter.OnItemPhotoClickListener, VideoModelSelectorAdapter.OnCompareMaxSize{

	private RecyclerView mRecyclerView;
	private VideoModelSelectorAdapter mIMPhotoSelectorAdapter;
	/**
	 * Upper bound on ticked videos; onCreate replaces it with the Intent's SELECT_MAX, which
	 * defaults to 1 and is clamped to 9.
	 */
	private int mMaxSelectSize = Integer.MAX_VALUE;
	private static final int RECYCLE_ITEM_SPACE = 4;//recyclerview item间隔
	/**
	 * Shared by reference with the adapter, so clearing or filling it here changes what the grid
	 * shows once notifyDataSetChanged runs.
	 */
	private List<PhotoModel> mModelList = new ArrayList<>();
	/**
	 * Ticked videos in the order they were ticked, kept up to date only through onCheckedChanged.
	 */
	private List<PhotoModel> mSelectList = new ArrayList<>();
	private OnSelectedPhotoListener mSelectedPhotoListener;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoselector);
		// The listener arrives as a Parcelable extra; if it is absent the field stays null and
		// every callback on it below is skipped.
		mSelectedPhotoListener = (OnSelectedPhotoListener) getIntent().getParcelableExtra("onSelectedPhotoListener");
		mMaxSelectSize = getIntent().getIntExtra("SELECT_MAX", 1);
		// A SELECT_MAX of 20 becomes 9, while values of 9 or less pass unchanged.
		if(mMaxSelectSize > 9) {
			mMaxSelectSize = 9;
		}
		initView();
    }

	private void initView() {
		findViewById(R.id.bv_back_lh).setOnClickListener(this);
		findViewById(R.id.btn_right_lh).setOnClickListener(this);

		mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_video);
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		// Adds 4 px on every side of each cell, so neighbouring cells end up 8 px apart.
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {//设置item间隔
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				outRect.left = RECYCLE_ITEM_SPACE;
				outRect.right = RECYCLE_ITEM_SPACE;
				outRect.bottom = RECYCLE_ITEM_SPACE;
				outRect.top = RECYCLE_ITEM_SPACE;
			}
		});

		// This list must be the one handed to the adapter, because the media callback below
		// mutates it in place.
		mModelList = new ArrayList<>();
		mIMPhotoSelectorAdapter = new VideoModelSelectorAdapter(this, mModelList);
		mRecyclerView.setAdapter(mIMPhotoSelectorAdapter);
		mIMPhotoSelectorAdapter.setOnCheckedChangeListener(this);
		mIMPhotoSelectorAdapter.setOnItemPhotoClickListener(this);
		mIMPhotoSelectorAdapter.setOnCompareMaxSize(this);
		MediaStoreHelper.getVideoDirs(this, new Bundle(), new MediaStoreHelper.PhotosResultCallback() {
			@Override
			public void onResultCallback(List<DirectoryModel> videoModelList) {
                // A null or empty result leaves the current grid contents as they are instead of
                // clearing them.
                if(videoModelList == null || videoModelList.isEmpty()) return;
				mModelList.clear();
                // Flattens all directories into one list, skipping any directory that has no
                // videos.
                for (int i = 0; i < videoModelList.size(); i++) {
                    DirectoryModel directoryModel = videoModelList.get(i);
                    if(videoModelList == null) continue;
                    List<PhotoModel> videoModel = directoryModel.getPhotos();
                    if(videoModel == null || videoModel.isEmpty()) continue;
                    mModelList.addAll(videoModel);
                    mIMPhotoSelectorAdapter.notifyDataSetChanged();
                }
			}
		});
	}

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bv_back_lh) {
            if (mSelectedPhotoListener != null) mSelectedPhotoListener.onNullSelect();
            finish();

        } else if (i == R.id.btn_right_lh) {
            // Confirming with nothing ticked only shows a toast and keeps the screen open.
            if (mSelectList.isEmpty()) {
                Toast.makeText(this, getString(R.string.business_did_not_selected_any_file), Toast.LENGTH_SHORT).show();
                return;
            }

            if (mSelectedPhotoListener != null) {
                List<String> selectedPhotos = new ArrayList<>();
                for (int i1 = 0; i1 < mSelectList.size(); i1++) {
                    PhotoModel photoModel = mSelectList.get(i1);
                    if (photoModel == null) continue;
                    String path = photoModel.getOriginalPath();
                    long time = photoModel.getDuration();
                    // Duration is stored as text, so a duration of 65000 is written as the string
                    // "65000" rather than a number.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("path", path);
                        object.put("duration", time+"");
                        selectedPhotos.add(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The second argument is the literal true; the activity then finishes whether or
                // not a listener exists.
                mSelectedPhotoListener.onSelectePhoto(selectedPhotos, true);
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports an empty selection; the default back handling is left to the super call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSelectedPhotoListener != null) mSelectedPhotoListener.onNullSelect();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCheckedChanged(PhotoModel photoModel, boolean checked) {
		if(photoModel == null) return;
		if(checked) {
			mSelectList.add(photoModel);
		} else {
			// Removal relies on PhotoModel equality; unticking an item that is not in the list
			// does nothing.
			if(mSelectList.contains(photoModel)) mSelectList.remove(photoModel);
		}
    }

	@Override
	public void onItemPhotoClick(int position, PhotoModel photoModel) {
	}

	@Override
	public boolean onCompareMaxSize() {
		// With a cap of 3 and 3 already ticked this toasts and returns true, so the adapter
		// reverts the checkbox.
		if (mSelectList.size() >= mMaxSelectSize) {
			Toast.makeText(this, getString(R.string.business_select_choose) + mMaxSelectSize + getString(R.string.business_a_file), Toast.LENGTH_SHORT).show();
		}
		return mSelectList.size() >= mMaxSelectSize;
	}
}
