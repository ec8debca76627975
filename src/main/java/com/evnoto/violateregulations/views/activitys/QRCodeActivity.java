/*
 * Shows a QR code image under an action bar and opens a social share panel. After the views are
 * bound, afterViews sets up the action bar and loads the QR image from a stored path or a bundled
 * drawable. It then configures the shared mController. The share title, text and URL start from
 * string resources and are overridden by non-empty online parameters, and per-platform share
 * content and SSO handlers are then registered. The share button opens the panel, onActivityResult
 * passes authorization results to the matching SSO handler, and onPause/onResume report page time
 * to analytics.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.BitMapTool;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.UmengTools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/*
 *
 * 显示二维码并提供分享
 * */
@EActivity
public class QRCodeActivity extends Activity {

    /**
     * Defaults for the share title, text and link. initShareConfig may replace each one with a
     * non-empty online value before building the share content.
     */
    @StringRes(R.string.socialshare_title)
    String socialShareTitle;
    @StringRes(R.string.socialshare_content)
    String socialShareContent;
    @StringRes(R.string.socialshare_url)
    String socialShareUrl;

    {
        // The instance initializer runs during construction, so the final mController is set
        // before any lifecycle method runs. Every share step in this class goes through it.
        mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    }

    final UMSocialService mController;


    @ViewById(R.id.actionbar_leftmenu)
    ImageView actionBarLeftMenu;
    @ViewById(R.id.actionbar_functionname)
    TextView actionBarFunctionName;
    @ViewById(R.id.actionbar_rightmenu)
    ImageView actionBarRightMenu;

    @ViewById(R.id.qrcode_image)
    ImageView qrcodeImageView;


    @StringRes(R.string.qrCodeActionBarFunctionName)
    String qrCodeActionBarFunctionName;

    /*
    * 页面名称
    * */
    private final String mPageName = "QRCodeActivity";
    /*
    * 日志对象
    * */
    private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In QRCodeActivity_ this call binds the views and runs afterViews, so nothing here reads
        // a view before it.
        setContentView(R.layout.activity_about_qrcode);
    }

    private void initShareConfig() {
        /*title*/
        String titleConfig = UmengTools.getString(this, Constant.OnlieParamName.SOCIALSHARE_TITLE);
        // An online value replaces the default only when non-empty. For example, an empty title
        // parameter leaves the socialshare_title string in place.
        if (CommonUtils.isNotEmptyString(titleConfig)) {
            socialShareTitle = titleConfig;
        }
         /*content*/
        String contentConfig = UmengTools.getString(this, Constant.OnlieParamName.SOCIALSHARE_CONTENT);
        if (CommonUtils.isNotEmptyString(contentConfig)) {
            socialShareContent = contentConfig;
        }
         /*url*/
        String targetUrlConfig = UmengTools.getString(this, Constant.OnlieParamName.SOCIALSHARE_URL);
        if (CommonUtils.isNotEmptyString(targetUrlConfig)) {
            socialShareUrl = targetUrlConfig;
        }

        // One image object is reused as the default media and as the picture in every per-platform
        // content below.
        UMImage umImage = new UMImage(this, R.drawable.logo90);
        /*删除平台*/
        mController.getConfig().removePlatform(SHARE_MEDIA.TENCENT);
         /*平台排序*/
        mController.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        /*默认分享的内容*/
        mController.setShareContent(socialShareContent);
        /*默认分享的图片*/
        mController.setShareMedia(umImage);
        /*默认分享的URL*/
        mController.setAppWebSite(socialShareUrl);
        /*不弹出toast*/
        mController.getConfig().closeToast();
         /** 新浪微博的授权处理 */
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
         /** 使用微信*/
          /** 微信朋友*/
        UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // Each handler is added to the SDK separately. The second WeChat handler differs from the
        // first only by setToCircle(true).
        wxHandler.addToSocialSDK();
        /** 朋友圈*/
        UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        /** QQ的授权*/
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
         /** qq的授权空间*/
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qZoneSsoHandler.addToSocialSDK();
        /* 各平台的分享内容 */
          /** 微信朋友*/
        WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
        // Each per-platform content repeats the same title, text, image and URL. They are built
        // after the online overrides above so they pick up the final values.
        weiXinShareContent.setTitle(socialShareTitle);
        weiXinShareContent.setShareContent(socialShareContent);
        weiXinShareContent.setShareMedia(umImage);
        weiXinShareContent.setTargetUrl(socialShareUrl);
        mController.setShareMedia(weiXinShareContent);
        /** 微信朋友圈*/
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setTitle(socialShareTitle);
        circleMedia.setShareContent(socialShareContent);
        circleMedia.setShareMedia(umImage);
        circleMedia.setTargetUrl(socialShareUrl);
        mController.setShareMedia(circleMedia);
                /** QQ*/
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle(socialShareTitle);
        qqShareContent.setShareContent(socialShareContent);
        // QQ and QZone contents take the image through setShareImage, while the WeChat ones use
        // setShareMedia.
        qqShareContent.setShareImage(umImage);
        qqShareContent.setTargetUrl(socialShareUrl);
        mController.setShareMedia(qqShareContent);
                /** QQ空间*/
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setTitle(socialShareTitle);
        qzone.setShareContent(socialShareContent);
        qzone.setShareImage(umImage);
        qzone.setTargetUrl(socialShareUrl);
        mController.setShareMedia(qzone);
         /**新浪微博*/
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setTitle(socialShareTitle);
        // Only this content appends the link to the text. For example, content "A" and URL "B"
        // become "A 下载地址：B".
        sinaContent.setShareContent(socialShareContent + " 下载地址：" + socialShareUrl);
        sinaContent.setShareImage(umImage);
        sinaContent.setTargetUrl(socialShareUrl);
        mController.setShareMedia(sinaContent);
    }

    @AfterViews
    public void afterViews() {
        /*初始化ActionBar*/
        initActionBar();
        /*获取二维码图片*/
        getQrCodeImage();
        // initShareConfig uses no view. It runs here so the share setup is done before the share
        // button can be pressed.
        initShareConfig();
    }

    /*获取二维码图片*/
    void getQrCodeImage() {
        String imagePath = BitMapTool.getQrcodeImagePath(this);
        // Only when the path check fails is the bundled mumayi drawable shown; otherwise the image
        // is decoded from the file at that path.
        if (CommonUtils.isNotEmptyString(imagePath)) {
            qrcodeImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        } else {
            qrcodeImageView.setImageResource(R.drawable.mumayi);
        }
    }

    /*初始化ActionBar*/
    void initActionBar() {
        // Sets up the shared action bar layout: the left icon becomes the return icon, the right
        // menu is hidden, and the title comes from a string resource.
        actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
        actionBarRightMenu.setVisibility(View.GONE);
        actionBarFunctionName.setText(qrCodeActionBarFunctionName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO login screens report back through this activity. The handler registered for this
        // request code, if any, completes authorization; other request codes get null and are
        // ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 开始分享.
     */
    @Click(R.id.openSocialShareButton)
    void openSocialShareButtonClick() {
        /*打开分享面板*/
        mController.openShare(QRCodeActivity.this, false);
    }


    /*返回上一层*/
    @Click(R.id.actionbar_leftmenu)
    void returnParentView() {
        // Closes this screen. It is bound to the left action bar icon.
        this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is reported before the session pause, mirroring onResume, where the page
        // start comes before the session resume. Both use mPageName so the pair match.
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
