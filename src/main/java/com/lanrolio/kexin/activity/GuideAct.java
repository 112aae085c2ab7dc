/*
 * Onboarding screen that pages through five fixed slides and then opens MainActivity. addView
 * builds the slide data, attaches ViewAdapter to the pager and links the dot indicator to the same
 * pager. The skip control and the button on the last slide both open MainActivity with 0 and
 * finish this screen. On start, if the "agreementClickFlag" preference under "agreement" is
 * missing or false, the user agreement popup opens over the slides.
 */
package com.lanrolio.kexin.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.ListenerImpl;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.UserAgreementListener;
import com.lanrolio.kexin.bean.GuideBean;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.widgets.UGViewPageIndicator;

import java.util.ArrayList;
import java.util.List;

/***
 * 引导页
 */
public class GuideAct extends Activity {
    /**
     * Slide data filled once by addView; the adapter reads it by page index.
     */
    List<GuideBean> guideBeans=new ArrayList<>();
    /**
     * Scratch holder reassigned to a new GuideBean for each slide, so every list entry is a
     * separate object.
     */
    GuideBean guideBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_guide);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(GuideAct.this);
        StatusBarUtil.setPaddingSmart(GuideAct.this,findViewById(R.id.goodsdetail_vp_imges));
        StatusBarUtil.setPaddingSmart(GuideAct.this,findViewById(R.id.guide_layout_skip));
        addView();
        // The null check comes first, so the Boolean cast is only applied to a stored value.
        if (SharedPreferencesUtils.get(this, "agreement","agreementClickFlag")==null || !(Boolean) (SharedPreferencesUtils.get(this,"agreement","agreementClickFlag"))) {
            // A no-op listener is registered before the popup opens, so agreeing triggers nothing
            // extra on this screen.
            ListenerImpl.setUserAgreementListener(new UserAgreementListener() {
                @Override
                public void agreementAction() {
                }
            });
            JumpUtils.openUserAgreementPop(this);
        }

    }

    /**
     * Pager adapter that inflates one page per GuideBean on demand and removes it when the pager
     * destroys that position.
     */
    private class ViewAdapter extends PagerAdapter {
        List<GuideBean> guideBeans;
        Context context;
        public ViewAdapter(Context context,List<GuideBean> guideBeans){
            this.guideBeans=guideBeans;
            this.context=context;
        }
        @Override
        public int getCount() {
            return guideBeans.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view= LayoutInflater.from(context).inflate(R.layout.item_guide,null,false);
            // Resource ids are boxed to Integer so Glide loads them as drawable resources.
            Glide.with(context).load(Integer.valueOf(guideBeans.get(position).getImgId())).into((ImageView) view.findViewById(R.id.guide_img));
            Glide.with(context).load(Integer.valueOf(guideBeans.get(position).getTopImgId())).into((ImageView) view.findViewById(R.id.guide_log));
            ((TextView)view.findViewById(R.id.guide_text1)).setText(guideBeans.get(position).getName1());
            ((TextView)view.findViewById(R.id.guide_text2)).setText(guideBeans.get(position).getName2());
            // Index 4 is the fifth and last slide, so the button is hidden on pages 0 to 3.
            // INVISIBLE keeps its layout space. This bound is tied to the five-entry list built in
            // addView.
            if (position<4){
                view.findViewById(R.id.guide_btn).setVisibility(View.INVISIBLE);
            }
            // The listener is set on every page, but only the visible last-page button can be
            // tapped.
            view.findViewById(R.id.guide_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.open(GuideAct.this,0);
                    finish();
                }
            });
            // The page must be both added to the container and returned, because isViewFromObject
            // matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page is its own key, so an identity comparison is enough.
            return view==o;
        }
    }

    private void addView(){
        guideBean=new GuideBean();
        guideBean.setName1("买手精选");
        guideBean.setName2("买手精选网红爆款、大牌好物");
        guideBean.setImgId(R.mipmap.guide_1);
        guideBean.setTopImgId(R.mipmap.guide_top_1);
        guideBeans.add(guideBean);

        guideBean=new GuideBean();
        guideBean.setName1("专柜直发");
        guideBean.setName2("商场专柜直发，假一赔十");
        guideBean.setImgId(R.mipmap.guide_2);
        guideBean.setTopImgId(R.mipmap.guide_top_2);
        guideBeans.add(guideBean);

        guideBean=new GuideBean();
        guideBean.setName1("全国比价");
        guideBean.setName2("买手精选全国商场最优折扣");
        guideBean.setImgId(R.mipmap.guide_3);
        guideBean.setTopImgId(R.mipmap.guide_top_3);
        guideBeans.add(guideBean);

        guideBean=new GuideBean();
        guideBean.setName1("区块链护航");
        guideBean.setName2("数据保存区块链，鉴真溯源");
        guideBean.setImgId(R.mipmap.guide_4);
        guideBean.setTopImgId(R.mipmap.guide_top_4);
        guideBeans.add(guideBean);

        guideBean=new GuideBean();
        guideBean.setName1("奥莱好物");
        guideBean.setName2("买手精选全国奥莱大牌折扣");
        guideBean.setImgId(R.mipmap.guide_5);
        guideBean.setTopImgId(R.mipmap.guide_top_5);
        guideBeans.add(guideBean);

        // An offscreen limit of 1 keeps only the neighbours of the current page. Other pages go
        // through destroyItem and are inflated again when the user returns to them.
        ViewAdapter viewAdapter=new ViewAdapter(GuideAct.this,guideBeans);
        ((ViewPager)findViewById(R.id.goodsdetail_vp_imges)).setAdapter(viewAdapter);
        ((ViewPager)findViewById(R.id.goodsdetail_vp_imges)).setOffscreenPageLimit(1);
        ((UGViewPageIndicator)findViewById(R.id.guiide_in)).setNormalIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.guide_h));
        ((UGViewPageIndicator)findViewById(R.id.guiide_in)).setFocusIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.guide_b));
        ((UGViewPageIndicator)findViewById(R.id.guiide_in)).setViewPager(((ViewPager)findViewById(R.id.goodsdetail_vp_imges)));
        ((UGViewPageIndicator)findViewById(R.id.guiide_in)).setIndicatorPadding(ScreenUtils.dp2px(GuideAct.this,10));
        // Skip does the same as the last-page button: it opens MainActivity and finishes.
        findViewById(R.id.guide_layout_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.open(GuideAct.this,0);
                finish();
            }
        });
    }
}
