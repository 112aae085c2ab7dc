/*
 * Static string helpers for display and storage: hyphen-free UUIDs, styled SpannableStringBuilder
 * text (colour, size, clickable ranges), name and phone checks, phone masking, Java serialization
 * to and from Base64, decimal trimming, joining and money formatting. The methods share no state.
 * Each span helper builds a fresh builder from its text and styles ranges found by index or by
 * indexOf.
 */
package com.lanrolio.kexin.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @文件描述 字符串处理类
 */

public class StringUtils {

    /**
     * 去掉-的随机数
     *
     * @return String
     */
    public static String generateUUID() {
        String uuid = UUID.randomUUID().toString();
        // UUID.toString gives 36 characters with hyphens at 8, 13, 18 and 23; the five substrings
        // skip exactly those, leaving 32 hex digits.
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24);
    }

    /**
     * 根据起止下标和样式 组合返回 SpannableStringBuilder
     *
     * @param s     源字符串
     * @param start 起点下标
     * @param end   终点下标
     * @param what  String 显示样式
     */
    public static SpannableStringBuilder getSpannable(String s, int start, int end, CharacterStyle... what) {
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        for (CharacterStyle span : what) {
            // wrap gives a new span object each time, so the same style instance can be passed for
            // several ranges or strings; INCLUSIVE_INCLUSIVE lets text later inserted at either
            // edge take the style.
            builder.setSpan(CharacterStyle.wrap(span), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * 根据起止下标、字体大小 组合返回 SpannableStringBuilder
     *
     * @param source
     * @param startIndex
     * @param endIndex
     * @param size       字体大小
     * @return
     */
    public static SpannableStringBuilder getSpannable(String source, int startIndex, int endIndex, int size) {
        // 用 SpannableString 显示多种样式的字符串
        SpannableStringBuilder spannableString = new SpannableStringBuilder(source);
        // true makes size a dp value rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);

        spannableString.setSpan(sizeSpan, startIndex, endIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 将为空的字符串处理为"",不然会显示“null”
     *
     * @param value
     * @return
     */
    public String isNull(String value) {
        // An instance method, so it needs a StringUtils object; null and "" both become "".
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static boolean verifyName(String nameStr) {
        // The whole string must be 2 to 10 characters drawn from CJK ideographs, ASCII letters,
        // digits, underscore and hyphen: "张三" passes, while "a" and an 11-character name fail.
        String rex = "[\u4e00-\u9fa5_a-zA-Z0-9_-]{2,10}";
        return nameStr.matches(rex);
    }

    /**
     * 隐藏手机号第4到7位
     */
    public static String noSeePhone(String phone) {
        if (phone == null) return "";
        StringBuilder sb = new StringBuilder();
        // Strings of seven or more characters have indices 3 to 6 replaced, so "13812345678"
        // becomes "138****5678"; shorter ones are returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
        } else {
            sb.append(phone);
        }
        return sb.toString();
    }

    /**
     * 用正则表达式校验手机号码是否合法
     */
    public static boolean matchPhone(String mobiles) {

        // Accepts exactly 11 digits starting with 13x, 15x except 154, 17x, 18x or 147; for
        // example "15412345678" fails. The pattern is compiled on each call.
        String regular = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-9])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }

    /**
     * 对象序列化为Base64字符串
     */
    public static String obj2Str(Object obj) throws IOException {
        if (obj == null) return "";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        // Base64.DEFAULT inserts line breaks into longer output, and str2Obj decodes with the same
        // flag. The object graph must be Serializable or writeObject throws.
        String serStr = new String(android.util.Base64.encode(bos.toByteArray(), android.util.Base64.DEFAULT));
        oos.close();
        return serStr;
    }

    /**
     * 从Base64字符串反序列化对象
     */
    public static Object str2Obj(String str) throws StreamCorruptedException, IOException {
        byte[] mobileBytes = android.util.Base64.decode(str.getBytes(), android.util.Base64.DEFAULT);
        ByteArrayInputStream mobileBais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream mobileOis = new ObjectInputStream(mobileBais);
        Object obj = null;
        try {
            // A missing class is only logged, so the caller gets null instead of an exception.
            obj = mobileOis.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * 用来去掉数字中无用的0
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {

        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros.
        // The anchored pattern strips every trailing zero, then a bare trailing dot goes: "12.500"
        // becomes "12.5" and "12.00" becomes "12".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");

        }
        return s;
    }

    /**
     * @param str 第一个参数用来分隔数据
     * @return
     */
    public static String getStrs(String... str) {
        StringBuffer sf = new StringBuffer();
        // Index 0 is the separator, so joining starts at 1 and skips null or empty parts; each
        // kept part is followed by the separator and the final character is then deleted, e.g.
        // (",", "a", "", "b") gives "a,b".
        for (int i = 1; i < str.length; i++) {
            if (!TextUtils.isEmpty(str[i])) {
                sf.append(str[i] + str[0]);
            }

        }
        if (sf.length() > 0) {
            sf.deleteCharAt(sf.length() - 1);

        }

        return sf.toString();
    }


    public static String moneyStr(BigDecimal moeny) {
        // Groups thousands and always shows two decimals: 1234567.5 gives "1,234,567.50" and 0.5
        // gives "0.50".
        DecimalFormat format = new DecimalFormat(",###,###,##0.00");
        return format.format(moeny);
    }

    /*字符串添加不同颜色*/
    public static SpannableStringBuilder mutColorString(String text, String arrText, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        int index = text.indexOf(arrText);
        // Only the first occurrence of arrText is coloured, and it must occur in text, since
        // indexOf gives -1 otherwise and setSpan rejects that range. color goes through
        // UIUtils.getColor before use.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UIUtils.getColor(color));
        builder.setSpan(foregroundColorSpan, index, index + arrText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    public static SpannableStringBuilder mutColorStringArr(String text, ArrayList<String> arrTexts, ArrayList<Integer> colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // colors, and spans in the overload below, are read by the same index, so they must be at
        // least as long as arrTexts. Each search starts at the beginning of text, so a repeated
        // word always styles its first occurrence.
        for (int i = 0; i < arrTexts.size(); i++) {
            String arrText = arrTexts.get(i);
            int color = colors.get(i);

            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            int index = text.indexOf(arrText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UIUtils.getColor(color));
            builder.setSpan(foregroundColorSpan, index, index + arrText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder mutColorStringArr(String text, ArrayList<String> arrTexts, ArrayList<Integer> colors, ArrayList<ClickableSpan> spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < arrTexts.size(); i++) {
            String arrText = arrTexts.get(i);
            int color = colors.get(i);

            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            int index = text.indexOf(arrText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(UIUtils.getColor(color));
            builder.setSpan(foregroundColorSpan, index, index + arrText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(spans.get(i), index, index + arrText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /*字符串添加不同尺寸*/
    public static SpannableStringBuilder mutSizeString(String text, String arrText, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // As in mutColorString, only the first occurrence is sized, and size is in dp.
        int index = text.indexOf(arrText);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        builder.setSpan(absoluteSizeSpan, index, index + arrText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
