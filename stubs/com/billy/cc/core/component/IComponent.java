// Stand-in for the CC component bus (com.billy.cc, not served): only the members this app calls.
package com.billy.cc.core.component;

/** A component the bus finds by itself (see CC) and reaches by the name it gives. */
public interface IComponent {
    String getName();

    /** Handles one call; returns true when the result is sent later with CC.sendCCResult. */
    boolean onCall(CC cc);
}
