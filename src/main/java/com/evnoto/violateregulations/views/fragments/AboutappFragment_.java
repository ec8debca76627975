/*
 * Subclass of AboutappFragment that puts its annotations into effect. onCreate injects the
 * WapsAdTools instance and registers this fragment for view-change callbacks. onCreateView keeps
 * the content view so findViewById can search it. onViewCreated then fires onViewChanged, which
 * attaches a click listener to each of the four rows that calls the matching base method. The
 * nested builder returns this subclass with its arguments set.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.WapsAdTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutappFragment_
    extends AboutappFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; findViewById searches only inside it, so any lookup
     * before onCreateView returns null.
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
        // Makes this fragment's own notifier the current one so that registerOnViewChangedListener
        // inside init_ attaches to it; whatever notifier was current before is put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so wapsAdTools is already set when the base lifecycle code
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() supplies the context; onCreate comes after attach in the fragment
        // lifecycle, so the activity is available here.
        wapsAdTools = WapsAdTools_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView already inflates the same layout, so the fallback inflate below
        // runs only if it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_aboutapp, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each row is looked up in the content view and wired only if present, so a layout lacking
        // one of these ids leaves that action unbound instead of throwing.
        View _view = hasViews.findViewById(R.id.aboutFeedback_relativeLayout);
        if (_view!= null) {
            _view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    aboutFeedbackRelativeLayoutClick();
                }

            }
            );
        }
        View _view_1 = hasViews.findViewById(R.id.aboutQrcodeitem_relativeLayout);
        if (_view_1 !=null) {
            _view_1 .setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    qrCodeitemRelativeLayoutClick();
                }

            }
            );
        }
        View _view_2 = hasViews.findViewById(R.id.aboutPayAuthor_relativeLayout);
        if (_view_2!= null) {
            _view_2.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    aboutPayAuthorRelativeLayoutClick();
                }

            }
            );
        }
        View _view_3 = hasViews.findViewById(R.id.aboutDisclaimer_relativeLayout);
        if (_view_3 != null) {
            _view_3.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    aboutDisclaimerRelativeLayoutClick();
                }

            }
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies registered listeners once contentView_ is set, so the click wiring in
        // onViewChanged sees the inflated rows.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutappFragment_ .FragmentBuilder_ builder() {
        return new AboutappFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AboutappFragment_ .FragmentBuilder_, AboutappFragment>
    {


        @Override
        public AboutappFragment build() {
            // Creates the subclass rather than the base so injection and click wiring happen; args
            // carries whatever the builder collected.
            AboutappFragment_ fragment_ = new AboutappFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
