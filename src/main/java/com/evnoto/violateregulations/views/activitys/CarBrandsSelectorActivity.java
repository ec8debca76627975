/*
 * Shows the car brands stored in the local database in an alphabet-indexed list and returns the
 * tapped brand to the caller. afterViews opens the database, sets up the action bar and the
 * adapter over mListData, and creates the Handler. It then starts getListRecordsFromDb on a
 * background thread, which posts the rows back as a message. The handler refills mListData in
 * place and refreshes the adapter. Picking an item sets result code 100 with the brand's name and
 * logo bytes, then finishes.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarBrandsData;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.views.adapters.CarBrandsSelectorAdapter;
import com.evnoto.violateregulations.views.widget.AlphabetListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity
public class CarBrandsSelectorActivity extends Activity {
	private final String mPageName = "CarBrandsSelectorActivity";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	/**
	 * Created in afterViews and read by the background query, so it must exist before
	 * getListRecordsFromDb runs.
	 */
	private DbUtils dbUtils;
	/********************************************
	* ActionBar
	*********************************************/
	@ViewById(R.id.actionbar_leftmenu) ImageView actionBarLeftMenu;
	@ViewById(R.id.actionbar_rightmenu) ImageView actionBarRightMenu;

	@ViewById(R.id.actionbar_functionname)
	TextView actionBarFunctionName;
	@StringRes(R.string.carBrandsSelectorActionBarFunctionName)
	String carBrandsSelectorActionBarFunctionName;

	/********************************************
	* 车辆品牌列表
	*********************************************/
	@ViewById(R.id.carBrandsSelectorListView) AlphabetListView mListView;
	CarBrandsSelectorAdapter mListViewAdapter = null;
	private List<CarBrandsData> mListData=new ArrayList<CarBrandsData>();

	/********************************************
	* 说明: 列表项点击事件，传递车辆品牌名称和图标给上一层界面
	*********************************************/
	@ItemClick(R.id.carBrandsSelectorListView)
	void carBrandsSelectorListViewClick(CarBrandsData dataItem){
		// The clicked adapter item is passed in directly, and the caller reads it back under the
		// "brandname" and "brandlogo" extras.
		Intent intent =new Intent();
		intent.putExtra("brandname", dataItem.getName());
		intent.putExtra("brandlogo",dataItem.getImgbytearray());
		this.setResult(RESULTCODE_SELECTBRAND, intent);

		this.finish(); // 结束当前窗口
	}
	/********************************************
	* 按首字母定位列表位置
	*********************************************/
	private AlphabetListView.AlphabetPositionListener positionListener=new AlphabetListView.AlphabetPositionListener() {
		@Override
		public int getPosition(String letter) {
			// Returns the index of the first brand whose first letter equals the tapped letter, or
			// -1 if there is none. For example, with letters A, A, B, tapping "B" gives 2.
			for(int i = 0,k=mListData.size();i<k;i++){
				if(mListData.get(i).getFletter().equals(letter))
					return i;
			}
			return -1;
		}
	};

	/********************************************
	* handle消息机制 & Configuration
	*********************************************/
	Handler queryDataHandler = null;
	/**
	 * Message codes that queryDataHandler switches on; a toast message must carry a String in obj.
	 */
	final int MSGWHAT_TIP = 0;
	final int MSGWHAT_UPDATELISTDATA = 1;
	/********************************************
	* Intent 相关 ResultCode
	*********************************************/
	final int REQUESTCODE_SELECTBRAND = 100;
	final int RESULTCODE_SELECTBRAND = 100;
	/********************************************
	* 窗体传递数据
	*********************************************/
	CarInfo violateRecordFromBundle = null;

	/********************************************
	* Function: 辅助方法
	*********************************************/
	void getBundleData(){
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
		}
	}
	@Background
	void getListRecordsFromDb() {
		// 不分页，一次加载全部品牌
		try {
			// Loads all brands in one query, sorted on Column_id with orderBy's descending flag
			// set to false.
			List<CarBrandsData> carBrandList = dbUtils.findAll(Selector.from(CarBrandsData.class).orderBy(CarBrandsData.Column_id, false));
			Message msg = new Message();
			msg.obj = carBrandList;
			msg.what = MSGWHAT_UPDATELISTDATA;
			// The rows go to the main thread through the handler, because the adapter and its data
			// must be changed there.
			queryDataHandler.sendMessage(msg);
		} catch (DbException e) {
			// On a database error the stack trace is printed and no message is sent, so the list
			// stays empty.
			e.printStackTrace();
		}
	}
	void initActionBar(){
		actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
		actionBarRightMenu.setVisibility(View.GONE);
		actionBarFunctionName.setText(carBrandsSelectorActionBarFunctionName);
	}
	void initListViewAndHandler(){
		// 初始化品牌列表适配器
		mListViewAdapter = new CarBrandsSelectorAdapter(this,mListData);
		// mListData itself is handed to the adapter, and the handler later changes that same list
		// object in place rather than assigning a new one.
		mListView.setAdapter(mListViewAdapter, positionListener);

		// 处理消息机制
		queryDataHandler = new Handler() {
			// The Handler is created without a Looper while afterViews runs on the UI thread, so
			// it binds to the main looper and this method runs there.
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case MSGWHAT_TIP:
						showMsg((String) msg.obj);
						break;
					case MSGWHAT_UPDATELISTDATA:
						// A null result skips the update and leaves the current list on screen.
						if(msg.obj!=null){
							@SuppressWarnings("unchecked")
							List<CarBrandsData> carBrandsList = (List<CarBrandsData>)msg.obj;
							// 赋值前清空列表
							mListData.clear();
							// 填充品牌信息
							mListData.addAll(carBrandsList);

							// 通知显示列表
							mListViewAdapter.notifyDataSetChanged();
						}
						break;
				}
			}
		};
	}
	@AfterViews
	public void afterViews() {
		// dbUtils and the handler must both be set before getListRecordsFromDb, which uses them
		// from its background thread.
		dbUtils = XUtilsDBHelper.createDb(this);
		// 初始化ActionBar 文本设置
		initActionBar();

		// 初始化列表及消息处理
		initListViewAndHandler();

		// 读取传入的数据
		getBundleData();

		// Returns at once, because the query itself runs on a background thread.
		getListRecordsFromDb();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 第一步：先设置内容布局，否则下面的findViewById空引用异常
		setContentView(R.layout.activity_addcar_brandsselector);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(this);
		oLog.d(mPageName + "onPause", "onPageEnd ........");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(this);
		oLog.d(mPageName + "onResume", "onPageStart ........");
	}

	/********************************************
	* 相关事件/函数回调
	*********************************************/
	// Click 触发调用
	@Click(R.id.actionbar_leftmenu)
	void returnParentView(){ finish(); }


	public void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
