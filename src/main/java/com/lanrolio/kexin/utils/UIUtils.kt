/*
 * Stateless helpers shared across the app: dp and sp to pixel conversion, BigDecimal price
 * rounding and text formatting, compact 万/w display of large counts, OkHttp RequestBody building
 * for multipart maps, resource lookups, and opening the overlay-permission settings screen.
 * Overloads without a Context read resources through BaseApplication.sApplication, so they depend
 * on it being set. The price helpers build on one another: bigDeimalToMoneyStr uses
 * bigDecimalToDoublePrice below ten thousand, and compare rounds both operands through
 * bigDecimalToDoublePriceReturnMy.
 */
package com.lanrolio.kexin.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.annotation.DimenRes
import android.support.annotation.RequiresApi
import android.support.annotation.StringRes

import com.lanrolio.kexin.application.BaseApplication

import java.io.File
import java.math.BigDecimal

import okhttp3.MediaType
import okhttp3.RequestBody

object UIUtils {
    @JvmStatic
    fun dip2px(dipValue: Float): Int {
        return dip2px(BaseApplication.sApplication, dipValue)
    }

    @JvmStatic
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (dipValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float {
        val scale = context.resources.displayMetrics.scaledDensity
        // Unlike dip2px the result stays a Float with no rounding; scaledDensity includes the
        // user's font-size setting.
        return sp * scale
    }

    @JvmStatic
    fun bigDecimalToDoublePriceReturnMy(bigPrice: BigDecimal?, roundNumber: Int = 2): BigDecimal {
        // A null price becomes BigDecimal(0) with scale 0, not scaled to roundNumber places.
        if (bigPrice == null) {
            return BigDecimal(0)
        }
        // HALF_UP rounding: 1.005 with roundNumber 2 becomes 1.01, and 2.5 with roundNumber 0
        // becomes 3.
        return bigPrice.setScale(roundNumber, BigDecimal.ROUND_HALF_UP)
    }


    /**
     * 格式化金额，最多2位小数点
     * */
    @JvmStatic
    fun bigDecimalToDoublePrice(bigPrice: BigDecimal?, roundNumber: Int = 2, hint: String = ""): String {
        if (bigPrice == null) {
            return "0"
        }

        // Zero and every negative amount print as "0", so no minus sign is ever shown.
        if (-1 == bigPrice.compareTo(BigDecimal.ZERO) || 0 == bigPrice.compareTo(BigDecimal.ZERO)) {
            return "0"
        }

        val setScale = bigPrice.setScale(roundNumber, BigDecimal.ROUND_HALF_UP)

        // Trailing zeros are stripped after rounding, and toPlainString keeps the text out of
        // exponent form, since 10.000 stripped is 1E+1: 10.000 gives "10", 10.200 gives "10.2".
        return setScale?.stripTrailingZeros()!!.toPlainString().toString()
    }

    /**
     * 去掉小数点的价钱装换 如：10.000->10,10.200->10.2
     */
    @JvmStatic
    fun bigDeimalToMoneyStr(bigPrice: BigDecimal?): String {
        if (bigPrice == null) {
            return "0"
        }
        var res = "0"
        var tag = ""
        val qian = BigDecimal("1000")
        val w = BigDecimal("10000")
        // Amounts under 10000, including negatives that print as "0", go through
        // bigDecimalToDoublePrice; from 10000 up the value is divided by 10000 with no rounding
        // and suffixed with 万, so 15000 gives "1.5万" and 12345 gives "1.2345万".
        if (bigPrice.compareTo(w) == -1) {
            res = bigDecimalToDoublePrice(bigPrice, 2, "0")
        } else {     //万
            // Dividing by a power of ten always terminates, so divide without a MathContext cannot
            // fail here; the input scale carries over, so 12000.00 yields "1.20万".
            res = bigPrice.divide(w).toString()
            tag = "万"
        }
        return res + tag
    }

    /**
     * 比较两个数字
     */
    @JvmStatic
    fun compare(oneRatePrice: BigDecimal?, twoRatePrice: BigDecimal?): Int {
        // Both sides are rounded HALF_UP to two places first, with null counted as zero, so 1.004
        // and 1 compare equal and null against 0 also returns 0; compareTo ignores scale.
        val b1 = bigDecimalToDoublePriceReturnMy(oneRatePrice)
        val b2 = bigDecimalToDoublePriceReturnMy(twoRatePrice)
        return b1.compareTo(b2)
    }

    /**
     * 价格约到2位小数
     */
    @JvmStatic
    fun decimalsAdjust(price: String?): String {
        if (price == null) return "0"
        // Only a single decimal digit is padded: "3.5" becomes "3.50", while "3", "3." and "3.456"
        // come back unchanged, with no rounding.
        val index = price.indexOf(".")
        if (index == -1) return price
        val decimals = price.substring(index + 1)
        if (decimals.length == 1) {
            return price + "0"
        }
        return price

    }

    /**
     * 做一层处理
     */
    @JvmStatic
    fun addParameter(params: HashMap<String, RequestBody>, key: String, any: Any) {
        // Files become video/mp4 parts whatever their real type; String, Int, Long and Double
        // become UTF-8 text parts; any other type, such as Boolean or Float, adds nothing.
        if (any is File) {
            var file = any
            var body = RequestBody.create(MediaType.parse("video/mp4"), file)
            // The key closes the name quote and appends a filename attribute, so where the key is
            // written as name="..." in a Content-Disposition header the part reads name="key";
            // filename="clip.mp4". An entry with the same resulting key is replaced.
            var resultKey = "$key\"; filename=\"" + file.name
            params.put(resultKey, body)
        } else if (any is String || any is Int || any is Long || any is Double) {
            var body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), any.toString())
            params.put(key, body)
        }
    }

    /**
     * 做一层处理
     */
    @JvmStatic
    fun addParameterImage(params: HashMap<String, RequestBody>, key: String, any: File) {
        // Same key trick as addParameter, but the body is always labelled image/png whatever the
        // file format.
        var body = RequestBody.create(MediaType.parse("image/png"), any)
        var resultKey = "$key\"; filename=\"" + any.name
        params.put(resultKey, body)
    }

    /**
     * 转变
     * String -> RequestBody
     */
    @JvmStatic
    fun anyToRequestBody(any: Any): RequestBody? {
        var body: RequestBody? = null

        // Returns null for any type other than File, String, Int, Long or Double, so callers must
        // handle a missing body.
        if (any is File) {
            body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), any)
        } else if (any is String || any is Int || any is Long || any is Double) {
            body = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), any.toString())
        }

        return body;
    }


    /**
     * 根据资源 id 获取 string
     */
    @JvmStatic
    fun getString(@StringRes id: Int): String {
        return BaseApplication.sApplication.resources.getString(id)
    }

    /**
     * 根据资源 id 获取 string
     */
    @JvmStatic
    fun getString(id: Int, vararg arg: Any): String {
        // Resolved against the application's resources, so no Activity is needed; the vararg
        // values fill the format specifiers in order.
        return BaseApplication.sApplication.resources.getString(id, *arg)
    }


    /**
     * 根据资源 id 获取颜色
     */
    @JvmStatic
    fun getColor(id: Int): Int {
        var color: Int = 0
        // API 23 added the theme-aware overload; older releases only have the single-argument
        // form, which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = BaseApplication.sApplication.resources.getColor(id, BaseApplication.sApplication.theme)
        } else {
            color = BaseApplication.sApplication.resources.getColor(id)
        }
        return color
    }

    /**
     * 跳转到系统设置界面
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestSettingCanDrawOverlays(context: Context) {
        // From API 26 the intent is sent without a package URI; on API 23 to 25 it carries
        // package:<this app's package name>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required
            // for startActivity to succeed from it.
            if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }
    }


    /***
     * dimen配置文件值，的值
     */
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        return BaseApplication.sApplication.resources.getDimensionPixelSize(id)
    }

    /**
     * 处理显示，保留一位小数
     */
    @JvmStatic
    fun conversionW(number: Int): String {
        // Integer division: anything below 10000, and every negative number, is returned as plain
        // digits.
        var thousands = number / 1000   //转千之后的数
        var str = ""
        if (thousands < 10) {
            return number.toString()
        } else {
            // Digits are truncated, not rounded. 12503 → tenThousands 1, thousandsDigit 2,
            // onesDigit 3 → "1.2w+"; 50000 → "5.0w".
            var tenThousands = thousands / 10  //转万之后的数 如(12.5)里的12
            // When the ones digit is non-zero, "+" is appended.
            var onesDigit = number % 10  //数字 100 -> 10 -> 1 13 里的3
            var thousandsDigit = thousands % 10    //(12.20) = 2

            if (thousandsDigit != 0) {    //1065
                str = if (onesDigit == 0) "$tenThousands.${thousandsDigit}w" else "$tenThousands.${thousandsDigit}w+"
                return str
            } else {    //500000
                str = if (onesDigit == 0) "$tenThousands.0w" else "$tenThousands.0w+"
                return str
            }
        }
    }

    /**
     * 处理显示，保留一位小数
     */
    @JvmStatic
    fun conversionW(number: Long): String {
        // Same digit logic as the Int overload, for counts beyond Int range: 1234567 gives
        // thousands 1234, tenThousands 123, thousandsDigit 4, onesDigit 7, so "123.4w+".
        var thousands = number / 1000   //转千之后的数
        var str = ""
        if (thousands < 10) {
            return number.toString()
        } else {
            var tenThousands = thousands / 10  //转万之后的数 如(12.5)里的12
            var onesDigit = number % 10  //数字 1000 -> 10 -> 1 13 里的3
            var thousandsDigit = thousands % 10    //(12.20) = 2

            if (thousandsDigit != 0L) {    //1065
                str = if (onesDigit == 0L) "$tenThousands.${thousandsDigit}w" else "$tenThousands.${thousandsDigit}w+"
                return str
            } else {    //500000
                str = if (onesDigit == 0L) "$tenThousands.0w" else "$tenThousands.0w+"
                return str
            }
        }
    }


    /**
     * 转万单位，保留一位小数
     */
    @JvmStatic
    fun conversionWPrice(number: Double?): Double {
        // Null and any value up to and including 10000 return 0.0.
        if (number == null) {
            return 0.0
        }
        if (number > 10000) {
            // temp is a floating-point quotient, so temp2 is zero apart from rounding error and b
            // and c truncate to 0; the result is then number / 10000 unrounded, e.g. 12345.0 gives
            // 1.2345.
            var temp = number / 10000
            var temp2 = number - (temp * 10000)
            var b = (temp2 / 1000).toInt()
            var c = ((number - (temp * 10000) - b * 1000) / 1000).toInt()
            if (c == 0 && b == 0) {
                return temp
            } else if (c == 0) {
                return "$temp.$b".toDouble()
            } else {
                return "$temp.$b$c".toDouble()
            }
        } else {
            return 0.0
        }
    }

}
