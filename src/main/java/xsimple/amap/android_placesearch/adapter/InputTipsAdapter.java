/*
 * Binds a list of AMap input Tip objects to a list widget, with one row per tip showing its name
 * and, when it has one, its address. getView inflates the row layout only when no recycled view is
 * passed in, and it caches the row's two TextViews in a Holder stored as the view's tag. A null
 * list acts as empty: the count is 0, getItem returns null and getView returns the row unbound.
 */
package xsimple.amap.android_placesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.solsavan.R;

import java.util.List;

/**
 * 输入提示信息列表的adapter
 */
public class InputTipsAdapter extends BaseAdapter {

	private List<Tip> mListTips;
	private Context mContext;

	/**
	 * The list is kept by reference, so later changes to it show up in getCount and getView.
	 */
	public InputTipsAdapter(Context mContext, List<Tip> listAois) {
		this.mContext = mContext;
		this.mListTips = listAois;
	}

	@Override
	public int getCount() {
		if (mListTips != null) {
			return mListTips.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mListTips != null) {
			return mListTips.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A null convertView means there is no row to reuse, so the row is inflated and its views
		// are looked up once; reused rows get the Holder back from the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_inputtips, null);
			holder.mName = (TextView) convertView.findViewById(R.id.name);
			holder.mAddress = (TextView) convertView.findViewById(R.id.adress);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		if (mListTips == null) {
			return convertView;
		}
		holder.mName.setText(mListTips.get(position).getName());
		String sAddress = mListTips.get(position).getAddress();
		// Both branches set the visibility, because a reused row may still carry the state of an
		// earlier tip. For example, a tip with address "" or null hides the view with GONE, so the
		// row collapses to just the name.
		if (sAddress != null && !sAddress.equals("")) {
			holder.mAddress.setVisibility(View.VISIBLE);
			holder.mAddress.setText(sAddress);
		} else {
			holder.mAddress.setVisibility(View.GONE);
		}

		return convertView;
	}

	class Holder {
		TextView mName, mAddress;
	}

}
