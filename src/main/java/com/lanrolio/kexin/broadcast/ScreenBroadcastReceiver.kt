/*
 * Receives system broadcasts and sorts them by action: close-system-dialogs intents are split
 * further by their reason extra, and screen-off and screen-on are told apart.
 */
package com.lanrolio.kexin.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

class ScreenBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val SYSTEM_HOME_KEY = "homekey"
        private const val SYSTEM_REASON = "reason"
    }

    override fun onReceive(context: Context, intent: Intent) {
        //Action
        val action = intent.action
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
            //Home键值
            val reason = intent.getStringExtra(SYSTEM_REASON)
            if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {

            } else if (TextUtils.equals("dream", SYSTEM_HOME_KEY)) {
            }
        } else if (Intent.ACTION_SCREEN_OFF == action) {
        } else if (Intent.ACTION_SCREEN_ON == action) {
        }
    }
}
