/*
 * Backs an address list screen: it forwards list, delete and default-change requests to an
 * AdressModel and hands list and delete replies to the view by request code. initViewModel, run
 * from attachUI, builds and registers the model, so requests need the view attached.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.model.AdressModel;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.ModelConstant;

public class AdressViewModel extends BaseViewModel<AdressViewModel.AdressView, AdressModel> implements IBaseModel.IModelLinstener {

    public interface AdressView extends IbaseView {
        void setAdressList(AdressVo data);

        void deleteAdress(HttpResult<Integer> data);

        void failed(boolean isEmpty);
    }

    @Override
    protected void initViewModel() {
        baseModel = new AdressModel();
        baseModel.register(this);
    }

    @Override
    public void onLoadFinish(int what, Object o) {
        if (what == ModelConstant.ADDRESSLIST_REQUEST) {//查询收货地址vo
            getView().setAdressList((AdressVo) o);
        } else if (what == ModelConstant.DETELADRESS_REQUEST) {//删除收货地址
            getView().deleteAdress((HttpResult<Integer>) o);
        }
    }

    @Override
    public void onFailed(int what, String msg) {
        // A message equal to the text "null" is read as an empty result: nothing is shown and
        // failed(true) is called; for msg "timeout" the text is shown and failed(false) follows.
        if (!msg.equals("null")) {
            getView().onRefreshFailure(msg);
        }
        getView().failed(msg.equals("null"));
    }

    public void getAdressList() {
        baseModel.getAdressList();
    }


    public void getSelftakeList() {
        baseModel.getSelftakeList();
    }

    /**
     * Default changes go through the same model update calls used for editing, so the whole record
     * is passed along with the new flag.
     */
    public void setSelftakeDefault(long id, String name, String phone, Integer isDefault) {
        baseModel.updateSelftake(id, name, phone, isDefault);
    }


    public void deleteAdress(long id) {
        baseModel.delete(id);
    }

    public void setIsdefault(long id, String name, String phone, Integer isDefault, String address, String city, String area, String streat, String postCode) {
        baseModel.update(id, name, phone, isDefault, address, city, area, streat, postCode);
    }
}
