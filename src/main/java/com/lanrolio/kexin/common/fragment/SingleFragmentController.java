/*
 * Switches the container to one fragment by hiding every other added one in the same transaction.
 */
package com.lanrolio.kexin.common.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 同一时间只显示一个 Fragment，其余隐藏（不销毁）
 */
public class SingleFragmentController extends FragmentController {

    public SingleFragmentController(FragmentManager fragmentManager, int defaultPosition, int containerId) {
        super(fragmentManager, defaultPosition, containerId);
    }

    @Override
    public void start(int position) {
        // An out-of-range position, such as 3 when three classes were added, is ignored.
        if (position < 0 || position >= fragmentClasses.size()) {
            return;
        }
        // Created unhidden because it is shown at once; the hidden fragments keep their state.
        Fragment target = obtainFragment(position, false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // Skips null slots, the target itself and fragments not yet added.
            if (fragment != null && fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.show(target).commitNowAllowingStateLoss();
        currentPosition = position;
    }
}
