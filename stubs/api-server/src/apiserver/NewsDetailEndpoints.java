/*
 * Part of the API stand-in server: the endpoints of the detail pages (a friends-circle post or an article: getDetail
 * with an article's related matches, the view count, whether the user follows the author, the recommended articles)
 * and of their comments (the list with the first replies of each, a comment's replies, posting a
 * comment or a reply, the comment panel's image upload). Its tables ("contents", "comments") come from
 * data/news-detail.json (and the match news and dynamics of data/match-detail.json); likes are the "likes" table of ArouterCommonEndpoints.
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

final class NewsDetailEndpoints {
    /** How many replies a comment of the list carries; the rest come from getChildComment. */
    static final int FIRST_REPLIES = 2;

    private NewsDetailEndpoints() {
    }

    static void register(ApiServer s) {
        s.addTables("news-detail.json");

        // FriendsCircleDetailViewModel / BallNewsDetailViewModel: one post or article, with its counts for the caller
        s.on("/app/cms/getDetail", call -> {
            JsonObject row = s.find("contents", "id", call.param("id", ""));
            if (row == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "内容不存在");
            return content(s, row, me(call));
        });

        // the view count of a post
        s.on("/app/cms/userViewCentent", call -> {
            JsonObject row = s.find("contents", "id", call.param("contentInfoId", ""));
            if (row == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "内容不存在");
            row.addProperty("clickTotal", row.get("clickTotal").getAsInt() + 1);
            return new JsonPrimitive(row.get("clickTotal").getAsInt());
        });

        // the comments of a post, newest first, each with its first replies
        s.on("/app/cms/v2/getComment", call -> {
            JsonObject out = new JsonObject();
            out.add("commentList", comments(s, call, call.param("objectId", "")));
            return out;
        });
        s.on("/app/cms/getComment", call -> comments(s, call, call.param("contentInfoId", call.param("objectId", ""))));

        // the replies of one comment, oldest first
        s.on("/app/cms/getChildComment", call -> {
            String me = me(call);
            JsonArray rows = new JsonArray();
            for (JsonObject r : replies(s, call.param("commentId", ""))) rows.add(comment(s, r, me));
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 20));
        });

        // a new comment on a post or an article
        s.on("/app/cms/userCommentContent", call -> {
            JsonObject target = s.find("contents", "id", call.param("contentInfoId", ""));
            if (target == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "内容不存在");
            return add(s, call, target.get("id").getAsString(), call.param("contentType", ""), "");
        });

        // a reply to a comment: it joins the thread of the comment's top-level comment
        s.on("/app/cms/userCommentComment", call -> {
            JsonObject quoted = s.find("comments", "id", call.param("commentId", ""));
            if (quoted == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "评论不存在");
            String root = quoted.get("parentId").getAsString().isEmpty() ? quoted.get("id").getAsString()
                    : quoted.get("parentId").getAsString();
            return add(s, call, quoted.get("objectId").getAsString(), quoted.get("objectType").getAsString(), root);
        });

        // BallNewsDetailViewModel: whether the logged-in user follows the article's author
        s.on("/app/user/user-fans/isfans", call -> {
            String me = call.requireUser().get("id").getAsString();
            String other = call.param("id", "");
            for (JsonElement e : s.table("follows")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("userId").getAsString().equals(me) && f.get("followUserId").getAsString().equals(other)) {
                    return new JsonPrimitive(true);
                }
            }
            return new JsonPrimitive(false);
        });

        // RelevantAdviseViewModel: the articles of the feed, the most read first
        s.on("/app/cms/v3/getRecommendedNews", call -> {
            java.util.List<JsonObject> articles = new java.util.ArrayList<>();
            for (JsonElement e : s.table("feed")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("contentType").getAsInt() == 0 && row.has("news")) articles.add(row);
            }
            articles.sort((a, b) -> hot(b) - hot(a));
            JsonArray rows = new JsonArray();
            articles.forEach(rows::add);
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // CommentPanelImgWork: one image of a comment; the answer is its address
        s.on("/app/sys/image/upload", call -> {
            call.requireUser();
            if (!call.body.contains("filename=\"")) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "未选择文件");
            JsonArray uploads = s.table("uploads");
            String url = "{host}/img/comment-upload" + (uploads.size() + 1) + ".png";
            uploads.add(url);
            return new JsonPrimitive(url);
        });
    }

    private static String me(ApiServer.Call call) {
        JsonObject u = call.user();
        return u == null ? "" : u.get("id").getAsString();
    }

    private static JsonObject add(ApiServer s, ApiServer.Call call, String objectId, String objectType, String parentId) {
        String me = call.requireUser().get("id").getAsString();
        String text = call.param("content", "").trim();
        String images = call.param("contentImageUrl", "");
        if (text.isEmpty() && images.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "评论内容不能为空");
        JsonObject c = new JsonObject();
        // numeric, as an article's comment models read ids as numbers; the table only grows, so each is new
        c.addProperty("id", String.valueOf(900000 + s.table("comments").size() + 1));
        c.addProperty("objectId", objectId);
        c.addProperty("objectType", objectType);
        c.addProperty("parentId", parentId);
        c.addProperty("quoteCommentId", call.param("quoteCommentId", ""));
        c.addProperty("userId", me);
        c.addProperty("content", text);
        c.addProperty("contentImageUrl", images);
        c.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        s.table("comments").add(c);
        return comment(s, c, me);
    }

    private static JsonObject comments(ApiServer s, ApiServer.Call call, String objectId) {
        String me = me(call);
        JsonArray rows = new JsonArray();
        JsonArray all = s.table("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (!c.get("objectId").getAsString().equals(objectId) || !c.get("parentId").getAsString().isEmpty()) continue;
            JsonObject item = comment(s, c, me);
            JsonArray child = new JsonArray();
            for (JsonObject r : replies(s, c.get("id").getAsString())) {
                if (child.size() == FIRST_REPLIES) break;
                child.add(comment(s, r, me));
            }
            item.add("child", child);
            rows.add(item);
        }
        return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
    }

    private static java.util.List<JsonObject> replies(ApiServer s, String commentId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.table("comments")) {
            if (e.getAsJsonObject().get("parentId").getAsString().equals(commentId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A comment as the app reads it: its author, images, likes and the number of its replies. */
    private static JsonObject comment(ApiServer s, JsonObject c, String me) {
        JsonObject o = new JsonObject();
        String id = c.get("id").getAsString();
        o.addProperty("id", id);
        o.addProperty("content", c.get("content").getAsString());
        o.addProperty("createTime", c.get("createTime").getAsString());
        o.addProperty("userId", c.get("userId").getAsString());
        o.addProperty("showType", 4);
        o.add("userInfo", userInfo(s, c.get("userId").getAsString()));
        JsonArray images = new JsonArray();
        for (String url : c.get("contentImageUrl").getAsString().split(",")) {
            if (url.isEmpty()) continue;
            JsonObject img = new JsonObject();
            img.addProperty("imagesUrl", url);
            images.add(img);
        }
        o.add("contentImages", images);
        o.addProperty("likeTotal", ArouterCommonEndpoints.likeCount(s, "4", id));
        o.addProperty("isLike", liked(s, me, "4", id) ? 1 : 0);
        o.addProperty("commentTotal", replies(s, id).size());
        // a reply names the comment it answers: its author and text
        JsonObject quoted = c.has("quoteCommentId") ? s.find("comments", "id", c.get("quoteCommentId").getAsString()) : null;
        if (quoted != null) {
            o.addProperty("replyCommentId", quoted.get("id").getAsString());
            o.addProperty("replyCommentUserId", quoted.get("userId").getAsString());
            o.add("replyCommentUserInfo", userInfo(s, quoted.get("userId").getAsString()));
            o.addProperty("replyCommentContent", quoted.get("content").getAsString());
        }
        return o;
    }

    private static JsonObject content(ApiServer s, JsonObject row, String me) {
        JsonObject o = row.deepCopy();
        String id = row.get("id").getAsString();
        String type = row.get("contentType").getAsString();
        o.add("userInfo", userInfo(s, row.get("userId").getAsString()));
        o.addProperty("likeTotal", ArouterCommonEndpoints.likeCount(s, type, id));
        o.addProperty("isLike", liked(s, me, type, id) ? 1 : 0);
        int comments = 0;
        for (JsonElement e : s.table("comments")) if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) comments++;
        o.addProperty("commentTotal", comments);
        if (o.has("labelsV2")) {
            for (JsonElement e : o.getAsJsonArray("labelsV2")) {
                JsonObject label = e.getAsJsonObject();
                JsonObject m = label.get("labelType").getAsInt() == 2
                        ? s.find("matches", "id", label.get("labelObjectId").getAsString()) : null;
                if (m != null) label.add("match", aboutMatch(s, m, me));
            }
        }
        return o;
    }

    private static int hot(JsonObject feedRow) {
        return feedRow.getAsJsonArray("news").get(0).getAsJsonObject().get("hot").getAsInt();
    }

    /** A match of the matches table as an article's related match reads it (AboutMatch), with the user's follow. */
    private static JsonObject aboutMatch(ApiServer s, JsonObject m, String me) {
        int sport = m.get("matchSportType").getAsInt();
        JsonObject o = new JsonObject();
        for (String n : new String[]{"awayLogo", "awayName", "awayPoint", "awayPointjcF", "awayPointjcRF", "awayPosition",
                "awayScores", "bigE", "datesBd", "datesJc", "datesSf", "difference", "firstTime", "homeLogo", "homeName",
                "homePoint", "homePointjcRS", "homePointjcS", "homePosition", "homeScores", "jcRq", "liveUserFaceUrl",
                "liveUserName", "note", "numBd", "numJc", "numSf", "realScore", "round", "sedTime", "smallE",
                "tiePointjcP", "tiePointjcRP", "totalGoalE"}) o.addProperty(n, "");
        m.getAsJsonObject(sport == 2 ? "basketball" : "football").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("id", m.get("id").getAsLong());
        o.addProperty("matchSportType", sport);
        for (String n : new String[]{"haveAi", "haveExpertPlan", "haveIntelligence", "haveLineup", "haveMlive"})
            o.addProperty(n, m.get(n).getAsInt());
        long time = java.time.LocalDate.now().plusDays(m.get("dayOffset").getAsLong()).atStartOfDay(java.time.ZoneId.systemDefault())
                .plusHours(m.get("hour").getAsLong()).toInstant().toEpochMilli();
        o.addProperty("matchTime", String.valueOf(time));
        JsonObject league = s.find("leagues", "id", m.get("competitionId").getAsString());
        o.addProperty("competitioName", league == null ? "" : league.get("shortNameZh").getAsString());
        o.addProperty("primaryColor", league == null ? "" : league.get("primaryColor").getAsString());
        boolean followed = false;
        for (JsonElement e : s.table("matchFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(me) && f.get("matchId").getAsString().equals(m.get("id").getAsString())) followed = true;
        }
        o.addProperty("haveFollow", followed ? 1 : 0);
        return o;
    }

    private static JsonObject userInfo(ApiServer s, String userId) {
        JsonObject u = s.find("users", "id", userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("userId", userId);
        o.addProperty("userName", u == null ? "" : u.get("userName").getAsString());
        o.addProperty("userFaceUrl", u == null ? "" : u.get("userFaceUrl").getAsString());
        return o;
    }

    private static boolean liked(ApiServer s, String me, String type, String id) {
        for (JsonElement e : s.table("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("userId").getAsString().equals(me) && l.get("contentType").getAsString().equals(type)
                    && l.get("contentInfoId").getAsString().equals(id)) return true;
        }
        return false;
    }
}
