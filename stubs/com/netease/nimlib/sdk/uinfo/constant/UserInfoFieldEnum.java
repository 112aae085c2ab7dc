// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk.uinfo.constant;

/** The fields of the own IM profile. */
public enum UserInfoFieldEnum {
    Name, AVATAR, EXTEND
}
