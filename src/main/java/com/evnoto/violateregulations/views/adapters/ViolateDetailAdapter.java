/*
 * Shows violation records as list rows, each with the address, action and time from a
 * ViolateDetail item. The constructor keeps the given list itself, so the adapter shows whatever
 * that list holds. getView reuses rows through a ViewHolder stored as the row's tag and rewrites
 * the three texts on every bind, so a recycled row shows only the current record.
 */
package com.evnoto.violateregulations.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.ViolateDetail;

import java.util.List;

public class ViolateDetailAdapter extends BaseAdapter {
	
	private List<ViolateDetail> mList = null;
	LayoutInflater inflater = null;
	public int currSelectedItem;
	
	public ViolateDetailAdapter(Context context, List<ViolateDetail> data) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mList = data;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell records apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view with no holder tag cannot be rebound, so a new row is inflated instead.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.list_items_violate_detail,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ViolateDetail currItem = (ViolateDetail) getItem(position);
		// Each text is set on every bind, replacing what a reused row showed before.
		holder.violateAddress.setText(currItem.getViolateAddress());
		holder.violateAction.setText(currItem.getViolateAction());
		holder.violateTime.setText(currItem.getViolateTime());
		
		return convertView;
	}

	/**
	 * Caches a row's child views, looked up once when the row is inflated.
	 */
	class ViewHolder {
		ImageView iconPath;
		TextView violateAddress;
		TextView violateAction;
		TextView violateTime;
		TextView queryDate;
		
		
		public ViewHolder(View view) {
			iconPath = (ImageView) view
					.findViewById(R.id.carMgrBrandImage);
			violateAddress = (TextView) view
					.findViewById(R.id.violateAddress);
			violateAction = (TextView) view
					.findViewById(R.id.violateAction);
			violateTime = (TextView) view
					.findViewById(R.id.violateTime);
		}

	}
}
