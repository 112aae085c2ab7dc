/*
 * Holds the adapter reference that attachTo sets, plus two lists of view ids that
 * BaseProviderMultiAdapter reads when it creates a holder. getAdapter and getContext give null
 * until the provider is added. getContext also gives null until the adapter has a context.
 */
package com.chad.library.adapter.f.provider;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.f.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * What an item provider knows of the adapter it was added to, and the child views whose clicks it
 * takes. Kept in Java so that Kotlin providers read adapter and context as properties, and a
 * subclass may narrow getAdapter's type.
 */
public abstract class ProviderBase<T> {
    private BaseProviderMultiAdapter<T> adapter;
    private final List<Integer> childClickViewIds = new ArrayList<>();
    private final List<Integer> childLongClickViewIds = new ArrayList<>();

    /** Called by the adapter the provider is added to. */
    public void attachTo(@NonNull BaseProviderMultiAdapter<T> adapter) {
        // Adding the provider to a second adapter overwrites the first reference.
        this.adapter = adapter;
    }

    @Nullable
    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return adapter == null ? null : adapter.getContext();
    }

    /** Taps on these views of the row go to onChildClick. */
    public void addChildClickViewIds(@IdRes int... ids) {
        // Ids are appended without removing repeats; each listed id gets a listener when a holder
        // is created.
        for (int id : ids) childClickViewIds.add(id);
    }

    /** Long presses on these views of the row go to onChildLongClick. */
    public void addChildLongClickViewIds(@IdRes int... ids) {
        for (int id : ids) childLongClickViewIds.add(id);
    }

    @NonNull
    public List<Integer> getChildClickViewIds() {
        // The live list is returned, so changes to it reach holders created afterwards.
        return childClickViewIds;
    }

    @NonNull
    public List<Integer> getChildLongClickViewIds() {
        return childLongClickViewIds;
    }
}
