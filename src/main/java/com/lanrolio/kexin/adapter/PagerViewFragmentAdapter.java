/*
 * Feeds a ViewPager through FragmentStatePagerAdapter without holding a list of its own. getItem,
 * getCount and getPageTitle each ask the OnFragmentLoadListener at call time. The listener's
 * count, pages and titles must therefore agree, and a change in them shows only after the
 * adapter's notifyDataSetChanged.
 */
package com.lanrolio.kexin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A pager adapter whose pages, count and titles all come from its OnFragmentLoadListener. Its
 * pages are its own: a pager given a new adapter (its lists rebuilt) drops the old pages.
 */
public class PagerViewFragmentAdapter extends FragmentStatePagerAdapter {

    public interface OnFragmentLoadListener {
        int getPagerAdapterCount();

        /**
         * Called when the pager builds the page.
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
        // FragmentStatePagerAdapter asks for a page only when it holds no live fragment at that
        // position, so each call should yield a fragment not already added.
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
