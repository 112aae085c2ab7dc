/*
 * A remark entry screen whose mode comes from the "type" extra. Type 1 returns the trimmed text
 * straight to the caller with result code ZDY_CODE under "zdy". Type 2 posts it to the server
 * through CartApi, and after a 200 reply a delayed Handler message calls back(), which returns it
 * with RESULT_OK under "kocRemark". The toolbar's right text and zdy_btn run the same branch. Text
 * is capped at 50 characters, and back navigation asks before dropping edits made to the prefilled
 * "customerSize" text.
 */
package com.example.cart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.example.cart.R;
import com.example.cart.api.CartApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.currentbase.base.BaseActivity;
import com.lanrolio.kexin.http.BaseObserver;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;

public class OrderSureZdyAct extends BaseActivity {

    /**
     * Assigned only after the toolbar click listener is registered; the listeners read it at click
     * time, by which point it is set.
     */
    EditText editText;
    /**
     * Prefilled text cut to 50 characters; it stays null when there is no "customerSize" extra,
     * and isHasChange then always reports no change.
     */
    private String saveDescription;
    private int type;
    private long childOrderId = -1;

    /**
     * Serves as both the request code in toActivity and the result code set by the type-1 path.
     */
    public static int ZDY_CODE = 10088;

    /**
     * The context is cast to Activity, so it must be one. Type 1 starts with request code ZDY_CODE
     * and type 2 with 2000; any other type starts nothing.
     */
    public static void toActivity(Context context, int type, String customerSize, Long childOrderId) {
        Intent intent = new Intent(context, OrderSureZdyAct.class);
        intent.putExtra("type", type);
        intent.putExtra("customerSize", customerSize);
        intent.putExtra("childOrderId", childOrderId);
        if (type == 1) {
            ((Activity) context).startActivityForResult(intent, ZDY_CODE);
        } else if (type == 2) {
            ((Activity) context).startActivityForResult(intent, 2000);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        setContentView(R.layout.layout_zdy);
        //设置状态栏高度
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.root));
        Intent intent = getIntent();
        // Defaults to 1 when absent. Any value other than 1 shows the buyer-remark title and
        // tv_buchajia, but clicks act only for 1 or 2.
        type = intent.getIntExtra("type", 1);
        childOrderId = intent.getLongExtra("childOrderId", -1);
        TopBarCommon common = findViewById(R.id.zdy_top);
        if (type == 1) {
            //尺寸码
            common.setTitle("添加尺码备注");
            findViewById(R.id.tv_buchajia).setVisibility(View.GONE);
        } else {
            //koc
            common.setTitle("添加买手备注");
            findViewById(R.id.tv_buchajia).setVisibility(View.VISIBLE);
        }
        common.setLeftView(null, R.mipmap.icon_back);
        common.setRightView("完成", 0);
        common.top_bar_right_text.setTextColor(getResources().getColor(R.color.c_ff0f23));
        common.top_bar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty checks the untrimmed text, so whitespace-only input passes and
                // a trimmed empty string is sent. Empty input is silently ignored in type 1 but
                // produces a toast in type 2.
                if (type == 1) {
                    //尺寸码
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra("zdy", editText.getText().toString().trim());
                        // The result code is ZDY_CODE, not RESULT_OK, so the caller has to compare
                        // resultCode against ZDY_CODE to read "zdy".
                        setResult(ZDY_CODE, intent);
                        finish();
                    }
                } else if (type == 2) {
                    //koc
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        // Loading is shown before the request; addKocRemark's observer hides it on
                        // both reply and error.
                        showLoading();
                        addKocRemark(childOrderId, editText.getText().toString().trim());
                    } else {
                        ToastUtils.showToast(false, "请输入备注信息");
                    }
                }
            }
        });
        editText = findViewById(R.id.zdy_tj);
        //最大50个字
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 53 characters cuts the text back to the first 50 and puts the caret at
                // 50. The nested setText runs this watcher again, but with length 50 it stops
                // there.
                if (s != null && s.toString().length() > 50) {
                    editText.setText(s.toString().subSequence(0, 50));
                    editText.setSelection(50);
                    ToastUtils.showToast(false, "最多可输入50个字哦");
                }
            }
        });
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus plus SOFT_INPUT_STATE_ALWAYS_VISIBLE opens the keyboard on this field as the
        // screen appears.
        editText.requestFocus();
        //获取焦点 输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (getIntent() != null) {
            if (getIntent().getStringExtra("customerSize") != null) {
                saveDescription = getIntent().getStringExtra("customerSize");
                // The watcher is already attached, so longer prefilled text would be cut to 50 in
                // the field anyway. Cutting saveDescription the same way keeps the two equal, so
                // isHasChange does not see an unedited field as changed.
                if (saveDescription.length() > 50) {
                    saveDescription = saveDescription.substring(0, 50);
                }
                editText.setText(saveDescription);
                editText.setSelection(saveDescription.length());
            }
        }
        if (type == 1) {
            //尺寸码
            editText.setHint("备注想要的尺码,买手会帮你查看是否有货,无货退款！");
        } else {
            //koc
            editText.setHint("请填写备注内容");
        }

        // Routes the back arrow through onBackPressed so the unsaved-change check applies to it
        // too.
        common.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Same branch as the toolbar "完成" text, so both controls behave identically.
        findViewById(R.id.zdy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    //尺寸码
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra("zdy", editText.getText().toString().trim());
                        setResult(ZDY_CODE, intent);
                        finish();
                    }
                } else if (type == 2) {
                    //koc
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        showLoading();
                        addKocRemark(childOrderId, editText.getText().toString().trim());
                    } else {
                        ToastUtils.showToast(false, "请输入备注信息");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops a pending message 0 so back() is not run after the activity is destroyed.
        if (handler != null) {
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * Built on the thread that creates the activity, the main thread. It ignores msg.what and
     * closes the screen with back() for any message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            back();

        }
    };

    /**
     * Returns the current trimmed text with RESULT_OK, unlike the type-1 path, which uses
     * ZDY_CODE.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("kocRemark", editText.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A code of 200 shows a success toast and schedules message 0 after 1000 ms, so the screen
     * closes about a second later. Any other code shows the server message and stays open for
     * another try. A network error only shows a toast.
     */
    private void addKocRemark(Long childOrderId, String kocRemark) {
        BaseObserver IEmpty = new BaseObserver<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                hideLoading();
                if (result.getCode() == 200) {
                    ToastUtils.showToast(true, "买手备注添加成功");
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    ToastUtils.showToast(false, result.getMessage());
                    Log.e("添加KOC备注失败：", result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                ToastUtils.showToast(false, "网络异常");
            }
        };
        CartApi.getInstance().addKocRemark(IEmpty, childOrderId, kocRemark);
    }

    @Override
    public void onBackPressed() {
        // If the field differs from the prefilled text, a confirm dialog is shown and only its
        // confirm button finishes. Neither exit path sets a result.
        if (isHasChange()) {
            new CommonConfirmDialog(this, "提示", new SpannableString("修改内容还未保存，确定返回？"), "取消", "确定", true)
                    .setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                        @Override
                        public void onClickClose() {
                        }

                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onClickConfirm() {
                            finish();
                        }
                    }).show();
        } else {
            finish();
        }
    }

    /**
     * Prefilled "M" edited to "L" gives true. With no prefill it always gives false, even if text
     * was typed. The comparison is on untrimmed text.
     */
    private boolean isHasChange() {
        if (editText != null && saveDescription != null) {
            if (!saveDescription.equals(editText.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
