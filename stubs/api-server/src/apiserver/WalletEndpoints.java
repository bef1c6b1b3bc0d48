/*
 * Part of the API stand-in server: the endpoints of the wallet and membership, the fans programme (fan account,
 * quiz, pre-order pool, published and shared pre-orders, schemes) and my content (footprints, shares, follows,
 * fans, comments). Its rows (data/wallet.json) join the store's tables when it registers. A follow of an expert is
 * kept in "expertFollows", of anyone else in "follows" (as BallWorldEndpoints reads them); either counts as a follow.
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
import java.util.function.Predicate;

final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(ApiServer s) {
        s.addTables("wallet.json");

        // MyWalletFragment, MemberCenterViewModel: the user's wallet (a new user's is empty)
        s.on("/app/trade/funds-wallet", call -> wallet(s, call.requireUser().get("id").getAsString()));

        // RechargeDetails (id 1: income) and ConsumerDetails (id 0: spending): the user's records, newest first
        s.on("/app/trade/funds-record/pageV2", call -> {
            String userId = call.requireUser().get("id").getAsString();
            int income = call.intParam("id", 1);
            return ApiServer.page(rows(s, "fundsRecords", r -> r.get("userId").getAsString().equals(userId)
                    && r.get("tradeType").getAsInt() == income), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MemberPayingPricePanel (id 0: membership), RechargeFragment (id 1: coin packs): the goods on sale
        s.on("/app/trade/virtualgoods/getVirtualGoodsListV2", call -> goods(s, call.intParam("id", 0)));
        s.on("/app/trade/virtualgoods/getVirtualGoodsList", call -> goods(s, call.intParam("id", 1)));

        // MemberCenterViewModel, RechargeFragment: a request id an order is placed under, once
        s.on("/app/cms/id", call -> new JsonPrimitive("req" + System.nanoTime()));

        // the order of goods with WeChat pay: the fields WeChat's PayReq takes; it stays unpaid until WeChat reports
        s.on("/app/trade/xwpay/wxAppPay", call -> {
            JsonObject order = order(s, call, "wxpay");
            // In this stub the appid and partnerid are fixed values, the prepayid is the stub's
            // own order id and the sign is the hex of the order JSON's hashCode; with WeChat Pay,
            // the prepayid comes from WeChat's own order call and the sign is computed over the
            // request fields with the merchant's key, which WeChat checks.
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WECHAT_APP_ID");
            req.addProperty("partnerid", "1900000000");
            req.add("prepayid", order.get("id"));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("noncestr", order.get("requestId").getAsString());
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", Integer.toHexString(order.toString().hashCode()));
            return new JsonPrimitive(req.toString());
        });

        // the order of goods with Alipay: the order string Alipay's PayTask takes; it stays unpaid until Alipay reports
        s.on("/app/trade/pay/aliyAppPay", call -> {
            JsonObject order = order(s, call, "alipay");
            // In this stub the order string has a fixed app_id and no sign or sign_type; Alipay's
            // app payment takes an order string signed with the merchant's private key and checks
            // that signature.
            return new JsonPrimitive("app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + order.get("id").getAsString() + "&total_amount=" + order.get("amount").getAsString());
        });

        registerFans(s);
        registerFanAccount(s);
        registerPreOrders(s);
        registerRelations(s);
        registerFootprints(s);
        registerSchemes(s);
    }

    static void registerFans(ApiServer s) {
        // BecomeFanFragment: the quiz's questions, with their answers (the app marks them)
        s.on("/app/ballfans/list15QuestionsWithAnswers", call -> s.table("fanQuestions").deepCopy());

        // BecomeFanFragment: a passed quiz makes the user a fan
        s.on("/app/ballfans/applyQimi", call -> {
            call.requireUser().addProperty("isQiumi", 1);
            return new JsonPrimitive("");
        });
    }

    /** The fan ladder's levels that carry no gift (FansNoFragment.setLevelReward). */
    private static final java.util.Set<Integer> NO_GIFT_LEVELS = java.util.Set.of(1, 2, 5);

    static void registerFanAccount(ApiServer s) {
        // FansNoFragment: the user's fan account (ladder level, pre-orders, hits)
        s.on("/app/user/user-recommend/info", call -> fanAccount(s, call.requireUser().get("id").getAsString()));

        // FansNoFragment: the ladder's levels
        s.on("/app/user/user-recommend/tianti-list", call -> s.table("fanLadders").deepCopy());

        // FansNoFragment: each level's gift, with tiantiId set once the user claimed it
        s.on("/app/user/user-recommend/getGiftHistory", call -> {
            String me = call.requireUser().get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("fanLadders")) {
                JsonObject level = e.getAsJsonObject();
                JsonObject gift = new JsonObject();
                gift.add("id", level.get("id"));
                gift.add("rank", level.get("rank"));
                gift.addProperty("tiantiId", claimed(s, me, level.get("id").getAsInt()) ? level.get("id").getAsInt() : 0);
                out.add(gift);
            }
            return out;
        });

        // FansNoFragment.claimGift: a level's gift, once, when the user's ladder has reached it
        s.on("/app/user/user-recommend/getGift", call -> {
            String me = call.requireUser().get("id").getAsString();
            int level = call.intParam("id", 0);
            if (s.find("fanLadders", "id", String.valueOf(level)) == null || NO_GIFT_LEVELS.contains(level)) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "该等级没有礼包");
            if (fanAccount(s, me).get("ladderid").getAsInt() < level) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "您的等级还不够");
            if (claimed(s, me, level)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "已经领取过该礼包");
            JsonObject claim = new JsonObject();
            claim.addProperty("userId", me);
            claim.addProperty("level", level);
            s.table("giftClaims").add(claim);
            return new JsonPrimitive("");
        });
    }

    /** The user's fan account, made empty (ladder 0) on first use. */
    private static JsonObject fanAccount(ApiServer s, String userId) {
        JsonObject a = s.find("fanAccounts", "userId", userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", userId);
            for (String k : new String[]{"ladderid", "maxLadder", "preNum", "hitNum", "evenRed", "reduceDays"}) a.addProperty(k, 0);
            a.addProperty("hitRatio", "0");
            s.table("fanAccounts").add(a);
        }
        return a;
    }

    private static boolean claimed(ApiServer s, String userId, int level) {
        for (JsonElement e : s.table("giftClaims")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(userId) && c.get("level").getAsInt() == level) return true;
        }
        return false;
    }

    static void registerPreOrders(ApiServer s) {
        // PublishPreOrderListFragment: the user's pre-order pool, paged
        s.on("/app/ballfans/listUserCommendPre", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.table("preOrderPool")) if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) mine.add(e);
            return ApiServer.page(mine, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // PublishPreOrderListFragment.deletePrePool: takes the chosen matches out of the pool
        s.on("/app/ballfans/removeUserCommendPre", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray ids = call.params.getAsJsonArray("userRecommendPreIds");
            if (ids == null || ids.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "请选择删除项");
            JsonArray pool = s.table("preOrderPool");
            for (int i = pool.size() - 1; i >= 0; i--) {
                JsonObject r = pool.get(i).getAsJsonObject();
                if (r.get("userId").getAsString().equals(userId) && ids.contains(r.get("userRecommendPreId"))) pool.remove(i);
            }
            return new JsonPrimitive("");
        });

        // PublishPreOrderFragment: the play types of the matches ("ids": their otherMatchId), each with its results
        s.on("/app/ballfans/getLotteryResInfos", call -> {
            JsonArray out = new JsonArray();
            JsonArray ids = call.params.getAsJsonArray("ids");
            if (ids == null) return out;
            for (JsonElement id : ids) {
                JsonObject match = s.find("preOrderPool", "otherMatchId", id.getAsString());
                if (match == null) continue;
                JsonArray infos = new JsonArray();
                for (JsonElement t : s.table("lotteryTypes")) {
                    JsonObject type = t.getAsJsonObject();
                    // a match without a lottery number (numJc) is only on the single-match list (lotteryType 3)
                    boolean jc = !match.get("numJc").getAsString().isEmpty();
                    if (jc == (type.get("lotteryType").getAsInt() == 3)) continue;
                    JsonObject info = new JsonObject();
                    info.add("id", type.get("id"));
                    info.add("lotteryType", type.get("lotteryType"));
                    info.add("typeName", type.get("typeName"));
                    JsonArray res = new JsonArray();
                    int n = 0;
                    for (JsonElement r : type.getAsJsonArray("results")) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", type.get("id").getAsInt() * 10 + ++n);
                        row.add("lotteryId", type.get("id"));
                        row.add("resInfo", r.getAsJsonArray().get(0));
                        row.add("odds", r.getAsJsonArray().get(1));
                        res.add(row);
                    }
                    info.add("lotteryResList", res);
                    infos.add(info);
                }
                JsonObject item = new JsonObject();
                item.add("matchId", id);
                item.add("lotteryInfoList", infos);
                out.add(item);
            }
            return out;
        });

        // PublishPreOrderFragment.publish: a fan publishes the chosen results of pool matches as one pre-order
        s.on("/app/ballfans/publishRecommend", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("isQiumi") || user.get("isQiumi").getAsInt() != 1) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "需要先成为球迷");
            JsonArray picks = call.params.getAsJsonArray("recommendRess");
            if (picks == null || picks.isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "请选择比赛");
            JsonArray items = new JsonArray();
            java.util.Set<String> matches = new java.util.HashSet<>();
            for (JsonElement e : picks) {
                JsonObject pick = e.getAsJsonObject();
                if (!pick.has("res")) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "请选择结果");
                JsonObject match = s.find("preOrderPool", "id", pick.get("matchId").getAsString());
                if (match == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "比赛不存在");
                matches.add(pick.get("matchId").getAsString());
                String typeName = "";
                for (JsonElement t : s.table("lotteryTypes")) {
                    if (t.getAsJsonObject().get("lotteryType").getAsString().equals(pick.get("lotteryType").getAsString())) typeName = t.getAsJsonObject().get("typeName").getAsString();
                }
                JsonObject football = new JsonObject();
                football.add("competitioName", match.get("shortNameZh"));
                football.add("matchTimeStamp", match.get("matchTimeLong"));
                football.addProperty("matchTime", match.get("matchTimeLong").getAsLong());
                football.add("homeName", match.get("homeNameZh"));
                football.add("awayName", match.get("awayNameZh"));
                football.add("homeLogo", match.get("homeLogo"));
                football.add("awayLogo", match.get("awayLogo"));
                football.add("homeScores", match.get("homeScores"));
                football.add("awayScores", match.get("awayScores"));
                football.add("statusId", match.get("matchStatusCode"));
                football.add("numJc", match.get("numJc"));
                football.add("numBd", match.get("numBd"));
                football.add("numSf", match.get("numSf"));
                JsonObject m = new JsonObject();
                m.add("id", match.get("id"));
                m.addProperty("matchSportType", 1);
                m.add("football", football);
                JsonObject res = new JsonObject();
                res.add("bdRq", match.get("bdRq"));
                res.add("lotteryTypeNameList", single(typeName));
                res.add("resList", single(pick.get("res").getAsString()));
                res.add("oddsDataList", single(pick.has("oddsData") ? pick.get("oddsData").getAsString() : ""));
                JsonObject item = new JsonObject();
                item.add("match", m);
                item.add("recommendRes", res);
                items.add(item);
            }
            String id = "po" + (s.table("publishedPreOrders").size() + 1);
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("bugTotal", 0);
            info.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            info.addProperty("isRed", 0);
            info.addProperty("lotteryTypeName", matches.size() == 1 ? "单场" : matches.size() + "串1");
            info.addProperty("schemeType", matches.size() == 1 ? 1 : 2);
            info.addProperty("status", 1);
            info.add("userType", call.params.get("userType"));
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.add("userId", user.get("id"));
            row.add("expertRecommendInfo", info);
            row.add("expertUserInfo", new JsonObject());
            row.add("item", items);
            s.table("publishedPreOrders").add(row);
            return new JsonPrimitive(id);
        });

        // ReleasedPreOrderFragment, FansNoHistoryFragment: the user's published pre-orders, newest first
        s.on("/app/ballfans/getPublishHisory", call -> {
            String userId = call.requireUser().get("id").getAsString();
            return ApiServer.page(rows(s, "publishedPreOrders", r -> r.get("userId").getAsString().equals(userId)), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // SharePreOrderFragment: the pre-orders the user shared, newest first
        s.on("/app/ballfans/getPublishHisoryShare", call -> {
            String userId = call.requireUser().get("id").getAsString();
            return ApiServer.page(rows(s, "sharedPreOrders", r -> r.get("userId").getAsString().equals(userId)), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // PreOrderDetailsFragment: a published (or a shared) pre-order; each look counts a view
        s.on("/app/ballfans/getRecommendDetail", call -> details(s, "publishedPreOrders", call.param("id", "")));
        s.on("/app/ballfans/getShareRecommendDetail", call -> details(s, "sharedPreOrders", call.param("id", "")));

        // PublishPreOrderFragment.shareResult: a finished share of the composed pre-order counts on the user
        s.on("/app/ballfans/share", call -> {
            JsonObject user = call.requireUser();
            int shares = user.has("preOrderShares") ? user.get("preOrderShares").getAsInt() : 0;
            user.addProperty("preOrderShares", shares + 1);
            return new JsonPrimitive("");
        });
    }

    static void registerRelations(ApiServer s) {
        // MyFollowFragment: the users the user (userInfoId) follows
        s.on("/app/user/v2/getUserFollow", call -> {
            String me = call.requireUser().get("id").getAsString();
            String of = call.param("userInfoId", me);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (follows(s, of, u.get("id").getAsString())) rows.add(relation(s, u, me));
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MyFansFragment: the users who follow the user (userInfoId)
        s.on("/app/user/v2/getUserFans", call -> {
            String me = call.requireUser().get("id").getAsString();
            String of = call.param("userInfoId", me);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (follows(s, u.get("id").getAsString(), of)) rows.add(relation(s, u, me));
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        // MyFollow, MyFans, FollowExpert and the video tabs: status 0 follows the user, any other value unfollows
        // (a follow of an expert is kept in "expertFollows", of anyone else in "follows", as BallWorldEndpoints reads them)
        s.on("/app/user/user-fans/status", call -> {
            String me = call.requireUser().get("id").getAsString();
            String other = call.param("userId", "");
            JsonObject target = s.find("users", "id", other);
            if (target == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "用户不存在");
            if (other.equals(me)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "不能关注自己");
            for (String[] t : new String[][]{{"follows", "followUserId"}, {"expertFollows", "expertUserId"}}) {
                JsonArray rows = s.table(t[0]);
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JsonObject f = rows.get(i).getAsJsonObject();
                    if (f.get("userId").getAsString().equals(me) && f.get(t[1]).getAsString().equals(other)) rows.remove(i);
                }
            }
            if (call.intParam("status", 1) == 0) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty(expert(target) ? "expertUserId" : "followUserId", other);
                s.table(expert(target) ? "expertFollows" : "follows").add(f);
            }
            return new JsonPrimitive("");
        });

        // MyCommentFragment: the user's comments, newest first, each with the news (0) or video (1) it is on
        s.on("/app/cms/getUserCommentsV2", call -> {
            String me = call.requireUser().get("id").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : rows(s, "comments", r -> r.get("userId").getAsString().equals(me))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject content = s.find("contents", "id", c.get("objectId").getAsString());
                if (content == null) continue;
                JsonObject object = new JsonObject();
                if ("1".equals(content.get("contentType").getAsString())) {
                    object.addProperty("objectType", 1);
                    JsonObject video = new JsonObject();
                    for (String k : new String[]{"id", "vTitle", "vFrontCover"}) video.add(k, content.get(k));
                    object.add("video", video);
                } else {
                    object.addProperty("objectType", 0);
                    JsonObject news = new JsonObject();
                    news.add("id", content.get("id"));
                    String title = content.has("title") ? content.get("title").getAsString() : "";
                    news.addProperty("title", title.isEmpty() && content.has("autoCutContent") ? content.get("autoCutContent").getAsString() : title);
                    news.add("contentImages", content.has("contentImages") ? content.get("contentImages") : new JsonArray());
                    object.add("news", news);
                }
                JsonObject row = new JsonObject();
                row.add("content", c.get("content"));
                row.add("createTime", c.get("createTime"));
                row.add("contentObject", object);
                rows.add(row);
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
    }

    static void registerSchemes(ApiServer s) {
        // ViewSchemeFragment: the schemes the user viewed, newest first
        s.on("/app/expert/getUserActionExpertRecommend", call -> {
            String me = call.requireUser().get("id").getAsString();
            return ApiServer.page(rows(s, "schemeViews", r -> r.get("userId").getAsString().equals(me)), call.intParam("page", 1), call.intParam("pageSize", 10));
        });
    }

    static void registerFootprints(ApiServer s) {
        // the footprint tabs and MyAiFragment: what the user viewed (actionType 0 news, 1 videos, 2 matches, 3 AI data models), newest first
        s.on("/app/user/user-action-record/recordV2", call -> {
            String me = call.requireUser().get("id").getAsString();
            int type = call.intParam("actionType", 0);
            JsonArray rows = new JsonArray();
            // the views the app records ("footprints"), then the seed's earlier ones
            for (String table : new String[]{"footprints", "earlierViews"}) {
                for (JsonElement e : rows(s, table, r -> r.get("userId").getAsString().equals(me) && r.get("actionType").getAsInt() == type)) {
                    JsonObject item = viewed(s, me, type, e.getAsJsonObject().get("actionObjectId").getAsString());
                    if (item != null) rows.add(item);
                }
            }
            return ApiServer.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });

        // the share tabs: what the user shared (contentType 0 news, 1 videos, 2 matches), newest first
        s.on("/app/user/user-share/list", call -> {
            String me = call.requireUser().get("id").getAsString();
            int type = call.intParam("contentType", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : rows(s, "contentShares", r -> r.get("userId").getAsString().equals(me) && r.get("contentType").getAsInt() == type)) {
                JsonObject item = viewed(s, me, type, e.getAsJsonObject().get("objectId").getAsString());
                if (item != null) rows.add(item);
            }
            return ApiServer.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
    }

    /** A viewed or shared news (0, from the feed), video (1), match (2) or AI data model (3), in the shape the footprint and share lists read. */
    private static JsonObject viewed(ApiServer s, String me, int type, String id) {
        JsonObject item = new JsonObject();
        item.addProperty("objectId", id);
        item.addProperty("objectType", type);
        JsonObject author;
        if (type == 0) {
            JsonObject feed = s.find("feed", "id", id);
            if (feed == null) return null;
            JsonObject news = feed.getAsJsonArray("news").get(0).getAsJsonObject().deepCopy();
            news.addProperty("id", id);
            item.add("news", news);
            author = s.find("users", "id", news.get("userId").getAsString());
        } else if (type == 1) {
            JsonObject content = s.find("contents", "id", id);
            if (content == null || !"1".equals(content.get("contentType").getAsString())) return null;
            JsonObject video = content.deepCopy();
            for (String k : new String[]{"vNo", "vProfile", "vTimes", "vTxyfileid", "vTxyurl", "vUrl", "vFrontCover"}) if (!video.has(k)) video.addProperty(k, "");
            for (String k : new String[]{"status", "vShowType", "vSize", "vType"}) if (!video.has(k)) video.addProperty(k, 0);
            author = s.find("users", "id", content.get("userId").getAsString());
            if (author != null) {
                video.add("userName", author.get("userName"));
                video.add("userFaceUrl", author.get("userFaceUrl"));
            }
            video.addProperty("followStatus", author != null && follows(s, me, author.get("id").getAsString()) ? 1 : 0);
            item.add("video", video);
        } else if (type == 2) {
            // a match, as the match lists show it
            JsonObject match = s.find("matches", "id", id);
            if (match == null) return null;
            item.add("match", MatchListsEndpoints.data(s, match, s.find("users", "id", me)));
            author = null;
        } else if (type == 3) {
            // an AI data model is a match of the pool's, by its otherMatchId
            JsonObject match = s.find("preOrderPool", "otherMatchId", id);
            if (match == null) return null;
            JsonObject ai = match.deepCopy();
            ai.addProperty("level", 0);
            item.add("aidata", ai);
            author = null;
        } else {
            return null;
        }
        int comments = 0;
        for (JsonElement c : s.table("comments")) if (c.getAsJsonObject().get("objectId").getAsString().equals(id)) comments++;
        item.addProperty("commentTotal", comments);
        item.addProperty("likeTotal", 0);
        item.addProperty("shareTotal", 0);
        if (author != null) {
            JsonObject info = new JsonObject();
            info.add("userId", author.get("id"));
            info.add("userName", author.get("userName"));
            info.add("userFaceUrl", author.get("userFaceUrl"));
            info.addProperty("isFollow", follows(s, me, author.get("id").getAsString()) ? 1 : 0);
            info.addProperty("sign", "");
            item.add("userInfo", info);
        }
        return item;
    }

    /** A user as the follow and fan lists show them: followStatus 1 when the user follows them, 2 when both follow. */
    private static JsonObject relation(ApiServer s, JsonObject u, String me) {
        String id = u.get("id").getAsString();
        boolean iFollow = follows(s, me, id), followsMe = follows(s, id, me);
        int fans = 0;
        for (JsonElement e : s.table("users")) if (follows(s, e.getAsJsonObject().get("id").getAsString(), id)) fans++;
        JsonObject r = new JsonObject();
        r.addProperty("userId", id);
        r.add("userName", u.get("userName"));
        r.add("userFaceUrl", u.get("userFaceUrl"));
        r.add("level", u.get("level"));
        r.addProperty("fansCount", fans);
        r.addProperty("followStatus", iFollow ? (followsMe ? 2 : 1) : 0);
        r.addProperty("fansStatus", followsMe ? (iFollow ? 2 : 1) : 0);
        for (String k : new String[]{"expertId", "isVip", "isVipM2", "isAgent", "isQiumi"}) r.addProperty(k, u.has(k) ? u.get(k).getAsInt() : 0);
        return r;
    }

    /** Whether userId follows otherId, in "follows" or, for an expert, in "expertFollows". */
    private static boolean follows(ApiServer s, String userId, String otherId) {
        for (String[] t : new String[][]{{"follows", "followUserId"}, {"expertFollows", "expertUserId"}}) {
            for (JsonElement e : s.table(t[0])) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("userId").getAsString().equals(userId) && f.get(t[1]).getAsString().equals(otherId)) return true;
            }
        }
        return false;
    }

    private static boolean expert(JsonObject user) {
        return user.has("expertId") && user.get("expertId").getAsLong() > 0;
    }

    private static JsonObject details(ApiServer s, String table, String id) {
        JsonObject row = s.find(table, "id", id);
        if (row == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "预购不存在");
        JsonObject info = row.getAsJsonObject("expertRecommendInfo");
        info.addProperty("bugTotal", info.get("bugTotal").getAsInt() + 1);
        return row;
    }

    private static JsonArray single(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    /** The goods of a list (0 membership, 1 coin packs). */
    private static JsonArray goods(ApiServer s, int listId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("virtualGoods")) if (e.getAsJsonObject().get("listId").getAsInt() == listId) out.add(e);
        return out;
    }

    /** An unpaid order of the user for goodsId, under a request id that is used once. */
    private static JsonObject order(ApiServer s, ApiServer.Call call, String way) {
        JsonObject user = call.requireUser();
        JsonObject goods = s.find("virtualGoods", "id", call.param("goodsId", ""));
        if (goods == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "商品不存在");
        String requestId = call.param("requestId", "");
        if (requestId.isEmpty() || s.find("payOrders", "requestId", requestId) != null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "请求号无效");
        JsonObject order = new JsonObject();
        order.addProperty("id", "ord" + (s.table("payOrders").size() + 1));
        order.addProperty("requestId", requestId);
        order.add("userId", user.get("id"));
        order.add("goodsId", goods.get("id"));
        order.add("amount", goods.get("amount"));
        order.addProperty("way", way);
        order.addProperty("paid", false);
        s.table("payOrders").add(order);
        return order;
    }

    /** The user's wallet row, made empty on first use. */
    static JsonObject wallet(ApiServer s, String userId) {
        JsonObject w = s.find("wallets", "userId", userId);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("id", "w" + userId);
            w.addProperty("userId", userId);
            w.addProperty("balanceFee", "0");
            w.addProperty("walletIncome", "0");
            w.addProperty("walletOutcome", "0");
            w.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            w.addProperty("isVip", 0);
            w.addProperty("isVipM2", 0);
            w.addProperty("vipEndTime", "");
            w.addProperty("vipRemainingDayCount", "0");
            w.addProperty("vip2RemainingDayCount", "0");
            s.table("wallets").add(w);
        }
        return w;
    }

    /** The rows of a table that match, newest (last added) first. */
    static JsonArray rows(ApiServer s, String table, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        JsonArray all = s.table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (keep.test(r)) out.add(r);
        }
        return out;
    }
}
