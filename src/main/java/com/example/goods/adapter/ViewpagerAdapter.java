/*
 * Feeds image URLs to a ViewPager as an endless carousel. A non-empty list reports
 * Integer.MAX_VALUE pages, and each page shows the image at position modulo the list size, loaded
 * with Glide. Tapping a page opens GoodsListPhotoAct on the full list at that index, together with
 * kocName.
 */
package com.example.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.goods.R;
import com.lanrolio.kexin.common.GoodsListPhotoAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播
 */

public class ViewpagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imges = new ArrayList<>();
    private String kocName = null;

    public ViewpagerAdapter(List<String> imges, Context context) {
        this.imges = imges;
        this.context = context;
    }

    public ViewpagerAdapter(List<String> imges, String kocName, Context context) {
        this.imges = imges;
        this.kocName = kocName;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages; otherwise positions wrap, e.g. with 3 images page 7
        // shows index 1.
        return imges.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // 重写 instantiateItem方法
        // 返回新建的视图view
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.goodsitem_imgs_item);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // dy_bg serves both as the placeholder while loading and as the image after a failed load.
        if (imges.size() > 0) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(imges.get(position % imges.size())).placeholder(R.mipmap.dy_bg)).error(R.mipmap.dy_bg)).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsListPhotoAct.class);
                // The list is cast to ArrayList for the extra, so it must be one; context must be
                // an Activity for the transition call below.
                intent.putStringArrayListExtra("select_images", (ArrayList) imges);
                intent.putExtra("kocName", kocName);
                intent.putExtra("current_index", position % imges.size());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // 将视图添加到容器里
        container.addView(view);
        // 返回容器中的控件视图
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 重写 destroyItem 方法
        // 利用 container 删除 object位置的视图

        container.removeView((View) object);
    }
}
