/*
 * Lists stored cars with their brand logo, province, plate number and remarks, and lets each row
 * either open the car for editing or delete it. getView binds a recycled row and attaches new
 * click listeners that carry the row's position. A listener looks up the car at that position and
 * calls carEditBtnClick or carDelBtnClick, depending on which button was pressed. A delete asks
 * for confirmation first. It then removes the car and its violation detail rows through the
 * DbUtils built in the constructor, drops the item from the held list, refreshes the view and
 * records an analytics event.
 */
package com.evnoto.violateregulations.views.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.views.activitys.AddCarActivity_;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class CarInfoMgrAdapter extends BaseAdapter {

	private static OLog oLog = new OLog(OLog.ALLLOG, "ViolateCarsMgrAdapter");
	private List<CarInfo> mListData = null;
	LayoutInflater inflater = null;
	public int currSelectedItem;
	public Context listViewContext = null;
	private DbUtils dbUtils;

	public CarInfoMgrAdapter(Context context, List<CarInfo> data) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mListData = data;
		this.listViewContext = context;
		// Database handle that only the delete confirmation uses.
		dbUtils = XUtilsDBHelper.createDb(context);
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
		// Every row reports id 0, so ids do not tell cars apart; cars are found by list position
		// instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.list_items_carsmgr, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CarInfo currItem = (CarInfo) getItem(position);

		byte[] brandLogo = currItem.getBrandLogo();
		if (brandLogo != null) {
			Bitmap logoBitmap = BitmapFactory.decodeByteArray(brandLogo, 0,
					brandLogo.length);
			holder.carMgrBrandImage.setImageBitmap(logoBitmap);
		}else{
			holder.carMgrBrandImage.setImageResource(R.drawable.carmgr_icon_defaultcar);
		}

		// All three texts are set on every bind, so a reused row never keeps another car's values.
		holder.province.setText(currItem.getProvice());
		holder.vehicleNo.setText(currItem.getVehicleNo());
		holder.remarks.setText(currItem.getRemarks());

		// Listeners are replaced on every bind, so the buttons of a recycled row act on the
		// position it now shows rather than the one it was first built for.
		holder.carEditBtn.setOnClickListener(new MyButtonListener(holder,
				position));
		holder.carDelBtn.setOnClickListener(new MyButtonListener(holder,
				position));
		return convertView;
	}

	/**
	 * One listener type serves both buttons. It tells them apart by identity against the holder's
	 * button views, so a click on any other view does nothing.
	 */
	class MyButtonListener implements View.OnClickListener {

		private int mPosition;
		private ViewHolder mHolder;

		MyButtonListener(ViewHolder mHolder, int mPosition) {
			this.mPosition = mPosition;
			this.mHolder = mHolder;

		}

		@Override
		public void onClick(View v) {
			// The car is looked up at click time, not bind time, so it is whatever the list holds
			// at that position when the button is pressed.
			final CarInfo carInfo = (CarInfo) getItem(mPosition);
			if (this.mHolder.carEditBtn == v) {
				oLog.d("MyButtonListener", "当前被编辑车辆号牌："+carInfo.getProvice()+carInfo.getVehicleNo());
				carEditBtnClick(carInfo);
			}
			if (this.mHolder.carDelBtn == v) {
				oLog.d("MyButtonListener", "当前被删除车辆号牌："+carInfo.getProvice()+carInfo.getVehicleNo());
				carDelBtnClick(carInfo,mPosition);
			}
		}
	}

	public void carEditBtnClick(CarInfo carInfo) {
		Intent intent=new Intent(listViewContext,AddCarActivity_.class);
		// Only the record id is passed, under the CarInfo.Column_id key; the editing screen gets
		// no other car data from here.
		intent.putExtra(CarInfo.Column_id, carInfo.get_id());
		this.listViewContext.startActivity(intent); 
	}

	public void carDelBtnClick(final CarInfo carInfo,final int pos) {
		// The id is captured before the dialog opens, and the confirm callback deletes by this
		// value.
		final int recordId=carInfo.get_id();
		AlertDialog.Builder builder = new AlertDialog.Builder(this.listViewContext);
		builder.setTitle("删除车辆");
		builder.setMessage("您真的删除该车辆及其所有信息吗?");
		builder.setIcon(R.drawable.info);
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				try {
					// The car row is deleted first, then every violation detail whose car id
					// column equals it. If either delete throws DbException, the remaining steps
					// are skipped: the item stays in the list and no event is sent, but a car row
					// already deleted stays deleted.
					dbUtils.deleteById(CarInfo.class, recordId);
					dbUtils.delete(ViolateDetail.class, WhereBuilder.b(ViolateDetail.Column_carId, "=", recordId));
					// pos is the position captured when the row was bound. Removing it from the
					// list the caller passed in and then notifying makes the list view call
					// getCount and getView again.
					mListData.remove(pos);
					CarInfoMgrAdapter.this.notifyDataSetChanged();
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("操作类型", "删除车辆");
					// A null username marks the event as quick-query mode; any other value, even
					// an empty one, marks it as detailed mode.
					String queryMode=carInfo.getUsername()==null?"快查":"详查";
					map.put("查询模式", queryMode);
					map.put("违章条数", carInfo.getViolateNum());
					map.put("车辆省份", carInfo.getProvice());
					MobclickAgent.onEvent(CarInfoMgrAdapter.this.listViewContext, Constant.EventId.CAR_MGR, map);
					
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		});
		// The negative button only closes the dialog and changes nothing.
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.show();
	}

	/**
	 * Holds the row's logo, three texts and two buttons, found once at inflation. The click
	 * listener compares clicked views against these buttons.
	 */
	class ViewHolder {
		ImageView carMgrBrandImage;
		TextView province;
		TextView vehicleNo;
		TextView remarks;
		ImageButton carEditBtn;
		ImageButton carDelBtn;

		public ViewHolder(View view) {
			carMgrBrandImage = (ImageView) view
					.findViewById(R.id.carMgrBrandImage);
			province = (TextView) view.findViewById(R.id.province);
			vehicleNo = (TextView) view.findViewById(R.id.vehicleNo);
			remarks = (TextView) view.findViewById(R.id.carRemarks);
			carEditBtn = (ImageButton) view.findViewById(R.id.carEditBtn);
			carDelBtn = (ImageButton) view.findViewById(R.id.carDelBtn);

		}

	}
}
