package com.lanrolio.kexin.bean.home

/**
 * desc ：会员首页头部实体bean
 */
data class CustomerTitleBean(
        //头部图片
        val headImageUrl: String?,
        //头部标题
        val headTitle: String?,
        //头部描述内容说明
        val headDescription: String?
)
