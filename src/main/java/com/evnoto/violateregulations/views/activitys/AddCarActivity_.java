/*
 * Extends AddCarActivity and supplies its string fields, its WapsAdTools bean, its view fields,
 * its click wiring and background execution. In onCreate a per-activity OnViewChangedNotifier is
 * swapped in as the current notifier, so the registration in init_ lands on it. The previous
 * notifier is restored after super.onCreate. Every setContentView overload then fires that
 * notifier, which calls onViewChanged to look up views, attach listeners and finally call
 * afterViews. Several superclass methods are overridden so each call queues the superclass body on
 * BackgroundExecutor instead of running it on the caller's thread. IntentBuilder_ builds the
 * intent that launches this subclass.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.WapsAdTools_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCarActivity_ extends com.evnoto.violateregulations.views.activitys.AddCarActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity instance. During onCreate it collects the listener registered in
     * init_, and each setContentView uses it to notify that listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Returns a builder whose intent targets AddCarActivity_, the subclass, so the view binding
     * and background wrapping below take effect.
     */
    public static com.evnoto.violateregulations.views.activitys.AddCarActivity_.IntentBuilder_ intent(Context context)
    {
        return new com.evnoto.violateregulations.views.activitys.AddCarActivity_.IntentBuilder_(context);
    }

    /**
     * Fragment variant. Keeping the fragment lets startForResult deliver the result to that
     * fragment instead of to its host activity.
     */
    public static com.evnoto.violateregulations.views.activitys.AddCarActivity_.IntentBuilder_ intent(Fragment fragment)
    {
        return new com.evnoto.violateregulations.views.activitys.AddCarActivity_.IntentBuilder_(fragment);
    }

    /**
     * Registers this activity with whichever notifier is current, which inside onCreate is
     * onViewChangedNotifier_. It also fills the superclass's string fields from resources and
     * obtains wapsAdTools. Because this runs before super.onCreate, those fields are already set
     * when the superclass body runs.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources = getResources();
        loadingTipMsg = resources.getString(R.string.loadingTip);
        addCarCheckUserNameTip = resources.getString(R.string.addCarCheckUserNameTip);
        inputTipText1 = resources.getString(R.string.inputTipText1);
        inputTipText2 = resources.getString(R.string.inputTipText2);
        addCarCheckPasswordTip = resources.getString(R.string.addCarCheckPasswordTip);
        addCarInvalidUser = resources.getString(R.string.addCarInvalidUser);
        addCarCheckautoNumberPlatesTip = resources.getString(R.string.addCarCheckautoNumberPlatesTip);
        registerUrl = resources.getString(R.string.registerUrl);
        addCarFunctionNameForCreate = resources.getString(R.string.addCarFunctionNameForCreate);
        unAvailableNetworkTip = resources.getString(R.string.comm_unAvailableNetworkTip);
        addCarFunctionNameForEdit = resources.getString(R.string.addCarFunctionNameForEdit);
        wapsAdTools = WapsAdTools_.getInstance_(this);
    }

    public void onCreate(Bundle bundle)
    {
        // replaceNotifier returns the notifier it displaced. That value is put back after
        // super.onCreate, so registrations outside this onCreate go to the notifier that was
        // current before.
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
     * Runs after each setContentView. Every cast field is null when the layout has no view with
     * that id. Each listener is attached only when its view was found, so a layout missing a view
     * skips that handler instead of throwing.
     */
    public void onViewChanged(HasViews hasviews)
    {
        autoQueryCheckBox = (CheckBox)hasviews.findViewById(R.id.autoQueryCheckBox);
        actionBarLeftMenu = (ImageView)hasviews.findViewById(R.id.actionbar_leftmenu);
        citySpinner = (Spinner)hasviews.findViewById(R.id.citySpinner);
        imageButton = (ImageButton)hasviews.findViewById(R.id.imageButton_QueryDetail);
        usernameRelativeLayout = (RelativeLayout)hasviews.findViewById(R.id.username_relativeLayout);
        toggleButton = (ToggleButton)hasviews.findViewById(R.id.toggleButton_QueryDetail);
        actionBarRightMenu = (ImageView)hasviews.findViewById(R.id.actionbar_rightmenu);
        autoLimitCheckBox = (CheckBox)hasviews.findViewById(R.id.autoLimitCheckBox);
        autoTypeSpinner = (Spinner)hasviews.findViewById(R.id.autoTypeSpinner);
        actionBarFunctionName = (TextView)hasviews.findViewById(R.id.actionbar_functionname);
        passwordRelativeLayout = (RelativeLayout)hasviews.findViewById(R.id.password_relativeLayout);
        carbrandsEditText = (EditText)hasviews.findViewById(R.id.carbrandsEditText);
        usernameEditText = (EditText)hasviews.findViewById(R.id.usernameEditText);
        autoNumberPlatesEditText = (EditText)hasviews.findViewById(R.id.autoNumberPlatesEditText);
        inputTipTextview = (TextView)hasviews.findViewById(R.id.inputTipTextview);
        passwordEditText = (EditText)hasviews.findViewById(R.id.passwordEditText);
        remarksEditText = (EditText)hasviews.findViewById(R.id.remarksEditText);
        if(actionBarLeftMenu != null)
            actionBarLeftMenu.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    returnParentView();
                }
            });
        // The save button, register link and auto-query label are only looked up to attach click
        // handlers; they are not kept in fields.
        View view = hasviews.findViewById(R.id.saveCarInfoButton);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    saveCarInfoButtonClick();
                }
            });
        if(carbrandsEditText != null)
            carbrandsEditText.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    carbrandsClick();
                }
            });
        if(imageButton != null)
            imageButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    imageButtonClick();
                }
            });
        View view1 = hasviews.findViewById(R.id.pushUserToRegisterTextview);
        if(view1 != null)
            view1.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    pushUserToRegisterTextviewClick();
                }
            });
        View view2 = hasviews.findViewById(R.id.autoQueryTextview);
        if(view2 != null)
            view2.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    autoQueryTextviewClick();
                }
            });
        // A checked-change listener passes the new state to toggleButtonCheckedChange. It fires on
        // user taps and on programmatic setChecked calls alike.
        if(toggleButton != null)
            toggleButton.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
                {
                    toggleButtonCheckedChange(flag);
                }
            });
        // Called last, so afterViews sees every field above assigned and every listener attached.
        afterViews();
    }

    /**
     * Returns at once and runs the superclass body on a BackgroundExecutor thread. The task has an
     * empty id, no delay and an empty serial, so it is not queued behind any named serial.
     */
    public void pushCarInfo2Server(final CarInfo carinfo)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    // The qualified super call runs AddCarActivity's body, not this override,
                    // which would only queue another task.
                    com.evnoto.violateregulations.views.activitys.AddCarActivity_.super.pushCarInfo2Server(carinfo);
                    return;
                }
                catch(Throwable throwable)
                {
                    // A Throwable thrown on the executor thread is passed to the default
                    // uncaught-exception handler, as if it had escaped the thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * Same pattern: the caller is not blocked and the superclass query runs on a background
     * thread.
     */
    public void queryCarInfoForEdit()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    com.evnoto.violateregulations.views.activitys.AddCarActivity_.super.queryCarInfoForEdit();
                    return;
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * Serial "saveCarInfo" is shared with updateViolateDetailToDb and updateViolateNumToDb.
     * BackgroundExecutor runs tasks with the same serial one after another in submission order, so
     * these three database writes never overlap.
     */
    public void saveCarInfoToDB()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "saveCarInfo") {

            public void execute()
            {
                try
                {
                    com.evnoto.violateregulations.views.activitys.AddCarActivity_.super.saveCarInfoToDB();
                    return;
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * Each setContentView overload lets the superclass set the content first, then notifies. This
     * order ensures that findViewById in onViewChanged searches the new layout.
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
     * Queued on the "saveCarInfo" serial, so it waits for any earlier save or update task on that
     * serial to finish.
     */
    public void updateViolateDetailToDb()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "saveCarInfo") {

            public void execute()
            {
                try
                {
                    com.evnoto.violateregulations.views.activitys.AddCarActivity_.super.updateViolateDetailToDb();
                    return;
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * Also on the "saveCarInfo" serial, and ordered with the other two database writes.
     */
    public void updateViolateNumToDb()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "saveCarInfo") {

            public void execute()
            {
                try
                {
                    com.evnoto.violateregulations.views.activitys.AddCarActivity_.super.updateViolateNumToDb();
                    return;
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * Runs the superclass login check on a background thread with no serial, so it may overlap
     * other background tasks.
     */
    public void userLoginValid()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute()
            {
                try
                {
                    com.evnoto.violateregulations.views.activitys.AddCarActivity_.super.userLoginValid();
                    return;
                }
                catch(Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    /**
     * fragmentSupport_ stays null when the builder was made from a Context, and that choice
     * decides how startForResult launches.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        /**
         * With a fragment, the fragment's startActivityForResult is used, so that fragment's
         * onActivityResult gets the result. Otherwise the base builder's launch is used.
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
            super(context, com.evnoto.violateregulations.views.activitys.AddCarActivity_.class);
        }

        public IntentBuilder_(Fragment fragment)
        {
            // The fragment's activity serves as the intent's context, so the fragment must already
            // be attached when this builder is made.
            super(fragment.getActivity(), com.evnoto.violateregulations.views.activitys.AddCarActivity_.class);
            fragmentSupport_ = fragment;
        }
    }

}
