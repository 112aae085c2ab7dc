/*
 * Declares a single no-argument callback, so a lambda can implement it.
 */
package com.lanrolio.kexin;

/**
 * Told when the user accepts the agreement in the agreement popup (see ListenerImpl).
 */
public interface UserAgreementListener {
    void agreementAction();
}
