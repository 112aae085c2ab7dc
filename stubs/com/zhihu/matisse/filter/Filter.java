// Stand-in for Matisse (not served): a check on picked items of some types; filter returns why
// an item is turned down, or null to accept it.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Lacks the K, MIN and MAX size constants of Matisse's Filter.
 */
public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of one of the types this filter checks. */
    protected boolean needFiltering(Context context, Item item) {
        MimeType type = MimeType.of(item.mimeType, item.getContentUri());
        return type != null && constraintTypes().contains(type);
    }
}
