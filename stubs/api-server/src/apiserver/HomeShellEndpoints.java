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
        s.addTables("home-news.json");
        registerFollowChannel(s);
        registerWorldCup(s);

        // BallNewsViewModel / ChannelClassifyPopup: every open channel; a user's saved channels first, in the saved order
        s.on("/app/cms/getColumnV2", call -> {
            JsonArray all = columns(s);
            JsonObject user = call.user();
            JsonObject saved = user == null ? null : s.find("userColumns", "userId", user.get("id").getAsString());
            if (saved == null) return all;
            JsonArray out = new JsonArray();
            savedColumns(all, saved.get("value").getAsString()).forEach(out::add);
            for (JsonElement c : all) if (!out.contains(c)) out.add(c);
            return out;
        });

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
            for (JsonObject c : savedColumns(all, value)) out.add(userColumn(c, userId, value, out.size()));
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
            return saved.get("value");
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

    /** The follow channel: the user's followed authors, suggested authors, their posts, and the hot news for users who follow no one. */
    static void registerFollowChannel(ApiServer s) {
        // MyFollowListBroader: the authors the logged-in user follows
        s.on("/app/user/follow-list", call -> {
            String me = call.requireUser().get("id").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("follows")) {
                JsonObject f = e.getAsJsonObject();
                if (!f.get("userId").getAsString().equals(me)) continue;
                JsonObject u = s.find("users", "id", f.get("followUserId").getAsString());
                if (u != null) rows.add(author(s, u, me));
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });

        // AdviseAuthorBroader: every author but the user, with whether the user follows each
        s.on("/app/user/author-list", call -> {
            JsonObject user = call.user();
            String me = user == null ? "" : user.get("id").getAsString();
            JsonArray rows = new JsonArray();
            // AuthorAdviseFragmentViewModel's search: the names holding the keyword, any case
            String keyword = call.param("keyword", "").toUpperCase(Locale.ROOT);
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!u.get("id").getAsString().equals(me)
                        && u.get("userName").getAsString().toUpperCase(Locale.ROOT).contains(keyword)) rows.add(author(s, u, me));
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });

        // BallNewsMyConcernViewModel: the news of the authors the user follows, newest first
        s.on("/app/cms/getListWithFollow", call -> {
            String me = call.requireUser().get("id").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("feed")) {
                JsonObject row = e.getAsJsonObject();
                if (!row.has("news")) continue;
                JsonObject news = row.getAsJsonArray("news").get(0).getAsJsonObject();
                String authorId = news.get("userId").getAsString();
                if (!follows(s, me, authorId)) continue;
                JsonObject u = s.find("users", "id", authorId);
                JsonObject item = new JsonObject();
                item.addProperty("id", news.get("id").getAsString());
                item.addProperty("contentObjectId", news.get("id").getAsString());
                item.addProperty("title", news.get("title").getAsString());
                item.addProperty("contentType", row.get("contentType").getAsInt());
                item.addProperty("contentTypeExtend", "");
                item.addProperty("autoCutContent", "");
                item.addProperty("createTime", news.get("createTime").getAsString());
                item.addProperty("fristImage", news.has("fristImage") ? news.get("fristImage").getAsString() : "");
                item.addProperty("topic", news.has("topic") ? news.get("topic").getAsString() : "");
                item.add("topics", new JsonArray());
                item.add("contentImages", new JsonArray());
                for (String n : new String[]{"clickTotal", "commentTotal", "likeTotal", "shareTotal", "isTop", "labelMatch", "labelStar", "labelTeam", "status", "times"})
                    item.addProperty(n, 0);
                for (String n : new String[]{"labelMatchName", "labelStarName", "labelTeamName", "orderId"}) item.addProperty(n, "");
                item.addProperty("userId", authorId);
                JsonObject info = new JsonObject();
                if (u != null) for (String n : new String[]{"id", "userName", "userFaceUrl", "fansCount", "attentionCount", "level", "sign"})
                    if (u.has(n)) info.add(n, u.get(n));
                item.add("userInfo", info);
                rows.add(item);
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // BallNewsMyConcernViewModel.adviseNews: the hot news, most clicked first
        s.on("/app/cms/v2/getHotNews", call -> {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : s.table("hotNews")) sorted.add(e.getAsJsonObject());
            sorted.sort((a, b) -> b.get("clickTotal").getAsInt() - a.get("clickTotal").getAsInt());
            JsonArray rows = new JsonArray();
            sorted.forEach(rows::add);
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
    }

    /** The world-cup pages: the group tables of a season and its player rankings by statistic. */
    static void registerWorldCup(ApiServer s) {
        // WorldCupScoreboardFragment: GET .../season/table/{seasonId}
        for (JsonElement e : s.table("worldCupTables")) {
            String seasonId = e.getAsJsonObject().get("seasonId").getAsString();
            s.on("/app/data/football-score/season/table/" + seasonId, call -> {
                JsonArray out = new JsonArray();
                for (JsonElement t : s.table("worldCupTables"))
                    if (t.getAsJsonObject().get("seasonId").getAsString().equals(seasonId)) out.add(t.deepCopy());
                return out;
            });
        }

        // HomeScorerFragment / WorldCupPlayersFragment: a season's players ranked by one statistic, at most "limit"
        s.on("/app/data/football-score/season/top-players-stats", call -> {
            String stat = call.param("footballPlayerEnum", "TOP_SCORERS").toLowerCase(Locale.ROOT);
            String field = stat.equals("top_scorers") ? "goals" : stat;
            String seasonId = call.param("seasonId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("worldCupPlayers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("seasonId").getAsString().equals(seasonId) && p.has(field)) rows.add(p);
            }
            rows.sort((a, b) -> b.get(field).getAsInt() - a.get(field).getAsInt());
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(rows.size(), call.intParam("limit", 10)); i++) out.add(rows.get(i).deepCopy());
            return out;
        });
    }

    private static boolean follows(ApiServer s, String userId, String authorId) {
        for (JsonElement e : s.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("followUserId").getAsString().equals(authorId)) return true;
        }
        return false;
    }

    private static JsonObject author(ApiServer s, JsonObject u, String me) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", u.get("id").getAsString());
        a.addProperty("userName", u.get("userName").getAsString());
        a.addProperty("userFaceUrl", u.get("userFaceUrl").getAsString());
        int fans = 0;
        for (JsonElement e : s.table("follows")) if (e.getAsJsonObject().get("followUserId").getAsString().equals(u.get("id").getAsString())) fans++;
        a.addProperty("fansCount", String.valueOf(fans));
        a.addProperty("fansStatus", follows(s, me, u.get("id").getAsString()) ? "1" : "0");
        return a;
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

    /** The open channels among a user's saved "3,7,12", in the saved order. */
    private static List<JsonObject> savedColumns(JsonArray all, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : value.split(",")) {
            JsonObject c = column(all, id.trim());
            if (c != null) out.add(c);
        }
        return out;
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
