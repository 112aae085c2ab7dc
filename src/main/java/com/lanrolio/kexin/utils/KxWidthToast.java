/*
 * Toast subclass that shows a title centred on screen in the kx_width_toast layout. It is built
 * from the application context, so it can be shown without an Activity.
 */
package com.lanrolio.kexin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base.R;
import com.lanrolio.kexin.application.BaseApplication;

public class KxWidthToast extends Toast {
    @SuppressLint("WrongConstant")
    private KxWidthToast(Context context, String title, int duration) {
        super(context);
        // duration goes to setDuration as given. The WrongConstant suppression permits values
        // other than the LENGTH_ constants, such as the 1000 callers pass.
        setDuration(duration);
        View view = LayoutInflater.from(context).inflate(R.layout.kx_width_toast, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_description);
        setGravity(Gravity.CENTER, 0, 0);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);

        setView(view);
    }

    public static void showToast(String title, int duration) {
        new KxWidthToast(BaseApplication.sApplication, title, duration).show();
    }


}
