/*
 * Shows pickup points around one address. open() packs the address name and coordinates into
 * intent extras and starts the screen for a result. onCreate reads those extras back to label the
 * address row and to configure a hosted ColonelSelectFrame in address mode. The top-bar back
 * button and the change-address control both just finish the screen.
 */
package com.lanrolio.kexin.activity.colonel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.mine.R;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.widgets.TopBarCommon;

/**
 * @see 根据城市找团长
 */
public class ColonelSearchColonelByAddr extends BaseActivity {
    private TopBarCommon topBarCommon;

    /**
     * The context must be an Activity, because the cast is needed to call startActivityForResult;
     * code comes back to the caller as the request code in onActivityResult.
     */
    public static void open(Context context, int code, String addr, double latitude, double longtitude) {
        Intent intent = new Intent(context, ColonelSearchColonelByAddr.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longtitude);
        intent.putExtra("locationName", addr);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.act_colonel_search_by_addr);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.colonel_searchbyaddr_top));
        topBarCommon = findViewById(R.id.colonel_searchbyaddr_top);
        topBarCommon.setTitle("选择自提点");
        topBarCommon.setLeftView(null, R.mipmap.icon_back);
        topBarCommon.top_bar_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Changing the address is done by closing this screen and returning to the caller, without
        // setting any result.
        findViewById(R.id.addr_to_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvAddr = getViewById(R.id.address_name);
        tvAddr.setText(getIntent().getStringExtra("locationName"));//addr

        // After recreation the fragment manager already holds the fragment, so it is reused and
        // only a new instance is added, keeping one fragment in the container. Coordinates and the
        // address flag are set on whichever instance is used, and a missing coordinate extra gives
        // 0.
        ColonelSelectFrame restored = (ColonelSelectFrame) getSupportFragmentManager().findFragmentById(R.id.colonel_searchbyaddr_frame);
        ColonelSelectFrame tabFra = restored != null ? restored : new ColonelSelectFrame();
        tabFra.setLatitude(getIntent().getDoubleExtra("latitude", 0));
        tabFra.setLongitude(getIntent().getDoubleExtra("longitude", 0));
        tabFra.setFromAddr(true);
        if (restored == null) getSupportFragmentManager().beginTransaction().add(R.id.colonel_searchbyaddr_frame, tabFra).commit();

    }


}
