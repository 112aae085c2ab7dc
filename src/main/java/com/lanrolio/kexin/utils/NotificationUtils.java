/*
 * Lazily created singleton that turns a push CustomNotification into a system notification.
 * sendMsg reads pushKey and pushValue from the push payload into a BannerBean and wraps it in an
 * Intent for TzAct. It then posts a notification on the "news" channel whose tap opens that
 * activity. Request codes and notification ids go up on each call, so every notification gets its
 * own entry and PendingIntent.
 */
package com.lanrolio.kexin.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.TzAct;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.bean.BannerBean;

public class NotificationUtils {


    private NotificationUtils() {
    }

    /**
     * volatile lets the double-checked lock in getIntence hand other threads a fully constructed
     * instance.
     */
    private static volatile NotificationUtils notificationUtils = null;

    public static NotificationUtils getIntence() {
        if (notificationUtils == null) {
            synchronized (NotificationUtils.class) {
                if (notificationUtils == null) {
                    notificationUtils = new NotificationUtils();
                }
            }
        }
        return notificationUtils;
    }


    /**
     * Starting id. It is incremented for each notification, so a new one does not replace the
     * previous one.
     */
    int NOTIFICATION_ID = 64;
    /**
     * Distinct request codes keep each PendingIntent separate. Otherwise FLAG_UPDATE_CURRENT would
     * overwrite the extras of an earlier one built from the same intent.
     */
    int requestCode = 128;

    public void sendMsg(CustomNotification customNotification) {
        NotificationManager notificationManager = (NotificationManager) BaseApplication.sApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted unless the payload carries both pushKey and pushValue.
        if (customNotification == null ||
                customNotification.getPushPayload() == null ||
                customNotification.getPushPayload().get("pushKey") == null ||
                customNotification.getPushPayload().get("pushValue") == null) {
            return;
        }

        BannerBean bean = new BannerBean();
        // pushKey must be stored as an Integer in the payload for this cast to succeed.
        bean.setActivityType((Integer) customNotification.getPushPayload().get("pushKey"));
        bean.setActivityTypeValue(String.valueOf(customNotification.getPushPayload().get("pushValue")));
        Intent intent = new Intent(BaseApplication.sApplication, TzAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("banner", bean);
        intent.putExtras(bundle);
        PendingIntent mPendingIntent = PendingIntent.getActivity(BaseApplication.sApplication, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification uses the "news" channel id. A missing APNs text becomes an empty
        // content line, and auto-cancel removes the notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(BaseApplication.sApplication, "news")
                .setContentTitle(String.valueOf(customNotification.getPushPayload().get("pushTitle")))
                .setContentText(TextUtils.isEmpty(customNotification.getApnsText()) ? "" : customNotification.getApnsText())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_logo)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApplication.sApplication.getResources(), R.mipmap.icon_logo))
                .setAutoCancel(true)
                .setContentIntent(mPendingIntent).build();
        notificationManager.notify(NOTIFICATION_ID++, notification);
    }
}
