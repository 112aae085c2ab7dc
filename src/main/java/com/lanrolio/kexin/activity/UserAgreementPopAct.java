/*
 * Popup screen that shows the user agreement text with two clickable titles and waits for the user
 * to accept or decline. Accepting saves a flag in the agreement preferences and notifies the
 * listener held by ListenerImpl, when one is set, before closing. Declining logs out and
 * terminates the process. Both handlers take a View so they can serve as click callbacks.
 */
package com.lanrolio.kexin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.ListenerImpl;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.utils.SharedPreferencesUtils;

public class UserAgreementPopAct extends Activity {

    private Context context;
    private String TAG = "UserAgreementPopAct";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_user_agreement);
        // Kept as the context for the span click handlers and for the preference save in
        // confirmAgreement.
        context = this;
        TextView tvUserAgreement = (TextView) findViewById(R.id.tv_content_2);

        setSpanText(tvUserAgreement);
    }

    public void quitAgreement(View view) {
        finish();
        // Logout runs after finish has been requested, and System.exit(0) then ends the whole
        // process, so nothing after it executes.
        BaseApplication.sApplication.LoginOut();
        System.exit(0);
    }

    public void confirmAgreement(View view){
        // Stores agreementClickFlag as true in the agreement preferences before the listener, if
        // any, is notified.
        SharedPreferencesUtils.save(context, "agreement", "agreementClickFlag", true);
        if (ListenerImpl.getUserAgreementListener()!=null){
            ListenerImpl.getUserAgreementListener().agreementAction();
        }
        finish();
    }

    private void setSpanText(TextView tvPrivacy) {
        //设置TextView用户隐私协议点击
        //tv_content_2
        String content = getString(R.string.user_agreement_content_2);
        SpannableString spannableContent = new SpannableString(content);
        //用户协议click
        String strUs = "《客心用户协议》";
        // The span covers the bracketed title exactly: if it starts at index 10, its 8 characters
        // give the range 10 to 18, end exclusive.
        int startUs = content.indexOf(strUs);
        int endUs = startUs + strUs.length();
        spannableContent.setSpan(new Clickable(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page built from the H5 base URL and the protocol path, with
                // a prefixed title.
                JumpUtils.openWebAct(context,"客心"+getString(R.string.loginact_string_useagreement),Constants.H5_URL+Constants.PROTOCOL_URL,false);
            }
        }, true), startUs, endUs, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        //隐私政策click
        String strPer = "《客心隐私政策》";
        int startPer = content.indexOf(strPer);
        int endPer = startPer + strUs.length();
        spannableContent.setSpan(new Clickable(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy page the same way, using the privacy path and the privacy
                // title.
                JumpUtils.openWebAct(context,"客心"+getString(R.string.loginact_string_privacy),Constants.H5_URL+Constants.PRIVACY_URL,false);

            }
        }, true), startPer, endPer, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(spannableContent);
        //不设置不能点击
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void toActivity(Context context){
        context.startActivity(new Intent(context,UserAgreementPopAct.class));
    }
}
