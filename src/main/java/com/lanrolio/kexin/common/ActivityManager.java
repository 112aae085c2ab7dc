/*
 * Tracks the app's live activities in an ordered list that Application lifecycle callbacks keep up
 * to date. The callbacks are registered once, when getInstance first builds the singleton.
 * Creation appends an activity, resume moves it to the tail and destruction removes it, so the
 * tail is the most recently resumed activity and acts as the top. A started-minus-stopped counter
 * tells foreground from background. Lookups, navigation and finishing all read that list.
 * BaseApplication.sApplication must be set before the first getInstance call, because the
 * constructor registers through it.
 */
package com.lanrolio.kexin.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanrolio.kexin.application.BaseApplication;

import java.util.LinkedList;
import java.util.List;

public class ActivityManager {

    private static ActivityManager sManager;
    /**
     * Ordered from oldest to most recently resumed; peekLast gives the top.
     */
    private final LinkedList<Activity> mActivities = new LinkedList<>();
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. For example, two starts and one
     * stop leave 1, which counts as foreground.
     */
    private int mOnStartCount;
    /**
     * delActivity holds a local class name. lastPageActivityName holds getClass().toString() text
     * such as "class pkg.Name", except for its short initial value.
     */
    private String delActivity, lastPageActivityName ="SplashAct";

    private ActivityManager() {
        BaseApplication.sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity != null) {
                    // The current top is read before the new activity is added, so it records the
                    // page that was showing before. With SplashAct on top, creating the next page
                    // stores SplashAct's class string and then appends the new page.
                    if(ActivityManager.this.getTopActivity()!=null) lastPageActivityName = ActivityManager.this.getTopActivity().getClass().toString();
                    ActivityManager.this.add(activity);
                    Log.e("currentLast",lastPageActivityName);
                    Log.e("currentActivity",activity.getClass().toString());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mOnStartCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != null) {
                    // Removing first and then appending moves an already tracked activity to the
                    // tail. Without the removal it would be listed twice.
                    ActivityManager.this.mActivities.remove(activity);
                    ActivityManager.this.add(activity);
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mOnStartCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outstate) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity != null) {
                    // getLocalClassName uses a different format from the getClass().toString()
                    // text kept in lastPageActivityName.
                    delActivity = activity.getLocalClassName();
                    ActivityManager.this.mActivities.remove(activity);
                }

            }
        });
    }

    /**
     * 获取应用管理
     */
    public static ActivityManager getInstance() {
        // The first call builds the manager and registers the lifecycle callbacks; later calls
        // return the same instance.
        if (sManager == null) {
            sManager = new ActivityManager();
        }
        return sManager;
    }

    private void add(Activity activity) {
            mActivities.add(activity);

    }

    public boolean isRunningBackground() {
        // True once every started activity has been stopped, for example after the user leaves the
        // app for the home screen.
        return 0 == mOnStartCount;
    }

    public Activity findActivityByClass(Class clazz) {
        if (mActivities.size() == 0) {
            return null;
        }
        for (Activity act : mActivities) {
            // Uses exact class equality, so subclasses do not match. It returns the oldest match,
            // or null if there is none.
            if (act.getClass() == clazz) {
                return act;
            }
        }
        return null;
    }

    public boolean isContainerByClass(String clazz) {
        if (mActivities.size() == 0) {
            return false;
        }
        for (Activity act : mActivities) {
            // Matches a substring of "class pkg.Name", so the argument can also match part of the
            // package name.
            if (act.getClass().toString().contains(clazz)) {
                return true;
            }
        }
        return false;
    }

    public String lastDestroyedActivity() {
        return delActivity;
    }

    /**
     * 打开新的Activity
     */
    public void startActivity(Class<? extends Activity> activityClass) {
        Context context = getTopActivity(); // 没有的时候，从 Application 来
        Intent intent = new Intent();
        if (context == null) {
            context = BaseApplication.sApplication;
            // An application context is not an Activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, activityClass);
        context.startActivity(intent);
    }

    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        // Returns null when no activity is tracked.
        return mActivities.peekLast();//最后底部取出一个activity
    }

    public int getActivitySize() {
        return mActivities.size();
    }

    public List<Activity> getActivates(){
        // Returns the internal list itself, so any change the caller makes alters the tracking.
        return mActivities;
    }
    public void killAllActivity() {
        // Every tracked activity is finished. Each removal happens later in
        // onActivityDestroyed, so the list does not change during the loop.
        for (Activity aty : mActivities) {
            if (!aty.isFinishing()) {
                aty.finish();
            }
        }
    }

    /**
     * 获取当前页面的Activity
     * @return 当前页面Act
     */
    public String getCurrentPageActivityName(){
        // Needs at least one tracked activity, because getTopActivity returns null on an empty
        // list.
        return getTopActivity().getClass().toString();
    }

    /**
     * 获取上一页的Activity
     * @return 上一页面act
     */
    public String getLastPageActivityName(){
        // Keeps its initial value until an activity is created while another one is already on
        // top.
        return lastPageActivityName;
    }

    public void moveTaskToBack(Activity activity){
        // Passing true moves the whole task back even when this activity is not the task's root.
        activity.moveTaskToBack(true);
    }

    /**
     * 把任务栈中的另一个视频化Activity置到前台
     */
    public void  moveVideoTaskToFront() {

        android.app.ActivityManager systemService = (android.app.ActivityManager) BaseApplication.sApplication.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 20 running tasks.
        List<android.app.ActivityManager.RunningTaskInfo> runningTasks = systemService.getRunningTasks(20);

        for (int i = 0; i < runningTasks.size(); i++) {
            // Only tasks whose base activity belongs to this app's package are considered. The
            // first one whose short class name contains the live home name is brought forward with
            // MOVE_TASK_WITH_HOME, and the loop stops there.
            if (runningTasks.get(i).baseActivity.getPackageName().equals(BaseApplication.sApplication.getPackageName())) {
                if( runningTasks.get(i).baseActivity.getShortClassName().contains("LiveHomeActivity".trim())){
                    systemService.moveTaskToFront(runningTasks.get(i).id, android.app.ActivityManager.MOVE_TASK_WITH_HOME);
                    break;
                }
            }
        }
    }

}
