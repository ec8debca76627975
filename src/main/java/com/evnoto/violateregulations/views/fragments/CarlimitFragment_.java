/*
 * Subclass of CarlimitFragment that carries out its annotations. It registers for view-change
 * callbacks in onCreate. When onViewCreated fires the notifier, onViewChanged binds the three
 * views, wires the settings button to its click method and then calls afterViews. getListData is
 * overridden so the base body runs on BackgroundExecutor, which keeps the list computation off the
 * UI thread.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.violateregulations.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CarlimitFragment_
    extends CarlimitFragment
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
        // Makes this fragment's notifier current so init_ registers on it; the prior notifier is
        // restored after super.onCreate.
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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_carlimit, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are assigned before afterViews runs at the end, because afterViews uses
        // mListView, carLimitTitle and carLimitContent straight away.
        carLimitContent = ((TextView) hasViews.findViewById(R.id.carLimitContentTextView));
        carLimitTitle = ((TextView) hasViews.findViewById(R.id.carLimitTitleTextView));
        mListView = ((ListView) hasViews.findViewById(R.id.carLimitListView));
        // The button gets a listener only if the layout contains it; a missing id leaves it
        // unwired without an error.
        View view = hasViews.findViewById(R.id.autoLimitSettingButton);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    autoLimitSettingButtonClick();
                }

            }
            );
        }
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the view exists, so binding and afterViews happen once per
        // view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CarlimitFragment_ .FragmentBuilder_ builder() {
        return new CarlimitFragment_ .FragmentBuilder_();
    }

    @Override
    public void getListData() {
        // Queues the base method on BackgroundExecutor with zero delay and returns at once, so the
        // UI-thread caller does not wait.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    // Calls the base body rather than this override, so the task does not queue
                    // itself again.
                    CarlimitFragment_.super.getListData();
                } catch (Throwable e) {
                    // Any throwable from the task is passed to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CarlimitFragment_ .FragmentBuilder_, CarlimitFragment>
    {


        @Override
        public CarlimitFragment build() {
            // Returns the subclass with the builder's args so all of this wiring is active.
            CarlimitFragment_ fragment_ = new CarlimitFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
