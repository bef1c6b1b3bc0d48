/*
 * Part of the API stand-in server: the endpoints of the shared helpers, follow / unfollow a user or an expert,
 * like / unlike content and comments (HandleConcernCallHelper), and the guest account of the IM login
 * (HuangXinHelper). Follows go to the store's "follows" table that the follow lists read, likes to "likes".
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;

final class ArouterCommonEndpoints {
    private ArouterCommonEndpoints() {
    }

    static void register(ApiServer s) {
        // followStatus "1" follows the other user, "0" unfollows; the answer is the new status
        s.on("/app/user/v2/followOtherUser", call -> follow(s, "follows", "followUserId", call));
        s.on("/app/expert/followOtherExpert", call -> follow(s, "expertFollows", "expertUserId", call));

        // a like of content (or, with contentType "4", of a comment) by the logged-in user
        s.on("/app/cms/userGiveUpContentInfo", call ->
                like(s, call, call.param("contentType", ""), call.param("contentInfoId", "")));
        s.on("/app/cms/userGiveUpComment", call ->
                like(s, call, call.param("contentType", "4"), call.param("commentId", "")));
        s.on("/app/cms/userCancelGiveUpContentInfo", call -> {
            String me = call.requireUser().get("id").getAsString();
            String type = call.param("contentType", ""), id = call.param("contentInfoId", "");
            if (!removeLike(s, me, type, id)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "未点赞");
            return new JsonPrimitive(likeCount(s, type, id));
        });

        // the guest account of a device, the same on each visit
        s.on("/app/user/guestVisit", call -> {
            String deviceId = call.param("deviceId", "");
            if (deviceId.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "缺少设备号");
            JsonObject guest = s.find("guests", "deviceId", deviceId);
            if (guest == null) {
                guest = new JsonObject();
                guest.addProperty("deviceId", deviceId);
                guest.addProperty("account", "guest" + (s.table("guests").size() + 1));
                s.table("guests").add(guest);
            }
            return new JsonPrimitive(guest.get("account").getAsString());
        });
    }

    private static JsonElement follow(ApiServer s, String table, String field, ApiServer.Call call) {
        String me = call.requireUser().get("id").getAsString();
        String other = call.param("otherUserId", "");
        if (s.find("users", "id", other) == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "用户不存在");
        if (other.equals(me)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "不能关注自己");
        String status = call.param("followStatus", "");
        JsonArray rows = s.table(table);
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (f.get("userId").getAsString().equals(me) && f.get(field).getAsString().equals(other)) it.remove();
        }
        if ("1".equals(status)) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty(field, other);
            rows.add(f);
        } else if (!"0".equals(status)) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "followStatus 取值 0 或 1");
        }
        return new JsonPrimitive(status);
    }

    private static JsonElement like(ApiServer s, ApiServer.Call call, String type, String id) {
        String me = call.requireUser().get("id").getAsString();
        if (type.isEmpty() || id.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "缺少点赞内容");
        removeLike(s, me, type, id);
        JsonObject like = new JsonObject();
        like.addProperty("userId", me);
        like.addProperty("contentType", type);
        like.addProperty("contentInfoId", id);
        s.table("likes").add(like);
        return new JsonPrimitive(likeCount(s, type, id));
    }

    private static boolean removeLike(ApiServer s, String userId, String type, String id) {
        boolean removed = false;
        for (Iterator<JsonElement> it = s.table("likes").iterator(); it.hasNext(); ) {
            JsonObject l = it.next().getAsJsonObject();
            if (l.get("userId").getAsString().equals(userId) && l.get("contentType").getAsString().equals(type)
                    && l.get("contentInfoId").getAsString().equals(id)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** How many users like the content, the count the next read of it shows. */
    static int likeCount(ApiServer s, String type, String id) {
        int n = 0;
        for (JsonElement e : s.table("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("contentType").getAsString().equals(type) && l.get("contentInfoId").getAsString().equals(id)) n++;
        }
        return n;
    }
}
