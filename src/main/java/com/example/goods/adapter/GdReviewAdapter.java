/*
 * Binds user reviews into R.layout.item_reviews rows through data binding. Tapping a row opens
 * ShareQrCodeAct with the review text and chain address. Reviews with pictures get an ImageAdapter
 * grid, and tapping a grid image opens GoodsListPhotoAct with the whole picture list and the
 * tapped index.
 */
package com.example.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.activity.ShareQrCodeAct;
import com.example.goods.databinding.ItemReviewsBinding;
import com.lanrolio.kexin.adapter.BaseAdapter;
import com.lanrolio.kexin.adapter.BaseAdapterViewHoder;
import com.lanrolio.kexin.bean.UserKocSpuReview;
import com.lanrolio.kexin.common.GoodsListPhotoAct;
import com.lanrolio.kexin.common.MomentPhotoReviewActivity;

import java.util.List;

public class GdReviewAdapter extends BaseAdapter<UserKocSpuReview> {

    /**
     * Replaced on every bind that has pictures, so it only holds the adapter of the most recently
     * bound row; each grid keeps its own instance.
     */
    ImageAdapter adapter;

    public GdReviewAdapter(Context context, List<UserKocSpuReview> list, int type) {
        super(context, list, R.layout.item_reviews);
    }

    /**
     * Left empty because all binding is done in the overload that also receives the position.
     */
    @Override
    protected void cover(BaseAdapterViewHoder hoder, UserKocSpuReview data) {

    }

    @Override
    protected void cover(BaseAdapterViewHoder hoder, UserKocSpuReview data, int position) {
        super.cover(hoder, data, position);
        hoder.viewDataBinding.setVariable(BR.review, data);
        // Binds 1 only for the last row and 0 otherwise; with 3 reviews, position 2 gets 1.
        hoder.viewDataBinding.setVariable(BR.position, position == getDatas().size() - 1 ? 1 : 0);
        ((ItemReviewsBinding) hoder.viewDataBinding).itemreviewLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null content is passed as an empty string; the chain address is passed as is,
                // together with the fixed mode 2.
                ShareQrCodeAct.toActivity((Activity) context, data.getContent() == null ? "" : data.getContent(), data.getChainAddress(), 2);
            }
        });
        // getPices must not return null. Rows without pictures skip the grid setup entirely.
        if (data.getPices().size() > 0) {
            adapter = new ImageAdapter(context, data.getPices());
            ((ItemReviewsBinding) hoder.viewDataBinding).itemreviewsGridview.setAdapter(adapter);
            ((ItemReviewsBinding) hoder.viewDataBinding).itemreviewsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, GoodsListPhotoAct.class);
                    // The whole picture list is sent so the viewer can page through it starting at
                    // the tapped index.
                    intent.putStringArrayListExtra(MomentPhotoReviewActivity.Companion.getEXTRA_SELECT_IMAGES(), data.getPices());
                    intent.putExtra(MomentPhotoReviewActivity.Companion.getEXTRA_CURRENT_INDEX(), position);
                    context.startActivity(intent);
                }
            });
        }
    }



}
