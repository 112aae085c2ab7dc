/*
 * Shows loading, then asks the presenter to extend this group buy to the picked millisecond time.
 */
package com.lanrolio.kexin.activity.groupbooking

import com.jzxiang.pickerview.listener.OnDateSetListener

class GroupbookingExtendDateListener(private val act:GroupbookingGoodsAct) : OnDateSetListener {
    override fun onDateSet(l: Long) {
        act.showLoading()
        act.presenter.extendGroupbooking(l,act.groupbooking!!.uid)
    }

}
