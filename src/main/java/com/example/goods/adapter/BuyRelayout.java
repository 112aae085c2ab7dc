/*
 * A RelativeLayout that inflates a content layout into itself and slides itself vertically to show
 * or hide. The constructors inflate R.layout.buydetail_goodslist, and getLayout swaps in another
 * layout. In either layout the goodsitembuy_img_cancel view is wired to dimiss. dimiss runs the
 * hide animation and notifies the optional close listener.
 */
package com.example.goods.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.goods.R;
import com.lanrolio.kexin.utils.ScreenUtils;

/**
 * 描述:弹出窗口
 */
public class BuyRelayout extends RelativeLayout{
    private Context context;
    private View mRootView;
    private onCloseOnclock onCloseOnclock;
    /**
     * Zero means no layout has been chosen, so init falls back to R.layout.buydetail_goodslist.
     */
    private int layoutId;

    public BuyRelayout(Context context) {
        this(context,null);
    }

    public BuyRelayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BuyRelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs with layoutId still 0, so the default layout is inflated before any getLayout call.
        init();
    }

    /**
     * 手动获取该view是什么布局用来初始化
     * @param layoutId
     */
    public void getLayout(int layoutId){
        // Re-inflating drops the previous content, including any background set through
        // setBackGround. Any layout passed here must contain goodsitembuy_img_cancel, otherwise
        // the listener setup in init fails on a null view.
        this.layoutId = layoutId;
        init();
    }

    /**
     * 初始化
     */
    @SuppressLint("NewApi")
    private void init() {
        removeAllViews();
        LayoutInflater inflater =(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(layoutId == 0 ? R.layout.buydetail_goodslist : layoutId, null);
        addView(mRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRootView.findViewById(R.id.goodsitembuy_img_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dimiss();
            }
        });
    }




    /**
     * 出现的动画
     */
    public void show() {
        // With a single value, ObjectAnimator moves from the current translationY to this target,
        // so show always ends at -463dp wherever the view started.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", -ScreenUtils.dp2px(getContext(),463));
        anim.setDuration(500);
        anim.start();
    }

    /**
     * 推出的动画
     */
    public void dimiss() {
        // Target is +463dp, so after show the view travels 926dp, from -463dp to +463dp, over
        // 500ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", ScreenUtils.dp2px(getContext(),463));
        anim.setDuration(500);
            anim.start();
        // The listener fires as soon as the animation starts, not when it finishes.
        if (onCloseOnclock!=null)
            onCloseOnclock.onClck();
    }

    public interface onCloseOnclock{
        void onClck();
    }

    public void setOnCloseOnclock(onCloseOnclock onCloseOnclock){
        this.onCloseOnclock = onCloseOnclock;
    }

    /**
     * 设置背景资源
     * @param resId
     */
    public void setBackGround(int resId){
        // Applies to the inflated child rather than to this layout, so it must be called after the
        // wanted getLayout.
        mRootView.setBackgroundResource(resId);
    }

}
