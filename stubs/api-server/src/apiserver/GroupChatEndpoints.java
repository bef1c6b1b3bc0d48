/*
 * Part of the API stand-in server: the group chat's endpoints and the groups each user is in (the user rows'
 * groupIds, which the hub's chat-room entry opens), the chat room's settings and mute state, and
 * the user's own schemes, fan pre-orders and 球擂 records that the "我的" picker shares into a group. Its rows
 * (data/group-chat.json) join the store's tables when it registers; each row of the share lists names its
 * owner ("owner"), and a call gets only the logged-in user's rows, newest first, paged by page/pageSize.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

final class GroupChatEndpoints {
    private GroupChatEndpoints() {
    }

    static void register(ApiServer s) {
        seed(s);

        // GroupChatDetails: the chat room's settings (mediaSwitch 1 lets members send images)
        s.on("/app/chatgroup/getConfig", call -> s.table("groupConfig").get(0).deepCopy());

        // GroupChatDetails: "1" when the IM user (qmb + userId) is muted in the group, else "0"
        s.on("/app/chatgroup/getUserShutUp", call -> {
            String groupId = call.param("groupId", "");
            String userName = call.param("userName", "");
            for (JsonElement e : s.table("groupMutes")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("groupId").getAsString().equals(groupId) && m.get("userName").getAsString().equals(userName)) {
                    return new JsonPrimitive("1");
                }
            }
            return new JsonPrimitive("0");
        });

        // GroupChatScheme / GroupChatPreorder / GroupChatRing: my own rows, to share
        s.on("/app/expert/getUserActionExpertRecommendRecently", call -> mine(s, call, "groupSchemes"));
        s.on("/app/ballfans/getMyPublishForChatShare", call -> mine(s, call, "groupPreorders"));
        s.on("/app/arena/getMySelfArenaRecord", call -> mine(s, call, "groupRings"));
    }

    private static JsonObject mine(ApiServer s, ApiServer.Call call, String table) {
        String userId = call.requireUser().get("userId").getAsString();
        JsonArray rows = new JsonArray();
        JsonArray all = s.table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (row.get("owner").getAsString().equals(userId)) rows.add(row);
        }
        return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
    }

    private static void seed(ApiServer s) {
        JsonObject rows = ApiServer.data("group-chat.json");
        for (String table : rows.keySet()) {
            if (table.startsWith("_")) continue;
            if (table.equals("userGroups")) {
                for (JsonElement e : rows.getAsJsonArray(table)) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject user = s.find("users", "userId", g.get("userId").getAsString());
                    if (user != null) user.add("groupIds", g.get("groupIds"));
                }
                continue;
            }
            s.table(table).addAll(rows.getAsJsonArray(table));
        }
    }
}
