/*
 * Sends profile edits (birthday, gender and cover image) and a profile fetch through MineApi, and
 * passes each outcome to the bound EditUserInfoDetailsActivity via mMvpView. Each method builds a
 * BaseObserver tied to this presenter and hands it to MineApi together with the value to send. On
 * success, onNext treats a response as applied only when code is 200 and data is non-null. The
 * error paths call super.onError before updating the view. A gender change is also written into
 * the shared LocalUseBean user, so later reads of the cached profile see the new value.
 */
package com.lanrolio.kexin.activity.mininfo

import com.lanrolio.kexin.api.MineApi
import com.lanrolio.kexin.bean.HttpResult
import com.lanrolio.kexin.bean.LocalUseBean
import com.lanrolio.kexin.bean.ModifyUserInfoBean
import com.lanrolio.kexin.bean.UserInfoBean
import com.lanrolio.kexin.currentbase.base.BasePresenter
import com.lanrolio.kexin.http.BaseObserver
import okhttp3.RequestBody
import java.util.HashMap

class EditUserInfoDetailsPresenter : BasePresenter<EditUserInfoDetailsActivity>(){

    fun getUserDetailsInfo(){
        // A successful fetch switches the screen to its content state, and a failure switches it
        // to the network-error state.
        MineApi.getInstance().getUserInfo(object : BaseObserver<UserInfoBean?>(this) {
            override fun onNext(userInfoBean: UserInfoBean) {
                mMvpView.showBaseContent()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showBaseNetError()
            }
        })
    }

    fun addBirthDay(birthday:Long){
        MineApi.getInstance().confirmBirthday(object : BaseObserver<HttpResult<ModifyUserInfoBean>?>(this) {
            // The success message and the birthday text are shown only when code is 200 and data
            // is non-null; otherwise a failure message is shown.
            override fun onNext(t: HttpResult<ModifyUserInfoBean>) {
                if (t.code == 200 && t.data != null) {
                    mMvpView.showSuccess("修改成功")
                    // This second call shows the birthday value returned by the server as a
                    // message.
                    mMvpView.showSuccess(t.data!!.birthday)
                } else {
                    mMvpView.showSuccess("修改失败")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The exception text is appended with no separator, so a null message makes the
                // text "修改失败null" under Kotlin string concatenation.
                mMvpView.showSuccess("修改失败" + e.message)
            }
        }, birthday)
    }

    fun addGender(gender:Int){
        MineApi.getInstance().confirmGender(object : BaseObserver<HttpResult<ModifyUserInfoBean>?>(this) {
            override fun onNext(t: HttpResult<ModifyUserInfoBean>) {
                // There is no else branch here, so a response that is not 200, or has null data,
                // shows nothing to the user.
                if (t.code == 200 && t.data != null) {
                    mMvpView.showSuccess("修改成功")
                    mMvpView.changeGenderSuccess(t.data!!.gender)
                    // The safe calls skip the cache update when no local user bean or userVo
                    // exists, though the view has already been changed.
                    LocalUseBean.getLocalUseBean()?.userVo?.gender = t.data!!.gender
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.showSuccess("修改失败" + e.message)
            }
        }, gender)
    }

    fun addCover(hashMap: HashMap<String, RequestBody>){
        MineApi.getInstance().confirmUserCover(object : BaseObserver<HttpResult<ModifyUserInfoBean>?>(this) {
            override fun onNext(t: HttpResult<ModifyUserInfoBean>) {
                // Loading is hidden before the result is checked, so the indicator clears whether
                // the upload was accepted or rejected.
                mMvpView.hideLoading()
                if (t.code == 200 && t.data != null) {
                    // The whole returned bean goes to the view so it can read the new cover fields
                    // from it.
                    mMvpView.changeCoverSuccess(t.data!!)
                    mMvpView.showSuccess("上传头像成功")
                } else {
                    mMvpView.showSuccess("修改失败")
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mMvpView.hideLoading()
                mMvpView.showSuccess("修改失败" + e.message)
            }
        }, hashMap)
    }
}
