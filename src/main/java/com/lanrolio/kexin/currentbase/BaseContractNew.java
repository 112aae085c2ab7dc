/*
 * Declares the calls a presenter makes on its screen, with BaseFragment as the shown
 * implementation.
 */
package com.lanrolio.kexin.currentbase;

/**
 * What every screen offers its presenter: the page states of its LoadingLayout and short messages.
 */
public interface BaseContractNew {

    /**
     * In BaseFragment the showBase* calls switch its LoadingLayout, while showLoading, showSuccess
     * and showErrorMsg use an indicator or toasts.
     */
    interface BaseView {
        /**
         * 内容上方显示加载
         */
        void showTopLoading();

        void showBaseLoading();

        void showBaseContent();

        void showBaseEmpty();

        void showBaseNetError();

        /**
         * 加载中
         */
        void showLoading();

        /**
         * BaseFragment shows status as the text of a short toast.
         */
        void showSuccess(String status);

        void showErrorMsg(int messageId);

        void showErrorMsg(String message);

        void showErrorMsg(Throwable message);

        boolean isContentShow();

        /**
         * 请求到的数据为空
         */
        void requestDataEmpty();

        /**
         * 结束下拉刷新
         */
        void refreshComplete();

        boolean isShowBaseError();

        void showGravityCenterMsg(String msg);
    }
}
