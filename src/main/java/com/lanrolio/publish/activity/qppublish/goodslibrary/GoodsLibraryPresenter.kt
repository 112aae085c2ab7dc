/*
 * Fetches one page of goods-library items for a keyword and drives the fragment's screen state
 * from the reply. The observer's callbacks pick between list, empty, refresh-complete and
 * network-error states, and treat page 1 differently from later pages.
 */
package com.lanrolio.publish.activity.qppublish.goodslibrary

import com.lanrolio.kexin.bean.HttpListResult
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.KocSpuVo
import com.lanrolio.kexin.common.Constants
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import com.lanrolio.publish.api.PublishApi

/**
 * Description: <商品库，Presenter><br>
 */
class GoodsLibraryPresenter : BasePresenter<GoodsFromLibraryFragment>() {

    fun getDataList(page: Int, keyword: String) {
        val observer = object : BaseObserver<HttpResult<HttpListResult<KocSpuVo>>>(this) {
            override fun onNext(t: HttpResult<HttpListResult<KocSpuVo>>) {
                mMvpView.showBaseContent()
                if (t.code == 200) {
                    // An empty first page shows the empty layout and stops, so page 1 with zero
                    // rows never reaches showDataList.
                    if (page == 1
                        && (t.data?.rows.isNullOrEmpty())
                    ) {
                        mMvpView.refreshComplete()
                        mMvpView.mDateEmptyLayout()
                        return
                    }
                    if (t.data?.rows?.isNullOrEmpty() == false) {
                        mMvpView.showDataList(t.data!!)
                    } else {
                        // On later pages, no rows signals that the list has ended.
                        mMvpView.requestDataEmpty()
                    }
                } else {
                    if (page == 1) {
                        // A failed first page shows the empty layout only if nothing is displayed
                        // yet; otherwise the current list stays.
                        if (!mMvpView.isContentShow()) {
                            mMvpView.mDateEmptyLayout()
                            mMvpView.refreshComplete()
                            return
                        }
                    }
                    mMvpView.refreshComplete()
                }
            }

            override fun onError(e: Throwable) {
                // A network failure on page 1 shows the error screen, while later pages keep the
                // existing content.
                if (page == 1) {
                    mMvpView.showBaseNetError()
                } else {
                    mMvpView.showBaseContent()
                }
            }

        }

        PublishApi.getInstance().getGoodsLibrary(observer, page, Constants.PAGE_SIZE, keyword)
    }

}
