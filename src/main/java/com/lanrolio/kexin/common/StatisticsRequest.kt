/*
 * Sends a statistics request through BaseApi and ignores the response, choosing which API overload
 * to call from source and the two location values. The observer's onNext does nothing, so the call
 * is fire-and-forget from this side.
 */
package com.lanrolio.kexin.common

import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.http.BaseApi
import com.lanrolio.kexin.http.BaseObserver

object StatisticsRequest {
    /**
     * 统计接口
     */
    @JvmStatic
    fun requestStaties(kocSpuId: Long, kocSkuId: Long?, labelId: Long? = null, location1: Int, location2: Int, source: Int) {
        val observer = object : BaseObserver<HttpResult<Any>>() {
            override fun onNext(kocProductHttpResult: HttpResult<Any>) {}
        }

        when (source) {
            // Only source 20 also sends location2. Source 21 and the other listed codes make the
            // same call without it.
            1, 2, 3, 4, 5, 6, 11, 12, 13, 20,21 -> {
               if(source == 20){
                   BaseApi.getInstance().getRequestOfStatistical(observer, kocSpuId, kocSkuId, location1, location2, source, labelId)
               }else if(source == 21){
                   BaseApi.getInstance().getRequestOfStatistical(observer, kocSpuId, kocSkuId, location1, source, labelId)
               }else{
                   BaseApi.getInstance().getRequestOfStatistical(observer, kocSpuId, kocSkuId, location1, source, labelId)
               }
            }
            else -> {
                // For other sources, location2 takes priority. For example, location1 3, location2
                // -1 and labelId null sends the location1 call. If location1 is -1 or labelId is
                // -1, no request is sent.
                if (location2 != -1) {
                    BaseApi.getInstance().getRequestOfStatisticalWithLocation2(observer, kocSpuId, kocSkuId, location1, location2, labelId)
                } else if (location1 != -1 && (labelId == null || labelId != -1L)) {
                    BaseApi.getInstance().getRequestOfStatistical(observer, kocSpuId, kocSkuId, location1, labelId)
                }
            }
        }
    }
}
