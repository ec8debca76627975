/*
 * Extends QuestionFragment so that its annotated list field works. onCreate installs this
 * instance's notifier so that init_ registers the fragment as its listener. onCreateView records
 * the root view used by findViewById. onViewCreated then notifies, and onViewChanged binds the
 * list and runs afterViews. There is no bean injection here, so init_ only registers.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnoto.violateregulations.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the question list of QuestionFragment, then runs afterViews.
 */
public final class QuestionFragment_
    extends QuestionFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view. It is null before onCreateView, when findViewById returns null.
     */
    private View contentView_;
    /**
     * Each fragment instance has its own notifier, so binding never crosses instances.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Before the view exists there is nothing to search, so lookups give null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the static current notifier so that init_ registers with this instance's notifier,
        // then restores the previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration is all that init_ does for this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when it returns one; otherwise fragment_question is inflated
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_question, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No null check: a layout without listViewQuestion leaves the field null, and afterViews
        // then throws on setAdapter.
        listViewQuestion = ((ListView) hasViews.findViewById(R.id.listViewQuestion));
        // Runs after binding, and again on every view recreation, so the list is rebuilt from the
        // current config each time.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super guarantees contentView_ is set when findViewById is called.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QuestionFragment_ .FragmentBuilder_ builder() {
        return new QuestionFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<QuestionFragment_ .FragmentBuilder_, QuestionFragment>
    {


        @Override
        public QuestionFragment build() {
            // The builder always produces the subclass and attaches the arguments it gathered.
            QuestionFragment_ fragment_ = new QuestionFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
