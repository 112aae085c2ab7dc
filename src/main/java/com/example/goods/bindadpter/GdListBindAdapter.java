/*
 * Binding adapters for list item views: the user name gets an "@" prefix, a feed timestamp is
 * formatted through TimeUtilnes, and the like icon is swapped according to a boolean flag.
 */
package com.example.goods.bindadpter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.goods.R;
import com.lanrolio.kexin.utils.TimeUtilnes;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;

public class GdListBindAdapter {

    @BindingAdapter(value = {"userName"}, requireAll = false)
    public static void setUserName(TextView textView,String userName){
        // A null name shows just "@" rather than "@null".
        textView.setText("@"+(userName==null?"":userName));
    }

    @BindingAdapter(value = {"feedTime"}, requireAll = false)
    public static void formateTime(TextView textView, Timestamp time){
        // A null time leaves whatever text the view already shows.
        if (time==null){
            return;
        }
        try {
            // The Timestamp's millisecond value is rewrapped as a java.sql.Date. On ParseException
            // the text is left unchanged and the stack trace is printed.
            textView.setText(TimeUtilnes.getFeedTimeFormat(new Date(time.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    @BindingAdapter(value = {"likeStatus"})
    public static void setLikeStatus(ImageView imageView, boolean status ){
        if (status){
            imageView.setImageResource(R.mipmap.goodsitem_hasgive);
        }else {
            imageView.setImageResource(R.mipmap.goodsitem_give);
        }
    }
}
