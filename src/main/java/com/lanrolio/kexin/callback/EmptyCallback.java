/*
 * Supplies the layout that LoadSir shows for the empty state of a page.
 */
package com.lanrolio.kexin.callback;

import com.example.base.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override protected int onCreateView() {
        return R.layout.common_empty_view;
    }

}
