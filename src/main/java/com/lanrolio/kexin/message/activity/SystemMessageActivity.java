/*
 * Hosts the system message screen. After the base setup it switches the status bar to dark,
 * immersive mode. It then inflates its layout, puts a fresh MessageChatFra into fl_container and
 * pads the back button for the status bar.
 */
package com.lanrolio.kexin.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.message.R;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.message.fragment.MessageChatFra;
import com.lanrolio.kexin.utils.StatusBarUtil;

/**
 * Describe: 系统消息activity
 */
public class SystemMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
    }

    @Override
    protected void initView() {
        // The layout must be set before the fragment transaction and findViewById, since both rely
        // on views it defines.
        setBaseContentView(R.layout.act_sys_act);

        MessageChatFra fra = new MessageChatFra();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fra)
                .commit();

        ImageView iv_back = findViewById(R.id.iv_back);
        StatusBarUtil.setPaddingSmart(context, iv_back);
    }

    /**
     * Public, with a single View parameter, which is the signature a layout onClick attribute
     * requires.
     */
    public void finishAct(View view) {
        finish();
    }
}
