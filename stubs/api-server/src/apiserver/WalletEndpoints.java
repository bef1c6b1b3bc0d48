/*
 * Part of the API stand-in server: the endpoints of the wallet and membership, the fans programme (fan account,
 * quiz, pre-order pool, published and shared pre-orders, schemes) and my content (footprints, shares, follows,
 * fans, comments). Its rows (data/wallet.json) join the store's tables when it registers.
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
        seed(s);

        // MyWalletFragment, MemberCenterViewModel: the user's wallet (a new user's is empty)
        s.on("/app/trade/funds-wallet", call -> wallet(s, call.requireUser().get("id").getAsString()));

        // RechargeDetails (id 1: income) and ConsumerDetails (id 0: spending): the user's records, newest first
        s.on("/app/trade/funds-record/pageV2", call -> {
            String userId = call.requireUser().get("id").getAsString();
            int income = call.intParam("id", 1);
            return ApiServer.page(rows(s, "fundsRecords", r -> r.get("userId").getAsString().equals(userId)
                    && r.get("tradeType").getAsInt() == income), call.intParam("page", 1), call.intParam("pageSize", 10));
        });

        registerFans(s);
        registerPreOrders(s);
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

    private static void seed(ApiServer s) {
        try (InputStream in = WalletEndpoints.class.getResourceAsStream("/api-server/wallet.json")) {
            if (in == null) throw new IOException("api-server/wallet.json not on the class path");
            JsonObject rows = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String table : rows.keySet()) {
                if (table.startsWith("_")) continue;
                s.table(table).addAll(rows.getAsJsonArray(table));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
