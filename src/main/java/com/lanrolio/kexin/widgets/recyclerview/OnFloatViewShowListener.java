/*
 * Callbacks telling a host when a row's floating video is shown with its position, hidden, or kept
 * once scrolling stops.
 */
package com.lanrolio.kexin.widgets.recyclerview;

import android.view.View;

public interface OnFloatViewShowListener {

    void onShowFloatView(View videoLayout, View videoInChild, int position);

    void onHideFloatView(View videoLayout, View videoInChild);

    void onScrollStopFloatView(View floatContainerView);
}
