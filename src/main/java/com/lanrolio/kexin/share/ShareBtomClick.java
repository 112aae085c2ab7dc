/*
 * Button callbacks for a share panel; SharePicAct implements the chat, timeline, save and cancel
 * actions, and leaves bill, bPoster and kocPoster to its subclasses.
 */
package com.lanrolio.kexin.share;

public interface ShareBtomClick {

       void shareWechat();
        void shareFrends();
        void shareUrl();
    void canel();

    //  使用说明
    void tipSm();

    //   账单
    void bill();

    //   账单图片
    void bPoster();

    //   kocNo海报
    void kocPoster();

    void savePic();
}
