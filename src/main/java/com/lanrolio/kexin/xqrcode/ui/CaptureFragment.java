/*
 * A fragment whose view is whatever layout id it was created with. newInstance packs the layout
 * id, continuous flag and delay into the arguments Bundle, which the framework keeps when it
 * recreates the fragment, and onCreateView reads the layout id back. The analyze callback is held
 * in a plain field, so it is not restored with the arguments and must be set again after
 * recreation.
 */
package com.lanrolio.kexin.xqrcode.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrolio.kexin.xqrcode.util.QRCodeAnalyzeUtils;

/**
 * 扫码界面。相机预览由布局里的占位 View 代替（这里没有相机），识别结果通过 AnalyzeCallback 回调。
 */
public class CaptureFragment extends Fragment {

    private static final String KEY_LAYOUT_ID = "layout_id";
    private static final String KEY_CONTINUOUS = "continuous";
    private static final String KEY_DELAY = "delay";

    private QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback;

    public static CaptureFragment newInstance(int layoutId, boolean isContinuous, long delay) {
        CaptureFragment fragment = new CaptureFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT_ID, layoutId);
        args.putBoolean(KEY_CONTINUOUS, isContinuous);
        args.putLong(KEY_DELAY, delay);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAnalyzeCallback(QRCodeAnalyzeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments is null for a fragment built with the bare constructor, so instances must
        // come from newInstance.
        return inflater.inflate(getArguments().getInt(KEY_LAYOUT_ID), container, false);
    }
}
