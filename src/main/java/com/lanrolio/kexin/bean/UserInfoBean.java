package com.lanrolio.kexin.bean;

import java.io.Serializable;

/**
 * Reply of the user's profile; the callers only wait for it.
 */
public class UserInfoBean implements Serializable {
}
