/*
 * Keeps a static list of activities so that activityOut can finish them all at once. addActivitys
 * first drops entries that are already finishing and then appends the new one. activityOut
 * finishes each entry and then empties the list.
 */
package com.lanrolio.kexin.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 后退视为完全退出时使用
 */
public class ActivityLife {
    public static List<Activity> activities=new ArrayList<>();

    public static void addActivitys(Activity a){
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(a);
    }
    public static void activityOut(){
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

}
