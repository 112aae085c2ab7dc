/*
 * Banner page holder that binds each String item as an image source into banner_image of
 * item_slide_mode through GlideUtils.
 */
package com.lanrolio.kexin.activity.specialoffer;

import android.view.View;
import android.widget.ImageView;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.utils.GlideUtils;
import com.zhpan.bannerview.holder.ViewHolder;

public class ImageResourceViewHolder implements ViewHolder<String> {


    @Override
    public void onBind(View itemView, String data, int position, int size) {
        // The image view is looked up again on every bind, and position and size are not used.
        ImageView mImageView = itemView.findViewById(R.id.banner_image);
        GlideUtils.loadImageView(mImageView.getContext(), data, mImageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_slide_mode;
    }
}
