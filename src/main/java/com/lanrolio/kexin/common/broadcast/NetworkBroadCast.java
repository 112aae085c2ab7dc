/*
 * Tracks whether the device is online in the static flag mNetWorkState, and informs the registered
 * NetEventHandler objects when connectivity changes. On Lollipop and later, when the permissions
 * are granted, register() uses a ConnectivityManager network callback. When they are denied, on
 * older versions, or when the callback setup throws, it falls back to a receiver for the
 * connectivity broadcast. Both routes end in setNetWorkState, which re-reads the state through
 * NetUtil and passes it to each handler. Every register() call adds another callback or receiver.
 */
package com.lanrolio.kexin.common.broadcast;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import com.lanrolio.kexin.utils.NetUtil;
import com.lanrolio.kexin.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class NetworkBroadCast extends BroadcastReceiver {
    private static String NET_CHANGE_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;

    /**
     * Assumed online until the first callback or broadcast arrives.
     */
    public static boolean mNetWorkState = true;

    private static String[] permissions = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.WRITE_SETTINGS
    };

    /**
     * Callers add and remove handlers directly; the list is shared by every registration path.
     */
    public static ArrayList<NetEventHandler> mListeners = new ArrayList<>();

    public interface NetEventHandler {
        void onNetChange(boolean isNetConnected);
    }

    public static void register(final Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (PermissionUtils.hasPermissions(context, permissions)) {
                registerNetWorkOnLOLLIPOP(context);
            } else {
                // The decision waits for the user's answer: on a grant the network callback is
                // used, on a denial the broadcast receiver.
                PermissionUtils.requestRuntimePermission(context, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(List<String> permissions) {
                        registerNetWorkOnLOLLIPOP(context);
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissions) {
                        registerNormal(context);
                    }
                }, permissions);
            }
        } else {
            registerNormal(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void registerNetWorkOnLOLLIPOP(final Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                // The default request is used, and both onAvailable and onLost re-read the overall
                // connectivity rather than the state of the one network passed in.
                manager.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        setNetWorkState(context);
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        setNetWorkState(context);
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while setting up the callback falls back to broadcasts, so change events
            // keep arriving.
            registerNormal(context);
        }
    }

    private static void registerNormal(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NET_CHANGE_ACTION);
        // Registered on the application context, so the new receiver is not tied to the lifetime
        // of the calling Activity.
        context.getApplicationContext().registerReceiver(new NetworkBroadCast(), intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity action is handled, even though the receiver class could be
        // registered for others.
        if (NET_CHANGE_ACTION.equals(intent.getAction())) {
            setNetWorkState(context);
        }
    }

    private static void setNetWorkState(Context context) {
        // The flag is updated before the handlers run, so a handler that reads mNetWorkState sees
        // the new value.
        mNetWorkState = NetUtil.isNetConnected(context);
        if (mListeners.size() > 0) {
            for ( int i = 0; i < mListeners.size(); i++ ) {
                mListeners.get(i).onNetChange(mNetWorkState);
            }
        }
    }
}
