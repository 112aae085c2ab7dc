/*
 * Hosts an in-app WebView page opened through toActivity, which packs title, URL, share and
 * transparency flags into an Intent that onCreate and initUI read back. initUI wires the top bar,
 * then calls loadWebView, which configures settings, installs the chrome and view clients, loads
 * the start URL with extra request headers only for app pages, and registers the activity itself
 * as the JavaScript object "app". Each finished page load triggers getShare, which asks the page
 * for share data and shows or hides the share button from the answer. The URL recorded when a page
 * starts decides whether getToken hands the token to scripts, and both back paths walk the WebView
 * history before finishing.
 */
package com.lanrolio.kexin.activity.webactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrolio.kexin.JumpUtils;
import com.lanrolio.kexin.R;
import com.lanrolio.kexin.bean.LocalUseBean;
import com.lanrolio.kexin.bean.ShareVo;
import com.lanrolio.kexin.common.Constants;
import com.lanrolio.kexin.common.TimestampAdapter;
import com.lanrolio.kexin.http.ApiServiceHelper;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.widgets.TopBarWebView;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebActivity extends Activity {

    private TopBarWebView mTopBar;
    private WebView mWebView;
    private ProgressBar mProgress;
    private String mTitle;
    private String mUrl;
    LinearLayout rootView;
    /**
     * Starts from the intent extra, then is overwritten after every page load by getShare; it
     * drives whether the right top-bar button is shown.
     */
    private boolean isCanShare = false;
    /**
     * Set only when getShare parses share data; a later page without data hides the button but
     * does not clear this value.
     */
    private ShareVo mShareVo;
    /**
     * Empty unless isAddHead; filled once in loadWebView and then reused for every app-page load.
     */
    Map<String, String> headers = new HashMap<>();
    private String TAG = "WebActivity";
    /**
     * Cleared in initUI when the start URL contains "kuaidi", which skips both the header map and
     * the custom user agent for the whole session.
     */
    private boolean isAddHead = true;
    /**
     * Chooses the transparent layout with white back, title and share icons instead of the default
     * layout.
     */
    private boolean alphaFlag;
    boolean isLoaded = false;
    /**
     * Written on the UI thread in onPageStarted and read by getToken on the JavaScript bridge
     * thread; volatile makes the latest page URL visible there.
     */
    private volatile String mPageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enableSlowWholeDocumentDraw only takes effect if called before any WebView is created,
        // so it must come before setContentView inflates the layout.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }

        alphaFlag = getIntent().getBooleanExtra("alphaFlag", false);

        if (alphaFlag) {
            setContentView(R.layout.layout_ranking_webview);
        } else {
            setContentView(R.layout.layout_webview);
        }

        StatusBarUtil.darkMode(WebActivity.this);
        StatusBarUtil.immersive(WebActivity.this);

        initUI();
    }

    public void initUI() {
        // Stops setup if the activity is already closing, so no views are looked up or page
        // loaded.
        if (isFinishing()) {
            return;
        }

        mTopBar = findViewById(R.id.top_bar);
        mWebView = findViewById(R.id.webview);
        mProgress = findViewById(R.id.webview_progress);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        isCanShare = getIntent().getBooleanExtra("isCanShare", false);
        mTopBar.top_bar_left_layout.setVisibility(View.VISIBLE);
        // The "kuaidi" check runs on the start URL only; later navigations keep whatever isAddHead
        // was set here.
        if (mUrl.contains("kuaidi")) {
            isAddHead = false;
        }

        // The top-left button matches the back key: it steps back through page history and
        // finishes only when there is none.
        mTopBar.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

        mTopBar.top_bar_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until getShare has parsed share data; the source marker 7 is the
                // same value shareOfInviteFriends sets.
                if (mShareVo != null) {
                    mShareVo.setFroAct(7);
                    JumpUtils.openGoodsdetailShare(WebActivity.this, 0L, 0L, mShareVo);
                }
                return;
            }
        });

        // Falls back to the activity's own label when the caller passed no title.
        if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(getTitle())) {
            Log.e(TAG, getTitle().toString());
            mTitle = getTitle().toString();
        }
        mTopBar.setTitle(mTitle);

        mTopBar.top_bar_right_layout.setVisibility(isCanShare ? View.VISIBLE : View.GONE);
        // Starts as a text button from the intent flag; getShare later replaces it with an icon or
        // hides it.
        mTopBar.setRightView(isCanShare ? getResources().getString(R.string.share) : null, 0);

        if (alphaFlag) {
            mTopBar.setBackgroundColor(getResources().getColor(R.color.transparent_full));
            mTopBar.setLeftView(null, R.drawable.icon_white_back);
            mTopBar.setTitleTextColor(getResources().getColor(R.color.white));
        } else {
            mTopBar.setLeftView(null, R.drawable.icon_back);
        }

        //设置沉浸式状态栏
        StatusBarUtil.setPaddingSmart(WebActivity.this, mTopBar);
        // Runs after mTopBar is bound, because the clients installed there update the bar.
        loadWebView();

    }

    private void loadWebView() {
        mWebView.setVisibility(View.VISIBLE);
        if (isAddHead) {
            headers = ApiServiceHelper.getHeaders(this);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load go to the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);

        if (isAddHead) {
            mWebView.getSettings().setUserAgentString(ApiServiceHelper.getUserAgent());
        }
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        mWebView.requestFocus();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // A title reported by the page replaces the intent title on each load.
                if (mTopBar != null && title != null) {
                    mTopBar.setTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress 100 hides the bar; any lower value just updates it.
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE);

                } else {
                    mProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page whose certificate fails does not load.
                handler.cancel();
            }

            // This request-based overload is the one called on API 24 and up; the String overload
            // below serves older versions.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                Log.e("------", request.toString());

                // Returning false for a null URL or these two schemes lets the WebView handle the
                // load itself.
                if (url == null || url.startsWith("tbopen://")
                        || url.startsWith("openapp.jdmobile")) {
                    return false;
                }

                // http and https links are reloaded here so the headers can be chosen per URL: an
                // app-page URL gets the header map, any other site an empty map; returning true
                // marks the load as handled.
                if (url.startsWith("http:") || url.startsWith("https:")) {

                    if (isAddHead)
                        view.getSettings().setUserAgentString(ApiServiceHelper.getUserAgent());
                    view.loadUrl(url, isAppPage(url) ? headers : new HashMap<String, String>());
                    return true;
                }
                // Any other scheme goes to the system as an ACTION_VIEW intent; if starting it
                // throws, the error is swallowed and true still keeps the WebView from loading it.
                try {
                    // Otherwise allow the OS to handle it
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    return true;
                }
                return true;
            }

            // On pre-24 versions this overload does the same routing, but returns false after its
            // own loadUrl for http and https links.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url == null)
                    return false;
                if (url.startsWith("http:") || url.startsWith("https:")) {

                    if (isAddHead)
                        view.getSettings().setUserAgentString(ApiServiceHelper.getUserAgent());
                    view.loadUrl(url, isAppPage(url) ? headers : new HashMap<String, String>());
                    return false;
                }
                try {
                    // Otherwise allow the OS to handle it
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the page URL before the page's scripts can call getToken.
                isLoaded = false;
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Share data is fetched again after every finished load, so the button follows the
                // current page.
                isLoaded = true;
                getShare();
            }
        });
        // The start URL gets the header map only when isAppPage accepts it.
        mWebView.loadUrl(mUrl, isAppPage(mUrl) ? headers : new HashMap<String, String>());
        // Every @JavascriptInterface method below becomes callable from page scripts as
        // app.methodName.
        mWebView.addJavascriptInterface(this, "app");
    }

    // Only the app's own pages (its H5 and share sites) get the login headers and token.
    private static boolean isAppPage(String url) {
        // A plain prefix match: a URL starting with either constant passes, a null URL fails.
        return url != null && (url.startsWith(Constants.H5_URL) || url.startsWith(Constants.SHARE_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                // After finishing, the back key still falls through to super.onKeyDown.
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 作用：在应用内打开网页
     *
     * @param c:上下文
     * @param title：标题
     * @param url:链接
     * @param isCanShare:是否可以分享
     */
    public static void toActivity(Context c, String title, String url, boolean isCanShare, boolean alphaFlag) {
        // A null or empty URL only shows a toast; no activity is started.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(c, "url is null", Toast.LENGTH_SHORT).show();
            return;
        }


        Intent intent = new Intent(c, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isCanShare", isCanShare);
        intent.putExtra("alphaFlag", alphaFlag);
        c.startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Null-checked because this can run before initUI has bound mWebView.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
        return;
    }

    public void getShare() {
        // The callback receives the script's return value JSON-encoded and runs on the UI thread,
        // so it can touch the top bar directly.
        mWebView.evaluateJavascript("getShare()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {

                Log.e(TAG, "getShare()=" + result);
                // An empty result or the literal text null, which a null return gives, hides
                // sharing.
                if (!TextUtils.isEmpty(result) && !result.equals("null")) {
                    try {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                                .disableHtmlEscaping()
                                .create();
                        // A page returning the string {"t":"a"} arrives as "{\"t\":\"a\"}";
                        // removing every backslash gives "{"t":"a"}", and the substring below
                        // strips the outer quotes to {"t":"a"}. Backslashes inside values are
                        // removed too.
                        String json = result.replaceAll("\\\\", "");
                        Log.e(TAG, json);
                        json = json.substring(1, json.length() - 1);
                        Log.e(TAG, json);
                        mShareVo = gson.fromJson(json, ShareVo.class);
                        // Any failure while stripping or parsing lands in the catch and hides the
                        // share button.
                        isCanShare = true;

                    } catch (Exception e) {

                        e.printStackTrace();
                        isCanShare = false;
                    }

                } else {

                    isCanShare = false;
                }
                mTopBar.top_bar_right_layout.setVisibility(isCanShare ? View.VISIBLE : View.GONE);
                // The share icon colour follows the same alphaFlag choice made in initUI.
                if (alphaFlag) {
                    mTopBar.setRightView(null, isCanShare ? R.drawable.icon_white_share : 0);
                } else {
                    mTopBar.setRightView(null, isCanShare ? R.drawable.icon_black_share : 0);
                }
            }
        });


    }

    //原生js接口交互

    @JavascriptInterface
    public void openKocSpuInfo(long kocSpuId) {
        // This and the other bridge methods only pass the page's ids or keys on to JumpUtils.
        JumpUtils.openGoodsDetailsAct(this, kocSpuId);
    }

    @JavascriptInterface
    public void openKocSkuInfo(long kocSpuId, long kocSkuId) {
        Log.e(TAG, "kocSpuId = " + kocSpuId);
        Log.e(TAG, "kocSkuId = " + kocSkuId);
        JumpUtils.openGoodsDetailsAct(this, kocSpuId, kocSkuId);
    }

    @JavascriptInterface
    public void openPriceCompareForRank(long kocSpuId, String skuName, int ranking) {
        // The label joins the name and rank, so skuName "Phone" with ranking 3 gives "Phone Top3".
        JumpUtils.openRateOfChangeAct(this, 1, 0, kocSpuId, skuName + " Top" + ranking);
    }

    @JavascriptInterface
    public void navTransparent(final int position) {
        // Called on the bridge's thread; the top bar is changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Position 1 selects the transparent bar with white icons; any other value
                // restores the white bar with dark icons.
                if (position == 1) {
                    mTopBar.setBackgroundColor(getResources().getColor(R.color.transparent_full));
                    mTopBar.setLeftView(null, R.drawable.icon_white_back);// 左边默认为返回箭头
                    mTopBar.setTitleTextColor(getResources().getColor(R.color.white));
                    mTopBar.setRightView(null, R.drawable.icon_white_share);
                } else {
                    mTopBar.setBackgroundColor(getResources().getColor(R.color.white));
                    mTopBar.setLeftView(null, R.drawable.icon_back);// 左边默认为返回箭头
                    mTopBar.setTitleTextColor(getResources().getColor(R.color.black));
                    mTopBar.setRightView(null, R.drawable.icon_black_share);
                }
            }
        });

        Log.e("currentPsiton", position + "");
    }

    @JavascriptInterface
    public void openPromotion(long prormotionId) {
        JumpUtils.openPromotionAct(this, prormotionId);
    }

    @JavascriptInterface
    public void openCart() {
        JumpUtils.openCart(this);
    }

    @JavascriptInterface
    public void openMall(long mallId) {
        JumpUtils.openMallAct(this, mallId);
    }

    @JavascriptInterface
    public void openBrand(long brandId) {
        JumpUtils.openBrandAct(this, brandId);
    }

    @JavascriptInterface
    public void openStore(long storeId) {
        JumpUtils.openStoreAct(this, storeId);
    }

    @JavascriptInterface
    public void openKOC(String kocId) {
        JumpUtils.openKocAct(this, kocId);
    }

    @JavascriptInterface
    public void openSearch(String searchKey) {
        JumpUtils.openSearch(this, searchKey, 1, "", 0);
    }

    @JavascriptInterface
    public String getToken() {
        // The token is returned only while the last started page is an app page; any other site
        // gets null.
        return isAppPage(mPageUrl) ? LocalUseBean.getLocalUseBean().getEtoken() : null;
    }

    @JavascriptInterface
    public void shareOfInviteFriends() {
        // Does nothing when no user or no user share data exists; the share link is set to the
        // start URL mUrl, not the current page.
        if (LocalUseBean.getLocalUseBean().getUserVo() != null && LocalUseBean.getLocalUseBean().getUserVo().getShare() != null) {
            ShareVo shareVo = LocalUseBean.getLocalUseBean().getUserVo().getShare();
            shareVo.setFroAct(7);
            shareVo.setUrl(mUrl);
            JumpUtils.openGoodsdetailShare(this, 0L, 0L, shareVo);
        }
    }

    @JavascriptInterface
    public String getUserChainAddr() {
        // Returns an empty string rather than null when no user is loaded.
        if (LocalUseBean.getLocalUseBean() != null && LocalUseBean.getLocalUseBean().getUserVo() != null)
            return LocalUseBean.getLocalUseBean().getUserVo().getChainAddress();
        else
            return "";
    }

    public String getUserInfo() {
        // Joins the same headers loadWebView sends, in the format built by getMapToString.
        return getMapToString(ApiServiceHelper.getHeaders(this));
    }

    /**
     * Sorts keys ascending and joins key:value pairs with commas, so {b:"2", a:"1"} gives
     * "a:1,b:2". A blank value is skipped but its comma is still added, so {a:"", b:"2"} gives
     * ",b:2"; a null value becomes the text null and is kept.
     */
    public String getMapToString(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        //将set集合转换为数组
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        //给数组排序(升序)
        Arrays.sort(keyArray);
        //因为String拼接效率会很低的，所以转用StringBuilder
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keyArray.length; i++) {
            // 参数值为空，则不参与拼接
            if ((String.valueOf(map.get(keyArray[i]))).trim().length() > 0) {
                sb.append(keyArray[i]).append(":").append(String.valueOf(map.get(keyArray[i])).trim());
            }
            if (i != keyArray.length - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

}
