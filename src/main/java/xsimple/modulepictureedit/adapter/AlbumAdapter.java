/*
 * List adapter that shows each AlbumModel in an AlbumItem row, reusing recycled rows.
 */
package xsimple.modulepictureedit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import xsimple.modulepictureedit.model.AlbumModel;

public class AlbumAdapter extends MBaseAdapter<AlbumModel> {

	public AlbumAdapter(Context context, ArrayList<AlbumModel> mList) {
		super(context, mList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumItem item = null;
		if (convertView == null) {
			convertView = item = new AlbumItem(context);
		} else {
			// The cast holds because this adapter only ever creates AlbumItem rows.
			item = (AlbumItem) convertView;
		}
		item.update(models.get(position));
		return convertView;
	}
}
