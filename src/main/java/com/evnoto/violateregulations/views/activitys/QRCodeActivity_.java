/*
 * Extends QRCodeActivity to fill its string fields and bind its views. onCreate makes this
 * instance's OnViewChangedNotifier current, and init_ loads the share title, text, URL and action
 * bar title from resources. The base onCreate then runs, and its setContentView call is caught
 * here to fire onViewChanged. That callback looks up the image and action bar views, wires the
 * share and back clicks, and calls afterViews, which reads those strings and views. IntentBuilder_
 * starts this class from a Context or a support Fragment.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRCodeActivity_ extends QRCodeActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity's view-change listener and is fired from each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and the base onCreate run; the earlier
        // notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate. The base onCreate sets the layout, which leads to
        // afterViews and initShareConfig reading socialShareTitle and the other strings, so they
        // would still be unset if loaded later.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        socialShareContent = resources_.getString(R.string.socialshare_content);
        socialShareUrl = resources_.getString(R.string.socialshare_url);
        qrCodeActionBarFunctionName = resources_.getString(R.string.qrCodeActionBarFunctionName);
        socialShareTitle = resources_.getString(R.string.socialshare_title);
    }

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from the layout give null. initActionBar and getQrCodeImage call methods on
        // these fields without checks, so the layout must contain these views.
        actionBarLeftMenu = (ImageView) hasViews.findViewById(R.id.actionbar_leftmenu);
        actionBarFunctionName = (TextView) hasViews.findViewById(R.id.actionbar_functionname);
        actionBarRightMenu = (ImageView) hasViews.findViewById(R.id.actionbar_rightmenu);
        qrcodeImageView = (ImageView) hasViews.findViewById(R.id.qrcode_image);
        View view_openSocialShareButton = hasViews.findViewById(R.id.openSocialShareButton);
        // Click handlers are attached only to views that exist, so a layout without the share
        // button still binds.
        if (view_openSocialShareButton != null) {
            view_openSocialShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSocialShareButtonClick();
                }
            });
        }
        if (actionBarLeftMenu != null) {
            actionBarLeftMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returnParentView();
                }
            });
        }
        // Called once all fields and listeners are set, still inside the base onCreate, so the
        // share config is built before onCreate returns.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the base call attaches the layout, so findViewById sees the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QRCodeActivity_.IntentBuilder_ intent(Context context) {
        return new QRCodeActivity_.IntentBuilder_(context);
    }

    public static QRCodeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new QRCodeActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<QRCodeActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QRCodeActivity_.class);
        }

        /**
         * The fragment must be attached, since its activity is the Context. It is kept so
         * startForResult can route the result to it.
         */
        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), QRCodeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Fragment-based builders start through the fragment so its onActivityResult receives
            // the result. Context-based builders use the base start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
