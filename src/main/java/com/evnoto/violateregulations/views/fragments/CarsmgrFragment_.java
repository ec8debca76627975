/*
 * Subclass of CarsmgrFragment that puts its annotations into effect. onCreate registers it with
 * its own view-change notifier, and onViewCreated fires that notifier. onViewChanged then binds
 * the list and empty-state views before calling afterViews. getListRecords is overridden to run
 * the base query on BackgroundExecutor, and the builder returns this subclass with arguments
 * attached.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evnoto.violateregulations.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarsmgrFragment_
    extends CarsmgrFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; findViewById returns null until it is set.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the current notifier for this fragment's own so init_ registers on it, then
        // restores the old one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView already inflates fragment_carsmgr, so the fallback inflate runs
        // only if it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_carsmgr, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are bound before afterViews, which uses mListView and sets carsMgrEmptyList
        // as its empty view.
        carsMgrEmptyList = ((LinearLayout) hasViews.findViewById(R.id.carsMgrEmptyList));
        mListView = ((ListView) hasViews.findViewById(R.id.carsMgrListView));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists; onResume comes after onViewCreated, so dbUtils
        // and the Handler are ready before the first getListRecords.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CarsmgrFragment_ .FragmentBuilder_ builder() {
        return new CarsmgrFragment_ .FragmentBuilder_();
    }

    @Override
    public void getListRecords() {
        // Queues the base query with zero delay and returns at once, so onResume does not block on
        // the database.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    // Calls the base body directly so the override does not queue itself again;
                    // any throwable goes to the default uncaught-exception handler.
                    CarsmgrFragment_.super.getListRecords();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CarsmgrFragment_ .FragmentBuilder_, CarsmgrFragment>
    {


        @Override
        public CarsmgrFragment build() {
            // Builds the subclass with the builder's args so the wiring above applies.
            CarsmgrFragment_ fragment_ = new CarsmgrFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
