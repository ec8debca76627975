/*
 * Supplies list rows for car brands, each showing a brand name and a logo decoded from bytes
 * stored on the brand record. The constructor keeps the given list itself, so getCount, getItem
 * and getView read whatever it holds when they are called. getView recycles rows through a
 * ViewHolder stored as the row's tag and rewrites every view it shows, so a reused row carries
 * nothing over from the brand it showed before.
 */
package com.evnoto.violateregulations.views.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarBrandsData;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.OLog;

import java.util.List;

public class CarBrandsSelectorAdapter extends BaseAdapter {
	
	private static OLog oLog= new OLog(OLog.ALLLOG,"CarBrandsSelectorAdapter");
	private List<CarBrandsData> mListData = null;
	LayoutInflater inflater = null;
	public int currSelectedItem;
	public Context listViewContext = null;
	
	public CarBrandsSelectorAdapter(Context context, List<CarBrandsData> data) {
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
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		oLog.d("getView", "position="+position);
		ViewHolder holder = null;
		// A recycled view that has no holder tag cannot be rebound, so it is replaced by a freshly
		// inflated row.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.list_items_carbrandsselector,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Resets any background a recycled row was given, so each bind starts from a transparent
		// row.
		convertView.setBackgroundColor(Color.TRANSPARENT);
		
		CarBrandsData currItem = (CarBrandsData) getItem(position);
		
		String name=currItem.getName();
		// An empty name clears the text a reused row holds.
		if(CommonUtils.isNotEmptyString(name)){
			holder.carBrandsSelectorBrandName.setText(name);
		}else{
			holder.carBrandsSelectorBrandName.setText("");
		}
		
		byte[] imgbytearray = currItem.getImgbytearray();
		// With a null byte array the row shows the default car icon, so a reused row never keeps
		// another brand's logo. When present, the whole array is decoded.
		if(imgbytearray!=null){
			// BitmapFactory.decodeByteArray returns null for bytes it cannot decode; the row then
			// shows no logo at all instead of the default icon.
			Bitmap logoBitmap = BitmapFactory.decodeByteArray(imgbytearray, 0, imgbytearray.length);
			holder.carBrandsSelectorBrandLogo.setImageBitmap(logoBitmap);
		}else{
			holder.carBrandsSelectorBrandLogo.setImageResource(R.drawable.carmgr_icon_defaultcar);
		}
        
		return convertView;
	}

	/**
	 * Keeps the two child views found once at inflation, so binding a recycled row needs no
	 * further findViewById lookups.
	 */
	class ViewHolder {
		ImageView carBrandsSelectorBrandLogo;
		TextView carBrandsSelectorBrandName;
		
		public ViewHolder(View view) {
			carBrandsSelectorBrandLogo = (ImageView) view
					.findViewById(R.id.carBrandsSelectorBrandLogo);
			carBrandsSelectorBrandName = (TextView) view
					.findViewById(R.id.carBrandsSelectorBrandName);
		}

	}
}
