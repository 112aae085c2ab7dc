/*
 * Video player view whose XML constructor sets display type 2 and marks the Wi-Fi tip as already
 * shown, while showWifiDialog is overridden to do nothing.
 */
package com.lanrolio.kexin.widgets.live;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class CustomerVideo extends JzvdStd {

    public CustomerVideo(Context context) {
        super(context);
    }

    public CustomerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVideoImageDisplayType(2);
        WIFI_TIP_DIALOG_SHOWED = true;
    }

    @Override
    public void showWifiDialog() {//这里不用显示提示对话框，这里什么都不用添加这里不用显示提示对话框就行了
    }

}
