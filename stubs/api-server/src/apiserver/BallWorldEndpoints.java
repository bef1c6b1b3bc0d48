/*
 * Part of the API stand-in server: the ball-world tab (experts and their plans), expert search and ranking,
 * expert detail, and the author profiles with their tabs. Its rows (data/ball-world.json) join the store's
 * tables when it registers: expert users join "users", their stats are "experts", their plans "worldPlans"
 * (status 1 on sale, 3 history). Every answer is built from those tables and the caller: an expert's
 * followStatus is read from "expertFollows" (ArouterCommonEndpoints writes it), a user's from "follows".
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
import java.util.Comparator;
import java.util.List;

/**
 * Turns the ball-world rows into answers. register first appends data/ball-world.json to the
 * store's tables, then maps each path to a lambda that filters, ranks and pages those tables on
 * every call. planRow, expertRow and user shape the rows so that every list, search and detail
 * returns the same nesting. user and follows read the caller's follow state from the rows
 * ArouterCommonEndpoints writes, so a follow shows up on the next read. ApiServer.serve runs each
 * handler while holding the store's lock, so these scans do not overlap with a write from another
 * call.
 */
final class BallWorldEndpoints {
    private BallWorldEndpoints() {
    }

    /**
     * addTables appends rather than replaces, so each call of register adds the file's rows again;
     * the ApiServer constructor calls it once.
     */
    static void register(ApiServer s) {
        s.addTables("ball-world.json");
        registerProfiles(s);

        // BallWordV2ViewModel: the plans of a scheme type (or the famous experts' with isFamous 1; the
        // members' area with saleType 2), on sale first, each group by the chosen ranking (sortType)
        s.on("/app/expert/getWinnowRedList", call -> {
            // A value of 0 for schemeType, saleType or status means "any". sortType 4, the
            // default, ranks by current streak.
            int scheme = call.intParam("schemeType", 0), sale = call.intParam("saleType", 0);
            int status = call.intParam("status", 0), sort = call.intParam("sortType", 4);
            boolean famous = call.intParam("isFamous", 0) == 1;
            String matchId = call.param("matchId", ""); // the match detail's 专家 tab: the plans on one match
            JsonArray pool = s.table("worldPlans");
            // The deep copy keeps the match plans out of the stored worldPlans table, so only this
            // call's pool holds both sets.
            if (!matchId.isEmpty()) (pool = pool.deepCopy()).addAll(s.table("matchExpertPlans"));
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement e : pool) {
                JsonObject p = e.getAsJsonObject();
                if (!matchId.isEmpty() && !p.getAsJsonObject("match").get("id").getAsString().equals(matchId)) continue;
                JsonObject expert = s.find("experts", "userId", p.get("expertUserId").getAsString());
                // With isFamous 1 the scheme type is ignored and only experts whose famous is 1
                // pass. Otherwise scheme 0 lets every type through.
                if (famous ? expert.get("famous").getAsInt() != 1 : scheme != 0 && p.get("schemeType").getAsInt() != scheme) continue;
                if (sale == 2 && p.get("saleType").getAsInt() != 2) continue;
                if (status != 0 && p.get("status").getAsInt() != status) continue;
                plans.add(p);
            }
            // Status ascending puts on-sale plans (1) before history (3). Within a status the
            // higher rank figure comes first, and ties go newest first. Two on-sale plans with
            // streaks 5 and 3 come in that order, and a history plan with streak 9 still follows
            // both.
            plans.sort(Comparator.<JsonObject>comparingInt(p -> p.get("status").getAsInt())
                    .thenComparing(Comparator.<JsonObject>comparingDouble(p -> rank(s, p, sort)).reversed())
                    .thenComparing(Comparator.<JsonObject>comparingLong(p -> p.get("createTime").getAsLong()).reversed()));
            JsonArray rows = new JsonArray();
            for (JsonObject p : plans) rows.add(planRow(s, call, p));
            // Every matching plan is shaped before paging, so a late page costs as much as the
            // first.
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // BallWordV2HeaderStarts: today's star experts who write plans of the scheme type, longest streak first
        s.on("/app/expert/getTodayStar", call -> {
            int scheme = call.intParam("schemeType", 0);
            List<JsonObject> stars = new ArrayList<>();
            for (JsonElement e : s.table("experts")) {
                JsonObject x = e.getAsJsonObject();
                // scheme 0 skips the writes check, so every star expert is listed.
                if (x.get("star").getAsInt() == 1 && (scheme == 0 || writes(s, x, scheme))) stars.add(x);
            }
            // Unlike getStarList, this always sorts by the plain tagContinuity, whatever the
            // scheme type.
            stars.sort(Comparator.<JsonObject>comparingDouble(x -> num(x, "tagContinuity")).reversed());
            return ApiServer.page(expertRows(s, call, stars), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MoreExpertChildFragment: every expert of a scheme type ranked by streak (4), hits (2) or profit (5)
        s.on("/app/expert/getStarList", call -> {
            // The scheme defaults to 1 here, so writes is always applied and an expert with no
            // plan of that type is left out.
            int scheme = call.intParam("schemeType", 1), sort = call.intParam("sortType", 4);
            List<JsonObject> experts = new ArrayList<>();
            for (JsonElement e : s.table("experts")) if (writes(s, e.getAsJsonObject(), scheme)) experts.add(e.getAsJsonObject());
            // The figure depends on the scheme. For example, scheme 2 with sortType 2 reads
            // winningTwo, and scheme 4 with sortType 4 reads tagContinuityNine.
            experts.sort(Comparator.<JsonObject>comparingDouble(x -> rankExpert(x, scheme, sort)).reversed());
            return ApiServer.page(expertRows(s, call, experts), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MyExpertFollowedViewModel: the experts the logged-in user follows
        s.on("/app/expert/getExpertList", call -> {
            String me = call.requireUser().get("id").getAsString();
            List<JsonObject> experts = new ArrayList<>();
            for (JsonElement e : s.table("experts")) {
                JsonObject x = e.getAsJsonObject();
                // Without isFollow 1 every expert is listed, though requireUser still answers 401
                // when no valid token is sent.
                if (call.intParam("isFollow", 0) != 1 || follows(s, "expertFollows", "expertUserId", me, x.get("userId").getAsString())) experts.add(x);
            }
            return ApiServer.page(expertRows(s, call, experts), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // expert detail and the profile's expert stats: the expert of a user id
        s.on("/app/expert/getExpertDetail", call -> {
            // The "id" parameter is matched against the expert's userId, not the expert's own id.
            JsonObject x = s.find("experts", "userId", call.param("id", ""));
            if (x == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "专家不存在");
            return expertRow(s, call, x);
        });

        // an expert's plans by status, newest first: by user id (expert detail) or by expert id (plans column)
        s.on("/app/expert/getExpertRecommendList", call -> {
            String userId = call.param("userId", "");
            // An unknown expertId leaves userId empty, which matches no plan and gives an empty
            // page.
            if (userId.isEmpty()) {
                JsonObject x = s.find("experts", "id", call.param("expertId", ""));
                userId = x == null ? "" : x.get("userId").getAsString();
            }
            int status = call.intParam("status", 0);
            List<JsonObject> plans = new ArrayList<>();
            for (JsonElement e : s.table("worldPlans")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("expertUserId").getAsString().equals(userId) && (status == 0 || p.get("status").getAsInt() == status)) plans.add(p);
            }
            plans.sort(Comparator.<JsonObject>comparingLong(p -> p.get("createTime").getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject p : plans) rows.add(planRow(s, call, p));
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // BallWorldWSearch: experts (type 1) whose name, or plans (type 2) whose title or expert's name holds the word
        s.on("/app/expert/search", call -> {
            // The word is trimmed and lowercased, and so are the names and titles it is compared
            // with. An empty word skips both scans and gives two empty pages.
            String word = call.param("keyWord", "").trim().toLowerCase();
            int type = call.intParam("type", 1), page = call.intParam("page", 1), size = call.intParam("pageSize", 10);
            JsonArray experts = new JsonArray(), plans = new JsonArray();
            if (!word.isEmpty()) {
                for (JsonElement e : s.table("experts")) {
                    JsonObject x = e.getAsJsonObject();
                    JsonObject user = user(s, call, x.get("userId").getAsString());
                    if (!user.get("userName").getAsString().toLowerCase().contains(word)) continue;
                    JsonObject flat = x.deepCopy();
                    // The search's expert rows are flat, with the user's fields copied into the
                    // stats object, unlike expertRow's nested shape.
                    for (String k : new String[]{"userName", "userFaceUrl", "isFollow"}) flat.add(k, user.get(k));
                    flat.addProperty("saleCount", onSale(s, x.get("userId").getAsString()));
                    experts.add(flat);
                }
                for (JsonElement e : s.table("worldPlans")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject user = user(s, call, p.get("expertUserId").getAsString());
                    if (!p.get("recommendTitle").getAsString().toLowerCase().contains(word)
                            && !user.get("userName").getAsString().toLowerCase().contains(word)) continue;
                    JsonObject row = planRow(s, call, p);
                    row.add("userInfo", user);
                    // expertInfo is lifted to the top of the row, where the search's plan list
                    // reads it. It is also left inside expertUserInfo.
                    row.add("expertInfo", row.getAsJsonObject("expertUserInfo").get("expertInfo"));
                    plans.add(row);
                }
            }
            JsonObject out = new JsonObject();
            // Both pages are always present. The one of the other type is built from an empty
            // array: total 0, pages 0 and isLastPage true, since 1 >= 0.
            out.add("expertInfoSportsPage", ApiServer.page(type == 1 ? experts : new JsonArray(), page, size));
            out.add("expertRecommendInfoSportsPage", ApiServer.page(type == 2 ? plans : new JsonArray(), page, size));
            return out;
        });
    }

    private static void registerProfiles(ApiServer s) {
        // AuthorProfileViewModel: one's own profile, or another user's
        s.on("/app/user/v2/getUserInfo", call -> user(s, call, call.requireUser().get("userId").getAsString()));
        s.on("/app/user/v2/getOtherUserInfo", call -> user(s, call, call.param("otherUserId", "")));

        // the caller's follow state of each user asked for (of an expert: the expert follow)
        s.on("/app/user/v2/checkIsFollowOtherUser", call -> {
            JsonObject me = call.requireUser();
            JsonArray out = new JsonArray();
            // The list arrives as JSON array text. Call.param gives a JSON-body array as its
            // toString and a form or query value as the string itself, so either form parses here.
            for (JsonElement id : JsonParser.parseString(call.param("otherUserIdList", "[]")).getAsJsonArray()) {
                JsonObject f = new JsonObject();
                // followStatus comes from user, which reads expertFollows for an expert and
                // follows for a plain user.
                f.addProperty("followStatus", user(s, call, id.getAsString()).get("followStatus").getAsInt());
                f.add("loginUserId", me.get("userId"));
                f.add("otherUserId", id);
                out.add(f);
            }
            return out;
        });

        // the profile header's ladder badge and plan record of a user (an expert's plans and hits)
        s.on("/app/user/user-recommend/other-user-info/", call -> {
            // This path is registered with a trailing "/", so serve routes every path one segment
            // below it here. For example, ".../other-user-info/7" gives userId "7".
            String userId = call.path.substring(call.path.lastIndexOf('/') + 1);
            JsonObject u = s.find("users", "userId", userId);
            if (u == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "用户不存在");
            int plans = 0, reds = 0;
            for (JsonElement e : s.table("worldPlans")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("expertUserId").getAsString().equals(userId)) continue;
                plans++;
                reds += p.get("isRed").getAsInt();
            }
            JsonObject out = new JsonObject();
            out.addProperty("userId", Integer.parseInt(userId));
            out.addProperty("nums", plans);
            out.addProperty("ygNums", reds);
            // This is an integer percent, truncated. With 3 hits of 4 plans, 300 / 4 gives "75";
            // with 2 of 3 it gives "66".
            out.addProperty("winning", plans == 0 ? "0" : String.valueOf(reds * 100 / plans));
            // serve replaces {host} with baseUrl before replying, so the badge address points at
            // this server's /img/ path.
            out.addProperty("tiantiUrl", "{host}/img/ladder" + userId + ".png");
            return out;
        });

        // a user's articles (contentType 0) or friends-circle posts (6), newest first, in the feed's "news" groups
        s.on("/app/cms/v3/getListByUserIds", call -> {
            JsonArray ids = JsonParser.parseString(call.param("userIds", "[]")).getAsJsonArray();
            String type = call.param("contentType", "0");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("authorContents")) {
                JsonObject c = e.getAsJsonObject();
                // A row whose userId is stored as a number matches whether the list holds that
                // number or its string form; the second check compares the row's id turned into a
                // string.
                if (ids.contains(c.get("userId")) || ids.contains(new com.google.gson.JsonPrimitive(c.get("userId").getAsString()))) {
                    if (c.get("contentType").getAsString().equals(type)) rows.add(c);
                }
            }
            rows.sort(Comparator.<JsonObject>comparingLong(c -> c.get("createTime").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            // The flat rows are paged first. That page's list is then wrapped in one group under
            // "news", so "list" holds one element while size and total count the articles. For
            // example, 12 articles with page 2 and pageSize 10 give list [{news:[2 items]}], size
            // 2 and total 12.
            JsonObject page = ApiServer.page(all, call.intParam("page", 1), call.intParam("pageSize", 10));
            JsonObject group = new JsonObject();
            group.add("news", page.get("list"));
            JsonArray list = new JsonArray();
            list.add(group);
            page.add("list", list);
            return page;
        });

        // TopicFragmentViewModel: the feed's items whose news carry the topic
        s.on("/app/cms/v3/getListByTopic", call -> {
            String topic = call.param("topic", "");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("feed")) {
                JsonElement news = e.getAsJsonObject().get("news");
                if (news == null || !news.isJsonArray()) continue;
                for (JsonElement n : news.getAsJsonArray()) {
                    JsonElement t = n.getAsJsonObject().get("topic");
                    // The topic field is split on "," and "#" and compared exactly, so "a#b"
                    // carries "b", but "ab" does not carry "b". An empty topic parameter matches
                    // nothing.
                    if (t != null && !t.isJsonNull() && !topic.isEmpty()
                            && java.util.Arrays.asList(t.getAsString().split("[,#]")).contains(topic)) {
                        rows.add(e);
                        // The break adds a feed item once, even when several of its news carry the
                        // topic.
                        break;
                    }
                }
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // a user's videos, newest first
        s.on("/app/user/author-video-list", call -> {
            // userInfoId is compared with the userId of each video row.
            String userId = call.param("userInfoId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("authorVideos")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) rows.add(e.getAsJsonObject());
            }
            rows.sort(Comparator.<JsonObject>comparingLong(c -> c.get("createTime").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return ApiServer.page(all, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
    }

    /** A plan as the lists read it: its expert (user and stats), the plan, and its match. */
    static JsonObject planRow(ApiServer s, ApiServer.Call call, JsonObject p) {
        String userId = p.get("expertUserId").getAsString();
        JsonObject info = new JsonObject();
        // Only the fields present on the plan are copied, so a plan without sfcNum gives a row
        // without it.
        for (String k : new String[]{"id", "schemeType", "saleType", "salePriceUser", "status", "isRed", "enableRefund",
                "recommendTitle", "createTime", "sportType", "sfcNum"}) {
            if (p.has(k)) info.add(k, p.get(k));
        }
        // recommendId repeats the plan id under the name the lists read.
        info.add("recommendId", p.get("id"));
        info.addProperty("expertId", s.find("experts", "userId", userId).get("id").getAsInt());
        // isTwoMatch is 1 only for scheme type 2, and 0 for every other type.
        info.addProperty("isTwoMatch", p.get("schemeType").getAsInt() == 2 ? 1 : 0);
        JsonObject expertUserInfo = new JsonObject();
        expertUserInfo.add("userInfo", user(s, call, userId));
        expertUserInfo.add("expertInfo", s.find("experts", "userId", userId).deepCopy());
        JsonObject res = new JsonObject();
        res.add("sportType", p.get("sportType"));
        res.add("lotteryTypeName", p.get("lotteryTypeName"));
        JsonObject item = new JsonObject();
        // The item array always holds one element, a copy of the plan's own match.
        item.add("match", p.get("match").deepCopy());
        item.add("recommendRes", res);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject row = new JsonObject();
        row.add("expertUserInfo", expertUserInfo);
        row.add("expertRecommendInfo", info);
        row.add("item", items);
        return row;
    }

    /** An expert as the expert lists read it: the stats, the user (with the caller's follow state), plans on sale. */
    static JsonObject expertRow(ApiServer s, ApiServer.Call call, JsonObject x) {
        String userId = x.get("userId").getAsString();
        JsonObject row = new JsonObject();
        row.add("expertInfo", x.deepCopy());
        row.add("userInfo", user(s, call, userId));
        // saleCount counts the expert's plans with status 1.
        row.addProperty("saleCount", onSale(s, userId));
        JsonObject stats = new JsonObject();
        stats.add("tagContinuity", x.get("tagContinuity"));
        stats.add("tagAchievement", x.get("tagAchievement"));
        row.add("userRecommendStatistics", stats);
        return row;
    }

    private static JsonArray expertRows(ApiServer s, ApiServer.Call call, List<JsonObject> experts) {
        JsonArray rows = new JsonArray();
        for (JsonObject x : experts) rows.add(expertRow(s, call, x));
        return rows;
    }

    /**
     * A user row without the password, with the caller's follow state: followStatus for an expert
     * (expertFollows), isFollow for a plain user (follows).
     */
    static JsonObject user(ApiServer s, ApiServer.Call call, String userId) {
        // An unknown user throws 404, which ends the whole call with that code, even inside a
        // list.
        JsonObject u = s.find("users", "userId", userId);
        if (u == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "用户不存在");
        JsonObject out = u.deepCopy();
        out.remove("password");
        JsonObject me = call.user();
        // Without a valid token the caller id is empty, so the follow state is computed against
        // the empty id.
        String myId = me == null ? "" : me.get("id").getAsString();
        // A user counts as an expert only when expertId is present and greater than 0. That choice
        // decides which follow table is read.
        boolean expert = u.has("expertId") && u.get("expertId").getAsLong() > 0;
        boolean followed = follows(s, expert ? "expertFollows" : "follows", expert ? "expertUserId" : "followUserId", myId, userId);
        out.addProperty("followStatus", followed ? 1 : 0);
        out.addProperty("isFollow", followed ? 1 : 0);
        // Both follow tables are counted. follows counts rows where this user is the follower, and
        // fans counts rows where this user is followed. followCount is written as a number, while
        // attentionCount and fansCount are written as strings.
        int follows = 0, fans = 0;
        for (String table : new String[]{"follows", "expertFollows"}) {
            String field = table.equals("follows") ? "followUserId" : "expertUserId";
            for (JsonElement e : s.table(table)) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("userId").getAsString().equals(userId)) follows++;
                if (f.get(field).getAsString().equals(userId)) fans++;
            }
        }
        out.addProperty("followCount", follows);
        out.addProperty("attentionCount", String.valueOf(follows));
        out.addProperty("fansCount", String.valueOf(fans));
        return out;
    }

    static boolean follows(ApiServer s, String table, String field, String me, String other) {
        for (JsonElement e : s.table(table)) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(me) && f.get(field).getAsString().equals(other)) return true;
        }
        return false;
    }

    private static int onSale(ApiServer s, String userId) {
        int n = 0;
        for (JsonElement e : s.table("worldPlans")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("expertUserId").getAsString().equals(userId) && p.get("status").getAsInt() == 1) n++;
        }
        return n;
    }

    /**
     * This is true when the expert has at least one plan of the scheme type in worldPlans,
     * whatever its status.
     */
    private static boolean writes(ApiServer s, JsonObject expert, int scheme) {
        for (JsonElement e : s.table("worldPlans")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("expertUserId").getAsString().equals(expert.get("userId").getAsString()) && p.get("schemeType").getAsInt() == scheme) return true;
        }
        return false;
    }

    private static double rank(ApiServer s, JsonObject plan, int sort) {
        // The plan's own scheme type picks the figure, so in a mixed list each plan is ranked by
        // its expert's figure for that type.
        return rankExpert(s.find("experts", "userId", plan.get("expertUserId").getAsString()), plan.get("schemeType").getAsInt(), sort);
    }

    /** The expert's figure a ranking sorts by: hit rate (2), current streak (4) or profit (5), of the scheme type. */
    private static double rankExpert(JsonObject x, int scheme, int sort) {
        // Scheme 2 adds "Two", scheme 4 adds "Nine", and any other scheme adds nothing. Hit rate
        // with no suffix reads winningSingle. Any sort other than 2 or 5 falls to the streak
        // field.
        String suffix = scheme == 2 ? "Two" : scheme == 4 ? "Nine" : "";
        switch (sort) {
            case 2: return num(x, "winning" + (suffix.isEmpty() ? "Single" : suffix));
            case 5: return num(x, "profit");
            default: return num(x, "tagContinuity" + suffix);
        }
    }

    private static double num(JsonObject o, String field) {
        try {
            // A missing field, or one whose text is not a number, counts as 0, so such an expert
            // sorts last in a descending ranking.
            return o.has(field) ? Double.parseDouble(o.get(field).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
