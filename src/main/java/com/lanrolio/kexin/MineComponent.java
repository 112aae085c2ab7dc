/*
 * Routes calls addressed to "MineComponent" to a MineFragment instance and to several screens.
 * Three actions pass the call id to the activity they start and return true, which tells CC that
 * the result will arrive later through CC.sendCCResult with that id. The other actions reply at
 * once or send nothing, and return false.
 */
package com.lanrolio.kexin;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.lanrolio.kexin.activity.AddAdressAct;
import com.lanrolio.kexin.activity.AdressListAct;
import com.lanrolio.kexin.activity.SelftakeUserListAct;
import com.lanrolio.kexin.activity.colonel.ColonelSelectActivity;
import com.lanrolio.kexin.activity.feedback.FeedBackActivity;
import com.lanrolio.kexin.bean.UserBean;
import com.lanrolio.kexin.fragment.MineFragment;

public class MineComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        switch (cc.getActionName()) {
            case "mineFragment":
                // Returns a new MineFragment in the result under the key "MineFragment" instead of
                // starting a screen.
                CC.sendCCResult(cc.getCallId(), CCResult.success("MineFragment", new MineFragment()));
                break;
            case "AdressListAct":
                AdressListAct.toActivity(cc.getContext(), cc.getCallId());
                return true;
            case "FeedBackAct":
                FeedBackActivity.Companion.open(cc.getContext());
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "addAdressAct":
                AddAdressAct.toActivity(cc.getContext(), cc.getCallId());
                return true;
            case "selftakerListAct":
                SelftakeUserListAct.toActivity(cc.getContext(), cc.getCallId());
                return true;
            case "ColonelSelectActivity":
                // Has no break, so control falls into default, which only breaks; the case then
                // ends with return false like the others.
                ColonelSelectActivity.open(cc.getContext(), (UserBean) cc.getParamItem("colonel"), (Integer) cc.getParamItem("requestCode"));
            default:
                break;
        }
        return false;
    }

    /**
     * 获取组件名称
     *
     * @return component name
     */
    @Override
    public String getName() {
        return "MineComponent";
    }
}
