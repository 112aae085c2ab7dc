/*
 * An InputFilter that rebuilds the text the edit would produce and rejects any edit that leaves
 * more than decimalDigits characters after the first dot.
 */
package com.lanrolio.kexin.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    /**
     * 输入后的内容小数位超过 decimalDigits 时拒绝这次输入（保持原内容），否则原样接受
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int index = result.indexOf('.');
        // With decimalDigits 2, typing 4 after 1.23 gives 1.234: length 5, dot at index 1, 5-1-1 =
        // 3 > 2, so the edit is rejected.
        if (index >= 0 && result.length() - index - 1 > decimalDigits) {
            // Returning the span being replaced leaves dest unchanged, while returning null
            // accepts source as typed.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
