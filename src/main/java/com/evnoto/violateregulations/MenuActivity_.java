/*
 * Extends MenuActivity, filling in its string resources and ad helpers and binding its action-bar
 * views. onCreate makes this instance's notifier current while init_ runs, so the listener
 * registration lands on it. Each setContentView then fires that notifier, which calls
 * onViewChanged to look up views, attach the two button handlers and finally call AfterViews.
 * clearExitFlag defers the parent's version to a background executor. IntentBuilder_ starts this
 * activity from a Context or a support Fragment.
 */
package com.evnoto.violateregulations;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.util.MogoAdTools_;
import com.evnoto.violateregulations.util.WapsAdTools_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuActivity_
    extends MenuActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Runs before super.onCreate, so every resource string and ad helper is already set when the
     * parent's onCreate reads them. registerOnViewChangedListener attaches to whichever notifier
     * is current, which onCreate has just made onViewChangedNotifier_.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        unAvailableNetworkTip = resources_.getString(R.string.comm_unAvailableNetworkTip);
        menuNameEarnpoint = resources_.getString(R.string.menu_earnpoint);
        point_lessten_title = resources_.getString(R.string.point_lessten_title);
        point_empty_message = resources_.getString(R.string.point_empty_message);
        point_empty_posbtn = resources_.getString(R.string.point_empty_posbtn);
        menuNameGastank = resources_.getString(R.string.menu_gastank);
        point_thanhundred_message = resources_.getString(R.string.point_thanhundred_message);
        menuNameAppList = resources_.getString(R.string.menu_applist);
        menuNameAboutapp = resources_.getString(R.string.menu_aboutapp);
        point_lessten_negbtn = resources_.getString(R.string.point_lessten_negbtn);
        menuNameMyHome = resources_.getString(R.string.menu_myhome);
        point_empty_negbtn = resources_.getString(R.string.point_empty_negbtn);
        point_lessten_message = resources_.getString(R.string.point_lessten_message);
        point_empty_title = resources_.getString(R.string.point_empty_title);
        menuNameQuestion = resources_.getString(R.string.menu_question);
        point_normal_message = resources_.getString(R.string.point_normal_message);
        menuNameCarMgr = resources_.getString(R.string.menu_carsmgr);
        point_lessten_posbtn = resources_.getString(R.string.point_lessten_posbtn);
        menuNameCarLimit = resources_.getString(R.string.menu_carlimit);
        wapsAdTools = WapsAdTools_.getInstance_(this);
        mogoAdTools = MogoAdTools_.getInstance_(this);
    }

    public static MenuActivity_.IntentBuilder_ intent(Context context) {
        return new MenuActivity_.IntentBuilder_(context);
    }

    public static MenuActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MenuActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void clearExitFlag() {
        // The call returns at once. The parent's clearExitFlag runs on a background thread about
        // 2000 ms later, so anything it resets stays set for that window.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 2000, "") {


            @Override
            public void execute() {
                try {
                    MenuActivity_.super.clearExitFlag();
                } catch (Throwable e) {
                    // A throwable from the delayed task is handed to the default
                    // uncaught-exception handler, so it is reported rather than lost on the
                    // executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is process-wide static state. It is swapped in only around init_
        // and super.onCreate, and the previous one is restored so other activities' registrations
        // are left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the framework does not route the back key to onBackPressed, so it is done
        // here. The repeat-count check makes a held key fire only once.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups return null when the current layout has no such id. The null checks below
        // skip the click wiring in that case instead of failing.
        actionBarLeftMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_leftmenu));
        actionBarRightMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_rightmenu));
        actionBarFunctionName = ((TextView) hasViews.findViewById(R.id.actionbar_functionname));
        if (actionBarLeftMenu!= null) {
            actionBarLeftMenu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MenuActivity_.this.titleBarLeftBtnClick(view);
                }

            }
            );
        }
        if (actionBarRightMenu!= null) {
            actionBarRightMenu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MenuActivity_.this.titleBarRightBtnClick(view);
                }

            }
            );
        }
        // Runs only after the view fields are assigned. Because every setContentView call fires
        // the notifier, it runs again for each new content view.
        AfterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after super.setContentView, so the views exist when onViewChanged looks them
        // up. The same holds for the two overloads below.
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

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MenuActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MenuActivity_.class);
        }

        /**
         * The launch context is the fragment's activity. The fragment itself is kept so that a
         * result goes back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MenuActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // When built from a fragment, the fragment starts the activity, so onActivityResult
            // arrives in the fragment; otherwise the builder starts it from its Context.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
