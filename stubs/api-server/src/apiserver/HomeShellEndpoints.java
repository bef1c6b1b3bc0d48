/*
 * Part of the API stand-in server: the endpoints the home shell's news tab calls (channels and the user's channel
 * choice, banners, each channel's feed, hot topics, site search). Its tables come from data/home-news.json.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class HomeShellEndpoints {
    private HomeShellEndpoints() {
    }

    static void register(ApiServer s) {
        loadTables(s);

        // BallNewsViewModel / ChannelClassifyPopup: every open channel, in their order
        s.on("/app/cms/getColumnV2", call -> columns(s));

        // the logged-in user's channels, in the order the user saved them; all channels until the user saves some
        s.on("/app/cms/v3/getUserColumn", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject saved = s.find("userColumns", "userId", userId);
            JsonArray all = columns(s);
            JsonArray out = new JsonArray();
            if (saved == null) {
                for (JsonElement c : all) out.add(userColumn(c.getAsJsonObject(), userId, "", out.size()));
                return out;
            }
            String value = saved.get("value").getAsString();
            for (String id : value.split(",")) {
                JsonObject c = column(all, id.trim());
                if (c != null) out.add(userColumn(c, userId, value, out.size()));
            }
            return out;
        });

        // ChannelClassifyPopup.editMyChannel: "3,7,12", the channel ids in the user's order; unknown ids are dropped
        s.on("/app/cms/v3/updateUserColumn", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray all = columns(s);
            List<String> kept = new ArrayList<>();
            for (String id : call.param("value", "").split(",")) {
                if (column(all, id.trim()) != null && !kept.contains(id.trim())) kept.add(id.trim());
            }
            JsonObject saved = s.find("userColumns", "userId", userId);
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("userId", userId);
                s.table("userColumns").add(saved);
            }
            saved.addProperty("value", String.join(",", kept));
            return null;
        });

        // BannerView.requiredListV2: the open banners of one position, in their order
        s.on("/app/sys/banner/getBannerList", call -> {
            String position = call.param("bannerPutPosition", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("bannerPutPosition").getAsString().equals(position) && b.get("status").getAsInt() == 1) out.add(b.deepCopy());
            }
            return out;
        });

        // BallNewsSubPageViewModel.getListByColumnIdV3: one page of a channel's mixed feed
        s.on("/app/cms/v3/getListByColumnId", call -> {
            String columnId = call.param("columnId", "");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("feed")) {
                if (e.getAsJsonObject().get("columnId").getAsString().equals(columnId)) rows.add(e);
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });

        // HotSearch: the topics, hot ones first, then by likes
        s.on("/app/cms/getTopics", call -> {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : s.table("topics")) sorted.add(e.getAsJsonObject());
            sorted.sort((a, b) -> a.get("isHot").getAsInt() != b.get("isHot").getAsInt()
                    ? b.get("isHot").getAsInt() - a.get("isHot").getAsInt()
                    : b.get("likeTotal").getAsInt() - a.get("likeTotal").getAsInt());
            JsonArray rows = new JsonArray();
            sorted.forEach(rows::add);
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 6));
        });

        // BallSearchContentViewModel: feed entries whose title holds the keywords, ignoring case
        s.on("/app/cms/v3/search", call -> {
            String keywords = call.param("keywords", "").trim().toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            if (!keywords.isEmpty()) for (JsonElement e : s.table("feed")) {
                if (e.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(keywords)) rows.add(e);
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });
    }

    /** Adds the tables of data/home-news.json to the store. */
    private static void loadTables(ApiServer s) {
        try (InputStream in = HomeShellEndpoints.class.getResourceAsStream("/api-server/home-news.json")) {
            if (in == null) throw new IOException("api-server/home-news.json not on the class path");
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (s.store) {
                data.entrySet().forEach(e -> {
                    if (!e.getKey().startsWith("_")) s.store.add(e.getKey(), e.getValue());
                });
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonArray columns(ApiServer s) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : s.table("columns")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 1) open.add(e.getAsJsonObject());
        }
        open.sort((a, b) -> a.get("indexNo").getAsInt() - b.get("indexNo").getAsInt());
        JsonArray out = new JsonArray();
        open.forEach(c -> out.add(c.deepCopy()));
        return out;
    }

    private static JsonObject column(JsonArray columns, String id) {
        for (JsonElement e : columns) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject userColumn(JsonObject column, String userId, String columnIds, int index) {
        JsonObject u = new JsonObject();
        u.addProperty("id", column.get("id").getAsInt());
        u.addProperty("columnIds", columnIds);
        u.addProperty("columnName", column.get("columnName").getAsString());
        u.addProperty("createTime", column.get("createTime").getAsString());
        u.addProperty("createUser", "");
        u.addProperty("userId", Integer.parseInt(userId));
        u.addProperty("indexNo", index);
        u.addProperty("status", 1);
        u.addProperty("showType", 0);
        return u;
    }
}
