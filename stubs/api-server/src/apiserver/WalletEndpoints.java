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
