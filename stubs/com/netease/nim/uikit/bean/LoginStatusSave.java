// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.bean;

/** The kit's copy of the logged-in user's type, kept in step by the app. */
public class LoginStatusSave {
    private static final LoginStatusSave INSTANCE = new LoginStatusSave();
    private Integer type;

    public static LoginStatusSave getLocalUseBean() {
        return INSTANCE;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
