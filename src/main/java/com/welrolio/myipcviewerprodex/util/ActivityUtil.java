/*
 * Static helpers that start one activity from another, optionally copy a map of extras into the
 * launching Intent, and optionally finish the caller afterwards so it leaves the back stack.
 */
package com.welrolio.myipcviewerprodex.util;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class ActivityUtil {

    public static void finishActivity(Activity activity){
        activity.finish();
    }

    public static void startActivity(Activity activity,
                                     Class clazz, boolean isFinish) {
        startActivityWithExtras(activity, clazz, isFinish, null);
    }

    public static void startActivityWithExtras(Activity activity,
                                               Class clazz, boolean isFinish, Map extras) {
        Intent intent = new Intent(activity, clazz);

        if (extras != null) {
            Iterator it = extras.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Each key must be a String and each value Serializable, or these casts throw
                // ClassCastException before the activity starts.
                intent.putExtra(key, (Serializable) extras.get(key));
            }
        }

        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

}
