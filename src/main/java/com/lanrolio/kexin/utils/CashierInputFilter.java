/*
 * Input filter for an amount field. It allows digits and at most one decimal point, one digit
 * after the point, no leading point and no extra digits after a lone "0", and caps the value at
 * MAX_VALUE. A change is refused by returning the replaced range dest[dstart, dend], which leaves
 * the text as it was.
 */
package com.lanrolio.kexin.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银台金额输入过滤
 */

public class CashierInputFilter implements InputFilter{
    // 判断数字和小数点
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final double MAX_VALUE = 9.9;
    private static final int POINTER_LENGTH = 1;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        // 已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)){
            if (!matcher.matches()){
                return "";
            }else {
                if (POINTER.equals(source.toString())){ // 只能输入一个小数点
                    return "";
                }
            }
            // 验证小数点精度，保证小数点后只能输入一位
            int index = destText.indexOf(POINTER);
            // This is the distance from the point to the end of the edited range. For example,
            // with "1.2" and the cursor at the end, index is 1 and dend is 3, so length is 2 and a
            // second decimal digit is refused. Edits made before the point give a length of 0 or
            // less and pass this check.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }else {
            // 没有输入小数点的情况下，只能输入小数点和数字
            if (!matcher.matches()){
                return "";
            }else {
                if (POINTER.equals(source.toString())
                        && TextUtils.isEmpty(dest.toString())){ // 不能一开始就输入小数点
                    return "";
                }
                // When the field holds exactly "0", only a point may follow, so "00" or "05"
                // cannot be formed.
                if (!POINTER.equals(source.toString())
                        && "0".equals(dest.toString())){ // 不能有多个0
                    return "";
                }
            }
        }

        // 验证输入金额的大小
        if (Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend)) > MAX_VALUE){
            return dest.subSequence(dstart, dend);
        }

        // For a plain insertion dstart equals dend, so this returns just sourceText.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
