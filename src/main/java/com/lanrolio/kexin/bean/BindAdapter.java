/*
 * Data-binding adapters that turn layout attribute values into view state: images loaded through
 * Glide or GlideUtils, dates and prices formatted into text, spans that size, color, strike or
 * shade parts of that text, and visibility toggled from nulls, zeros and empty lists. Each method
 * is static and keeps no state, so the data binding framework calls it with the target view and
 * the bound values whenever those values change. Many price adapters share one pipeline:
 * substitute zero for null, round to two places half-up, strip trailing zeros, print without an
 * exponent, then place the result into a string resource or span. Adapters that list several
 * attributes run only when the layout sets every one of them.
 */
package com.lanrolio.kexin.bean;

import android.databinding.BindingAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.base.R;
import com.lanrolio.kexin.utils.GlideUtils;
import com.lanrolio.kexin.utils.LinearGradientFontSpan;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.StringUtils;
import com.lanrolio.kexin.utils.TimeUtilnes;
import com.lanrolio.kexin.utils.TimeUtils;
import com.lanrolio.kexin.utils.UIUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class BindAdapter {

    /**
     * Maps the int flag to one of two fixed drawables: exactly 1 shows the check image, and every
     * other value, including 0 and negatives, shows the unchecked one.
     */
    @BindingAdapter("decision")
    public static void loadImage(ImageView imageView, int state) {
        if (state == 1) {
            imageView.setImageResource(R.mipmap.check);
        } else {
            imageView.setImageResource(R.mipmap.nocheck);
        }
    }

    /**
     * The span runs from 0 to the full length, so the gradient covers every character; both color
     * resources are read from the view's context on each call, and the boolean passed to
     * LinearGradientFontSpan is fixed to false.
     */
    @BindingAdapter("shadecolor")
    public static void shadeColor(TextView view, String text) {
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        LinearGradientFontSpan shader = new LinearGradientFontSpan(view.getContext().getResources().getColor(R.color.c_f8fffe),
                view.getContext().getResources().getColor(R.color.c_fff8c1), false);
        //声明styler
        sp.setSpan(shader, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(sp);
    }

    @BindingAdapter("contentText")
    public static void makeText(TextView view, String content) {
        view.setText(content);
    }

    /**
     * Overload of loadImage keyed by a different attribute and a String instead of an int; no
     * placeholder or error drawable is set on this request.
     */
    @BindingAdapter("mallurl")
    public static void loadImage(ImageView imageView, String mallurl) {
        Glide.with(imageView.getContext())
                .load(mallurl)
                .into(imageView);
    }

    @BindingAdapter("gdicon")
    public static void loadGdIcon(ImageView imageView, String url) {
        // Only the literal "-1" selects gdbuy_no as the drawable handed to GlideUtils; null, empty
        // and every other URL get tc_zw. The URL itself is passed through unchanged in both
        // branches.
        if (!TextUtils.isEmpty(url) && "-1".equals(url)) {
            GlideUtils.loadImageView(imageView.getContext(), url, imageView, R.mipmap.gdbuy_no);
        } else {
            GlideUtils.loadImageView(imageView.getContext(), url, imageView, R.mipmap.tc_zw);
        }
    }

    /**
     * The same drawable is used while loading and on error, so a failed load still ends on
     * icon_place_holder.
     */
    @BindingAdapter("headurl")
    public static void headImage(ImageView imageView, String headurl) {
        Glide.with(imageView.getContext())
                .load(headurl)
                .placeholder(R.drawable.icon_place_holder)
                .error(R.drawable.icon_place_holder)
                .into(imageView);
    }

    @BindingAdapter("storeurl")
    public static void storeImage(ImageView imageView, String headurl) {
        Glide.with(imageView.getContext())
                .load(headurl)
                .placeholder(R.mipmap.icon_store)
                .error(R.mipmap.icon_store)
                .into(imageView);
    }

    @BindingAdapter({"time", "format"})
    public static void timeFormat(TextView view, long time, String format) {
        // A ParseException from TimeUtils is only printed; the view then keeps its earlier text,
        // which a recycled list item may still hold.
        try {
            view.setText(TimeUtils.formatDate(time, format));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter({"starttime", "endtime"})
    public static void timeBlockFormat(TextView view, long starttime, long endtime) {
        // Both ends use the fixed pattern yyyy.MM.dd and are joined by a hyphen; if either
        // formatting call throws, nothing is written to the view.
        try {
            String stime = TimeUtils.formatDate(starttime, "yyyy.MM.dd");
            String etime = TimeUtils.formatDate(endtime, "yyyy.MM.dd");
            view.setText(stime + "-" + etime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a boxed Long so a missing timestamp can arrive as null and show the gd_string_update
     * resource instead; a non-null value goes to new Date, which reads it as epoch milliseconds.
     */
    @BindingAdapter("updatetime")
    public static void setUpdateTime(TextView view, Long time) {
        if (time == null) {
            view.setText(view.getContext().getString(R.string.gd_string_update));
        } else {
            String timeFormat = TimeUtilnes.getTimeFormatText(new Date(time));
            view.setText(timeFormat);
        }
    }

    /**
     * Rounds to two places half-up, strips trailing zeros and prints without an exponent: 12.345
     * becomes "12.35", 12.50 becomes "12.5", and 10.00 becomes "10", where toPlainString avoids
     * the "1E+1" form that stripTrailingZeros produces. A null value is shown as if it were zero.
     */
    @BindingAdapter("bigDecimal0")
    public static void scalPrice0(TextView view, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        String price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        view.setText(price);
    }

    /**
     * strFormat must hold a placeholder that accepts the price String, such as %s; String.format
     * throws on a conversion like %d, and a format with no placeholder simply drops the price.
     */
    @BindingAdapter({"strFormat", "bigDecimal"})
    public static void setFormatPrice(TextView view, String strFormat, BigDecimal bigdecimal) {
        if (bigdecimal == null) {
            bigdecimal = new BigDecimal(0);
        }
        String price = bigdecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        view.setText(String.format(strFormat, price));
    }


    /**
     * Same rounding as scalPrice0; the two adapters after this one differ only in filling
     * pricehint2 or pricehint1 instead of pricehint.
     */
    @BindingAdapter("bigDecimal")
    public static void scalPrice(TextView view, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        String price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        view.setText(String.format(view.getContext().getString(R.string.ordersure_string_pricehint), price));
    }

    @BindingAdapter("bigDecimalv")
    public static void scalPriceV(TextView view, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        String price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        view.setText(String.format(view.getContext().getString(R.string.ordersure_string_pricehint2), price));
    }

    @BindingAdapter("bigDecimal1")
    public static void scalPrice1(TextView view, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        String price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        view.setText(String.format(view.getContext().getString(R.string.ordersure_string_pricehint1), price));
    }

    @BindingAdapter("gdprice")
    public static void scalGdPrice(TextView view, BigDecimal bigDecimal) {
        // Unlike the adapters above, null is not replaced with zero but shown as a fixed no-quote
        // text; a value is formatted by UIUtils, prefixed with rem_mark and then styled by
        // StringUtils.getSpannable with the arguments 0, 1 and 11.
        if (bigDecimal == null) {
            view.setText("暂无报价");
        } else {
            view.setText(StringUtils.getSpannable(view.getContext().getString(R.string.rem_mark) + UIUtils.bigDecimalToDoublePrice(bigDecimal, 2, "0"), 0, 1, 11));
        }
    }


    @BindingAdapter("dialogPrice")
    public static void scalDialogPrice(TextView view, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        String price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        view.setText(String.format(view.getContext().getString(R.string.dialog_string_topay), price));
    }


    /**
     * The strikethrough runs from 0 to span.length(), so the currency mark is struck through
     * together with the digits.
     */
    @BindingAdapter("oldprice")
    public static void setOldPrice(TextView view, BigDecimal oldprice) {
        if (oldprice == null) {
            oldprice = new BigDecimal(0);
        }
        String priceold = oldprice.setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString().toString();
        SpannableString span = new SpannableString(view.getContext().getResources().getString(R.string.rem_mark) + priceold);
        StrikethroughSpan con = new StrikethroughSpan();
        span.setSpan(con, 0, span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }


    @BindingAdapter("promotionprice")
    public static void setPrice(TextView view, BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            bigDecimal = new BigDecimal(0);
        }
        String price1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString().toString();
        Spannable span = new SpannableStringBuilder(view.getContext().getResources().getString(R.string.rem_mark) + price1);
        // Sizes only the first character, the start of rem_mark, to 11dp converted to pixels.
        span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), 11)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置字体（包括大小）
        int dotIndex = span.toString().indexOf(".");
        // whole-number prices have no decimal point
        if (dotIndex >= 0) {
            // The span ends at length - 1, so it starts at the dot and stops before the last
            // character: after a one-character mark, "12.5" gives text length 5, dot index 3 and
            // span [3, 4), sizing only the dot at 12dp.
            span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), 12)), dotIndex, span.toString().length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        view.setText(span);
    }

    @BindingAdapter({"rspb", "status"})
    public static void setPrice1(TextView view, BigDecimal bigDecimal, int status) {
        if (bigDecimal == null) {
            view.setText("暂无报价");
        } else {
            // A null price wins over the status check. Only status 3 shows the price, with its
            // first character at 15dp; any other status shows the fixed text.
            if (status == 3) {
                String price1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .stripTrailingZeros().toPlainString().toString();
                Spannable span = new SpannableStringBuilder(view.getContext().getResources().getString(R.string.rem_mark) + price1);
                span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), 15)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                view.setText(span);
            } else {
                view.setText("已下架");
            }
        }
    }

    @BindingAdapter("moneyValue")
    public static void setMoneyValue(TextView view, BigDecimal money) {
        // A null amount writes nothing, leaving the view's current text and any earlier span in
        // place.
        if (money != null) {
            String price = money.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString().toString();
            Spannable span = new SpannableStringBuilder(view.getContext().getResources().getString(R.string.rem_mark) + price);
            span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), 13)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(span);
        }
    }


    @BindingAdapter({"start", "end", "dpVaule", "str", "bigdecimal"})
    public static void setFormatPrice(TextView view, int start, int end, int dpVaule, String string, BigDecimal price1) {
        if (price1 == null) {
            price1 = new BigDecimal(0);
        }
        String price = price1.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString();
        Spannable span = new SpannableStringBuilder(string + price);
        // start and end index into string + price, so they must fall within its length or setSpan
        // throws; the size comes from dpVaule converted to pixels.
        span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), dpVaule)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }


    @BindingAdapter({"start", "end", "color", "str"})
    public static void setFormatColor(TextView view, int start, int end, int color, String string) {
        Spannable span = new SpannableStringBuilder(string);
        // color goes straight to ForegroundColorSpan, so it must be a resolved ARGB int rather
        // than a color resource id; start and end must lie within string.
        span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }


    @BindingAdapter({"priceStr", "symbalSize"})
    public static void setPriceStr(TextView view, BigDecimal bigDecimal, int symbalSize) {
        if (null == bigDecimal) {
            bigDecimal = new BigDecimal(0);
        }
        String price = UIUtils.bigDecimalToDoublePrice(bigDecimal, 2, "0");
        String str = view.getContext().getString(R.string.rem_mark) + price;
        view.setText(StringUtils.getSpannable(str, 0, 1, symbalSize));
    }


    @BindingAdapter("serPrice")
    public static void setServicePrice(TextView view, BigDecimal serPrice) {
        if (serPrice == null) {
            serPrice = new BigDecimal(0);
        }
        // Null is formatted as zero inside the gd_string_service resource.
        view.setText(String.format(view.getContext().getString(R.string.gd_string_service), serPrice.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
    }


    @BindingAdapter("coupPrice")
    public static void setCoupPrice(TextView view, BigDecimal coupPrice) {
        // Null selects the plain gd_string_coup text; only a non-null amount is rounded and placed
        // into gd_string_howcan.
        if (coupPrice == null) {
            view.setText(view.getContext().getString(R.string.gd_string_coup));
        } else {
            view.setText(String.format(view.getContext().getString(R.string.gd_string_howcan), coupPrice.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString()));
        }
    }

    @BindingAdapter({"isMember", "serviceCou"})
    public static void setVipEnterVisible(View view, boolean isMember, BigDecimal serviceCou) {
        // compareTo(...) < 1 means less than or equal to zero, so the view shows for a non-member
        // whose value is null, zero or negative: 0 gives compareTo 0 and shows it, 0.01 gives 1
        // and hides it. Any member hides it.
        if (!isMember && (null == serviceCou || serviceCou.compareTo(new BigDecimal(0)) < 1)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    @BindingAdapter("priceVisible")
    public static void setPriceVisible(View view, BigDecimal price) {
        // Hidden for null, zero and negative prices by the same compareTo < 1 test; 0.00 counts as
        // zero too, because compareTo ignores scale.
        if (price == null || price.compareTo(new BigDecimal(0)) < 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    @BindingAdapter({"nprice", "pprice"})
    public static void setOvVisible(View view, BigDecimal nprice, BigDecimal pprice) {
        // Three outcomes: a null nprice hides the view, a null pprice returns without touching
        // visibility, and otherwise the view shows only when the two differ in value. compareTo
        // ignores scale, so 10 and 10.00 count as equal and hide it.
        if (nprice == null) {
            view.setVisibility(View.GONE);
        } else if (pprice == null) {
            return;
        } else {
            if (nprice.compareTo(pprice) == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @BindingAdapter("strContent")
    public static void strVisible(View view, String strContent) {
        if (TextUtils.isEmpty(strContent)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("listVisible")
    public static void setListVisible(View view, List list) {
        if (list == null || list.size() <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter({"storeName", "mallName", "cityName"})
    public static void setStoreName(TextView view, String storeName, String mallName, String cityName) {
        // Each non-empty name is followed by "·" and the last character is removed afterwards, so
        // store "A" and mall "B" give "A·B", either one alone gives just that name, and both empty
        // give an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(storeName)) {
            stringBuffer.append(storeName);
            stringBuffer.append("·");
        }
        if (!TextUtils.isEmpty(mallName)) {
            stringBuffer.append(mallName);
            stringBuffer.append("·");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        view.setText(stringBuffer.toString());
    }

    @BindingAdapter({"sendStoreName", "mallName"})
    public static void setSendName(TextView view, String sendStoreName, String mallName) {
        // The prefix is always written. The opening bracket is added only with mallName and the
        // closing bracket only with sendStoreName, so each half of the pair depends on a different
        // argument.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("采购自");
        if (!TextUtils.isEmpty(mallName)) {
            stringBuffer.append("「");
            stringBuffer.append(mallName);
        }
        if (!TextUtils.isEmpty(sendStoreName)) {
            stringBuffer.append(" • ");
            stringBuffer.append(sendStoreName);
            stringBuffer.append("」");
        }
        view.setText(stringBuffer.toString());
    }

    @BindingAdapter({"sp1", "sp2", "sp3", "sp4", "sp5"})
    public static void setsku(TextView view, String sp1, String sp2, String sp3, String sp4, String sp5) {
        // Non-empty values are joined with ";" in argument order and the trailing separator is
        // dropped: sp1 "Red", sp3 "L" and the rest empty give "Red;L".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(sp1)) {
            builder.append(sp1);
            builder.append(";");
        }
        if (!TextUtils.isEmpty(sp2)) {
            builder.append(sp2);
            builder.append(";");
        }
        if (!TextUtils.isEmpty(sp3)) {
            builder.append(sp3);
            builder.append(";");
        }
        if (!TextUtils.isEmpty(sp4)) {
            builder.append(sp4);
            builder.append(";");
        }
        if (!TextUtils.isEmpty(sp5)) {
            builder.append(sp5);
            builder.append(";");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        view.setText(builder.toString());
    }

    @BindingAdapter("rvKocSku")
    public static void setReviewKocSku(TextView view, KocSkuBean reviewKocSku) {
        // Null hides the view. Otherwise each of the five specifications adds "name:value" plus
        // three spaces only when both name and value are non-empty; the trailing spaces stay in
        // the text, and the view is made visible even when no pair qualified and the text is
        // empty.
        if (reviewKocSku == null) {
            view.setVisibility(View.GONE);
        } else {
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(reviewKocSku.getSpecification1Name()) && !TextUtils.isEmpty(reviewKocSku.getSpecification1ValueName())) {
                buffer.append(reviewKocSku.getSpecification1Name());
                buffer.append(":");
                buffer.append(reviewKocSku.getSpecification1ValueName());
                buffer.append("   ");
            }
            if (!TextUtils.isEmpty(reviewKocSku.getSpecification2Name()) && !TextUtils.isEmpty(reviewKocSku.getSpecification2ValueName())) {
                buffer.append(reviewKocSku.getSpecification2Name());
                buffer.append(":");
                buffer.append(reviewKocSku.getSpecification2ValueName());
                buffer.append("   ");
            }

            if (!TextUtils.isEmpty(reviewKocSku.getSpecification3Name()) && !TextUtils.isEmpty(reviewKocSku.getSpecification3ValueName())) {
                buffer.append(reviewKocSku.getSpecification3Name());
                buffer.append(":");
                buffer.append(reviewKocSku.getSpecification3ValueName());
                buffer.append("   ");
            }
            if (!TextUtils.isEmpty(reviewKocSku.getSpecification4Name()) && !TextUtils.isEmpty(reviewKocSku.getSpecification4ValueName())) {
                buffer.append(reviewKocSku.getSpecification4Name());
                buffer.append(":");
                buffer.append(reviewKocSku.getSpecification4ValueName());
                buffer.append("   ");
            }
            if (!TextUtils.isEmpty(reviewKocSku.getSpecification5Name()) && !TextUtils.isEmpty(reviewKocSku.getSpecification5ValueName())) {
                buffer.append(reviewKocSku.getSpecification5Name());
                buffer.append(":");
                buffer.append(reviewKocSku.getSpecification5ValueName());
                buffer.append("   ");
            }
            view.setText(buffer.toString());
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("isReceiveCoupon")
    public static void setBtnBa(TextView view, boolean isReceiveCoupon) {
        // The same flag is tested three times to set text, text color and background, so all three
        // switch together: true gives gd_string_canuse in c_0079f3 on circle_0070f3, false gives
        // gd_string_canget in white on iten_get.
        if (isReceiveCoupon) {
            view.setText(view.getContext().getString(R.string.gd_string_canuse));
        } else {
            view.setText(view.getContext().getString(R.string.gd_string_canget));
        }
        if (isReceiveCoupon) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.c_0079f3));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.white));
        }
        if (isReceiveCoupon) {
            view.setBackground(view.getContext().getResources().getDrawable(R.drawable.circle_0070f3));
        } else {
            view.setBackground(view.getContext().getResources().getDrawable(R.mipmap.iten_get));
        }

    }

    @BindingAdapter("discount")
    public static void setDicount(TextView view, BigDecimal price, BigDecimal disPrice) {
    }

    @BindingAdapter("serviceprice")
    public static void setServicePrice1(TextView view, Coupon coupon) {
        // coupon must not be null, since getType is read directly. Type 6 shows the rounded amount
        // and leaves the text untouched when the amount is null.
        if (coupon.getType() == 6) {
            if (coupon.getAmount() != null) {
                view.setText(coupon.getAmount().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString().toString());
            }
        } else {
            // Other types show the saving as a percentage: the discount is parsed from its string
            // form, subtracted from one and multiplied by 100, so 0.85 gives 1 - 0.85 = 0.15, then
            // 15.00, which subZeroAndDot receives as "15.00".
            BigDecimal discount = BigDecimal.ONE.subtract(new BigDecimal(String.valueOf(coupon.getServiceDiscount())));
            discount = discount.multiply(new BigDecimal(100));
            String price = StringUtils.subZeroAndDot(discount.toPlainString());
            Spannable span = new SpannableStringBuilder("减" + price + "%");
            // The first character and, through the second setSpan, the final percent sign are each
            // set to 15dp.
            span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), 15)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            //设置字体（包括大小）
            span.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(view.getContext(), 15)), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            view.setText(span);
        }
    }

    @BindingAdapter({"eN", "cN", "tN"})
    public static void setGoodsTitle(TextView view, String EN, String CN, String TN) {
        // Non-empty parts are each followed by one space and the final space is removed, so only
        // the first two set as "A" and "B" gives "A B".
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(EN)) {
            buffer.append(EN + " ");
        }
        if (!TextUtils.isEmpty(CN)) {
            buffer.append(CN + " ");
        }
        if (!TextUtils.isEmpty(TN)) {
            buffer.append(TN + " ");
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        view.setText(buffer.toString());
    }

    @BindingAdapter("vipOldPrice")
    public static void setVipOldPrice(TextView view, BigDecimal oldprice) {
        if (oldprice == null) {
            oldprice = new BigDecimal(0);
        }
        String priceold = oldprice.setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString().toString();
        // Same strikethrough as setOldPrice, but the suffix is appended before the span is built,
        // so it is struck through too.
        SpannableString span = new SpannableString(view.getContext().getResources().getString(R.string.rem_mark) + priceold + "/年");
        StrikethroughSpan con = new StrikethroughSpan();
        span.setSpan(con, 0, span.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(span);
    }

}
