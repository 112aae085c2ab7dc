/*
 * Shows a share sheet for one item: a status label, a title split over two text views, the chain
 * text and a QR code that encodes that chain text. getSaveView builds a second, detached layout
 * with the same content and an explicit size. The title, chain and status fields are filled only
 * in getLayout, from the starting intent, so initDates and getSaveView depend on it having run
 * first; toActivity writes the matching extras. A ShareCodeClick object bound into the hint layout
 * lets it copy the chain text.
 */
package com.example.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.example.goods.BR;
import com.example.goods.R;
import com.example.goods.databinding.LayoutSharcodeBinding;
import com.example.goods.databinding.LayoutSharecodehintBinding;
import com.lanrolio.kexin.application.BaseApplication;
import com.lanrolio.kexin.share.SharePicAct;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.ScreenUtils;
import com.lanrolio.kexin.utils.ZxUtils;

public class ShareCodeAct extends SharePicAct<LayoutSharecodehintBinding> {
    private String str = "";
    private String chain = "";
    private int status = 0;

    @Override
    protected View getSaveView() {
        // Inflated with no parent, so this view is detached and has no size until layoutView is
        // called below.
        LayoutSharcodeBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_sharcode, null, false);
        viewDataBinding.goodsshareStatus.setText(getStatus());
        viewDataBinding.shareTextTitle0.setText(str);
        // Once the title view has laid out its text, the characters on its first line are removed
        // from str and any remainder goes to the second title view. For example, for str "ABCDEFG"
        // with "ABCD" on the first line, shareTextTitle1 becomes visible and shows "EFG".
        viewDataBinding.shareTextTitle0.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Layout layout = viewDataBinding.shareTextTitle0.getLayout();
                int start = layout.getLineStart(0);
                int end = layout.getLineEnd(0);

                // getLineStart and getLineEnd are character offsets into the text set on the view,
                // which is str, so they index str directly.
                String substring = str.substring(start, end);
                String replace = str.replace(substring, "");
                if (!TextUtils.isEmpty(replace)) {
                    viewDataBinding.shareTextTitle1.setVisibility(View.VISIBLE);
                    viewDataBinding.shareTextTitle1.setText(replace);
                }
                return false;
            }

        });
        viewDataBinding.sharecodeTextAdress.setText(chain);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.share_logo);
        // With an empty or null chain no code is built, and shareImgCode keeps whatever its layout
        // gives it.
        if (!TextUtils.isEmpty(chain)) {
            Bitmap createDefaultLogoCode = ZxUtils.createDefaultLogoCode
                    (logoBitmap, 0.30f, chain, ScreenUtils.dp2px(BaseApplication.sApplication, 200),
                            ScreenUtils.dp2px(BaseApplication.sApplication, 200));
            viewDataBinding.shareImgCode.setImageBitmap(createDefaultLogoCode);
        }
        // Width follows the screen less 60 dp, while height is fixed at 539 dp. The root was
        // inflated without a parent, so these values passed to layoutView are the only size it is
        // given here.
        int width = ScreenUtils.getScreenWidth(BaseApplication.sApplication) - ScreenUtils.dp2px(BaseApplication.sApplication,60);
        int height = ScreenUtils.dp2px(BaseApplication.sApplication,539);
        layoutView(viewDataBinding.getRoot(), width, height);
        return viewDataBinding.getRoot();
    }

    @Override
    protected int getLayout() {
        // This is the only place the three fields are read from the intent; getStringExtra yields
        // null when the extra was not put, as it is by toActivity.
        str = getIntent().getStringExtra("title");
        chain = getIntent().getStringExtra("chain");
        status = getIntent().getIntExtra("status", 0);
        return R.layout.layout_sharecodehint;
    }

    @Override
    public void bPoster() {

    }

    @Override
    public void kocPoster() {

    }

    @Override
    protected void initDates() {
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewDataBinding.setVariable(com.example.goods.BR.sharebtmclick, this);
        viewDataBinding.setVariable(BR.sharecodeclick, new ShareCodeClick());
        viewDataBinding.setVariable(BR.btom, new int[]{1, 1, 1, 1, 0, 0, 0, 0});
        viewDataBinding.sharehintTextStatus.setText(getStatus());
        viewDataBinding.sharehintTextDes1.setText(str);
        // Same first-line split as in getSaveView, but this listener removes itself first, so the
        // split runs only on the first pre-draw. Returning false cancels that draw pass, so the
        // next pass includes sharehintTextDes2.
        viewDataBinding.sharehintTextDes1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewDataBinding.sharehintTextDes1.getViewTreeObserver().removeOnPreDrawListener(this);
                Layout layout = viewDataBinding.sharehintTextDes1.getLayout();
                int start = layout.getLineStart(0);
                int end = layout.getLineEnd(0);

                String substring = str.substring(start, end);
                String replace = str.replace(substring, "");
                if (!TextUtils.isEmpty(replace)) {
                    viewDataBinding.sharehintTextDes2.setVisibility(View.VISIBLE);
                    viewDataBinding.sharehintTextDes2.setText(replace);
                }
                return false;
            }

        });
        viewDataBinding.sharehintTextAdress.setText(chain);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.share_logo);
        if (!TextUtils.isEmpty(chain)) {
            Bitmap createDefaultLogoCode = ZxUtils.createDefaultLogoCode
                    (logoBitmap, 0.30f, chain, ScreenUtils.dp2px(BaseApplication.sApplication, 200),
                            ScreenUtils.dp2px(BaseApplication.sApplication, 200));
            viewDataBinding.sharehintImgCode.setImageBitmap(createDefaultLogoCode);
        }

    }

    /**
     * Maps status to a label: 0 goods, 1 dynamic, 2 order, 3 store, 4 brand and 5 koc. Any other
     * value, such as 7, falls back to the goods label.
     */
    private String getStatus() {
        Resources resources = getResources();
        switch (status) {
            case 0:
                return resources.getString(R.string.goods);
            case 1:
                return resources.getString(R.string.dynamic);
            case 2:
                return resources.getString(R.string.order);
            case 3:
                return resources.getString(R.string.store);
            case 4:
                return resources.getString(R.string.brand);
            case 5:
                return resources.getString(R.string.koc);
            default:
                return resources.getString(R.string.goods);
        }
    }

    @Override
    public void bill() {

    }

    /**
     * Puts the three values under the keys that getLayout reads back, so a renamed key must change
     * in both places.
     */
    public static void toActivity(Activity context, String str, String chain, int status) {
        Intent intent = new Intent(context, ShareCodeAct.class);
        intent.putExtra("title", str);
        intent.putExtra("chain", chain);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Replaces the close animation with no enter animation for the screen beneath and
     * push_bottom_out for this one. It must come right after super.finish for the transition to
     * apply.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Exposed to the hint layout as the sharecodeclick variable; copyAdress copies the chain text
     * through CommonUtils.
     */
    public class ShareCodeClick {
        public void copyAdress() {
            CommonUtils.copySomething(ShareCodeAct.this, "", chain);
        }
    }
}
