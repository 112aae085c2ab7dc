/*
 * Supplies the layout that LoadSir shows while a page is still loading.
 */
package com.lanrolio.kexin.callback;

import com.example.base.R;
import com.kingja.loadsir.callback.Callback;

public class LoadCallback extends Callback {

    @Override protected int onCreateView() {
        return R.layout.lay_gd_load;
    }

}
