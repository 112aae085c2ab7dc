/*
 * Receives what WeChat sends back to the app: IWXAPI.handleIntent parses the launching or a later
 * intent and calls onReq for requests or onResp for responses. Login responses store the auth code
 * in LocalUseBean. Share responses show a toast for the error code and then broadcast that code
 * within this package to the WechatShareReceiver that WechatShare registered. The activity never
 * sets any content and finishes after handling a response.
 */
package com.lanrolio.kexin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.base.R;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatShare.APP_ID);
        // handleIntent calls back onReq or onResp on this activity, which acts as the handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only the two listed request types get any handling; other types fall through and nothing
        // happens.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    // 微信发送的响应参数
    @Override
    public void onResp(BaseResp resp) {
        // Login responses only store the auth code, whatever the error code
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String code = authResp.code;
            if (code != null) {
                Map<String, String> datas = new HashMap<>();
                datas.put("code", code);
            }

            // A null code is stored too, replacing any earlier value.
            LocalUseBean.getLocalUseBean().setWxCode(code);
            finish();
            // Returning right after finish keeps login results away from the share toasts and the
            // broadcast below.
            return;
        }

        // Every code, including ones not listed, produces exactly one toast; the boolean passed to
        // ToastUtils is true only for ERR_OK.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showToast(this, true, getString(R.string.share_success));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast(this, false, getString(R.string.cancel_share));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showToast(this, false, getString(R.string.share_refused));
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtils.showToast(this, false, getString(R.string.no_support_share));
                break;
            case BaseResp.ErrCode.ERR_COMM:
                ToastUtils.showToast(this, false, getString(R.string.common_error));
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastUtils.showToast(this, false, getString(R.string.share_failed));
                break;
            default:
                ToastUtils.showToast(this, false, getString(R.string.unknown_error));
                break;
        }

        // 微信分享结果
        Log.e("WXShare", "1");
        Intent intent = new Intent(WechatShare.ACTION_INTENT_WECHAT_SHARE);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        // The raw SDK error code travels under the extra "errCode", which WechatShareReceiver
        // reads back.
        intent.putExtra("errCode", resp.errCode);
        sendBroadcast(intent);

        finish();
    }

    private void goToGetMsg() {
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        Log.e("----", "showReq");
        finish();
    }
}
