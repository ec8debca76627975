/*
 * Subclass that keeps a Context and reads the lightyellow and lightgray color resources into the
 * static fields inherited from BitMapTool, both on construction and on rebind, so the last Context
 * bound sets them for every user; getInstance_ returns a new instance on each call.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;
import android.content.res.Resources;

import com.evnoto.violateregulations.R;

public final class BitMapTool_
    extends BitMapTool
{

    private Context context_;

    private BitMapTool_(Context context) {
        this.context_ = context;
        init_();
    }

    public static BitMapTool_ getInstance_(Context context) {
        return new BitMapTool_(context);
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        lightyellow = resources_.getColor(R.color.lightyellow);
        lightgray = resources_.getColor(R.color.lightgray);
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
