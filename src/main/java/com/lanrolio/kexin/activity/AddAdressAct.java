/*
 * Collects a receiver or pickup person's name and phone number and, for a shipping address, a
 * province/city/district picked from a wheel plus a detail line, then adds or edits that entry
 * through AddAdressViewModel. The launch intent decides the mode: addType 1 is a shipping address,
 * 2 a pickup person, and a passed dataBean switches from add to edit. Validation runs in
 * addAdress, the view model reports back through showSaveAdress or showUpdateAdress, and a success
 * toast closes the screen. When launched with a callId, onDestroy passes the entry built for a new
 * save back through CC.sendCCResult. Both back paths ask for confirmation when isHasChange finds
 * unsaved edits.
 */
package com.lanrolio.kexin.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.example.mine.BR;
import com.example.mine.R;
import com.example.mine.databinding.ActAddadressBinding;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.utils.ClickUtils;
import com.lanrolio.kexin.utils.CommonUtils;
import com.lanrolio.kexin.utils.StatusBarUtil;
import com.lanrolio.kexin.utils.ToastUtils;
import com.lanrolio.kexin.utils.UIUtils;
import com.lanrolio.kexin.viewmodel.AddAdressViewModel;
import com.lanrolio.kexin.widgets.CommonConfirmDialog;
import com.lanrolio.kexin.widgets.TopBarCommon;
import com.lanrolio.kexin.widgets.dialog.CommonConfirmDialogListener;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Screen for adding or editing a receive address or pickup person; it also acts as the view the
 * AddAdressViewModel calls back with save and update results.
 */
public class AddAdressAct extends BaseAct<ActAddadressBinding, AddAdressViewModel> implements AddAdressViewModel.AddAdressView {


    /**
     * Default flag for the entry; seeded from dataBean's defaultStatus, flipped by setDefault, and
     * sent to the server as 1 or 0.
     */
    private boolean isDefault;
    /**
     * Region parts hold names, not ids; they come from dataBean when editing and are overwritten
     * by each picker selection, so a new entry has them null until the picker is used.
     */
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    /**
     * Non-null means the screen edits this existing entry; null means it creates a new one.
     */
    private UserReceiveAddressBean dataBean;
    private String callId;
    /**
     * 1 selects the shipping-address layout and requests; any other value takes the pickup-person
     * paths in addAdress.
     */
    private int addType;
    /**
     * Only the first toActivity overload sets this; when true, a new entry is saved as default
     * whatever the toggle shows.
     */
    private boolean isNeedDefault;
    private UserReceiveAddressBean returnDataBean;

    @Override
    protected int getLayoutId() {
        // The callId overload puts only a string extra, so extras exist but "databean" is absent
        // and dataBean stays null.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            dataBean = (UserReceiveAddressBean) intent.getExtras().get("databean");
        }
        callId = getIntent().getStringExtra("callId");
        // Falls back to 1 when no addType extra was passed, as with the callId overload.
        addType = getIntent().getIntExtra("addType", 1);
        isNeedDefault = getIntent().getBooleanExtra("isNeedDefault", false);
        return R.layout.act_addadress;
    }

    @Override
    protected AddAdressViewModel getViewModel() {
        return new AddAdressViewModel();
    }

    @Override
    protected int getBindingVariable() {
        // Pads the top bar by the status bar height.
        StatusBarUtil.setPaddingSmart(AddAdressAct.this, viewDatabinding.addadressactTop);//状态栏


        // initTop and setData read addType and dataBean, so getLayoutId must already have run and
        // filled them from the intent.
        initTop();
        // Exposes the inner click handler to the layout under BR.onclick.
        viewDatabinding.setVariable(BR.onclick, new AddAdressAct.addAdressOnclick());
        setData();

        // All setup happens as side effects of this call; the returned value is a plain 0.
        return 0;
    }

    private void initTop() {
        viewDatabinding.addadressactTop.setLeftView(null, R.mipmap.icon_back);

        // Four titles: new or edit address from string resources for addType 1, new or edit pickup
        // person from literal text otherwise.
        if (addType == 1) {
            viewDatabinding.addadressactTop.setTitle(UIUtils.getString(dataBean == null ? R.string.myadress_string_newadress : R.string.address_edit));
        } else {
            viewDatabinding.addadressactTop.setTitle(dataBean == null ? "添加提货人" : "编辑提货人");
        }

        // The right button reads as save for a new entry and done when editing.
        viewDatabinding.addadressactTop.setRightView(dataBean == null ? getResources().getString(R.string.myadress_string_save)
                : getResources().getString(R.string.myadress_string_done), 0);
        // The right text view is looked up by id only to recolor it.
        TextView view = viewDatabinding.addadressactTop.getRootView().findViewById(R.id.top_bar_right_text);
        view.setTextColor(getResources().getColor(R.color.c_ff0f23));

        //文本变化后将光标移到最后一个字符之后
        viewDatabinding.addadressactEditAdress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setSelection only moves the cursor and leaves the text unchanged, so this
                // watcher does not fire itself again; it keeps the cursor at the end after the
                // picker fills the field.
                viewDatabinding.addadressactEditAdress.setSelection(viewDatabinding.addadressactEditAdress.getText().toString().length());
            }
        });

        //文本变化后将光标移到最后一个字符之后
        viewDatabinding.addadressactEditReceiver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewDatabinding.addadressactEditReceiver.setSelection(viewDatabinding.addadressactEditReceiver.getText().toString().length());
            }
        });



        // The top bar's right text is the submit button.
        viewDatabinding.addadressactTop.top_bar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAdress();
            }
        });
        viewDatabinding.addadressactTop.top_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow confirms before leaving only when there are unsaved changes;
                // otherwise it finishes at once.
                if (isHasChange()) {
                    CommonConfirmDialog dialog = new CommonConfirmDialog(AddAdressAct.this, "提示",
                            new SpannableString("修改内容还未保存，确定返回？"), "取消", "确定", true);
                    dialog.setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                        @Override
                        public void onClickConfirm() {
                            finish();
                        }

                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onClickClose() {
                        }
                    }).show();
                } else {
                    finish();
                }
            }
        });


        // Any touch on the region field opens the picker instead of editing it; returning true
        // consumes the event, so the field gets no default touch handling. Every touch event, down
        // and up alike, calls selectAdress.
        viewDatabinding.addadressactEditAdress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                new addAdressOnclick().selectAdress();
                return true;
            }
        });

        // Pickup-person mode hides the region and detail inputs; addAdress skips their checks for
        // this mode, so hidden fields never block a save.
        if (addType == 2) {
            viewDatabinding.viewLocation.setVisibility(View.GONE);
            viewDatabinding.addadressactEditDetails.setVisibility(View.GONE);
            viewDatabinding.addForName.setText("提货人");
            viewDatabinding.addadressactEditReceiver.setHint("请填写提货人姓名");
            viewDatabinding.addadressactEditPhone.setHint("请填写提货人手机号码");
            viewDatabinding.defaultText.setText("设置为默认提货人");
        } else if (addType == 1) {
            viewDatabinding.addForName.setText(UIUtils.getString(R.string.addadressact_string_receiver));
            viewDatabinding.addadressactEditReceiver.setHint(UIUtils.getString(R.string.addadressact_string_receiverhint));
            viewDatabinding.addadressactEditPhone.setHint(UIUtils.getString(R.string.addadressact_string_phonehint));
            viewDatabinding.defaultText.setText(UIUtils.getString(R.string.addadressact_string_setdefault));
        }
    }

    /**
     * Binds the edited entry, or an empty bean for a new one, so the layout's data bindings always
     * have an object.
     */
    private void setData() {
        if (dataBean != null) {
            viewDatabinding.setVariable(BR.data, dataBean);
            // Only a defaultStatus of exactly 1 counts as default; any other value shows the
            // switch off.
            isDefault = dataBean.getDefaultStatus() == 1 ? true : false;
            province = dataBean.getProvince();
            city = dataBean.getCity();
            district = dataBean.getDistrict();


            viewDatabinding.addadressactImgSetdefault.setImageResource(isDefault ? R.mipmap.open : R.mipmap.closed);
        }else {
            viewDatabinding.setVariable(BR.data, new UserReceiveAddressBean());
        }
    }

    /**
     * Opens a blank entry of the given type; isNeedDefault forces the new entry to be saved as
     * default.
     */
    public static void toActivity(Context context, int addType, boolean isNeedDefault) {
        Intent intent = new Intent(context, AddAdressAct.class);
        intent.putExtra("addType", addType);
        intent.putExtra("isNeedDefault", isNeedDefault);
        context.startActivity(intent);
    }

    /**
     * Opens a blank shipping address (addType falls back to 1) whose saved result is returned to
     * the caller keyed by callId when the screen is destroyed.
     */
    public static void toActivity(Context context, String callId) {
        Intent intent = new Intent(context, AddAdressAct.class);
        intent.putExtra("callId", callId);
        context.startActivity(intent);
    }

    /**
     * Opens the editor for an existing entry; the bean travels as a Serializable under "databean".
     */
    public static void toActivity(Context context, UserReceiveAddressBean dataBean, int addType) {
        Intent intent = new Intent(context, AddAdressAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("databean", dataBean);
        intent.putExtras(bundle);
        intent.putExtra("addType", addType);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryBtnClick() {

    }

    /**
     * 添加收货地址结果
     */
    @Override
    public void showSaveAdress(HttpResult<Integer> listHttpResult) {
        // Only a code of 200 counts as success; the screen then closes, and onDestroy may return
        // the built bean.
        if (listHttpResult.getCode() == 200) {
            if (addType == 1) {
                ToastUtils.showToast(AddAdressAct.this, true, getResources().getString(R.string.addadress_string_savesucess));
            } else {
                ToastUtils.showToast(AddAdressAct.this, true, "新增提货人成功");
            }


            finish();
        } else {
            ToastUtils.showToast(AddAdressAct.this, false, listHttpResult.getMessage());
            // Clearing the bean on failure keeps onDestroy from returning an entry that was never
            // saved.
            returnDataBean = null;
        }
    }

    /**
     * 修改收货地址结果
     */
    @Override
    public void showUpdateAdress(HttpResult<Integer> listHttpResult) {
        // Edits do not build returnDataBean, so closing after an update returns nothing through
        // callId.
        if (listHttpResult.getCode() == 200) {
            if (addType == 1) {
                ToastUtils.showToast(AddAdressAct.this, true, getResources().getString(R.string.addadress_string_updatesucess));
            } else {
                ToastUtils.showToast(AddAdressAct.this, true, "修改提货人成功");
            }

            finish();
        } else {
            ToastUtils.showToast(AddAdressAct.this, false, listHttpResult.getMessage());
        }
    }

    //去新增/修改收货地址
    public void addAdress() {
        // Checks run in a fixed order: name, phone present, phone format, then region and detail
        // for addType 1 only. The first failure shows its message and stops; nothing is sent.
        if (TextUtils.isEmpty(viewDatabinding.addadressactEditReceiver.getText().toString())) {
            ToastUtils.showToast(AddAdressAct.this, false, getResources().getString(R.string.addadress_string_name));
            return;
        }
        if (TextUtils.isEmpty(viewDatabinding.addadressactEditPhone.getText().toString())) {
            ToastUtils.showToast(AddAdressAct.this, false, getResources().getString(R.string.addadress_string_phone));
            return;
        }


        // Format is checked only after the emptiness check, so an empty phone shows the
        // missing-phone message instead.
        boolean phoneNumber = CommonUtils.isPhoneNumber(viewDatabinding.addadressactEditPhone.getText().toString());
        if (!phoneNumber) {
            ToastUtils.showToast(AddAdressAct.this, false, getResources().getString(R.string.addadress_string_phonenumbers));
            return;
        }


        if (addType == 1 && TextUtils.isEmpty(viewDatabinding.addadressactEditAdress.getText().toString())) {
            ToastUtils.showToast(AddAdressAct.this, false, getResources().getString(R.string.addadress_string_provice));
            return;
        }
        if (addType == 1 && TextUtils.isEmpty(viewDatabinding.addadressactEditDetails.getText().toString())) {
            ToastUtils.showToast(AddAdressAct.this, false, getResources().getString(R.string.addadress_string_detail));
            return;
        }

        String name = viewDatabinding.addadressactEditReceiver.getText().toString();
        String phone = viewDatabinding.addadressactEditPhone.getText().toString();
        // details is read in every mode, including pickup mode where its input is hidden.
        String details = viewDatabinding.addadressactEditDetails.getText().toString();


        // Example: new shipping address with isNeedDefault true and the switch off sends default
        // 1; with isNeedDefault false it sends 0. Edits always send the switch state.
        if (dataBean == null) {
            if (addType == 1) {
                if (isNeedDefault) {
                    addReceiveAddress(name, phone, 1, province, city, district, details);

                } else {
                    addReceiveAddress(name, phone, isDefault ? 1 : 0, province, city, district, details);

                }
            } else {
                if (isNeedDefault) {
                    addSelftake(name, phone, 1);
                } else {
                    addSelftake(name, phone, isDefault ? 1 : 0);
                }

            }

        } else {
            if (addType == 1) {
                // Edits reuse the stored uid with the current province, city and district, which
                // are still the original ones unless the picker was used.
                updateReceiveAddress(dataBean.getUid(),name,phone,isDefault ? 1 : 0,province,city,district,details);
            }else {
                updateSelftake(dataBean.getUid(),name,phone,isDefault ? 1 : 0);
            }

        }
    }

    /**
     * Sends a new pickup person; isDefault is 1 or 0.
     */
    public void addSelftake(String name , String phone , int isDefault){
        viewModel.addSelftake(name,phone,isDefault);
        // returnDataBean is built when the request is sent, not when it succeeds. onDestroy hands
        // it to the caller when callId is set, unless the save returned an error code. The update paths never build it, so edits
        // return nothing through CC.
        returnDataBean = new UserReceiveAddressBean();
        returnDataBean.setName(name);
        returnDataBean.setPhoneNumber(phone);
    }

    /**
     * Updates the pickup person identified by uid; no return bean is built.
     */
    public void updateSelftake(long uid , String name , String phone , int isDefault){
        viewModel.updateSelftake(uid,name,phone,isDefault);
    }

    /**
     * The fourth view-model argument is passed as null on both add and update.
     */
    public void addReceiveAddress(String name, String phone, int isDefault, String province, String city, String district, String detail) {
        viewModel.addAdress(name, phone, isDefault, null, province, city, district, detail);
        returnDataBean = new UserReceiveAddressBean();
        returnDataBean.setName(name);
        returnDataBean.setCity(city);
        returnDataBean.setPhoneNumber(phone);
        returnDataBean.setProvince(province);
        returnDataBean.setDistrict(district);
        returnDataBean.setDetailAddress(detail);
    }

    /**
     * Updates the address identified by uid; unlike the add path it builds no return bean.
     */
    public void updateReceiveAddress(long uid , String name, String phone, int isDefault, String province, String city, String district, String detail){
        viewModel.updateAdress(uid, name, phone, isDefault, null, province, city, district, detail);
    }

    /**
     * Click handler object bound to the layout; its methods act on the enclosing activity's fields
     * and views.
     */
    public class addAdressOnclick {

        public void selectAdress() {
            // ClickUtils.isFastClick decides whether a rapid repeat touch opens the picker again.
            if (ClickUtils.isFastClick()) return;
            // The keyboard is dismissed for each text input so it does not cover the picker.
            InputMethodManager manager = ((InputMethodManager) AddAdressAct.this.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(viewDatabinding.addadressactEditReceiver.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(viewDatabinding.addadressactEditPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            manager.hideSoftInputFromWindow(viewDatabinding.addadressactEditDetails.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            JDCityPicker cityPicker = new JDCityPicker();
            JDCityConfig cityConfig = new JDCityConfig.Builder()
                    .build();
            // PRO_CITY_DIS makes the picker ask for province, city and district, matching the
            // three fields onSelected fills.
            cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);

            // init runs before the reflection step, so the replacement helper is set on an already
            // initialised picker.
            cityPicker.init(AddAdressAct.this);
            try {
                //通过反射替换选择器内部的 parseHelper
                Field parseHelperField = JDCityPicker.class.getDeclaredField("parseHelper");
                parseHelperField.setAccessible(true);
                CityParseHelper helper = new CityParseHelper();
                helper.initData(AddAdressAct.this);
                //在这里进行重构数据
                ArrayList<ProvinceBean> provinceBeanArrayList = helper.getProvinceBeanArrayList();
                // Each city gets one extra district named "其他" at the end of its list. Its id is i
                // + j as text, e.g. province 2, city 3 gives "5", so these ids are not unique
                // across cities.
                for (int i = 0; i < provinceBeanArrayList.size(); i++) {
                    for (int j = 0; j < provinceBeanArrayList.get(i).getCityList().size(); j++) {
                        if (provinceBeanArrayList.get(i).getCityList().size() > 0) {
                            DistrictBean otherDistrict = new DistrictBean();
                            otherDistrict.setId(String.valueOf(i + j));
                            otherDistrict.setName("其他");
                            //在每个市的最后一个插一条“其他”选项
                            provinceBeanArrayList.get(i).getCityList().get(j).getCityList().add(otherDistrict);
                        }
                    }
                }
                // Must run before showCityPicker so the picker lists the modified data.
                parseHelperField.set(cityPicker, helper);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cityPicker.setConfig(cityConfig);
            // A selection writes the three names joined by single spaces, e.g. "A B C", into the
            // field and stores each name for the request.
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    viewDatabinding.addadressactEditAdress.setText(province.getName() + " " + city.getName() + " " + district.getName());
                    AddAdressAct.this.province = province.getName();
                    AddAdressAct.this.city = city.getName();
                    AddAdressAct.this.district = district.getName();
                }

                @Override
                public void onCancel() {

                }
            });

            cityPicker.showCityPicker();
        }

        /**
         * Flips the default flag and its switch icon; the value is only sent when the entry is
         * saved.
         */
        public void setDefault() {
            isDefault = !isDefault;

            viewDatabinding.addadressactImgSetdefault.setImageResource(isDefault ? R.mipmap.open : R.mipmap.closed);
        }




    }


    //监听实体按钮
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles the hardware back key on release with the same unsaved-changes dialog as the top
        // bar's back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (isHasChange()) {
                CommonConfirmDialog dialog = new CommonConfirmDialog(this, "提示",
                        new SpannableString("修改内容还未保存，确定返回？"), "取消", "确定", true);
                dialog.setCommonConfirmDialogListener(new CommonConfirmDialogListener() {
                    @Override
                    public void onClickConfirm() {
                        finish();
                    }

                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onClickClose() {
                    }
                }).show();
                // Returning true consumes the key so the activity stays open until the dialog's
                // confirm button calls finish.
                return true;
            }
        }
        // With no changes, the key is left to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * When editing, reports a change if any trimmed field differs from dataBean or the default
     * flag differs from defaultStatus; the region field is compared with province, city and
     * district joined with no separator. When adding, any non-empty field or the default switch
     * being on counts as a change.
     */
    private boolean isHasChange() {
        //修改
        if (dataBean != null) {
            int defaultStatus = isDefault ? 1 : 0;

            if (!viewDatabinding.addadressactEditReceiver.getText().toString().trim().equals(dataBean.getName())
                    || !viewDatabinding.addadressactEditPhone.getText().toString().trim().equals(dataBean.getPhoneNumber())
                    || !viewDatabinding.addadressactEditAdress.getText().toString().trim().equals(dataBean.getProvince() + dataBean.getCity() + dataBean.getDistrict())
                    || !viewDatabinding.addadressactEditDetails.getText().toString().trim().equals(dataBean.getDetailAddress())
                    || defaultStatus != dataBean.getDefaultStatus()) {
                return true;
            } else {
                return false;
            }
            //新增
        } else {
            // A new entry counts as changed as soon as any input holds non-blank text or the
            // default switch is on.
            if (!TextUtils.isEmpty(viewDatabinding.addadressactEditReceiver.getText().toString().trim())
                    || !TextUtils.isEmpty(viewDatabinding.addadressactEditPhone.getText().toString().trim())
                    || !TextUtils.isEmpty(viewDatabinding.addadressactEditAdress.getText().toString().trim())
                    || !TextUtils.isEmpty(viewDatabinding.addadressactEditDetails.getText().toString().trim())
                    || isDefault) {
                return true;
            } else {
                return false;
            }

        }


    }

    /**
     * The result is sent after super.onDestroy, only when the screen was opened with a callId.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both conditions are needed: a callId to address the result and a bean built by an add
        // request that did not fail.
        if (!TextUtils.isEmpty(callId) && returnDataBean != null) {
            CCResult result = CCResult.success("dataBean", returnDataBean);
            CC.sendCCResult(callId, result);
        }
    }
}
