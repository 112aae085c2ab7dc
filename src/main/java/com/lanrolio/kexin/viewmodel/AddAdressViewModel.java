/*
 * Lets an address-editing screen create or update delivery and self-pickup entries by forwarding
 * calls to an AddAdressModel, and hands the model's replies back to the screen by request code.
 * The model is built and registered in initViewModel, which attachUI runs, so the forwarding
 * methods need the view attached first. Failures are ignored, so the view hears only about
 * finished saves and updates.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.model.AddAdressModel;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.ModelConstant;

public class AddAdressViewModel extends BaseViewModel<AddAdressViewModel.AddAdressView, AddAdressModel> implements IBaseModel.IModelLinstener {

    public interface AddAdressView extends IbaseView {
        void showSaveAdress(HttpResult<Integer> data);
        void showUpdateAdress(HttpResult<Integer> httpResult);
    }

    @Override
    public void onLoadFinish(int what, Object o) {
        // Both replies are HttpResult<Integer>; any other request code makes no view call.
        if (what == ModelConstant.ADDADRESS_REQUEST) {//添加地址成功
            getView().showSaveAdress((HttpResult<Integer>) o);
        } else if (what == ModelConstant.UPDATEADRESS_REQUEST) {//修改地址成功
            getView().showUpdateAdress((HttpResult<Integer>) o);
        }
    }

    @Override
    public void onFailed(int what, String msg) {
        //失败不用管
    }

    @Override
    protected void initViewModel() {
        baseModel = new AddAdressModel();
        baseModel.register(this);
    }

    public void addAdress(String name, String phone, Integer isDefault, String address, String city, String area, String streat, String postCode) {
        baseModel.addAdress(name, phone, isDefault, address, city, area, streat, postCode);
    }

    public void updateAdress(long id, String name, String phone, Integer isDefault, String address, String city, String area, String streat, String postCode) {
        baseModel.update(id, name, phone, isDefault, address, city, area, streat, postCode);
    }

    /**
     * Self-pickup entries carry only name, phone and default flag, with none of the address
     * fields.
     */
    public void addSelftake(String name, String phone, Integer isDefault) {
        baseModel.addSelftake(name, phone, isDefault);
    }

    public void updateSelftake(long id, String name, String phone, Integer isDefault) {
        baseModel.updateSelftake(id, name, phone, isDefault);
    }
}
