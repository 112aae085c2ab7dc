// Stand-in for the CC component bus (com.billy.cc, not served): only the members this app calls.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
