/*
 * Lists the stored CarInfo records. afterViews opens the database through XUtilsDBHelper, attaches
 * the adapter with an empty-state view and creates a UI-thread Handler. Each onResume then starts
 * getListRecords, which reads every record in the background and posts the list to that Handler.
 * Because the list reloads on every resume, records changed elsewhere show up when the user
 * returns. Umeng page start and end events bracket the visible period.
 */
package com.evnoto.violateregulations.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.views.adapters.CarInfoMgrAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_carsmgr)
public class CarsmgrFragment extends Fragment{
	private final String mPageName = "CarsmgrFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);
	
	private View parentView;
	private Context parentContext;
    
	//ListView
	@ViewById(R.id.carsMgrListView)
	ListView mListView;
	@ViewById(R.id.carsMgrEmptyList)
	LinearLayout carsMgrEmptyList;
	
	/**
	 * Bound to mListData, which changes only inside the Handler and is then announced with
	 * notifyDataSetChanged.
	 */
	private CarInfoMgrAdapter mListViewAdapter = null;
	private List<CarInfo> mListData = new ArrayList<CarInfo>();
	/**
	 * Opened in afterViews and read by the background query, so afterViews must run before
	 * getListRecords.
	 */
	private DbUtils dbUtils;
	Handler listViewDataHandler = null;
	Handler queryDataHandler = null;
	final int MSGWHAT_TIP = 0;
	final int MSGWHAT_UPDATELISTDATA = 1;
	  
    @AfterViews
	public void afterViews(){
		// Uses the context stored in onCreateView, which runs before afterViews.
		dbUtils = XUtilsDBHelper.createDb(parentContext);
		
	    // 初始化mListViewAdapter
        mListViewAdapter = new CarInfoMgrAdapter(parentContext,mListData);
        mListView.setAdapter(mListViewAdapter);
        //列表为空时显示的视图
        mListView.setEmptyView(carsMgrEmptyList);
        // 初始化handler
        listViewDataHandler = new Handler() {
            public void handleMessage(Message msg) {
            
                if (msg.what == MSGWHAT_UPDATELISTDATA) {
                    List<CarInfo> carInfoList = (List<CarInfo>) msg.obj;
                    mListData.clear();
                    // A null result, as left by a failed query, still clears the list, so the
                    // empty view shows instead of stale rows.
                    if (carInfoList != null) {
                        mListData.addAll(carInfoList);
                    }
                    mListViewAdapter.notifyDataSetChanged();
                }
            }
        };
	}
    
	@Background
	void getListRecords(){
		Message msg = new Message();
		try {
			// Selects all CarInfo rows ordered by Column_id, with true as the descending flag of
			// orderBy.
			msg.obj = dbUtils.findAll(Selector.from(CarInfo.class).orderBy(CarInfo.Column_id, true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		msg.what = MSGWHAT_UPDATELISTDATA;
         // Handed to the Handler so the list and adapter change only on the UI thread.
         listViewDataHandler.sendMessage(msg);
	
	}
	  @Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container,
					Bundle savedInstanceState) {
				parentView = inflater.inflate(R.layout.fragment_carsmgr, container, false);
				parentContext=parentView.getContext();
				return parentView;
			}
			
			@Override
			public void onPause() {
				super.onPause();
			    MobclickAgent.onPageEnd(mPageName);
			    oLog.d(mPageName+"onPause", "onPageEnd ........");
			}

			@Override
			public void onResume() {
				super.onResume();
				//记录后重新获取数据
				getListRecords();
			   
			   MobclickAgent.onPageStart(mPageName);
			   oLog.d(mPageName+"onResume", "onPageStart ........");
			}
			
			public void showMsg(String content) {
				 
				 Toast.makeText(parentContext,content, Toast.LENGTH_SHORT)
					.show();
			}


}
