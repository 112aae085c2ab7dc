package com.lanrolio.kexin.callback;

/**
 * Receives one push payload as a key and its data string.
 */
public interface PushDataListener {
    /**
     *
     * @param key key
     * @param data value
     */
    void onPushDataGet(String key, String data);
}
