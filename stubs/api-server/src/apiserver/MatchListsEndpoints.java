/*
 * Part of the API stand-in server: the endpoints the match lists and the league filter call (matches by day, by
 * league and season, followed matches, follow/unfollow, footprints, the leagues to pick from). Its tables come from
 * data/match-lists.json; a match's time is worked out from its day offset when the server starts.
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
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class MatchListsEndpoints {
    /** Days of matches one getMatchList call answers. */
    static final int DAYS_A_CALL = 2;

    private MatchListsEndpoints() {
    }

    static void register(ApiServer s) {
        s.addTables("match-lists.json");

        // BallGameHot/FootBallChild/Basketball lists: the matches of the next days from buyTime (direction 1, that day
        // included) or of the days before it (direction 2), filtered by sport, hot, lottery type and follow
        s.on("/app/match/getMatchList", call -> {
            JsonObject user = call.user();
            LocalDate from = LocalDate.parse(call.param("buyTime", LocalDate.now().toString()));
            boolean forward = call.intParam("direction", 1) != 2;
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement e : s.table("matches")) {
                JsonObject m = e.getAsJsonObject();
                LocalDate day = day(m);
                if (forward ? day.isBefore(from) : !day.isBefore(from)) continue;
                if (!matches(s, call, m, user)) continue;
                picked.add(m);
            }
            TreeSet<LocalDate> days = new TreeSet<>();
            for (JsonObject m : picked) days.add(day(m));
            List<LocalDate> kept = new ArrayList<>(forward ? days : days.descendingSet());
            kept = kept.subList(0, Math.min(DAYS_A_CALL, kept.size()));
            JsonArray list = new JsonArray();
            for (JsonObject m : sorted(picked)) if (kept.contains(day(m))) list.add(data(s, m, user));
            if (call.intParam("isMarkLastMatch", 0) == 1) markNow(list);
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });

        // BallGameListFragment: one season of a league (seasonId 0: its latest), with the seasons before and after
        s.on("/app/match/getMatchListByCompetitionId", call -> {
            JsonObject user = call.user();
            JsonObject league = s.find("leagues", "id", call.param("competitionId", ""));
            if (league == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "没有该赛事");
            JsonArray seasons = league.getAsJsonArray("seasons");
            int season = call.intParam("seasonId", 0);
            int at = seasons.size() - 1;
            for (int i = 0; i < seasons.size(); i++) if (seasons.get(i).getAsInt() == season) at = i;
            int current = seasons.get(at).getAsInt();
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement e : s.table("matches")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("competitionId").getAsString().equals(league.get("id").getAsString()) && m.get("seasonId").getAsInt() == current) picked.add(m);
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : sorted(picked)) list.add(data(s, m, user));
            JsonObject out = new JsonObject();
            out.addProperty("currentSeasonId", current);
            out.addProperty("lastSeasonId", at > 0 ? seasons.get(at - 1).getAsInt() : 0);
            out.addProperty("nextSeasonId", at < seasons.size() - 1 ? seasons.get(at + 1).getAsInt() : 0);
            out.add("matchList", ApiServer.page(list, 1, Math.max(1, list.size())));
            return out;
        });

        // WorldCupScheduleFragment: the world cup's matches (the season the app names, 10810) on one day, "2026-12-5"
        s.on("/app/match/getWorldCupMatchList", call -> {
            JsonObject user = call.user();
            LocalDate date;
            try {
                String[] ymd = call.param("value", "").split("-");
                date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            } catch (RuntimeException e) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "日期有误");
            }
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement e : s.table("matches")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("seasonId").getAsInt() == 10810 && day(m).equals(date)) picked.add(m);
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : sorted(picked)) list.add(data(s, m, user));
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });

        // BallGameFollowFragment: the user's followed matches by time, one page
        s.on("/app/matchWrite/getUserFollowMatch", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> picked = new ArrayList<>();
            for (JsonElement e : s.table("matches")) if (followed(s, user, e.getAsJsonObject())) picked.add(e.getAsJsonObject());
            JsonArray list = new JsonArray();
            for (JsonObject m : sorted(picked)) list.add(data(s, m, user));
            JsonObject out = new JsonObject();
            out.add("list", ApiServer.page(list, call.intParam("page", 1), call.intParam("pageSize", 10)).getAsJsonArray("list"));
            return out;
        });

        // follow (status 0, the match's state before the tap) or unfollow (status 1) a match
        s.on("/app/matchWrite/userFollowMatch", call -> {
            JsonObject user = call.requireUser();
            String matchId = call.param("id", "");
            if (s.find("matches", "id", matchId) == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "比赛不存在");
            String userId = user.get("id").getAsString();
            JsonArray follows = s.table("matchFollows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("userId").getAsString().equals(userId) && f.get("matchId").getAsString().equals(matchId)) follows.remove(i);
            }
            if (call.intParam("status", 0) == 0) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", userId);
                f.addProperty("matchId", Integer.parseInt(matchId));
                follows.add(f);
            }
            return null;
        });

        // MyFootPrintViewModel.addFootPrint: what the user opened (actionType 2: a match, with its sport)
        s.on("/app/user/user-action-record/record", call -> {
            JsonObject user = call.requireUser();
            JsonObject f = new JsonObject();
            f.addProperty("userId", user.get("id").getAsString());
            f.addProperty("actionObjectId", call.intParam("actionObjectId", 0));
            f.addProperty("actionType", call.intParam("actionType", 0));
            f.addProperty("sportType", call.intParam("sportType", 0));
            f.addProperty("time", System.currentTimeMillis());
            s.table("footprints").add(f);
            return null;
        });

        // the league filter, basketball: the hot basketball leagues
        s.on("/app/data/basketball-score/catagroy-home", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("leagues")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("sport").getAsInt() == 2 && l.get("hot").getAsInt() == 1) out.add(leagueItem(l, true));
            }
            return out;
        });

        // the league filter, football: every football league, grouped as the seed groups them
        s.on("/app/data/football-score/catagroy-pc", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("leagues")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("sport").getAsInt() != 1) continue;
                JsonObject group = null;
                for (JsonElement g : out) if (g.getAsJsonObject().get("competitionName").getAsString().equals(l.get("group").getAsString())) group = g.getAsJsonObject();
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("competitionName", l.get("group").getAsString());
                    group.add("footballCompetitionInfoList", new JsonArray());
                    out.add(group);
                }
                group.getAsJsonArray("footballCompetitionInfoList").add(leagueItem(l, false));
            }
            return out;
        });
    }

    private static JsonObject leagueItem(JsonObject l, boolean withName) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.get("id").getAsString());
        o.addProperty("shortNameZh", l.get("shortNameZh").getAsString());
        if (withName) o.addProperty("nameZh", l.get("nameZh").getAsString());
        return o;
    }

    /** The filters of getMatchList: sport, hot, football lottery type (1 竞足, 2 北单, 3 胜负场), followed. */
    private static boolean matches(ApiServer s, ApiServer.Call call, JsonObject m, JsonObject user) {
        int sport = call.intParam("matchSportType", 0);
        if (sport != 0 && m.get("matchSportType").getAsInt() != sport) return false;
        if (call.intParam("ishot", 0) == 1 && m.get("hot").getAsInt() != 1) return false;
        if (call.intParam("isfollow", 0) == 1 && (user == null || !followed(s, user, m))) return false;
        int buyType = call.intParam("buyType", 0);
        if (buyType != 0) {
            JsonObject f = m.getAsJsonObject("football");
            if (f == null) return false;
            String num = f.get(buyType == 1 ? "numJc" : buyType == 2 ? "numBd" : "numSf").getAsString();
            if (num.isEmpty()) return false;
        }
        return true;
    }

    private static boolean followed(ApiServer s, JsonObject user, JsonObject m) {
        if (user == null) return false;
        for (JsonElement e : s.table("matchFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(user.get("id").getAsString()) && f.get("matchId").getAsInt() == m.get("id").getAsInt()) return true;
        }
        return false;
    }

    private static LocalDate day(JsonObject m) {
        return LocalDate.now().plusDays(m.get("dayOffset").getAsLong());
    }

    private static long time(JsonObject m) {
        return day(m).atStartOfDay(ZoneId.systemDefault()).plusHours(m.get("hour").getAsLong()).toInstant().toEpochMilli();
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong(MatchListsEndpoints::time).thenComparingInt(m -> m.get("id").getAsInt()));
        return out;
    }

    /** A match as the lists read it (BallGameBean.Data): times, follow state, the league's name and colour. */
    static JsonObject data(ApiServer s, JsonObject m, JsonObject user) {
        JsonObject d = m.deepCopy();
        String time = String.valueOf(time(m));
        d.addProperty("matchTimeStamp", time);
        d.addProperty("haveFollow", followed(s, user, m) ? 1 : 0);
        d.addProperty("locationStatus", 0);
        JsonObject league = s.find("leagues", "id", m.get("competitionId").getAsString());
        JsonObject side = d.getAsJsonObject(m.get("matchSportType").getAsInt() == 2 ? "basketball" : "football");
        side.addProperty("matchTimeStamp", time);
        side.addProperty("competitioName", league.get("shortNameZh").getAsString());
        side.addProperty("primaryColor", league.get("primaryColor").getAsString());
        return d;
    }

    /** Marks where "now" is in a day list: the first match not finished (statuses 8 and above), or else the last. */
    private static void markNow(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            JsonObject side = d.getAsJsonObject(d.get("matchSportType").getAsInt() == 2 ? "basketball" : "football");
            int status = side.get("statusId").getAsInt();
            if (status < 8 || (d.get("matchSportType").getAsInt() == 2 && status < 10)) {
                d.addProperty("locationStatus", 2);
                return;
            }
        }
        if (list.size() > 0) list.get(list.size() - 1).getAsJsonObject().addProperty("locationStatus", 2);
    }
}
