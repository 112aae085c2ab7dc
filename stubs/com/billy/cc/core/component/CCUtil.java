// Stand-in for the CC component bus (com.billy.cc, not served): only the members this app calls.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

public class CCUtil {
    /** Starts the activity with every param of the call as an Intent extra under its own key. */
    public static void navigateTo(CC cc, Class<? extends Activity> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        for (Map.Entry<String, Object> param : cc.getParams().entrySet()) {
            Object value = param.getValue();
            if (value instanceof Parcelable) {
                intent.putExtra(param.getKey(), (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(param.getKey(), (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
