/*
 * Loads, updates and deletes a user's addresses and self-pickup entries through MineApi, and turns
 * each reply into a listener callback keyed by a ModelConstant code. Both list loads rebuild the
 * shared static UserReceiveAddressBean.uides list from the uid of each returned entry, and delete
 * removes one uid from it, so the list follows the last successful load. The two update methods do
 * not report success directly. On code 200 they reload the matching list, and listeners see the
 * refreshed ADDRESSLIST_REQUEST result instead. Failures of updates and deletes are all reported
 * under DETELADRESS_REQUEST.
 */
package com.lanrolio.kexin.model;

import com.lanrolio.kexin.api.MineApi;
import com.lanrolio.kexin.bean.AdressVo;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.order.UserReceiveAddressBean;
import com.lanrolio.kexin.http.BaseObserver;

public class AdressModel extends IBaseModel {


    @Override
    protected void load() {

    }

    /**
     * Succeeds only when the code is 200 and the data list is non-empty. A null or empty list is
     * reported as a failure with the message "null", and a transport error as a failure with an
     * empty message.
     */
    public void getAdressList() {
        MineApi.getInstance().getAdressList(new BaseObserver<AdressVo>(this) {
            @Override
            public void onNext(AdressVo o) {
                if (o.getCode() == 200) {
                    if (o.getData()!=null&&o.getData().size()>0){
                        // Clearing before refilling keeps uides equal to this reply's uids;
                        // entries with uids 5 and 7 leave exactly [5, 7] instead of being appended
                        // to an older list.
                        UserReceiveAddressBean.uides.clear();
                        for (int i = 0; i < o.getData().size(); i++) {
                            UserReceiveAddressBean.uides.add(o.getData().get(i).getUid());
                        }
                        loadSucess(ModelConstant.ADDRESSLIST_REQUEST, o);
                    }else {
                        loadFailed(ModelConstant.ADDRESSLIST_REQUEST,"null");
                    }


                } else {
                    loadFailed(ModelConstant.ADDRESSLIST_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.ADDRESSLIST_REQUEST, "");
            }
        });
    }

    /**
     * Follows the same rules as getAdressList and reports under the same ADDRESSLIST_REQUEST code,
     * and it also rebuilds the same uides list.
     */
    public void getSelftakeList() {
        MineApi.getInstance().getSelftakeList(new BaseObserver<AdressVo>() {
            @Override
            public void onNext(AdressVo o) {
                if (o.getCode() == 200) {
                    if (o.getData()!=null&&o.getData().size()>0){
                        UserReceiveAddressBean.uides.clear();
                        for (int i = 0; i < o.getData().size(); i++) {
                            UserReceiveAddressBean.uides.add(o.getData().get(i).getUid());
                        }
                        loadSucess(ModelConstant.ADDRESSLIST_REQUEST, o);
                    }else {
                        loadFailed(ModelConstant.ADDRESSLIST_REQUEST,"null");
                    }


                } else {
                    loadFailed(ModelConstant.ADDRESSLIST_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.ADDRESSLIST_REQUEST, "");
            }
        });
    }

    /**
     * On code 200 this calls getSelftakeList, so the caller's listener receives the refreshed list
     * rather than the update reply itself.
     */
    public void   updateSelftake(long id , String name, String phone ,Integer type){
        MineApi.getInstance().updateSelftake(new BaseObserver<HttpResult<Integer>>(this){
            @Override
            public void onNext(HttpResult<Integer> o) {
                if (o.getCode() == 200){
                    getSelftakeList();
                }else {
                    loadFailed(ModelConstant.DETELADRESS_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.DETELADRESS_REQUEST,"");
            }
        },id,name,phone,type);
    }


    /**
     * On code 200 the deleted uid is dropped from uides before listeners are told, which keeps the
     * shared list in step without a reload.
     */
    public void delete(long uid) {
        MineApi.getInstance().deleteAdress(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> o) {
                if (o.getCode() == 200) {
                    UserReceiveAddressBean.uides.remove(uid);
                    loadSucess(ModelConstant.DETELADRESS_REQUEST, o);
                } else {
                    loadFailed(ModelConstant.DETELADRESS_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.DETELADRESS_REQUEST, "");
            }
        }, uid);
    }

    /**
     * Mirrors updateSelftake for delivery addresses: success reloads through getAdressList, and
     * failure is reported under DETELADRESS_REQUEST.
     */
    public void update(long id, String contact, String phone, Integer isDefault, String province, String city, String district, String detail, String postcode) {

        MineApi.getInstance().updateAdress(new BaseObserver<HttpResult<Integer>>(this) {
            @Override
            public void onNext(HttpResult<Integer> o) {
                if (o.getCode() == 200) {
                    getAdressList();
                } else {
                    loadFailed(ModelConstant.DETELADRESS_REQUEST, o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadFailed(ModelConstant.DETELADRESS_REQUEST, "");
            }
        }, id, contact, phone, isDefault, province, city, district, detail, postcode);
    }
}
