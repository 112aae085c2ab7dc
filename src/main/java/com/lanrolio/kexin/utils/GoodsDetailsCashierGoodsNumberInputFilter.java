/*
 * InputFilter for a quantity field that accepts an edit only when the text it would produce is a
 * whole number from 1 up to maxNumber. filter rebuilds the field's future text from dest and the
 * inserted source. It refuses that text with a toast when it starts with 0 or exceeds the limit,
 * and it returns the source unchanged when it passes. Any parse failure returns empty, which drops
 * the insertion.
 */
package com.lanrolio.kexin.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入框过滤不合法字符
 * 第一个输入的是0时不允许输入
 */

public class GoodsDetailsCashierGoodsNumberInputFilter implements InputFilter {

    /**
     * Inclusive upper limit. The constructor and setMaxNumber replace the default of 100.
     */
    private int maxNumber = 100; //最大值
    Pattern nonZeroDigitPattern = Pattern.compile("([1-9])");
    Pattern digitPattern = Pattern.compile("([0-9])");

    public GoodsDetailsCashierGoodsNumberInputFilter(int max) {
        this.maxNumber = max;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();//要输入的
        String destText = dest.toString();//已有内容

        try {
            // A deletion arrives as an empty source, and returning empty lets it proceed.
            if (TextUtils.isEmpty(sourceText)) {
                return "";
            }
            // Throws NumberFormatException for a non-numeric insertion such as "a", and the catch
            // then drops it.
            Integer.parseInt(sourceText);//校验要输入的是否为数字
            // Example with maxNumber 100: dest "10" with "5" typed at the end gives "105", which
            // exceeds 100, so the toast shows and the digit is dropped. "0" typed before "5" gives
            // "05" and is refused.
            String resultStr = destText.substring(0, dstart) + sourceText + destText.substring(dend);
            // A leading 0 in the resulting value is refused.
            if (resultStr.startsWith("0")) {
                KxWidthToast.showToast("\u8bf7\u8f93\u5165\u5927\u4e8e0\u7684\u6570\u5b57", 1000);
                return "";
            }
            // A result too long for an int also throws here, and the catch drops it.
            if (Integer.parseInt(resultStr) <= maxNumber) {
                return sourceText;
            } else {
                KxWidthToast.showToast("\u6700\u591a\u53ea\u80fd\u8d2d\u4e70" + maxNumber + "\u4ef6", 1000);
            }
            return "";
        } catch (Exception e) {
        }
        return "";
    }

}
