/*
 * Extends AutoLimitSettingActivity to resolve its WapsAdTools bean, bind its view fields and click
 * handlers, and delay showDialogByUserPerm. onCreate swaps in this activity's notifier around
 * init_ and super.onCreate, so the listener registers on it. The superclass's setContentView call
 * then triggers onViewChanged before initActionBar runs. showDialogByUserPerm posts the superclass
 * body to the main thread 300 ms later instead of running it at once.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.WapsAdTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AutoLimitSettingActivity_ extends com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor, so posted work always runs on the UI thread,
     * whichever thread calls showDialogByUserPerm.
     */
    private Handler handler_;

    public AutoLimitSettingActivity_()
    {
        handler_ = new Handler(Looper.getMainLooper());
    }

    public static com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.IntentBuilder_ intent(Context context)
    {
        return new com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.IntentBuilder_(context);
    }

    public static com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.IntentBuilder_ intent(Fragment fragment)
    {
        return new com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.IntentBuilder_(fragment);
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        wapsAdTools = WapsAdTools_.getInstance_(this);
    }

    public void onCreate(Bundle bundle)
    {
        // Swaps in this activity's notifier for the duration of init_ and super.onCreate, then
        // restores the previous one.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public View findViewById(int id)
    {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    /**
     * Fills all eight view fields, then attaches a handler to each of the three clickable views it
     * found. Views missing from the layout are skipped rather than causing a NullPointerException.
     */
    public void onViewChanged(HasViews hasviews)
    {
        actionBarRightMenu = (ImageView)hasviews.findViewById(R.id.actionbar_rightmenu);
        actionBarFunctionName = (TextView)hasviews.findViewById(R.id.actionbar_functionname);
        autolimit_explaintip = (TextView)hasviews.findViewById(R.id.autolimit_explaintip);
        autoLimitSwitch = (ToggleButton)hasviews.findViewById(R.id.autolimit_switch);
        selecttimeTextView = (TextView)hasviews.findViewById(R.id.autolimit_selecttime);
        actionBarLeftMenu = (ImageView)hasviews.findViewById(R.id.actionbar_leftmenu);
        limitNumberSpinner = (Spinner)hasviews.findViewById(R.id.autolimitgroup_spinner);
        autolimitsetting_linearLayout = (LinearLayout)hasviews.findViewById(R.id.autolimitsetting_linearLayout);
        if(actionBarLeftMenu != null)
            actionBarLeftMenu.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    returnParentView();
                }
            });
        if(selecttimeTextView != null)
            selecttimeTextView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    selecttimeTextViewClick();
                }
            });
        // A plain click listener, not a checked-change one, so toggleButtonClick runs only on user
        // taps. The setChecked calls in onCreate do not trigger it.
        if(autoLimitSwitch != null)
            autoLimitSwitch.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    toggleButtonClick();
                }
            });
    }

    /**
     * The superclass onCreate calls this overload. Binding happens right after the layout is set
     * and before initActionBar touches the fields.
     */
    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns at once. Each call posts its own delayed run, so two quick calls, as from onCreate
     * and onOffersClose, run the check twice.
     */
    public void showDialogByUserPerm()
    {
        handler_.postDelayed(new Runnable() {

            public void run()
            {
                // The qualified super call runs the superclass check itself, not this override,
                // which would only post again.
                com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.super.showDialogByUserPerm();
            }
        }, 300L);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        /**
         * A builder made from a fragment starts the activity through that fragment, so the
         * fragment receives the result.
         */
        public void startForResult(int i)
        {
            if(fragmentSupport_ != null)
            {
                fragmentSupport_.startActivityForResult(intent, i);
                return;
            } else
            {
                super.startForResult(i);
                return;
            }
        }

        public IntentBuilder_(Context context)
        {
            super(context, com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // Uses the fragment's activity as context, so the fragment must be attached when the
            // builder is created.
            super(fragment.getActivity(), com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_.class);
            fragmentSupport_ = fragment;
        }
    }

}
