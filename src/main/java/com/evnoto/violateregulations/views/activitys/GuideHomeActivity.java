/*
 * Displays the home-guide layout; the tap handler is bound only by GuideHomeActivity_, so started
 * directly the image does nothing.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.Constant;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/*
 * 首页引导，点击后记录已打开过并关闭
 * */
@EActivity
public class GuideHomeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_guide);
    }

    @Click(R.id.zhidaoleImageView)
    void zhidaoleImageViewClick() {
        // commit() writes synchronously, so the flag is stored before finish() runs.
        getSharedPreferences(Constant.GLOBAL_SETTING, Context.MODE_PRIVATE).edit()
                .putBoolean(Constant.OPENED_GUIDE_HOME_KEY, true).commit();
        this.finish();
    }
}
