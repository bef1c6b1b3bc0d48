/*
 * Part of the API stand-in server: the arena ("擂台") endpoints of my arena (MyLeiTaiFragment), computed from the
 * tables of data/arena.json. A period (day, week, month) takes the forecasts whose match day falls inside it; a user's
 * standing in a period is the sum of those forecasts' points, ranked against the other users of the period.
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
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the arena handlers on an ApiServer. The handlers run inside serve while it holds the
 * store's lock, so reading the arena tables is not interleaved with another call.
 */
final class ArenaEndpoints {
    private ArenaEndpoints() {
    }

    static void register(ApiServer s) {
        // Appends the tables of arena.json to the store's tables of the same names each time this
        // runs, so a second call would double their rows.
        s.addTables("arena.json");

        // the periods of a date type ("1" day, "2" week grouped by month, "3" month), newest first
        s.on("/app/arena/getArenaTimeList", call -> {
            String type = call.param("dateType", "1");
            // Any dateType other than "2" or "3", including a missing or unknown one such as "7",
            // falls back to day periods.
            int kind = type.equals("2") ? 2 : type.equals("3") ? 3 : 1;
            List<JsonObject> periods = periods(s, kind);
            JsonArray out = new JsonArray();
            if (kind != 2) {
                periods.forEach(p -> out.add(dateType(p)));
                return out;
            }
            // Insertion order is kept, and periods arrive newest first, so months come out newest
            // first with their weeks in the same order.
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonObject p : periods) {
                // The start date's yyyy-MM-dd text is cut to its first seven characters and the
                // dash is removed, which leaves a yyyyMM key that is then parsed as a number for
                // "moth".
                String month = start(p).toString().substring(0, 7).replace("-", "");
                months.computeIfAbsent(month, m -> new JsonArray()).add(dateType(p));
            }
            months.forEach((month, weeks) -> {
                JsonObject w = new JsonObject();
                w.addProperty("moth", Long.parseLong(month));
                w.add("matchForecastDatas", weeks);
                out.add(w);
            });
            return out;
        });

        // a user's standing and forecasts in one period
        s.on("/app/arena/getUserHistoryArenaStandingInfo", call -> {
            String userId = call.param("userId", "");
            JsonObject period = s.find("arenaPeriods", "forecastCode", call.param("forecastCode", ""));
            // An unknown or missing forecastCode gets business code 400 rather than an empty
            // standing.
            if (period == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "期数不存在");
            List<JsonObject> mine = records(s, period, userId);
            JsonObject total = new JsonObject();
            int points = 0, hits = 0, hot = 0;
            for (JsonObject r : mine) {
                points += r.get("points").getAsInt();
                hot += r.get("hotIndex").getAsInt();
                if (r.get("isRed").getAsInt() == 1) hits++;
            }
            int rank = rank(s, period, userId);
            total.addProperty("points", points);
            total.addProperty("ranks", rank);
            // Only first place earns the period's jackpotOne; every other place, and 0 for no
            // forecasts, earns nothing.
            total.addProperty("bonus", rank == 1 ? period.get("jackpotOne").getAsInt() : 0);
            total.addProperty("matchTotal", mine.size());
            // Integer percentage of hits: 2 hits in 3 forecasts gives 200 / 3 = 66. An empty list
            // gives 0, which avoids dividing by zero.
            total.addProperty("winning", mine.isEmpty() ? 0 : hits * 100 / mine.size());
            total.addProperty("hotIndex", hot);
            JsonArray list = new JsonArray();
            mine.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("arenaHistoryTotalVo", total);
            out.add("arenaHistoryRecordVoList", list);
            // -1 means no forecasts in the period. Otherwise 0 means the period ended before today
            // (negative end offset) and 1 means it is still running.
            out.addProperty("doingState", mine.isEmpty() ? -1 : period.get("end").getAsInt() < 0 ? 0 : 1);
            return out;
        });

        // a user's record over all forecasts, and the places taken in the last finished day, week and month
        s.on("/app/arena/getUserArenaInfo", call -> {
            String userId = call.param("userId", "");
            // Only this endpoint checks the user exists; the others return zero totals for an
            // unknown userId.
            if (s.find("users", "id", userId) == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "用户不存在");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.table("arenaRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("userId").getAsString().equals(userId)) all.add(withTime(r));
            }
            // Sorting newest match first is what lets the loop below count the current streak.
            all.sort((a, b) -> Long.compare(b.get("matchTime").getAsLong(), a.get("matchTime").getAsLong()));
            // run counts consecutive hits from the newest settled forecast until the first miss;
            // isRed 2 rows are unsettled and are skipped without breaking the streak. For isRed
            // values 1, 2, 1, 0, 1 this gives run 2, settled 4, hits 3 and winningRate 75.
            // hotIndex still adds the unsettled rows, and matchTotal counts every row.
            int points = 0, hits = 0, settled = 0, hot = 0, run = 0;
            boolean running = true;
            for (JsonObject r : all) {
                hot += r.get("hotIndex").getAsInt();
                int red = r.get("isRed").getAsInt();
                if (red == 2) continue;
                settled++;
                points += r.get("points").getAsInt();
                if (red == 1) hits++;
                if (running && red == 1) run++;
                else running = false;
            }
            JsonObject military = new JsonObject();
            military.addProperty("allShareBonus", bonus(s, userId, true));
            military.addProperty("hongIndex", run);
            military.addProperty("hotIndex", hot);
            military.addProperty("matchTotal", all.size());
            // Average points per settled forecast, truncated by integer division.
            military.addProperty("returnRate", settled == 0 ? 0 : points / settled);
            military.addProperty("winningRate", settled == 0 ? 0 : hits * 100 / settled);
            JsonArray wall = new JsonArray();
            for (int kind = 1; kind <= 3; kind++) {
                List<JsonObject> ended = new ArrayList<>();
                // Periods whose end offset is negative finished before today. Because periods come
                // newest first, ended.get(0) is the latest finished one of this kind.
                for (JsonObject p : periods(s, kind)) if (p.get("end").getAsInt() < 0) ended.add(p);
                if (ended.isEmpty()) continue;
                int rank = rank(s, ended.get(0), userId);
                // A kind is listed on the wall only for a top-ten place; rank 0 (no forecasts in
                // that period) is also skipped.
                if (rank < 1 || rank > 10) continue;
                JsonObject place = new JsonObject();
                place.addProperty("forecastCode", ended.get(0).get("forecastCode").getAsString());
                place.addProperty("forecastType", kind);
                place.addProperty("ranks", rank);
                // lastRank is the place in the finished period before it, or 0 when there is none
                // or the user had no forecasts there.
                place.addProperty("lastRank", ended.size() > 1 ? rank(s, ended.get(1), userId) : 0);
                wall.add(place);
            }
            JsonObject out = new JsonObject();
            out.add("userEgoWallVo", wall);
            out.add("userMilitaryVo", military);
            // Takes the day period with the latest start offset, which need not be today if the
            // table holds a later one.
            JsonObject today = periods(s, 1).isEmpty() ? null : periods(s, 1).get(0);
            out.addProperty("doingState", today != null && !records(s, today, userId).isEmpty() ? 1 : 0);
            return out;
        });

        // a user's arena prize money: not yet claimed, and claimed
        s.on("/app/arena/myArena", call -> {
            String userId = call.param("userId", "");
            JsonObject out = new JsonObject();
            out.addProperty("notReceiveTotalBonus", bonus(s, userId, false));
            out.addProperty("receiveTotalBonus", bonus(s, userId, true));
            return out;
        });
    }

    /**
     * Sums the amounts of the user's arenaRewards rows whose received flag matches; no matching
     * rows gives 0.
     */
    private static int bonus(ApiServer s, String userId, boolean received) {
        int sum = 0;
        for (JsonElement e : s.table("arenaRewards")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsString().equals(userId) && r.get("received").getAsBoolean() == received)
                sum += r.get("amount").getAsInt();
        }
        return sum;
    }

    /** The periods of a kind, newest first. */
    private static List<JsonObject> periods(ApiServer s, int kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("arenaPeriods")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("forecastDatasType").getAsInt() == kind) out.add(p);
        }
        // start is an offset in days from today, so sorting it in descending order puts the latest
        // period first.
        out.sort((a, b) -> Integer.compare(b.get("start").getAsInt(), a.get("start").getAsInt()));
        return out;
    }

    private static LocalDate start(JsonObject p) {
        // Period offsets are relative to the current day, so dates move with the clock: a start of
        // -7 is seven days before today.
        return LocalDate.now().plusDays(p.get("start").getAsInt());
    }

    private static JsonObject dateType(JsonObject p) {
        JsonObject d = new JsonObject();
        d.addProperty("id", p.get("id").getAsInt());
        d.addProperty("forecastCode", p.get("forecastCode").getAsString());
        // forecastCodem is given the numeric id, not the forecastCode text.
        d.addProperty("forecastCodem", p.get("id").getAsInt());
        d.addProperty("forecastDatasType", p.get("forecastDatasType").getAsInt());
        d.addProperty("jackpot", p.get("jackpot").getAsInt());
        d.addProperty("jackpotOne", p.get("jackpotOne").getAsInt());
        d.addProperty("enableNums", 0);
        d.addProperty("enableNumsRes", 0);
        d.addProperty("startDate", start(p).toString());
        d.addProperty("endDate", LocalDate.now().plusDays(p.get("end").getAsInt()).toString());
        d.addProperty("mType", p.get("forecastDatasType").getAsInt());
        return d;
    }

    /** A forecast with its match time (seconds) worked out from its day. */
    private static JsonObject withTime(JsonObject r) {
        // Works on a copy so adding matchTime leaves the stored row unchanged.
        JsonObject c = r.deepCopy();
        // The match is placed at 19:30 local time on the day given by its day offset, as epoch
        // seconds written as a string. Gson's getAsLong parses that string back for sorting.
        long time = LocalDate.now().plusDays(r.get("day").getAsInt()).atTime(19, 30)
                .atZone(ZoneId.systemDefault()).toEpochSecond();
        c.addProperty("matchTime", String.valueOf(time));
        return c;
    }

    /** A user's forecasts in a period, newest first. */
    private static List<JsonObject> records(ApiServer s, JsonObject period, String userId) {
        // Both bounds are inclusive, so a forecast on the period's end day counts.
        int from = period.get("start").getAsInt(), to = period.get("end").getAsInt();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("arenaRecords")) {
            JsonObject r = e.getAsJsonObject();
            int day = r.get("day").getAsInt();
            if (r.get("userId").getAsString().equals(userId) && day >= from && day <= to) out.add(withTime(r));
        }
        out.sort((a, b) -> Long.compare(b.get("matchTime").getAsLong(), a.get("matchTime").getAsLong()));
        return out;
    }

    /** A user's place in a period by points (1 the best), 0 without forecasts in it. */
    private static int rank(ApiServer s, JsonObject period, String userId) {
        int from = period.get("start").getAsInt(), to = period.get("end").getAsInt();
        Map<String, Integer> points = new LinkedHashMap<>();
        for (JsonElement e : s.table("arenaRecords")) {
            JsonObject r = e.getAsJsonObject();
            int day = r.get("day").getAsInt();
            // Totals every user's points over the period's inclusive day range. A user with
            // forecasts there but zero points still gets an entry.
            if (day >= from && day <= to) points.merge(r.get("userId").getAsString(), r.get("points").getAsInt(), Integer::sum);
        }
        Integer mine = points.get(userId);
        if (mine == null) return 0;
        int rank = 1;
        // The place is 1 plus the number of users with strictly more points, so ties share a
        // place. With totals of 30, 50 and 30, both users with 30 are second.
        for (int p : points.values()) if (p > mine) rank++;
        return rank;
    }
}
