// Stand-in for the Hyphenate IM SDK (see EMClient): one message: sender, receiver (a group or chat room
// id), type, body, attributes, time, direction, status and read state. Parcelable, so that the app can hand
// a message to another screen; inside this process the same message object comes back.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One message for sending: the constructor gives it a random id without dashes, the current time
 * as both message and local time, and the logged-in user as sender, and the factory methods add
 * the body and receiver. Attributes keep the order they were set in. A parcel holds the fields,
 * the attributes as JSON text and a body tag with that body's fields. Reading a parcel returns the
 * message already held in the service's history under that id when there is one, so a message
 * handed between screens stays the same object.
 */
public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, CUSTOM }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private String msgId;
    private String from;
    private String to;
    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private long msgTime;
    private long localTime;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    EMCallBack statusCallback;

    private EMMessage(Type type) {
        this.type = type;
        msgId = UUID.randomUUID().toString().replace("-", "");
        msgTime = System.currentTimeMillis();
        localTime = msgTime;
        from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = new EMMessage(Type.TXT);
        m.body = new EMTextMessageBody(content);
        m.to = to;
        return m;
    }

    public static EMMessage createTextSendMessage(String content, String to) {
        return createTxtSendMessage(content, to);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        EMMessage m = new EMMessage(Type.IMAGE);
        m.body = new EMImageMessageBody(new File(imagePath), sendOriginalImage);
        m.to = to;
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long localTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** The attribute as text (a JSON attribute as its JSON text), or defaultValue when it is not set. */
    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v.toString();
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    @Override
    public String toString() {
        return "EMMessage{id=" + msgId + ", from=" + from + ", to=" + to + ", type=" + type + ", status=" + status + "}";
    }

    // --- Parcelable ---

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeString(type.name());
        out.writeString(chatType.name());
        out.writeString(direct.name());
        out.writeString(status.name());
        out.writeLong(msgTime);
        out.writeLong(localTime);
        out.writeInt(unread ? 1 : 0);
        out.writeString(new JSONObject(attributes).toString());
        if (body instanceof EMTextMessageBody) {
            out.writeString("txt");
            out.writeString(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMImageMessageBody) {
            out.writeString("image");
            out.writeString(((EMImageMessageBody) body).getLocalUrl());
            out.writeInt(((EMImageMessageBody) body).isSendOriginalImage() ? 1 : 0);
        } else if (body instanceof EMCustomMessageBody) {
            out.writeString("custom");
            out.writeString(((EMCustomMessageBody) body).event());
            out.writeMap(((EMCustomMessageBody) body).getParams());
        } else {
            out.writeString("none");
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return read(in);
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    private static EMMessage read(Parcel in) {
        String id = in.readString();
        String from = in.readString();
        String to = in.readString();
        // The type is final, so it is read before the object is built; the id, time and sender the
        // constructor sets are then overwritten from the parcel.
        EMMessage m = new EMMessage(Type.valueOf(in.readString()));
        m.msgId = id;
        m.from = from;
        m.to = to;
        m.chatType = ChatType.valueOf(in.readString());
        m.direct = Direct.valueOf(in.readString());
        m.status = Status.valueOf(in.readString());
        m.msgTime = in.readLong();
        m.localTime = in.readLong();
        m.unread = in.readInt() == 1;
        try {
            JSONObject attrs = new JSONObject(in.readString());
            for (Iterator<String> it = attrs.keys(); it.hasNext(); ) {
                String k = it.next();
                m.attributes.put(k, attrs.get(k));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        switch (in.readString()) {
            case "txt":
                m.body = new EMTextMessageBody(in.readString());
                break;
            case "image":
                m.body = new EMImageMessageBody(new File(in.readString()), in.readInt() == 1);
                break;
            case "custom":
                EMCustomMessageBody c = new EMCustomMessageBody(in.readString());
                Map<String, String> params = new HashMap<>();
                in.readMap(params, String.class.getClassLoader());
                c.setParams(params);
                m.body = c;
                break;
            default:
                break;
        }
        EMMessage kept = IMService.get().findMessage(id);
        return kept != null ? kept : m;
    }
}
