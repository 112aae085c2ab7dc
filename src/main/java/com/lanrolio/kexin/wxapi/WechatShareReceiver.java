/*
 * Passes the share result broadcast back to the WechatShare that registered this receiver, whose
 * onShareDone then unregisters it.
 */
package com.lanrolio.kexin.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WechatShareReceiver extends BroadcastReceiver {

    WechatShare wechatShare;

    public WechatShareReceiver(WechatShare wechatShare) {
        this.wechatShare = wechatShare;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("WXShare", "2");
        if (intent.getAction().equals(
                WechatShare.ACTION_INTENT_WECHAT_SHARE)) {
            Log.e("WXShare", "3");
            // A missing extra defaults to 0, the SDK's ERR_OK, so it is reported as success.
            int code = intent.getIntExtra("errCode", 0);
            wechatShare.onShareDone(code);
        }
    }

}
