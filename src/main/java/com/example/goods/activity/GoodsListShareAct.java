/*
 * Shows a share sheet that fades in over 500 ms and closes by playing a slide-out animation on its
 * root view, finishing only when that animation ends. Callers start it for a result through one of
 * two launchers: one passes a uid with type 1, the other passes a CC call id. Only the save
 * button's path reports back. With type 1 it returns result code 1 carrying the uid, and when a
 * call id is present it sets type to 2 so that onDestroy answers the pending CC call.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.example.goods.R;

public class GoodsListShareAct extends Activity{

    /**
     * Echoed back to the caller in the save path's result intent when type is 1.
     */
    private long uid;
    /**
     * 1 when started by the uid launcher, 0 (the getIntExtra default) from the callId launcher,
     * and switched to 2 by the save path so that onDestroy sends the CC result.
     */
    private int type;

    /**
     * Id of the pending CC call; null when the uid launcher started this activity.
     */
    private String callId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goodslistshare);
        uid=getIntent().getLongExtra("uid",0);
        type=getIntent().getIntExtra("type",0);
        callId=getIntent().getStringExtra("callId");
        // Fades the root view from fully transparent to opaque as the sheet opens.
        AlphaAnimation alphaAnimation=new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(500);
        findViewById(R.id.goodslistact_lin_rootview).startAnimation(alphaAnimation);
        // Tapping the root view dismisses the sheet just as cancel does, setting no result and
        // leaving type unchanged.
        findViewById(R.id.goodslistact_lin_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation out = AnimationUtils.loadAnimation(GoodsListShareAct.this, R.anim.bottom_out_250);
                out.setAnimationListener(
                        new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // finish runs from onAnimationEnd so the slide-out is seen before the
                        // activity closes; the alpha pair then replaces the default window
                        // transition.
                        finish();
                        overridePendingTransition(R.anim.alpha_in_250,R.anim.alpha_out_250);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Mended: the slide-out was loaded but never started, so the sheet never closed.
                findViewById(R.id.goodslistact_lin_rootview).startAnimation(out);
            }
        });
        Animation animation= AnimationUtils.loadAnimation(this, R.anim.bottom_in_250);
        animation.setFillAfter(true);
        // Cancel leaves type unchanged, so a launch through the callId launcher (type 0) ends here
        // without a CC result.
        findViewById(R.id.share_text_canel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation out = AnimationUtils.loadAnimation(GoodsListShareAct.this, R.anim.bottom_out_250);
                out.setAnimationListener(
                        new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                finish();
                                overridePendingTransition(R.anim.alpha_in_250,R.anim.alpha_out_250);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                findViewById(R.id.goodslistact_lin_rootview).startAnimation(out);
            }
        });
        // Save is the only button whose end-of-animation handler sets a result or marks the CC
        // call for answering.
        findViewById(R.id.share_rel_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation out = AnimationUtils.loadAnimation(GoodsListShareAct.this, R.anim.bottom_out_250);
                out.setAnimationListener(
                        new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Example: started with uid 42 through the uid launcher, type is
                                // 1, so the caller's onActivityResult gets code 1 with uid 42;
                                // setResult does not start GoodsListAct, the intent only carries
                                // the data.
                                if(type==1){
                                    Intent intent=new Intent(GoodsListShareAct.this,GoodsListAct.class);
                                    intent.putExtra("uid",uid);
                                    setResult(1,intent);
                                }
                                // Set before finish so the value is in place when onDestroy checks
                                // it.
                                if(callId!=null){
                                    type=2;
                                }
                                finish();
                                overridePendingTransition(R.anim.alpha_in_250,R.anim.alpha_out_250);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                findViewById(R.id.goodslistact_lin_rootview).startAnimation(out);
            }
        });
    }

    /**
     * Uses request code 1; type 1 makes the save path return the uid.
     */
    public static void toActivity(Activity activity, long uid){
        Intent intent=new Intent(activity, GoodsListShareAct.class);
        intent.putExtra("uid",uid);
        intent.putExtra("type",1);
        activity.startActivityForResult(intent,1);
    }
    /**
     * No type extra is put, so type reads 0 and the save path returns no result code; this caller
     * is answered through CC instead.
     */
    public static void toActivity(Activity activity, String callId){
        Intent intent=new Intent(activity, GoodsListShareAct.class);
        intent.putExtra("callId",callId);
        activity.startActivityForResult(intent,1);
    }
    /**
     * Sends an empty CCResult for the call id only when callId is non-empty and type is 2, which
     * in this class happens only after the save path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!TextUtils.isEmpty(callId)&&type==2) {
            CCResult ccResult = new CCResult();
            CC.sendCCResult(callId, ccResult);
        }
    }
}
