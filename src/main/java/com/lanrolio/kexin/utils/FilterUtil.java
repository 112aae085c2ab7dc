/*
 * Builds InputFilters that accept an inserted chunk only when the chunk, taken by itself, fully
 * matches a regex.
 */
package com.lanrolio.kexin.utils;

import android.text.InputFilter;

import java.util.regex.Pattern;

/**
 * 输入过滤
 */
public class FilterUtil {

    /**
     * 只接受整段匹配 regex 的输入，不匹配的输入被丢弃（删除不受影响）
     */
    public static InputFilter getInputFilter(String regex) {
        final Pattern pattern = Pattern.compile(regex);
        return (source, start, end, dest, dstart, dend) -> {
            CharSequence input = source.subSequence(start, end);
            // Only the chunk is tested, not the resulting text: with [0-9]+, pasting 12a is
            // dropped whole. Empty input is a deletion and always passes.
            if (input.length() == 0 || pattern.matcher(input).matches()) {
                return null;
            }
            return "";
        };
    }
}
