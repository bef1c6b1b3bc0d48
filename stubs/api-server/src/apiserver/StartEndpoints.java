/*
 * Part of the API stand-in server: the endpoints the start and the home shell call (splash ads, version, channel
 * switch, the user's promoted users, user info).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(ApiServer s) {
        // SplashWorker: every splash ad; the app keeps those with status 1
        s.on("/app/index/startupPage", call -> s.table("startupPages").deepCopy());

        // HomeFragment.requiredAsk: the version's review state ("2": the reduced tab set) for os + channel
        s.on("/app/index/getVersionDetail", call -> {
            JsonObject row = pick(s.table("versionDetails"), call.param("os", "android"), call.param("channel", ""));
            if (row == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "无版本信息");
            return row.deepCopy();
        });

        // HomeFragment.getVersionInfo / SettingFragment: the newest release for the os
        s.on("/app/index/version", call -> {
            JsonObject newest = null;
            for (JsonElement e : s.table("versions")) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("systemOs").getAsString().equals(call.param("os", "android"))) continue;
                if (newest == null || v.get("internalVersion").getAsInt() > newest.get("internalVersion").getAsInt()) newest = v;
            }
            if (newest == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "无版本信息");
            return newest.deepCopy();
        });

        // HomeFragment.getActivityReward: the users the logged-in user promoted
        s.on("/app/agent/getMyPromotionalUsers", call -> {
            String me = call.requireUser().get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("promoterId") && u.get("promoterId").getAsString().equals(me)) {
                    JsonObject item = new JsonObject();
                    item.add("userFaceUrl", u.get("userFaceUrl"));
                    item.add("userName", u.get("userName"));
                    out.add(item);
                }
            }
            return out;
        });

        // UserInfoDataWorker: the logged-in user's profile
        s.on("/app/user/infoAndRefresh", call -> {
            JsonObject u = call.requireUser().deepCopy();
            u.remove("password");
            u.remove("promoterId");
            return u;
        });
    }

    private static JsonObject pick(JsonArray rows, String os, String channel) {
        JsonObject fallback = null;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("os").getAsString().equals(os)) continue;
            if (r.get("channel").getAsString().equals(channel)) return r;
            if (r.get("channel").getAsString().isEmpty()) fallback = r;
        }
        return fallback;
    }
}
