package com.lanrolio.kexin.bean.home

/**
 * desc ：商品推荐产品列表
 */
data class CustomerHomeGoodsListBean(
        var name: String,   //产品类别名称
        var type: Int,       //类别类型
        var goodsList: List<HomeGoodsRecommendBean>  //产品列表
)
