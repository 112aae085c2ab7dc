/*
 * Holds a row's ViewDataBinding so that BaseAdapter and its subclasses can set variables on it;
 * the row view is the binding's root.
 */
package com.lanrolio.kexin.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BaseAdapterViewHoder extends RecyclerView.ViewHolder {
        public ViewDataBinding viewDataBinding;

        public BaseAdapterViewHoder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }
}
