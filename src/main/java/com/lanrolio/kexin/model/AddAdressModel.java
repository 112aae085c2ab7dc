/*
 * Sends create and update requests for delivery addresses and self-pickup entries through MineApi,
 * then forwards each server reply to registered listeners. Every reply is reported as a success
 * whatever its code, so listeners must inspect the HttpResult themselves. Transport errors are
 * left to BaseObserver's own onError, since none is overridden here.
 */
package com.lanrolio.kexin.model;

import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.http.BaseObserver;

public class AddAdressModel extends IBaseModel {
    @Override
    protected void load() {

    }

    /**
     * Parameters reach MineApi in the order they are declared, after the observer that is bound to
     * this model.
     */
    public void addAdress(String contact, String phone, Integer isDefault, String province, String city, String district, String detail, String postcode) {
        MineApi.getInstance().addAdress(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> httpResult) {
                loadSucess(ModelConstant.ADDADRESS_REQUEST,httpResult);
            }
        },contact,phone,isDefault,province,city,district,detail,postcode);
    }
    public void update(long id, String contact, String phone, Integer isDefault, String province, String city, String district, String detail, String postcode) {

        MineApi.getInstance().updateAdress(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> httpResult) {
                loadSucess(ModelConstant.UPDATEADRESS_REQUEST,httpResult);
            }
        },id,contact,phone,isDefault,province,city,district,detail,postcode);
    }

    /**
     * Pickup entries reuse the address request codes, so a listener handling ADDADRESS_REQUEST or
     * UPDATEADRESS_REQUEST receives replies from both kinds of call.
     */
    public void   addSelftake(String name, String phone ,Integer type){
        MineApi.getInstance().addSelftake(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> o) {
                loadSucess(ModelConstant.ADDADRESS_REQUEST,o);
            }
        },name,phone,type);
    }

    public void   updateSelftake(long id , String name, String phone ,Integer type){
        MineApi.getInstance().updateSelftake(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> o) {
                loadSucess(ModelConstant.UPDATEADRESS_REQUEST,o);
            }
        },id,name,phone,type);
    }
}
