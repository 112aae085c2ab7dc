/*
 * Keeps one UserAgreementListener in a static field shared across the process; the getter returns
 * whatever the setter stored last, or null before any set.
 */
package com.lanrolio.kexin;

public final class ListenerImpl {

    public static UserAgreementListener userAgreementListener;

    public static UserAgreementListener getUserAgreementListener() {
        return userAgreementListener;
    }

    public static void setUserAgreementListener(UserAgreementListener userAgreementListener) {
        ListenerImpl.userAgreementListener = userAgreementListener;
    }
}
