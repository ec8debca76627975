/*
 * Builds rows for stored cars. Each row has a brand logo, a violation count shown both as text and
 * as a generated number image, a label, a query date, and two detail icons that depend on the
 * car's username. getView recycles rows through a ViewHolder stored as the row's tag. Every view
 * is set on each bind, with a fallback for an empty count, empty remarks and a missing logo, so a
 * reused row keeps nothing from its previous car.
 */
package com.evnoto.violateregulations.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.BitMapTool;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.OLog;

import java.util.List;

public class ViolateCarAdapter extends BaseAdapter {
	
	private static OLog oLog= new OLog(OLog.ALLLOG,"ViolateCarsRecordAdapter");
	private List<CarInfo> mListData = null;
	LayoutInflater inflater = null;
	public int currSelectedItem;
	public Context listViewContext = null;
	public ViolateCarAdapter(Context context, List<CarInfo> data) {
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
		// Every row reports id 0, so ids do not tell cars apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.list_items_home,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		CarInfo currItem = (CarInfo) getItem(position);
		String violateNum = currItem.getViolateNum();
		// A count that CommonUtils.isEmptyString treats as empty is shown as zero. Such a car gets
		// the text 违章记录0条 and a number image built from "0".
		if(CommonUtils.isEmptyString(violateNum)){
			violateNum="0";
		}
		
		String remarks = currItem.getRemarks();
		// Without remarks, the label is the province followed by the plate, so province "A" and
		// plate "12345" give "A12345".
		if(CommonUtils.isEmptyString(remarks)){
			remarks=currItem.getProvice()+currItem.getVehicleNo();
		}
		byte[] brandLogo = currItem.getBrandLogo();
		// With no logo bytes, the default car icon is set, so a reused row never keeps another
		// car's logo.
		if(brandLogo!=null){
			Bitmap logoBitmap = BitmapFactory.decodeByteArray(brandLogo, 0,brandLogo.length);
			holder.carBrandImage.setImageBitmap(logoBitmap);
		}else{
			holder.carBrandImage.setImageResource(R.drawable.carmgr_icon_defaultcar);
		}
		
		holder.violateNumText.setText("违章记录" + violateNum + "条");
		
		holder.carRemarks.setText(remarks);
		
		holder.queryDate.setText(currItem.getQueryDate());
		
		// The text and the number image are built from the same normalized string, so they show
		// the same count.
		holder.violateNumImage.setImageBitmap(BitMapTool.genNumberBitmap(violateNum, 8));
		// GONE removes the first icon from the layout, while INVISIBLE keeps the second icon's
		// space. Both branches set both icons because rows are reused.
		if(CommonUtils.isEmptyString(currItem.getUsername())){
			holder.hasDetailImage.setVisibility(View.GONE);
			holder.toDetailImage.setVisibility(View.INVISIBLE);
		}else{
			holder.hasDetailImage.setVisibility(View.VISIBLE);
			holder.toDetailImage.setVisibility(View.VISIBLE);
		}
        
		return convertView;
	}

	/**
	 * Caches the seven child views of a home row, found once at inflation.
	 */
	class ViewHolder {
		ImageView carBrandImage;
		TextView violateNumText;
		TextView carRemarks;
		TextView queryDate;
		ImageView violateNumImage;
		ImageView hasDetailImage;
		ImageView toDetailImage;
		
		public ViewHolder(View view) {
			carBrandImage = (ImageView) view
					.findViewById(R.id.carMgrBrandImage);
			violateNumText = (TextView) view
					.findViewById(R.id.violateNumTextView);
			carRemarks = (TextView) view
					.findViewById(R.id.carRemarks);
			queryDate = (TextView) view
					.findViewById(R.id.queryDate);
			violateNumImage = (ImageView) view
					.findViewById(R.id.violateNumImageView);
			hasDetailImage = (ImageView) view
					.findViewById(R.id.hasDetailImageView);
			toDetailImage = (ImageView) view
					.findViewById(R.id.toDetailImageView);
		}

	}
}
