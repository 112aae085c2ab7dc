/*
 * Groups a follow flag, one KocBean and a list of MallNameBean, each with plain accessors. It does
 * not extend Basebean, so it carries no inherited fields, and its boolean flag reads false until
 * set.
 */
package com.lanrolio.kexin.bean;

import com.lanrolio.kexin.bean.order.KocBean;

import java.util.List;

public class KocUserInfoBean {

    private boolean isFollow;
    private KocBean koc;
    private List<MallNameBean> mallName;

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public KocBean getKoc() {
        return koc;
    }

    public void setKoc(KocBean koc) {
        this.koc = koc;
    }

    public List<MallNameBean> getMallName() {
        return mallName;
    }

    public void setMallName(List<MallNameBean> mallName) {
        this.mallName = mallName;
    }

}
