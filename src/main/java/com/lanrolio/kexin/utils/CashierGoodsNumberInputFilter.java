/*
 * Input filter for a quantity field. It accepts only a single typed digit at a time, refuses a
 * leading zero in an empty field, and rejects any edit that would push the number above maxNumber,
 * showing a short toast in the last two cases. Returning "" discards the incoming text, and
 * returning source keeps it.
 */
package com.lanrolio.kexin.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * 商品数量输入过滤
 */

public class CashierGoodsNumberInputFilter implements InputFilter {
    /**
     * The constructor always overwrites this default, so 100 applies only if a subclass or setter
     * path skips it.
     */
    private int maxNumber = 100;
    // 判断非 0
    Pattern nonZeroDigitPattern = Pattern.compile("([1-9])");
    //数字
    Pattern digitPattern = Pattern.compile("([0-9])");

    public CashierGoodsNumberInputFilter(int maxNumber){
        this.maxNumber = maxNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        Log.e("---",source.toString()+"=="+start+"=="+end);
        Log.e("---",dest.toString()+"=="+dstart+"=="+dend);
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }

        // matches() needs the whole source to be exactly one digit, so pasted text such as "12" is
        // dropped entirely.
        if (!digitPattern.matcher(source).matches()){
            return "";
        }

        // 处理整数位被删除的情况
        if (TextUtils.isEmpty(destText)){
            if (nonZeroDigitPattern.matcher(source).matches()){
                return source;
            }else {
                KxWidthToast.showToast("请输入大于0的数字",1000);
                return "";
            }
        }

        // The new text replaces the dstart..dend range of the existing text. With max 100, typing at the end: "10" + "0" = 100
        // passes, and "10" + "1" = 101 is rejected with a toast.
        if (Integer.valueOf(Integer.parseInt(destText.substring(0, dstart) + sourceText + destText.substring(dend))) > maxNumber){
            KxWidthToast.showToast("最多只能购买"+maxNumber+"件",1000);
            return "";
        }

        return source;
    }
}
