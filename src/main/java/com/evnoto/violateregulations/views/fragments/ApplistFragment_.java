/*
 * Subclass of ApplistFragment that supplies the annotation plumbing. It tracks the content view
 * for findViewById, fires the view-change notifier after the view is created, and offers a builder
 * that returns this subclass with arguments set. The base declares no bound views or click
 * handlers, so init_ registers nothing and the notifier has no listener from this class.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnoto.violateregulations.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApplistFragment_
    extends ApplistFragment
    implements HasViews
{

    /**
     * Set in onCreateView; findViewById returns null until then.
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
        // Swaps in this fragment's notifier around init_ and super.onCreate, then restores the
        // previous one, in the same order as the other fragments.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView already inflates fragment_applist, so the fallback inflate runs
        // only if it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_applist, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ApplistFragment_ .FragmentBuilder_ builder() {
        return new ApplistFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ApplistFragment_ .FragmentBuilder_, ApplistFragment>
    {


        @Override
        public ApplistFragment build() {
            // Builds the subclass so the overridden lifecycle methods apply, and attaches the
            // builder's args bundle.
            ApplistFragment_ fragment_ = new ApplistFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
