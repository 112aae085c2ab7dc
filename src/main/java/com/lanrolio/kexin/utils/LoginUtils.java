/*
 * Reports whether the current user is logged in by asking the shared LocalUseBean.
 */
package com.lanrolio.kexin.utils;

import com.lanrolio.kexin.bean.LocalUseBean;

public class LoginUtils {

    /**
     * 登录判断，返回当前用户的登录状态
     */
    public static boolean isLogin() {
        return LocalUseBean.getLocalUseBean().isLogin();
    }


}
