package com.welrolio.myipcviewerprodex.util;

import android.content.Context;

public class DensityUtil {
    /**
     * dp转px
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
