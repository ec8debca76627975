/*
 * Subclass that carries out HomeFragment's annotations: it binds the views and string resources,
 * attaches the click handlers and runs each @Background method on BackgroundExecutor. Startup runs
 * in this order: onCreate loads the resources and registers this fragment for view-change
 * callbacks, then onCreateView supplies the layout, then onViewCreated binds every view and
 * listener and finally calls afterViews. Instances come from builder() so that this subclass, not
 * HomeFragment, is created.
 */
package com.evnoto.violateregulations.views.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnoto.library.refreshableview.RefreshableView;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.util.WapsAdTools_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Returns at once; the parent's flag reset runs on the executor after the delay.
     */
    @Override
    public void clearRefreshDataFlag() {
        // 30000 is the 30 * 1000 delay declared on clearRefreshDataFlag.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 30000, "") {


            public void execute() {

                try {
                    HomeFragment_.super.clearRefreshDataFlag();
                } catch (Throwable e) {
                    // Any throwable from the task is handed to the default uncaught-exception
                    // handler rather than being dropped.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }

    @Override
    public void updateViolateRecords() {
        // With a delay of 0, the parent's query loop starts as soon as the executor runs the task,
        // off the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {

                try {
                    HomeFragment_.super.updateViolateRecords();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }

    @Override
    public void getViolateRecords() {
        // Same pattern as updateViolateRecords: no delay, and errors go to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {

                try {
                    HomeFragment_.super.getViolateRecords();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }

    @Override
    public void getWeatherInfo() {
        // Same pattern again, so the weather request never blocks the UI thread that called it.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            public void execute() {

                try {
                    HomeFragment_.super.getWeatherInfo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in while init_ runs, so the registration in init_
        // lands on it, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses getActivity(), so this works only once the fragment is attached.
        Resources resources_ = getActivity().getResources();
        unAvailableNetworkTip = resources_.getString(R.string.comm_unAvailableNetworkTip);
        clickcarNoUserTip = resources_.getString(R.string.clickcarNoUserTip);
        wapsAdTools = WapsAdTools_.getInstance_(getActivity());
    }

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has produced a view.
        return ((contentView_) == null)?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // HomeFragment's onCreateView inflates the layout itself, so this fallback applies only
        // when it returns null.
        if ((contentView_) == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the source of views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        miniAdLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.miniAdLinearLayout));
        carLimit = ((TextView) hasViews.findViewById(R.id.carLimit));
        refreshDataImageButton = ((ImageButton) hasViews.findViewById(R.id.refreshDataImageButton));
        emptyListLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.emptyList));
        mListView = ((ListView) hasViews.findViewById(R.id.violateCarListView));
        updateDate = ((TextView) hasViews.findViewById(R.id.updateDate));
        pm25 = ((TextView) hasViews.findViewById(R.id.pm25));
        temperature = ((TextView) hasViews.findViewById(R.id.temperature));
        addCarImageView = ((ImageView) hasViews.findViewById(R.id.addCarImageView));
        windInfo = ((TextView) hasViews.findViewById(R.id.windInfo));
        nightPicture = ((ImageView) hasViews.findViewById(R.id.nightPicture));
        weatherInfo = ((TextView) hasViews.findViewById(R.id.weatherInfo));
        currentCity = ((TextView) hasViews.findViewById(R.id.currentCity));
        refreshableView = ((RefreshableView) hasViews.findViewById(R.id.myhome_refreshableview));
        dayPicture = ((ImageView) hasViews.findViewById(R.id.dayPicture));
        washCarIndex = ((TextView) hasViews.findViewById(R.id.washCarIndex));
        // Each listener is attached only if its view exists in the layout.
        if (addCarImageView!= null) {
            addCarImageView.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    addCarImageViewClick();
                }

            }
            );
        }
        if (refreshDataImageButton!= null) {
            refreshDataImageButton.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    refreshDataImageButtonClick();
                }

            }
            );
        }
        if (mListView!= null) {
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The clicked row's adapter item is cast to CarInfo, so the adapter must hold
                    // CarInfo items.
                    carListViewItemClick(((CarInfo) adapterView.getAdapter().getItem(i)));
                }

            }
            );
        }
        // Called last so that every bound field and listener is in place before afterViews uses
        // them.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            // The arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
