// Stand-in for the NIM chat UI kit (com.netease.nim.uikit, not served; the app keeps its own
// session/ordermessage files in src/main/java): only the members this app calls.
package com.netease.nim.uikit.session;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/** Reads the kit's custom attachments back from their JSON text; unknown or bad text gives null. */
public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = JSON.parseObject(attach);
            CustomAttachment attachment = CustomAttachment.create(json.getIntValue("type"));
            if (attachment != null) {
                attachment.fromJson(json.getJSONObject("data"));
            }
            return attachment;
        } catch (Exception e) {
            Log.w("CustomAttachParser", "cannot parse " + attach, e);
            return null;
        }
    }
}
