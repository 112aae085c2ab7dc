/*
 * FragmentActivity base that attaches SlideBack's swipe-back to each activity in onCreate and can
 * add a live notice layout over the content. A subclass calls addNoticeView to create the
 * HomeLiveNoticeLayout and hand it to AndroidContentGroupManager. The layout's listener is then
 * registered in onResume and unregistered in onPause, but only while currentActivityIsNotice is
 * true.
 */
package com.lanrolio.kexin.currentbase.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.qincis.slideback.SlideBack;
import com.lanrolio.kexin.bean.notice.HomeLiveNoticeBean;
import com.lanrolio.kexin.currentbase.notice.AndroidContentGroupManager;
import com.lanrolio.kexin.currentbase.notice.HomeLiveNoticeLayout;

public class CustomerAppCompatActivity extends FragmentActivity implements HomeLiveNoticeLayout.OnClickNotice {


    /**
     * BaseActivity reads this flag in onCreate, and the resume and pause hooks here read it too;
     * the notice listener runs only when both this flag and the layout are set.
     */
    public  boolean currentActivityIsNotice = false;
    private AndroidContentGroupManager contentGroupManager;

    private HomeLiveNoticeLayout homeliveNoticeLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SlideBack.create().attachToActivity(this);

    }

    protected void addNoticeView(){
        homeliveNoticeLayout = new HomeLiveNoticeLayout(this);
        homeliveNoticeLayout.setOnClickNotice(this);
        contentGroupManager = new AndroidContentGroupManager(this);
        contentGroupManager.addNoticeView(homeliveNoticeLayout);
    }

    /**
     * 不要在super之前调用
     */
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (homeliveNoticeLayout != null && currentActivityIsNotice){
            homeliveNoticeLayout.registerListener();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (homeliveNoticeLayout != null && currentActivityIsNotice){
            homeliveNoticeLayout.unregisterListener();
        }
    }

    @Override
    public void onItemClickNoticeEvent(HomeLiveNoticeBean bean) {

    }
}
