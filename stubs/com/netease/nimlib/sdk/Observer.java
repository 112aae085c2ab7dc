// Stand-in for the NIM IM SDK (com.netease.nimlib.sdk, not served): only the members this app
// calls. A plain local service, no network: messages stay in this process.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
