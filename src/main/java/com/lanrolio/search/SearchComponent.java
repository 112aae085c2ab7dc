/*
 * Handles CC calls addressed to "SearchComponent" and opens the search screens in SearchAct. Every
 * branch sends a CCResult for the call id before onCall returns, and an unknown action gets
 * errorUnsupportedActionName. The returned false then tells CC that no further, asynchronous
 * result will follow.
 */
package com.lanrolio.search;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.lanrolio.search.activity.SearchAct;

/**
 * @Description: 搜索的CC组件
 */

public class SearchComponent implements IComponent {

    @Override
    public String getName() {
        // Callers must use exactly this name, as JumpUtils.openSearch does, or the call never
        // reaches this component.
        return "SearchComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            //搜索结果页
            case "SearchResult":
                // openType falls back to 1 and fromPage to 0 when the caller leaves them out.
                // keyWords and uid have no fallback.
                SearchAct.Companion.toActivity(cc.getContext(), cc.getParamItem("keyWords"),
                        cc.getParamItem("openType", 1), cc.getParamItem("uid"),cc.getParamItem("fromPage",0));

                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            //搜索页
            case "SearchAct":
                // A missing "hit" parameter becomes an empty string.
                SearchAct.open(cc.getContext(), cc.getParamItem("hit", ""));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            default:
                // Any other action name, including one used only by other components, is answered
                // with an unsupported-action error.
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        // Returning false is correct here only because each branch above has already sent its
        // result.
        return false;
    }
}
