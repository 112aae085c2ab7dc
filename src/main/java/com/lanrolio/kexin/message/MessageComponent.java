/*
 * Registers the message module on the CC bus and answers calls by action name: showActivity opens
 * SystemMessageActivity, fragment returns a new MessageChatFra, and any other action gets an
 * unsupported-action error.
 */
package com.lanrolio.kexin.message;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.lanrolio.kexin.message.activity.SystemMessageActivity;
import com.lanrolio.kexin.message.fragment.MessageChatFra;

public class MessageComponent implements IComponent {


    @Override
    public String getName() {
        return "MessageComponent";
    }



    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "showActivity":
                CCUtil.navigateTo(cc, SystemMessageActivity.class);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            case "fragment":
                // The fragment travels in the result data under the key messageCenterFragment, so
                // a caller must read that key to get it.
                CC.sendCCResult(cc.getCallId(), CCResult.success("messageCenterFragment", new MessageChatFra()));
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        // Every branch has already sent its result, so false tells CC not to wait for an
        // asynchronous one.
        return false;
    }


}
