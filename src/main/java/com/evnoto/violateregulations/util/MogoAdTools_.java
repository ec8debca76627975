/*
 * Subclass built through getInstance_, which makes a new instance on each call. rebind only
 * replaces context_, so the Context and Activity held by MogoAdTools stay the ones given at
 * construction.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;

public final class MogoAdTools_
    extends MogoAdTools
{

    private Context context_;

    private MogoAdTools_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static MogoAdTools_ getInstance_(Context context) {
        return new MogoAdTools_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
