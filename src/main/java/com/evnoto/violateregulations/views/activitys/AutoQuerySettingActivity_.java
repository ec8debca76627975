/*
 * Subclass that carries out the annotations of AutoQuerySettingActivity. During onCreate it
 * installs its own OnViewChangedNotifier, registers itself and injects wapsAdTools, all before the
 * parent's onCreate runs. When the parent calls setContentView, the notifier calls onViewChanged,
 * which fills every @ViewById field and attaches the click handlers. showDialogByUserPerm is
 * overridden to run the parent body 300 ms later on the main thread. IntentBuilder_ builds the
 * Intent that starts this class from a Context or a support Fragment.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class AutoQuerySettingActivity_
    extends AutoQuerySettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread calls
     * showDialogByUserPerm.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped in before super.onCreate, so the setContentView call
        // inside it reaches this activity. The previous notifier is restored afterwards, leaving
        // the global notifier as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must come before super.onCreate, because the parent's onCreate uses the bound
        // views and, through the offers dialog, wapsAdTools.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        wapsAdTools = WapsAdTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners right after the layout is set. Fields
        // are therefore bound before the parent's next statement runs.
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

    /**
     * Entry point for building the Intent that opens this screen from a Context; the Fragment
     * overload below does the same for a support Fragment.
     */
    public static AutoQuerySettingActivity_.IntentBuilder_ intent(Context context) {
        return new AutoQuerySettingActivity_.IntentBuilder_(context);
    }

    public static AutoQuerySettingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AutoQuerySettingActivity_.IntentBuilder_(fragment);
    }

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout, which leaves the matching
        // field null.
        actionBarFunctionName = ((TextView) hasViews.findViewById(R.id.actionbar_functionname));
        autoTypeSpinner = ((Spinner) hasViews.findViewById(R.id.autoTypeSpinner));
        autoquerysetting_linearLayout = ((LinearLayout) hasViews.findViewById(R.id.autoquerysetting_linearLayout));
        repeatDaySpinner = ((Spinner) hasViews.findViewById(R.id.autoqueryrepeatday_spinner));
        selecttimeTextView = ((TextView) hasViews.findViewById(R.id.autoquery_selecttime));
        actionBarLeftMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_leftmenu));
        autoquery_explaintip = ((TextView) hasViews.findViewById(R.id.autoquery_explaintip));
        autoQuerySwitch = ((ToggleButton) hasViews.findViewById(R.id.autoquery_switch));
        citySpinner = ((Spinner) hasViews.findViewById(R.id.citySpinner));
        actionBarRightMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_rightmenu));
        autoNumberPlatesEditText = ((EditText) hasViews.findViewById(R.id.autoNumberPlatesEditText));
        // Listeners are attached only when the view exists, so a layout without one of these ids
        // simply has no handler for it.
        View view_toggleButtonClick = hasViews.findViewById(R.id.autoquery_switch);
        if (view_toggleButtonClick!= null) {
            view_toggleButtonClick.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutoQuerySettingActivity_.this.toggleButtonClick();
                }

            }
            );
        }
        View view_returnParentView = hasViews.findViewById(R.id.actionbar_leftmenu);
        if (view_returnParentView!= null) {
            view_returnParentView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutoQuerySettingActivity_.this.returnParentView();
                }

            }
            );
        }
        View view_selecttimeTextViewClick = hasViews.findViewById(R.id.autoquery_selecttime);
        if (view_selecttimeTextViewClick!= null) {
            view_selecttimeTextViewClick.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AutoQuerySettingActivity_.this.selecttimeTextViewClick();
                }

            }
            );
        }
    }

    @Override
    public void showDialogByUserPerm() {
        // Every call is deferred by 300 ms, including the one in onCreate and the one from the
        // offers-close listener.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                // Calling super through the outer class reaches the parent's body. Calling
                // showDialogByUserPerm on this instance would only post again instead of running
                // it.
                AutoQuerySettingActivity_.super.showDialogByUserPerm();
            }

        }
        , 300);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AutoQuerySettingActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AutoQuerySettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), AutoQuerySettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // For a fragment-based builder, the request goes through the fragment so the result
            // arrives at that fragment's onActivityResult. Otherwise the base builder starts the
            // activity from the context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
