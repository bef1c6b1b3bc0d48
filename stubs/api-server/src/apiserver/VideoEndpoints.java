/*
 * Part of the API stand-in server: the video endpoints (one video's detail, the recommendations beside it, the
 * short-video feed's recommended and following tabs). Videos are the rows of the "contents" table with contentType
 * "1"; data/video.json appends its videos and their comments to the store's tables, so the comment, like and follow
 * endpoints of the other areas serve them too.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class VideoEndpoints {
    static final String VIDEO = "1";

    private VideoEndpoints() {
    }

    static void register(ApiServer s) {
        s.addTables("video.json");

        // VideoDetailFragmentViewModel: /app/cms/video-info/info/{id}
        s.on("/app/cms/video-info/info/", call -> {
            String id = call.path.substring(call.path.lastIndexOf('/') + 1);
            JsonObject row = video(s, id);
            if (row == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "视频不存在");
            return detail(s, row, me(call));
        });

        // VideoShortFragmentViewModel: videos other than those already seen (excludes), most watched first, those
        // whose title shares a word with the keywords ahead of the rest
        s.on("/app/cms/video-info/recommend", call -> {
            Set<String> excludes = new HashSet<>();
            JsonElement ex = call.params.get("excludes");
            if (ex != null && ex.isJsonArray()) for (JsonElement e : ex.getAsJsonArray()) excludes.add(e.getAsString());
            String[] words = call.param("keywords", "").toLowerCase().split("[,\\s]+");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : videos(s)) if (!excludes.contains(v.get("id").getAsString())) rows.add(v);
            rows.sort((a, b) -> {
                int m = Boolean.compare(matches(b, words), matches(a, words));
                return m != 0 ? m : Integer.compare(b.get("clickTotal").getAsInt(), a.get("clickTotal").getAsInt());
            });
            JsonArray out = new JsonArray();
            for (JsonObject v : rows) out.add(item(s, v, me(call)));
            return ApiServer.page(out, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
        // VideoListAdviseViewModel: the recommended feed, the video the user opened (videoId) first, then the others
        // newest first; the feed reads each video's title line from vType
        s.on("/app/cms/v3/getVideoListByColumnId", call -> {
            String first = call.param("videoId", "");
            List<JsonObject> rows = videos(s);
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            rows.sort((a, b) -> Boolean.compare(b.get("id").getAsString().equals(first), a.get("id").getAsString().equals(first)));
            JsonArray out = new JsonArray();
            for (JsonObject v : rows) {
                JsonObject o = item(s, v, me(call));
                o.addProperty("comment", o.get("commentTotal").getAsInt());
                o.addProperty("like", o.get("likeTotal").getAsInt());
                o.addProperty("isLike", o.get("isLiked").getAsInt());
                o.addProperty("hot", v.get("clickTotal").getAsInt());
                o.addProperty("vType", v.get("vTitle").getAsString());
                out.add(o);
            }
            return ApiServer.page(out, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MyVideoListConcernViewModel: the videos of the authors the user follows, newest first
        s.on("/app/cms/video-info/follow-video-list", call -> {
            String me = call.requireUser().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : videos(s)) if (follows(s, me, v.get("userId").getAsString())) rows.add(v);
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject v : rows) out.add(item(s, v, me));
            return ApiServer.page(out, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MyVideoListConcernViewModel, for a user who follows no one: the long videos, the short ones and the
        // authors with videos, most watched and most followed first
        s.on("/app/cms/video-info/recommendVideoInfo", call -> {
            String me = me(call);
            List<JsonObject> rows = videos(s);
            rows.sort((a, b) -> Integer.compare(b.get("clickTotal").getAsInt(), a.get("clickTotal").getAsInt()));
            JsonArray general = new JsonArray(), mini = new JsonArray(), authors = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject v : rows) {
                (v.has("vShowType") && v.get("vShowType").getAsInt() == 0 ? mini : general).add(item(s, v, me));
                String author = v.get("userId").getAsString();
                JsonObject u = s.find("users", "id", author);
                if (u == null || author.equals(me) || !seen.add(author)) continue;
                JsonObject a = new JsonObject();
                a.addProperty("userId", author);
                a.addProperty("userName", u.get("userName").getAsString());
                a.addProperty("userFaceUrl", u.get("userFaceUrl").getAsString());
                a.addProperty("fansCount", String.valueOf(fans(s, author)));
                a.addProperty("followStatus", follows(s, me, author) ? 1 : 0);
                authors.add(a);
            }
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : authors) sorted.add(e.getAsJsonObject());
            sorted.sort((a, b) -> Integer.compare(b.get("fansCount").getAsInt(), a.get("fansCount").getAsInt()));
            JsonArray fansVos = new JsonArray();
            sorted.forEach(fansVos::add);
            JsonObject out = new JsonObject();
            out.add("generalVideos", general);
            out.add("miniVideos", mini);
            out.add("querySumFansVos", fansVos);
            return out;
        });
    }

    static List<JsonObject> videos(ApiServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (VIDEO.equals(c.get("contentType").getAsString()) && c.has("vTxyurl")) out.add(c);
        }
        return out;
    }

    static JsonObject video(ApiServer s, String id) {
        for (JsonObject v : videos(s)) if (v.get("id").getAsString().equals(id)) return v;
        return null;
    }

    private static boolean matches(JsonObject v, String[] words) {
        String title = v.get("vTitle").getAsString().toLowerCase();
        for (String w : words) if (!w.isEmpty() && title.contains(w)) return true;
        return false;
    }

    static String me(ApiServer.Call call) {
        JsonObject u = call.user();
        return u == null ? "" : u.get("id").getAsString();
    }

    /** A video as the feeds and lists read it: the row, its author, counts and the caller's follow and like. */
    static JsonObject item(ApiServer s, JsonObject row, String me) {
        JsonObject o = row.deepCopy();
        String id = row.get("id").getAsString(), author = row.get("userId").getAsString();
        JsonObject u = s.find("users", "id", author);
        o.addProperty("userName", u == null ? "" : u.get("userName").getAsString());
        o.addProperty("userFaceUrl", u == null ? "" : u.get("userFaceUrl").getAsString());
        o.addProperty("likeTotal", ArouterCommonEndpoints.likeCount(s, VIDEO, id));
        o.addProperty("isLiked", liked(s, me, id) ? 1 : 0);
        int comments = 0;
        for (JsonElement e : s.table("comments")) if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) comments++;
        o.addProperty("commentTotal", comments);
        boolean fan = follows(s, me, author);
        o.addProperty("fansStatus", fan ? 1 : 0);
        o.addProperty("followStatus", fan ? 1 : 0);
        JsonObject type = new JsonObject();
        type.addProperty("typeName", row.has("typeName") ? row.get("typeName").getAsString() : "");
        o.add("videoTypeObj", type);
        return o;
    }

    private static JsonObject detail(ApiServer s, JsonObject row, String me) {
        JsonObject o = item(s, row, me);
        String author = row.get("userId").getAsString();
        int fans = fans(s, author), count = 0;
        for (JsonObject v : videos(s)) if (v.get("userId").getAsString().equals(author)) count++;
        o.addProperty("fansCount", fans);
        o.addProperty("videoCount", count);
        o.addProperty("isFans", follows(s, me, author));
        return o;
    }

    private static int fans(ApiServer s, String author) {
        int fans = 0;
        for (JsonElement e : s.table("follows")) if (e.getAsJsonObject().get("followUserId").getAsString().equals(author)) fans++;
        return fans;
    }

    static boolean follows(ApiServer s, String me, String other) {
        for (JsonElement e : s.table("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(me) && f.get("followUserId").getAsString().equals(other)) return true;
        }
        return false;
    }

    private static boolean liked(ApiServer s, String me, String id) {
        for (JsonElement e : s.table("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("userId").getAsString().equals(me) && l.get("contentType").getAsString().equals(VIDEO)
                    && l.get("contentInfoId").getAsString().equals(id)) return true;
        }
        return false;
    }
}
