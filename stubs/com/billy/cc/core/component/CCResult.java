// Stand-in for the CC component bus (com.billy.cc, not served): only the members this app calls.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

/** The answer of a component: success or an error, with named data items. */
public class CCResult {
    /**
     * Only a success flag and a message are kept here; the CC library's CCResult also carries a
     * numeric result code, which this stub never sets.
     */
    private boolean success;
    private String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    public CCResult() {
    }

    public static CCResult success() {
        CCResult result = new CCResult();
        result.success = true;
        return result;
    }

    public static CCResult success(String key, Object value) {
        CCResult result = success();
        result.data.put(key, value);
        return result;
    }

    static CCResult error(String message) {
        CCResult result = new CCResult();
        result.errorMessage = message;
        return result;
    }

    public static CCResult errorUnsupportedActionName() {
        return error("unsupported action name");
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    @Override
    public String toString() {
        return "CCResult{success=" + success + ", error=" + errorMessage + ", data=" + data + "}";
    }
}
