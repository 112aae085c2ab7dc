package com.lanrolio.kexin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * A pager adapter whose pages, count and titles all come from its OnFragmentLoadListener.
 */
public class PagerViewFragmentAdapter extends FragmentPagerAdapter {

    public interface OnFragmentLoadListener {
        int getPagerAdapterCount();

        /**
         * Called once per page, when the pager first builds it.
         */
        Fragment getFragmentPosition(int position);

        String getFragmentPositionTitle(int position);
    }

    private final OnFragmentLoadListener listener;

    public PagerViewFragmentAdapter(FragmentManager fm, OnFragmentLoadListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragmentPosition(position);
    }

    @Override
    public int getCount() {
        return listener.getPagerAdapterCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listener.getFragmentPositionTitle(position);
    }
}
