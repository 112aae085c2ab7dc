// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.session;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A custom message attachment sent as {"type": type, "data": packData()}. Each subclass makes
 * itself known under its type when built, so CustomAttachParser can make a new one of that type.
 */
public abstract class CustomAttachment implements MsgAttachment {
    private static final Map<Integer, Class<? extends CustomAttachment>> TYPES = new ConcurrentHashMap<>();
    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
        TYPES.put(type, getClass());
    }

    public int getType() {
        return type;
    }

    /** A new, empty attachment of a known type, or null. */
    static CustomAttachment create(int type) throws ReflectiveOperationException {
        Class<? extends CustomAttachment> cls = TYPES.get(type);
        return cls == null ? null : cls.getDeclaredConstructor().newInstance();
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("data", packData());
        return json.toJSONString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
