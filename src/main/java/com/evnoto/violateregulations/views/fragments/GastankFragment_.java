/*
 * Extends GastankFragment so that annotated fields and clicks work. onCreate installs this
 * instance's notifier so that init_ registers the fragment as its listener and injects
 * wapsAdTools. onCreateView keeps the root view so that findViewById can search it. onViewCreated
 * then notifies, and onViewChanged binds the three views, wires both buttons and finally runs
 * afterViews. The platform's order (onCreate, onCreateView, onViewCreated) is the order this
 * wiring relies on.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.WapsAdTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that injects wapsAdTools, binds the three views and the two earn buttons of
 * GastankFragment, then runs afterViews.
 */
public final class GastankFragment_
    extends GastankFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view. It is null until onCreateView, so findViewById returns null before then instead
     * of searching.
     */
    private View contentView_;
    /**
     * Each instance has its own notifier, so views are bound only for this fragment.
     */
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
        // replaceNotifier swaps the static current notifier, so that registerOnViewChangedListener
        // in init_ attaches to this instance's notifier. The previous notifier is restored
        // afterwards, so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is available here because onCreate runs after the fragment is attached.
        wapsAdTools = WapsAdTools_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's inflation wins; the fallback inflate runs only if that returned null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_gastank, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The text fields are assigned without null checks. The two buttons below get listeners
        // only if they are found, so a missing button id fails silently.
        currGasTankLeft = ((TextView) hasViews.findViewById(R.id.currGasTankLeft));
        currGasTankRemainDays = ((TextView) hasViews.findViewById(R.id.currGasTankRemainDays));
        ignoredView = hasViews.findViewById(R.id.ignored_view);
        View _view = hasViews.findViewById(R.id.downloadAppBtn);
        if (_view!= null) {
            _view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    downloadAppBtnClick();
                }

            }
            );
        }
        View _view_1 = hasViews.findViewById(R.id.shareInfoBtn);
        if (_view_1 != null) {
            _view_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    shareInfoBtnClick();
                }

            }
            );
        }
        // Runs last, after every field and listener is set, and again each time the view is
        // recreated (for example on return from the back stack), re-reading InitContainer each
        // time.
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super means the hierarchy is already attached to contentView_ when
        // findViewById searches it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GastankFragment_ .FragmentBuilder_ builder() {
        return new GastankFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GastankFragment_ .FragmentBuilder_, GastankFragment>
    {


        @Override
        public GastankFragment build() {
            // Returns the subclass, never the plain GastankFragment, with the argument bundle
            // gathered by the builder.
            GastankFragment_ fragment_ = new GastankFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
