/*
 * Holds the WeChat order fields that PayManager copies into a PayReq.
 */
package com.lanrolio.kexin.pay

class WeiXinPay(
    var appid: String,
    var prepayid: String,
    val sign: String,
    val noncestr: String,
    val partnerid: String,
    val timeStamp: String,
    val packageValue: String
)
