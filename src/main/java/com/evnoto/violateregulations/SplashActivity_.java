/*
 * Extends SplashActivity to inject its string resource and its InitConfigUtils bean, bind info1
 * and info2, and run its @UiThread methods through a main-looper Handler. onCreate makes this
 * instance's view notifier current around init_ and super.onCreate, then restores the previous
 * one. The setContentView call in super.onCreate fires onViewChanged, which assigns the TextViews.
 * Because the three overrides only post work, the animations and the switch to the menu run after
 * onCreate returns. IntentBuilder_ starts this activity from a Context or a support Fragment.
 */
package com.evnoto.violateregulations;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnoto.violateregulations.util.InitConfigUtils_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls the
     * methods below.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * The order matters: fields are injected first, then doAfterInjection runs, so initConfigUtils
     * is set before it is used. All of this precedes super.onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        unAvailableNetworkTip = resources_.getString(R.string.comm_unAvailableNetworkTip);
        initConfigUtils = InitConfigUtils_.getInstance_(this);
        doAfterInjection();
    }

    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new SplashActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned during setContentView in super.onCreate, before any of the posted animation
        // runnables can run.
        info2 = ((TextView) hasViews.findViewById(R.id.info2));
        info1 = ((TextView) hasViews.findViewById(R.id.info1));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setInfo1Animation() {
        // Posted even with no delay, so the animation starts only after onCreate has finished.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.setInfo1Animation();
            }

        }
        );
    }

    @Override
    public void setInfo2Animation() {
        // Runs about 1000 ms after the call, which is when info2 is made visible.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.setInfo2Animation();
            }

        }
        , 1000);
    }

    @Override
    public void startMain() {
        // Runs about 3000 ms after the call; the parent then opens the menu and finishes the
        // splash.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                SplashActivity_.super.startMain();
            }

        }
        , 3000);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // A fragment-built intent is started from the fragment, so the result returns to it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
