/*
 * Shows the disclaimer layout under a shared action bar. The left icon becomes a back arrow that
 * finishes the activity, the right icon is hidden and the title comes from
 * disclaimerActionBarFunctionName. The annotated fields and the click are filled in by
 * DisclaimerActivity_, so they stay unset if this class is started directly. onResume and onPause
 * report page start and end to MobclickAgent and log through OLog.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.OLog;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/*
 * 免责声明，内容在布局中
 * */
@EActivity
public class DisclaimerActivity extends Activity {

    @ViewById(R.id.actionbar_leftmenu)
    ImageView actionBarLeftMenu;
    @ViewById(R.id.actionbar_functionname)
    TextView actionBarFunctionName;
    @ViewById(R.id.actionbar_rightmenu)
    ImageView actionBarRightMenu;

    @StringRes(R.string.disclaimerActionBarFunctionName)
    String disclaimerActionBarFunctionName;

    /**
     * Serves as the analytics page key and in log tags, so onPageStart and onPageEnd pair on the
     * same name.
     */
    private final String mPageName = "DisclaimerActivity";
    private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view here is what makes the subclass look up the views and then call
        // afterViews.
        setContentView(R.layout.activity_about_disclaimer);
    }

    /*初始化ActionBar*/
    @AfterViews
    public void afterViews() {
        actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
        actionBarRightMenu.setVisibility(View.GONE);
        actionBarFunctionName.setText(disclaimerActionBarFunctionName);
    }

    /*返回上一层*/
    @Click(R.id.actionbar_leftmenu)
    void returnParentView() {
        this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is reported before the session pause, with the same name onResume used for the
        // page start.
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
}
