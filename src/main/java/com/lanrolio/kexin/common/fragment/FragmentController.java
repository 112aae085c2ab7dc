/*
 * Keeps an ordered set of fragment classes and their instances for one container, where a position
 * is the index in the order addFragment was called. Fragments are created on demand or up front
 * and tagged by class name and position, so they can be found again after recreation. Call
 * setAttackToActivityAfterCreate before any addFragment, and add every class before
 * onRestoreInstance; the subclass's start does the switching.
 */
package com.lanrolio.kexin.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理一个容器里的多个 Fragment：按 addFragment 的顺序编号，start(position) 切换。
 * 当前位置保存在 "fragmentation_state_save_status" 下。
 */
public abstract class FragmentController {

    public static final String SAVE_STATUS_KEY = "fragmentation_state_save_status";

    protected final FragmentManager fragmentManager;
    protected final int containerId;
    /**
     * fragmentClasses and fragments stay the same size; fragments holds null at any position not
     * created yet.
     */
    protected final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    protected final List<Fragment> fragments = new ArrayList<>();
    protected int currentPosition;
    /**
     * true：Fragment 在第一次切换到它时才创建并添加；false：addFragment 时就创建添加（隐藏）
     */
    protected boolean attachAfterCreate;

    public FragmentController(FragmentManager fragmentManager, int defaultPosition, int containerId) {
        this.fragmentManager = fragmentManager;
        this.currentPosition = defaultPosition;
        this.containerId = containerId;
    }

    /**
     * Only affects addFragment calls made after it.
     */
    public void setAttackToActivityAfterCreate() {
        attachAfterCreate = true;
    }

    public void addFragment(Class<? extends Fragment> fragmentClass) {
        fragmentClasses.add(fragmentClass);
        // The null placeholder keeps the two lists aligned by position.
        fragments.add(null);
        if (!attachAfterCreate) {
            obtainFragment(fragmentClasses.size() - 1, true);
        }
    }

    /**
     * 切换到第 position 个 Fragment，超出范围时不切换
     */
    public abstract void start(int position);

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(SAVE_STATUS_KEY, currentPosition);
        }
    }

    /**
     * 重建后找回系统恢复的 Fragment 实例，避免重复添加
     */
    public void onRestoreInstance(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Loops only over classes already added, so classes added afterwards are not matched here.
        for (int i = 0; i < fragmentClasses.size(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(tagOf(i));
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        // Keeps the current position when the key is missing; nothing is shown here, so start must
        // still be called.
        currentPosition = savedInstanceState.getInt(SAVE_STATUS_KEY, currentPosition);
    }

    protected String tagOf(int position) {
        // For example, position 2 of com.a.ListFragment gives com.a.ListFragment#2, so one class
        // added twice still gets two distinct tags.
        return fragmentClasses.get(position).getName() + "#" + position;
    }

    /**
     * 取第 position 个 Fragment，还没有时创建并添加到容器（hidden 为 true 时添加后隐藏）
     */
    protected Fragment obtainFragment(int position, boolean hidden) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = fragmentManager.findFragmentByTag(tagOf(position));
        }
        if (fragment == null) {
            try {
                // Needs an accessible no-argument constructor; any failure is rethrown as
                // IllegalStateException naming the class.
                fragment = fragmentClasses.get(position).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + fragmentClasses.get(position), e);
            }
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .add(containerId, fragment, tagOf(position));
            if (hidden) {
                transaction.hide(fragment);
            }
            // Commits synchronously, so a later findFragmentByTag sees the fragment, and does not
            // throw if state was already saved.
            transaction.commitNowAllowingStateLoss();
        }
        fragments.set(position, fragment);
        return fragment;
    }
}
