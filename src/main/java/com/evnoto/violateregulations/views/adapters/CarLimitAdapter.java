/*
 * Shows CarLimitData entries as list rows, each with a date, a weekday and a content text. The
 * constructor keeps the given list itself, so the adapter shows whatever that list holds. getView
 * reuses rows through a ViewHolder stored as the row's tag and rewrites all three texts on each
 * bind, so a recycled row shows only the current entry.
 */
package com.evnoto.violateregulations.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarLimitData;
import com.evnoto.violateregulations.util.OLog;

import java.util.List;

public class CarLimitAdapter extends BaseAdapter {
	
	private static OLog oLog= new OLog(OLog.ALLLOG,"CarLimitAdapter");
	private List<CarLimitData> mListData = null;
	LayoutInflater inflater = null;
	public int currSelectedItem;
	public Context listViewContext = null;
	
	public CarLimitAdapter(Context context, List<CarLimitData> data) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mListData = data;
		this.listViewContext = context;
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell entries apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view without a holder tag cannot be rebound, so a new row is inflated in its
		// place.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.list_items_carlimit,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarLimitData currItem = (CarLimitData) getItem(position);
		// The three texts are set unconditionally, so each one replaces whatever the reused row
		// showed before.
		holder.carlimitDate.setText(currItem.getCarlimitDate());
		holder.carlimitWeek.setText(currItem.getCarlimitWeek());
		holder.carlimitContent.setText(currItem.getCarlimitContent());
        
		return convertView;
	}

	/**
	 * Caches the three text views of a row, found once when the row is inflated.
	 */
	class ViewHolder {
		TextView carlimitDate;
		TextView carlimitWeek;
		TextView carlimitContent;
		
		
		public ViewHolder(View view) {
			carlimitDate = (TextView) view
					.findViewById(R.id.carlimitDate);
			carlimitWeek = (TextView) view
					.findViewById(R.id.carlimitWeek);
			carlimitContent = (TextView) view
					.findViewById(R.id.carlimitContent);
		}

	}
}
