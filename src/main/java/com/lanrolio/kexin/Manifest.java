/*
 * Custom permission names, each built from the app's package name, kept as String constants in the
 * nested permission class so code can refer to one definition instead of repeating the literal
 * text.
 */
package com.lanrolio.kexin;

public final class Manifest {
  public static final class permission {

    public static final String C2D_MESSAGE = "com.lanrolio.kexin.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.lanrolio.kexin.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.lanrolio.kexin.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.lanrolio.kexin.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.lanrolio.kexin.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.lanrolio.kexin.permission.PUSH_WRITE_PROVIDER";

    public static final String RECEIVE_MSG = "com.lanrolio.kexin.permission.RECEIVE_MSG";
  }
}
