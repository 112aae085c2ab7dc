/*
 * Screen that checks an SMS code sent to the stored user's phone before moving on. The "type"
 * extra picks the flow: 0 maps to request type 3 and, after a 200 reply, hands the code to the
 * "BundAct" action; any other value maps to 1 and opens ReSetPassAct with phone and code. getCode
 * asks the server to send a code, and in mode 1 starts a 60-tick countdown whose hasMsgCode flag
 * blocks further sends. checkCode submits the typed code. Both read the phone from LocalUseBean,
 * so a user with a phone must be loaded before this screen opens.
 */
package com.lanrolio.kexin.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.example.mine.R;
import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.ActivityLife;
import com.lanrolio.kexin.utils.KXIndicatorManager;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.CustomPopupWindow;
import com.lanrolio.kexin.widgets.TopBarCommon;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/***
 * 验证码接口
 */
public class CheckAct extends Activity {
    /**
     * Length of the countdown and also the count passed to take(), so with one-second spacing the
     * countdown shows 60 down to 1.
     */
    private long maxTime=60;//60秒
    /**
     * True only while the countdown runs. Both send buttons return early while it is set, so no
     * second code can be requested until doOnComplete clears it.
     */
    private boolean hasMsgCode=false;//是否发送了验证码
    /**
     * countdownDisposable is the countdown, checkCodeDisposable the verify request; both are
     * disposed in onDestroy.
     */
    private Disposable countdownDisposable,checkCodeDisposable;
    /**
     * Flow selector read from the "type" intent extra, default 0. It decides both the server
     * request type and where a verified code goes.
     */
    private int type;
    /**
     * Server request type derived from type: 0 gives 3 and anything else gives 1. checkCode sends
     * this field, while the send buttons recompute the same mapping.
     */
    private int requestType;
    @SuppressLint("StringFormatMatches")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(CheckAct.this);
        StatusBarUtil.setPaddingSmart(CheckAct.this,findViewById(R.id.check_top));
        type=getIntent().getIntExtra("type", 0);
        ((TopBarCommon)findViewById(R.id.check_top)).setTitle(getResources().getString(R.string.checkact_string_title));
        ((TopBarCommon)findViewById(R.id.check_top)).setLeftView(null, R.mipmap.icon_back);
        ((TopBarCommon)findViewById(R.id.check_top)).setRightView("下一步", 0);
        ((TopBarCommon)findViewById(R.id.check_top)).top_bar_right_text.setText("下一步");
        ((TopBarCommon)findViewById(R.id.check_top)).top_bar_right_text.setTextColor(getResources().getColor(R.color.c_ff3333));
        ((TopBarCommon)findViewById(R.id.check_top)).top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TopBarCommon)findViewById(R.id.check_top)).top_bar_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a blank code is rejected here; any non-empty text goes to the server, which
                // decides whether it is valid.
                if (TextUtils.isEmpty(((TextView)findViewById(R.id.checkact_text_code)).getText().toString())){
                    ToastUtils.showToast(CheckAct.this, false, "请输入验证码");
                }else {
                    checkCode();
                }
            }
        });
        // The masked hint takes the first three characters and everything from index 7 on, so
        // 12345678901 gives 123 and 8901. It is skipped when no user or phone is loaded.
        if (LocalUseBean.getLocalUseBean().getUserVo()!=null && LocalUseBean.getLocalUseBean().getUserVo().getPhone()!=null){
            ((TextView)findViewById(R.id.checkact_text_phone)).setText(String.format(getResources().getString(R.string.checkact_string_phonehint,LocalUseBean.getLocalUseBean().getUserVo().getPhone().substring(0,3),LocalUseBean.getLocalUseBean().getUserVo().getPhone().substring(7,LocalUseBean.getLocalUseBean().getUserVo().getPhone().length()))));
        }
        requestType=type==0?3:1;
        findViewById(R.id.bundact_text_getcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMsgCode){
                    return;
                }
                // sendType 1 is the only mode that starts the countdown after a successful send.
                getCode(type==0?3:1,1);
            }
        });
        findViewById(R.id.check_text_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMsgCode){
                    return;
                }
                // sendType 2 only shows a toast on success and starts no countdown, so hasMsgCode
                // stays false and this can be tapped again at once.
                getCode(type==0?3:1,2);
            }
        });
        findViewById(R.id.check_text_nocode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the login_hint layout in a centered popup; its finish button only
                // dismisses it.
                final CustomPopupWindow p=new CustomPopupWindow();
                View v2= p.createNewPerson(CheckAct.this,R.layout.login_hint);
                v2.findViewById(R.id.loginhint_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        p.dismiss();
                    }
                });
                p.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,0);
            }
        });
        ActivityLife.addActivitys(CheckAct.this);
    }
    /**
     * Entry point. Type 0 selects the BundAct path and any other value selects the password-reset
     * path.
     */
    public static void toActivity(Context context,int type){
        Intent intent=new Intent(context,CheckAct.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /***
     * 获取验证码
     * @param type
     */
    public void getCode(int type, final int sendType){
        // Shows a loading indicator that the onNext and onError branches dismiss. The request
        // sends the stored phone, the request type and sendType.
        KXIndicatorManager.showLoading(CheckAct.this);
        MineApi.getInstance().getCode(new BaseObserver<HttpResult<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<Object> hr) {
                // Only mode 1 drives the countdown; mode 2 just reports the outcome.
                if (sendType==1) {
                    if (hr.getCode().intValue()==200){
                        // Emits 0, 1, … 59 one second apart, starting immediately. The label shows
                        // maxTime minus the tick, so 60 on the first tick and 1 on the last, and
                        // then doOnComplete restores the resend text. Updates are observed on the
                        // main thread because they touch views.
                        countdownDisposable= Observable.interval(0,1,TimeUnit.SECONDS)
                                .take(maxTime)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(new Consumer<Long>() {
                                    @SuppressLint("StringFormatMatches")
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        hasMsgCode=true;
                                        ((TextView)findViewById(R.id.bundact_text_getcode)).setText(String.format(getString(R.string.loginact_string_codetime,maxTime-aLong)));
                                    }
                                }).doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        hasMsgCode=false;
                                        ((TextView)findViewById(R.id.bundact_text_getcode)).setText(getString(R.string.loginact_string_getcodeagin));
                                    }
                                })
                                .subscribe();
                        ToastUtils.showToast(true,getString(R.string.getcode_sucess));
                    }else {
                        // A non-200 reply leaves the send buttons usable at once.
                        hasMsgCode=false;
                        ToastUtils.showToast(CheckAct.this,false, hr.getMessage());
                    }
                }else {
                    if (hr.getCode().intValue()==200){
                        ToastUtils.showToast(true, getResources().getString(R.string.getcodephone_sucess));
                    }else {
                        ToastUtils.showToast(CheckAct.this,false, hr.getMessage());
                    }
                }
                KXIndicatorManager.dismissLoading();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        },LocalUseBean.getLocalUseBean().getUserVo().getPhone(),type,sendType);
    }
    /**
     * Submits the typed code with the stored phone and requestType. The request's Disposable is
     * kept so onDestroy can cancel it.
     */
    private void checkCode(){
        KXIndicatorManager.showLoading(CheckAct.this);
        MineApi.getInstance().checkCode(new BaseObserver<HttpResult<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                checkCodeDisposable=d;
            }

            @Override
            public void onNext(HttpResult<Object> hr) {
                if (hr.getCode().intValue()==200){
                    // Routes a verified code. Type 0 calls the "BundAct" action of "AppComponent"
                    // with type 3 and the code; otherwise ReSetPassAct receives the phone and the
                    // code. This screen stays open in both cases.
                    if (type==0){
                        CC.obtainBuilder("AppComponent")
                                .setActionName("BundAct")
                                .setContext(CheckAct.this)
                                .addParam("type", 3)
                                .addParam("code",((TextView)findViewById(R.id.checkact_text_code)).getText().toString())
                                .build()
                                .call();
                    }
                    else {
                        ReSetPassAct.toActivity(CheckAct.this,LocalUseBean.getLocalUseBean().getUserVo().getPhone(),((TextView)findViewById(R.id.checkact_text_code)).getText().toString());
                    }
                }
                else {
                    ToastUtils.showToast(CheckAct.this,false, hr.getMessage());
                }
                // Dismissed after either branch; onError dismisses it as well.
                KXIndicatorManager.dismissLoading();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                KXIndicatorManager.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        },LocalUseBean.getLocalUseBean().getUserVo().getPhone(), requestType,((TextView)findViewById(R.id.checkact_text_code)).getText().toString());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so its callbacks stop touching this screen's views after
        // destruction.
        if (countdownDisposable!=null){
            countdownDisposable.dispose();
        }
        if (checkCodeDisposable!=null){
            checkCodeDisposable.dispose();
        }
    }
}
