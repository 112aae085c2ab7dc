/*
 * A presenter bound to BrandApplyActivity that adds nothing beyond BasePresenter.
 */
package com.lanrolio.kexin.activity.storedetails.brandapply

import com.lanrolio.kexin.currentbase.base.BasePresenter

class BrandApplyPresenter : BasePresenter<BrandApplyActivity>(){
}
