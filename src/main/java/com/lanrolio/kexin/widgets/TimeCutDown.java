/*
 * Shows a countdown to a target wall-clock time in milliseconds as three text fields for hours,
 * minutes and seconds, inflated from a layout and styled from custom attributes. setDownTime posts
 * a message carrying the target time. The handler re-posts that message every 1000 ms and calls
 * update, which recomputes the remaining time from System.currentTimeMillis and fills the fields.
 * The loop ends when update finds no whole seconds left or when the view is detached, and nothing
 * restarts it on reattach.
 */
package com.lanrolio.kexin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.R;

public class TimeCutDown extends LinearLayout {
    /**
     * Created without a Looper, so it is bound to the thread that constructs the view; that is
     * what lets update change the text views from handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long time = (long) msg.obj;
                Message message = Message.obtain();
                message.what = 1;
                message.obj = time;
                // The next tick is queued before update runs, so when update reaches zero its
                // removeMessages also cancels this tick.
                mHandler.sendMessageDelayed(message, 1000);
                update(time);

            }
        }
    };
    private View view;
    private Context context;
    private int itemBg;
    private float itemTextSize;
    private int itemTextColor;
    private int pointColor;

    public TimeCutDown(Context context) {
        this(context, null);
    }

    public TimeCutDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCutDown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initType(attrs);
        init();
    }

    /**
     * 没有加载xml文件，当然先获取自定义的属性并赋值
     */
    private void initType(AttributeSet attrs) {
        // Each attribute falls back to a default resource when the layout does not set it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.timecutdown);// 获得TypedArray
        itemBg = typedArray.getResourceId(R.styleable.timecutdown_itembg, R.drawable.point_ff0f23_4);
        itemTextSize = typedArray.getDimension(R.styleable.timecutdown_itemTextSize, getResources().getDimension(R.dimen.sp_10));
        itemTextColor = typedArray.getColor(R.styleable.timecutdown_itemTextColor, getResources().getColor(R.color.white));
        pointColor = typedArray.getColor(R.styleable.timecutdown_pointColor, getResources().getColor(R.color.white));
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(
                R.layout.layout_cutdown, this, false);
        view.findViewById(R.id.gd_ms_h).setBackground(getResources().getDrawable(itemBg));
        view.findViewById(R.id.gd_ms_s).setBackground(getResources().getDrawable(itemBg));
        view.findViewById(R.id.gd_ms_m).setBackground(getResources().getDrawable(itemBg));
        ((TextView) view.findViewById(R.id.gd_ms_mh1)).setTextColor(pointColor);
        ((TextView) view.findViewById(R.id.gd_ms_mh2)).setTextColor(pointColor);
        ((TextView) view.findViewById(R.id.gd_ms_h)).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        ((TextView) view.findViewById(R.id.gd_ms_s)).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        ((TextView) view.findViewById(R.id.gd_ms_m)).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);

        ((TextView) view.findViewById(R.id.gd_ms_h)).setTextColor(itemTextColor);
        ((TextView) view.findViewById(R.id.gd_ms_s)).setTextColor(itemTextColor);
        ((TextView) view.findViewById(R.id.gd_ms_m)).setTextColor(itemTextColor);

        addView(view);
    }

    /**
     * 设置倒计时
     *
     * @param time 结束时毫秒数
     */
    public void setDownTime(long time) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = time;
        // Clearing pending ticks first keeps a single loop running when setDownTime is called
        // again.
        mHandler.removeMessages(1);
        mHandler.sendMessage(message);
    }

    /**
     * 倒计时计算
     */
    private void update(long time) {
        long now = System.currentTimeMillis();
        if (time > now) {
            // Both values are truncated to whole seconds separately: time=5500 and now=5400 give
            // 5-5=0, which counts as finished even though time is still ahead.
            long secondsLeft = (time / 1000) - (now / 1000); // 时间差
            if (secondsLeft > 0) {
                // Whole days times 24 plus the leftover hours equals total hours, with no cap at
                // 24: 90061 s gives 24 + 25%24 = 25 h, 1 min and 1 s, shown as 25, 01, 01.
                Long hours =(secondsLeft/86400)*24 + (secondsLeft / 3600) % 24; // 时
                Long minute = (secondsLeft / 60) % 60; // 分
                Long second = secondsLeft % 60; // 秒
                // Values below 10 get a leading zero, and hours of 100 or more show three digits.
                if (hours >= 10) {

                    ((TextView) view.findViewById(R.id.gd_ms_h)).setText(hours.toString());
                } else {
                    ((TextView) view.findViewById(R.id.gd_ms_h)).setText("0" + hours.toString());
                }
                if (second >= 10) {
                    ((TextView) view.findViewById(R.id.gd_ms_s)).setText(second.toString());
                } else {
                    ((TextView) view.findViewById(R.id.gd_ms_s)).setText("0" + second.toString());
                }
                if (minute >= 10) {
                    ((TextView) view.findViewById(R.id.gd_ms_m)).setText(minute.toString());
                } else {
                    ((TextView) view.findViewById(R.id.gd_ms_m)).setText("0" + minute.toString());
                }
            } else {
                ((TextView) view.findViewById(R.id.gd_ms_h)).setText("00");
                ((TextView) view.findViewById(R.id.gd_ms_s)).setText("00");
                ((TextView) view.findViewById(R.id.gd_ms_m)).setText("00");
                // No whole seconds are left, so the display is reset to 00 and the tick loop
                // stops.
                mHandler.removeMessages(1);

            }
        } else {
            ((TextView) view.findViewById(R.id.gd_ms_h)).setText("00");
            ((TextView) view.findViewById(R.id.gd_ms_s)).setText("00");
            ((TextView) view.findViewById(R.id.gd_ms_m)).setText("00");
            // The target time has already passed, so the display gets the same reset.
            mHandler.removeMessages(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so that no tick updates the view after it is detached.
        mHandler.removeMessages(1);
    }
}
