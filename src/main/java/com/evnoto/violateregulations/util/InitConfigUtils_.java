/*
 * Builds InitConfigUtils through getInstance_, assigning a WapsAdTools_ instance and then calling
 * doAfterInjection.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;

public final class InitConfigUtils_
    extends InitConfigUtils
{

    private Context context_;

    private InitConfigUtils_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static InitConfigUtils_ getInstance_(Context context) {
        return new InitConfigUtils_(context);
    }

    private void init_() {
        wapsAdTool = WapsAdTools_.getInstance_(context_);
        doAfterInjection();
    }

    /**
     * Rebuilds wapsAdTool and db with the new context, while the parent's final context field
     * keeps the original one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
