/*
 * Subclass created through getInstance_ that defers initAdConfig: a Handler on the main Looper
 * runs the parent's initAdConfig 1500 ms after the call, as the parent's @UiThread(delay = 1500L)
 * annotation asks.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class WapsAdTools_
    extends WapsAdTools
{

    private Context context_;
    private Handler handler_;

    private WapsAdTools_(Context context) {
        super(context);
        handler_ = new Handler(Looper.getMainLooper());
        context_ = context;
        init_();
    }

    public static WapsAdTools_ getInstance_(Context context) {
        return new WapsAdTools_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

    public void initAdConfig() {
        // The caller returns at once; the parent's work runs later on the main thread, even when
        // this is called from another thread.
        handler_.postDelayed(new Runnable() {


            public void run() {
               WapsAdTools_.super.initAdConfig();
            }

        }
        , 1500L);
    }

}
