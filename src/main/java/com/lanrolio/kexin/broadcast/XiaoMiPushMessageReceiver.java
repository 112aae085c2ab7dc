/*
 * Receives push service callbacks for registration, commands, pass-through messages and
 * notification arrival or clicks. Each of the five overrides only writes the message's toString()
 * to the log at error level under the class's simple name. None of them calls super, so the parent
 * receiver's own handling of these events does not run.
 */
package com.lanrolio.kexin.broadcast;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/*小米推送服务*/
public class XiaoMiPushMessageReceiver extends MiPushMessageReceiver {
    /**
     * The class's simple name, used as the log tag by every callback below.
     */
    String TAG = XiaoMiPushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Registration results are logged only; nothing here stores or acts on the registration
        // data.
        Log.e(TAG, message.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.e(TAG, message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e(TAG, message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // A notification click is logged as well, but it does not open any page.
        Log.e(TAG, message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.e(TAG, message.toString());
    }
}
