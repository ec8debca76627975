/*
 * Shows a screen whose one action copies a fixed account string to the clipboard, then confirms
 * with a toast and records an analytics event. The back icon in the action bar closes the screen.
 * The @EActivity subclass binds the views and string fields once onCreate sets the layout; only
 * then does afterViews run. onResume and onPause bracket the time the screen is visible, as an
 * analytics page start and end.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.OLog;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/*
 * 支持作者：复制支付宝账号
 * */
@EActivity
public class PayAuthorActivity extends Activity {

    /**
     * These come from the layout set in onCreate. They stay null until that layout is set and the
     * views are bound, so afterViews is the first place that may touch them.
     */
    @ViewById(R.id.actionbar_leftmenu)
    ImageView actionBarLeftMenu;
    @ViewById(R.id.actionbar_functionname)
    TextView actionBarFunctionName;
    @ViewById(R.id.actionbar_rightmenu)
    ImageView actionBarRightMenu;

    /**
     * Injected string resources. payAuthorAlipayAccount is the exact text placed on the clipboard,
     * and payAuthorAlipayCopySuccTip is the toast shown after copying.
     */
    @StringRes(R.string.payAuthorActionBarFunctionName)
    String payAuthorActionBarFunctionName;
    @StringRes(R.string.payAuthorAlipayAccount)
    String payAuthorAlipayAccount;
    @StringRes(R.string.payAuthorAlipayCopySuccTip)
    String payAuthorAlipayCopySuccTip;

    /**
     * One key serves as both the analytics page name and the log tag prefix, so onResume and
     * onPause start and end the same page.
     */
    private final String mPageName = "PayAuthorActivity";
    private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @EActivity names no layout, so this call supplies the views that the @ViewById fields
        // are bound to.
        setContentView(R.layout.activity_about_payauthor);
    }

    /*初始化ActionBar*/
    @AfterViews
    public void afterViews() {
        // The left icon becomes a return arrow, and its click finishes the screen. The right icon
        // is set to GONE, so it takes no room in the bar.
        actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
        actionBarRightMenu.setVisibility(View.GONE);
        actionBarFunctionName.setText(payAuthorActionBarFunctionName);
    }

    /*复制支付宝账号到剪贴板*/
    @Click(R.id.payauthor_alipaycopybtn)
    void payAuthorAlipayCopyBtnClick() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(payAuthorAlipayAccount);
        // The clipboard write above casts to android.text.ClipboardManager, which the platform's
        // clipboard service extends; its setText replaces any earlier clip with this plain text.
        Toast.makeText(this, payAuthorAlipayCopySuccTip, Toast.LENGTH_LONG).show();
        // The event is recorded once per tap, so copying twice counts twice.
        MobclickAgent.onEvent(this, Constant.EventId.CLICK_COPYALIPAY);
    }

    /*返回上一层*/
    @Click(R.id.actionbar_leftmenu)
    void returnParentView() {
        // Finishing removes this screen and returns to the one below it in the back stack.
        this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is recorded before the session pause, the reverse of onResume, so each page
        // interval sits inside a session interval.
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
