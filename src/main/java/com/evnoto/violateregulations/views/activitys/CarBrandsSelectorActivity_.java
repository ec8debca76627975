/*
 * Subclass of CarBrandsSelectorActivity that looks up the action-bar views and the
 * AlphabetListView each time a content view is set. It wires the left menu to returnParentView and
 * item taps to carBrandsSelectorListViewClick, then calls afterViews. onCreate loads the title
 * string and registers the listener under this instance's notifier before the parent's onCreate
 * runs. getListRecordsFromDb returns at once and runs the parent's body on BackgroundExecutor.
 */
package com.evnoto.violateregulations.views.activitys;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarBrandsData;
import com.evnoto.violateregulations.views.widget.AlphabetListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarBrandsSelectorActivity_
    extends CarBrandsSelectorActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current so init_ registers with it; the previous
        // notifier is restored afterwards so activities created later are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the title string and listener are ready when a
        // setContentView call inside it triggers onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        carBrandsSelectorActionBarFunctionName = resources_.getString(R.string.carBrandsSelectorActionBarFunctionName);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change repeats the lookup, the listener wiring and afterViews.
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

    @Override
    public View findViewById(int id) {
        // Activity's findViewById is generic since API 26; HasViews wants this plain form.
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; only the two views that get
        // listeners are checked.
        actionBarLeftMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_leftmenu));
        actionBarRightMenu = ((ImageView) hasViews.findViewById(R.id.actionbar_rightmenu));
        actionBarFunctionName = ((TextView) hasViews.findViewById(R.id.actionbar_functionname));
        mListView = ((AlphabetListView) hasViews.findViewById(R.id.carBrandsSelectorListView));
        {
            if (actionBarLeftMenu!= null) {
                actionBarLeftMenu.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        CarBrandsSelectorActivity_.this.returnParentView();
                    }

                }
                );
            }
        }
        {
            if (mListView!= null) {
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The adapter must return CarBrandsData for every position, otherwise the
                        // cast throws ClassCastException.
                        CarBrandsSelectorActivity_.this.carBrandsSelectorListViewClick(((CarBrandsData) adapterView.getAdapter().getItem(i)));
                    }

                }
                );
            }
        }
        // Called only after every field above is assigned, so afterViews can use them.
        afterViews();
    }

    @Override
    public void getListRecordsFromDb() {
        // With no delay and no serial, the body starts as soon as an executor thread is free and
        // may overlap other calls; any view updates it makes must be posted to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    CarBrandsSelectorActivity_.super.getListRecordsFromDb();
                } catch (final Throwable e) {
                    // Reported with the worker thread, since the caller has already returned.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
