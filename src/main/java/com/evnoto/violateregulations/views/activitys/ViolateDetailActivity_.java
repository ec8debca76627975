/*
 * Subclass that puts the annotations of ViolateDetailActivity into effect. During onCreate it
 * loads the four string resources, and when the content view is set it looks up each annotated
 * view, attaches the two click listeners and then calls afterViews. Each @Background method is
 * overridden to hand the base body to BackgroundExecutor, so callers return at once and results
 * come back only through queryDataHandler. IntentBuilder_ creates intents that start this
 * subclass, from a Context or from a support Fragment.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.library.refreshableview.RefreshableView;
import com.evnoto.violateregulations.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViolateDetailActivity_
    extends ViolateDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This per-instance notifier is fired by every setContentView override, and init_ registers
     * this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own so that the registration in init_
        // lands on it, and the previous notifier is put back after super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, because the base onCreate calls setContentView,
        // which fires onViewChanged and afterViews. By then the strings must be loaded and the
        // listener registered.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        violateDetailActionBarFunctionName = resources_.getString(R.string.violateDetailActionBarFunctionName);
        unAvailableNetworkTip = resources_.getString(R.string.comm_unAvailableNetworkTip);
        violateDetailInvalidParam = resources_.getString(R.string.violateDetailInvalidParam);
        violateDetailInvalidUser = resources_.getString(R.string.violateDetailInvalidUser);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView forms notify the notifier, so views are bound whichever form is
        // used.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ViolateDetailActivity_.IntentBuilder_ intent(Context context) {
        return new ViolateDetailActivity_.IntentBuilder_(context);
    }

    public static ViolateDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ViolateDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id, and an id missing from the layout leaves its field null.
        // Only the two click targets are null-checked before their listeners are attached.
        violatedetailviolateNumTextView = ((TextView) hasViews.findViewById(R.id.violatedetailviolateNumTextView));
        refreshableView = ((RefreshableView) hasViews.findViewById(R.id.violatedetail_refreshableview));
        actionBarLeftMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_leftmenu));
        violatedetailqueryDate = ((TextView) hasViews.findViewById(R.id.violatedetailqueryDate));
        violatedetailcarRemarks = ((TextView) hasViews.findViewById(R.id.violatedetailcarRemarks));
        mListView = ((ListView) hasViews.findViewById(R.id.violateDetailListView));
        emptyListLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.violateDetailEmptyList));
        violatedetailcarBrandImage = ((ImageView) hasViews.findViewById(R.id.violatedetailcarBrandImage));
        actionBarFunctionName = ((TextView) hasViews.findViewById(R.id.actionbar_functionname));
        actionBarRightMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_rightmenu));
        refreshDetailDataImageButton = ((ImageButton) hasViews.findViewById(R.id.refreshDetailDataImageButton));
        {
            if (refreshDetailDataImageButton != null) {
                refreshDetailDataImageButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ViolateDetailActivity_.this.refreshDetailDataImageButtonClick();
                    }

                }
                );
            }
        }
        {
            if (actionBarLeftMenu!= null) {
                actionBarLeftMenu.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ViolateDetailActivity_.this.returnParentView();
                    }

                }
                );
            }
        }
        // afterViews is called last, so it sees every field already bound.
        afterViews();
    }

    @Override
    public void clearRefreshDataFlag() {
        // The 30000 argument is the delay in milliseconds and matches @Background(delay=30000) on
        // the base method.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 30000, "") {
            public void execute() {
                try {
                    ViolateDetailActivity_.super.clearRefreshDataFlag();
                } catch (final Throwable e) {
                    // Any Throwable from the base body is passed to the default uncaught handler
                    // rather than being lost inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getListRecordsFromDb() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    ViolateDetailActivity_.super.getListRecordsFromDb();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void userLoginVerify() {
        // The base login body runs on the executor, so the click handler, the refresh listener and
        // queryDataHandler all return without waiting for the network.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    ViolateDetailActivity_.super.userLoginVerify();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void queryCarInfoById(final int id) {
        // id is final so that the anonymous task can capture it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    ViolateDetailActivity_.super.queryCarInfoById(id);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void queryViolateDetail() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    ViolateDetailActivity_.super.queryViolateDetail();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ViolateDetailActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ViolateDetailActivity_.class);
        }

        /**
         * The fragment is kept so that startForResult can route the result back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ViolateDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the request goes through the fragment's startActivityForResult, so
            // that fragment receives the result. Otherwise the parent builder's startForResult
            // handles it.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
