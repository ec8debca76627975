/*
 * Extends DisclaimerActivity so that, on every content view set, it looks up the three action-bar
 * views, binds the back click and runs afterViews. It also provides static intent builders for
 * starting it from a Context or a support Fragment. The builder keeps the fragment only to route
 * startForResult through it.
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

/**
 * Subclass that fills in the views, string resource and click handler declared in
 * DisclaimerActivity; start this class rather than the parent.
 */
public final class DisclaimerActivity_ extends DisclaimerActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so init_ registers with it; the previous
        // one is put back after super.onCreate so later activities are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the listener and strings are in place before any
        // setContentView call there triggers onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        // Loaded here so the title is in place before afterViews reads it.
        disclaimerActionBarFunctionName = resources_.getString(R.string.disclaimerActionBarFunctionName);
    }

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain all three ids, because afterViews calls a method on each.
        actionBarFunctionName = (TextView) hasViews.findViewById(R.id.actionbar_functionname);
        actionBarRightMenu = (ImageView) hasViews.findViewById(R.id.actionbar_rightmenu);
        actionBarLeftMenu = (ImageView) hasViews.findViewById(R.id.actionbar_leftmenu);
        if (actionBarLeftMenu != null) {
            actionBarLeftMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returnParentView();
                }
            });
        }
        // Runs last, once every field above has been looked up.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content-view change looks the views up again and reruns afterViews.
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

    /**
     * A caller writes DisclaimerActivity_.intent(context) and then starts it, so the intent names
     * this subclass and the views get bound.
     */
    public static DisclaimerActivity_.IntentBuilder_ intent(Context context) {
        return new DisclaimerActivity_.IntentBuilder_(context);
    }

    /**
     * This form lets startForResult deliver the result to the given fragment.
     */
    public static DisclaimerActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new DisclaimerActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<DisclaimerActivity_.IntentBuilder_> {

        /**
         * Null when the builder was made from a Context, which sends startForResult to the base
         * builder.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DisclaimerActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment must be attached, or getActivity() gives no context for the intent.
            super(fragment.getActivity(), DisclaimerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Starting through the fragment sends the result to the fragment's onActivityResult
            // instead of its activity's.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
