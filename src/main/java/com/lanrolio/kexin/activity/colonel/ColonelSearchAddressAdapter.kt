/*
 * Binds each POI search result into a list row showing its title, snippet and straight-line
 * distance from the device location stored in LocalUseBean. The distance is shown in metres below
 * 1000 metres and in kilometres otherwise.
 */
package com.lanrolio.kexin.activity.colonel

import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.mine.R
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.utils.UIUtils
import java.math.BigDecimal

/**
 * Description  搜索地址适配器
 */
class ColonelSearchAddressAdapter(data: List<PoiItem>) : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_colonel_search_address,data) {

    override fun convert(helper: BaseViewHolder?, item: PoiItem?) {

        // If either argument is null, the row is not bound and keeps whatever a recycled view last
        // showed.
        if (item == null || helper == null) {
            return
        }
        helper.setText(R.id.addr_title, item.title)
        helper.setText(R.id.addr_name, item.snippet)
        // The result is in metres, as a Float. The stored location is read again each time a row
        // is bound, so rows bound later use the newer position.
        val distance = AMapUtils.calculateLineDistance(LatLng(LocalUseBean.getLocalUseBean().getaMapLocation().latitude, LocalUseBean.getLocalUseBean().getaMapLocation().longitude),
                LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))
        // For example, 850 metres is shown with the 米 suffix, while 2350 metres takes the
        // kilometre branch.
        if (distance < 1000) {
            var dis = UIUtils.bigDecimalToDoublePrice(BigDecimal(distance.toDouble()), 2, "0")
            helper.setText(R.id.addr_distance, dis + "米")
        } else {
            // Dividing by 1000.0 turns metres into kilometres, so 2350 becomes 2.35 before it is
            // formatted with the 公里 suffix.
            var dis = UIUtils.bigDecimalToDoublePrice(BigDecimal(distance / 1000.0), 1, "0")
            helper.setText(R.id.addr_distance, dis + "公里")
        }
    }
}
