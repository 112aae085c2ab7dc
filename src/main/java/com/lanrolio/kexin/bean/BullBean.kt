/*
 * Open, mutable holder for one user profile record. It covers identity, contact, profile text,
 * counters, scores, status codes and live-stream flags. Every field has a default, so an empty
 * instance can be built and then filled field by field. The uid and the two timestamps are only
 * constructor parameters here and are handed straight to Basebean.
 */
package com.lanrolio.kexin.bean

import java.sql.Timestamp

/**
 * Number fields default to 0 and text fields to null. The exception is liveId, which is nullable
 * but starts at 0 rather than null. isLiving is an Int flag, not a Boolean.
 */
open class BullBean(
    uid: Long? = null,
    var uuid: String? = null,
    createdTime: Timestamp? = null,
    updatedTime: Timestamp? = null,
    var memberLevelId: Int = 0,
    var userName: String? = null,
    var nickName: String? = null,
    var phone: String? = null,
    var historyIntegration: Int = 0,
    var status: Int = 0,
    var icon: String? = null,
    var minIcon: String? = null,
    var gender: Int = 0,
    /**
     * 出生日期
     */
    var birthday: Long = 0,
    var city: String? = null,
    var description: String? = null,
    var job: String? = null,
    var sourceType: Int = 0,
    var integration: Int = 0,
    var growth: Int = 0,
    var luckeyCount: Int = 0,
    var addresss: String? = null,
    var type: Int = 0,
    var chainAddress: String? = null,
    var sale: Int = 0,
    var followFeedCount: Int = 0,
    var followProductCount: Int = 0,
    var followCount: Int = 0,
    var fansCount: Int = 0,
    var productCount: Int = 0,
    var mallCount: Int = 0,
    var monthSales: Int = 0,
    var adminLevel: Int = 0,
    var userType: Int = 0,
    var fromType: Int = 0,
    var kocCertificationStatus: Int = 0,
    var certificationStatus: Int = 0,
    var score: Double = 0.0,
    var imToken: String? = null,
    var scoreCount: Int = 0,
    var member: Boolean = false,
    var passwordNull: Boolean = false,
    var authorizationWechat: Boolean = false,
    var phoneNumberNull: Boolean = false,
    var updatedAdminId: Int = 0,
    var promotions: List<Promotion>? = null,
    //是否直播标识
    var isLiving: Int = 0,
    var liveId: Long? = 0
) : Basebean(uid, createdTime, updatedTime)
