/*
 * Loads paged savings and KOC lists for a screen through a MySaveModel, which initViewModel
 * creates and registers on attach. Results are told apart only by whether the request code is 0.
 */
package com.lanrolio.kexin.viewmodel;

import com.lanrolio.kexin.activity.IbaseView;
import com.lanrolio.kexin.bean.HttpResult;
import com.lanrolio.kexin.bean.NewWindowBean;
import com.lanrolio.kexin.bean.PageBean;
import com.lanrolio.kexin.bean.User;
import com.lanrolio.kexin.model.IBaseModel;
import com.lanrolio.kexin.model.MySaveModel;

public class MySaveViewModel  extends BaseViewModel<MySaveViewModel.mySaveView, MySaveModel> implements IBaseModel.IModelLinstener{

    public interface mySaveView extends IbaseView{
        void  initRecyclewData(NewWindowBean data);
        void  initRecyclwKoc(HttpResult<PageBean<User>> data);
    }

    @Override
    public void onLoadFinish(int what, Object o) {
        getView().showContent();
         // Code 0 goes to initRecyclewData as a NewWindowBean; every other code is cast to the
         // paged user result, so a new request type needs its own branch.
         if (what == 0) {//我的储蓄罐
               getView().initRecyclewData((NewWindowBean) o);
            }else{//我的koc
             getView().initRecyclwKoc((HttpResult<PageBean<User>>) o);
         }
    }

    @Override
    public void onFailed(int what, String msg) {
        // Every failure shows both the empty state and the error message.
        getView().onRefreshEmpty();
         getView().onRefreshFailure(msg);
    }


    public void getMySavePage(int num,int pageSize) {
        baseModel.loadPage(num, pageSize);
    }

    public void getMyKocPage(int num, int pageSize) {
        baseModel.loadKocPage(num, pageSize);
    }

    @Override

     protected void initViewModel() {
    baseModel = new MySaveModel();

    baseModel.register(this);
}
 
}
