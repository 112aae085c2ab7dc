/*
 * Fetches the label list, a label's share copy and the hot-search banner entries, and passes each
 * successful result to the fragment view. Every request takes a BaseObserver bound to this
 * presenter. Labels and share copy are shown only on code 200, and share copy also needs non-null
 * data; otherwise the view gets no call. Hot search sends null to the view on any non-200 or null
 * code.
 */
package com.lanrolio.kexin.activity.polymerization.polymeriztionlist

import com.lanrolio.kexin.api.MainApi
import com.lanrolio.kexin.bean.BannerBean
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LabelBean
import com.lanrolio.kexin.bean.ShareVo
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

class PolymerizationListFragmentPresenter : BasePresenter<PolymerizationListFragment>() {

    fun getLabelList() {
        val observer = object: BaseObserver<HttpResult<List<LabelBean>>>(this@PolymerizationListFragmentPresenter) {
            override fun onNext(t: HttpResult<List<LabelBean>>) {
                if (t.code == 200) {
                    mMvpView.showLabelList(t.data)
                }
            }
        }
        MainApi.getInstance().getLabels(observer)
    }

    //组合标签分享文案
    fun getShareBean(labelId: Long, labelName: String, position: Int){
        val observer = object: BaseObserver<HttpResult<ShareVo>>(this@PolymerizationListFragmentPresenter) {
            override fun onNext(t: HttpResult<ShareVo>) {
                // Only labelId goes to the server; position and labelName are kept by the closure
                // and passed back with the result so the view can match it to its item.
                if (t.code == 200 && t.data != null) {
                    mMvpView.showShareBean(t.data, position, labelId, labelName)
                }
            }
        }
        MainApi.getInstance().getHomeShareBean(observer, labelId)
    }

    //组合标签-热门搜索词
    fun hotSearchBanner() {
        val observer = object: BaseObserver<HttpResult<MutableList<BannerBean>>>(this@PolymerizationListFragmentPresenter) {
            override fun onNext(t: HttpResult<MutableList<BannerBean>>) {
                // A missing or non-200 code still calls the view, with null instead of a list.
                if ( null != t.code &&  200 ==  t.code ) {
                    (mMvpView as PolymerizationListFragment).showHotSearchDataList(t.data)
                }else{
                    (mMvpView as PolymerizationListFragment).showHotSearchDataList(null)
                }
            }
        }
        BaseApi.getInstance().getHotSearch(observer, 6);
    }
}
