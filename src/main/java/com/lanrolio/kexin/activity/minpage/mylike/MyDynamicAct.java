/*
 * Screen that hosts a FriendsCircleFragment in the like_dynamic container to show the current
 * user's liked dynamics. open starts it from any context. initView sets up an immersive title bar
 * with a back button that finishes the screen. It then configures the fragment with the local
 * user's uuid and fixed flags before attaching it.
 */
package com.lanrolio.kexin.activity.minpage.mylike;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrolio.kexin.R;
import com.lanrolio.kexin.activity.minpage.kocuser.friendscircle.friendcircle.FriendsCircleFragment;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.utils.StatusBarUtil;

public class MyDynamicAct extends BaseActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, MyDynamicAct.class);
        context.startActivity(intent);
    }


    private ImageView iconBack;
    private RelativeLayout rllTitle;

    private FriendsCircleFragment friendsCircleFragment;


    @Override
    protected void initView() {
        setBaseContentView(R.layout.activity_my_dynamic);
        // These two ids come from com.example.message.R rather than this module's R, and they are
        // looked up in the layout set just above.
        rllTitle = getViewById(com.example.message.R.id.rll_title);
        iconBack = getViewById(com.example.message.R.id.icon_back);
        StatusBarUtil.setPaddingSmart(MyDynamicAct.this, rllTitle);
        StatusBarUtil.darkMode(MyDynamicAct.this);
        StatusBarUtil.immersive(MyDynamicAct.this);
        iconBack.setOnClickListener(view1 -> {
            finish();
        });

        // After recreation the fragment manager may already hold the fragment. Reusing it, and
        // adding only when none is found, keeps a second copy from stacking in the container.
        FriendsCircleFragment restored = (FriendsCircleFragment) getSupportFragmentManager().findFragmentById(R.id.like_dynamic);
        friendsCircleFragment = restored != null ? restored : new FriendsCircleFragment();
        // A null uuid becomes an empty string. The setters also run on a restored fragment, so
        // both paths end with the same settings.
        friendsCircleFragment.setUuid(LocalUseBean.getLocalUseBean().getUserVo().getUuid() == null ? "" : LocalUseBean.getLocalUseBean().getUserVo().getUuid());
        friendsCircleFragment.setType(3);
        friendsCircleFragment.setLikeInto(true);
        friendsCircleFragment.setNormalKocHomePage(true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (restored == null) fragmentTransaction.add(R.id.like_dynamic,friendsCircleFragment).commit();
    }
}
