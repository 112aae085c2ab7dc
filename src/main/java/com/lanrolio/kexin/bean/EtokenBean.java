package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of the sign-in code check; the callers pass on its envelope.
 */
public class EtokenBean implements Serializable {
}
