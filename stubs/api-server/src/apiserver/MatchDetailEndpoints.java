/*
 * Part of the API stand-in server: the endpoints the match detail page and its tabs call (the match, its live rooms,
 * the live page, line-ups, news, analysis and the vote, the expert plans, the intelligence). The match itself is the
 * row of the "matches" table (data/match-lists.json); what only the detail page shows comes from
 * data/match-detail.json, keyed by match id.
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class MatchDetailEndpoints {
    private MatchDetailEndpoints() {
    }

    static void register(ApiServer s) {
        s.addTables("match-detail.json");

        // BallGameDetailsViewModel: the match, its teams, score and status, and what the page has for it
        s.on("/app/match/getMatchDetail", call -> {
            JsonObject m = match(s, call.param("findMatchId", ""));
            int sport = m.get("matchSportType").getAsInt();
            JsonObject extra = extra(s, m);
            JsonObject out = new JsonObject();
            out.addProperty("id", m.get("id").getAsInt());
            out.addProperty("matchSportType", sport);
            out.addProperty("matchTimeStamp", String.valueOf(time(m)));
            for (String flag : new String[]{"haveAi", "haveIntelligence", "haveLineup", "haveMlive", "haveExpertPlan"}) {
                out.addProperty(flag, (extra.has(flag) ? extra : m).get(flag).getAsInt());
            }
            out.addProperty("haveLive", rooms(s, m).size() > 0 ? 1 : 0);
            out.addProperty("haveFollow", followed(s, call.user(), m) ? 1 : 0);
            JsonObject team = m.getAsJsonObject(sport == 1 ? "football" : "basketball").deepCopy();
            JsonObject league = s.find("leagues", "id", m.get("competitionId").getAsString());
            team.addProperty("id", m.get("id").getAsInt());
            team.addProperty("matchSportType", sport);
            team.addProperty("competitionId", m.get("competitionId").getAsInt());
            team.addProperty("competitioName", league == null ? "" : league.get("shortNameZh").getAsString());
            team.addProperty("primaryColor", league == null ? "" : league.get("primaryColor").getAsString());
            team.addProperty("round", extra.has("round") ? extra.get("round").getAsString() : "");
            team.addProperty("homeTeamId", teamId(m, true));
            team.addProperty("awayTeamId", teamId(m, false));
            team.addProperty("otherMatchId", m.get("id").getAsLong());
            team.addProperty("matchTimeStamp", String.valueOf(time(m)));
            team.addProperty("matchTimeStr", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(Instant.ofEpochMilli(time(m)).atZone(ZoneId.systemDefault())));
            team.addProperty("resultScores", first(team, "homeScores") + "-" + first(team, "awayScores"));
            out.add(sport == 1 ? "football" : "basketball", team);
            return out;
        });

        // OutsViewModel (the football live page) and the line-up's live events: the teams, the match's news, stats,
        // events and card counts; the top-rated players are not rated yet (an empty name)
        s.on("/app/match/getFootballMatchRealTimeInfo", call -> {
            JsonObject m = match(s, call.param("id", ""));
            JsonObject f = m.getAsJsonObject("football");
            JsonObject outs = s.find("footballOuts", "matchId", m.get("id").getAsString());
            JsonObject out = new JsonObject();
            out.add("homeTeamInfo", teamInfo(m, f, true));
            out.add("awayTeamInfo", teamInfo(m, f, false));
            for (String side : new String[]{"homePlayer", "awayPlayer"}) {
                JsonObject p = new JsonObject();
                p.addProperty("name", "");
                p.add("playerStatsDetail", new JsonObject());
                out.add(side, p);
            }
            out.add("matchNews", articles(s, m.get("id").getAsString(), false));
            out.add("dynamicNews", dynamics(s, m));
            JsonObject mo = new JsonObject();
            mo.addProperty("id", m.get("id").getAsString());
            mo.add("stats", outs == null ? new JsonArray() : outs.get("stats"));
            mo.add("incidents", outs == null ? new JsonArray() : outs.get("incidents"));
            // score: match id, status, then per side [score, half score, red cards, yellow cards]
            JsonArray score = new JsonArray();
            score.add(m.get("id"));
            score.add(f.get("statusId"));
            JsonArray cards = outs == null ? null : outs.getAsJsonArray("score");
            for (int side = 0; side < 2; side++) {
                JsonArray row = JsonParser.parseString(f.get(side == 0 ? "homeScores" : "awayScores").getAsString()).getAsJsonArray();
                JsonArray card = cards == null ? new JsonArray() : cards.get(side).getAsJsonArray();
                JsonArray sideRow = new JsonArray();
                sideRow.add(row.get(0));
                sideRow.add(row.get(1));
                sideRow.add(card.size() > 2 ? card.get(2) : new com.google.gson.JsonPrimitive(0));
                sideRow.add(card.size() > 3 ? card.get(3) : new com.google.gson.JsonPrimitive(0));
                score.add(sideRow);
            }
            mo.add("score", score);
            mo.add("tlive", new JsonArray());
            out.add("matchOuts", mo);
            return out;
        });

        // OutsBasketballFragment (the basketball live page) and BasketBallSquadsViewModel (its 阵容 tab): the teams, per side the points of the four quarters and
        // overtime, and the team stats ([code, home, away]: 1 three-pointers, 2 two-pointers, 3 free throws, 4 timeouts
        // left, 5 fouls this quarter)
        s.on("/app/match/getBasketballMatchRealTimeInfo", call -> {
            JsonObject m = match(s, call.param("id", ""));
            JsonObject b = m.getAsJsonObject("basketball");
            JsonObject outs = s.find("basketballOuts", "matchId", m.get("id").getAsString());
            JsonObject out = new JsonObject();
            out.add("homeTeamInfo", teamInfo(m, b, true));
            out.add("awayTeamInfo", teamInfo(m, b, false));
            for (String list : new String[]{"homePlayer", "awayPlayer", "homeInjury", "awayInjury", "matchNews"}) {
                out.add(list, new JsonArray());
            }
            out.add("dynamicNews", dynamics(s, m));
            JsonObject mo = new JsonObject();
            mo.addProperty("id", m.get("id").getAsString());
            JsonArray score = new JsonArray();
            score.add(m.get("id"));
            score.add(b.get("statusId"));
            score.add(0);
            for (String side : new String[]{"homeScores", "awayScores"}) {
                JsonArray quarters = JsonParser.parseString(b.get(side).getAsString()).getAsJsonArray();
                while (quarters.size() < 5) quarters.add(0);
                score.add(quarters.toString());
            }
            mo.add("score", score);
            mo.add("stats", outs == null ? new JsonArray() : outs.get("stats"));
            // players: the home and away player rows, then each side's totals ("^"-separated)
            mo.add("players", outs == null || !outs.has("players") ? new JsonArray() : outs.get("players"));
            // tlive: the play-by-play, a quarter at a time
            mo.add("tlive", quarterEvents(s, m));
            mo.add("overTimeScores", new JsonArray());
            out.add("matchOuts", mo);
            return out;
        });

        // FootBallSquadsViewMode (a football match's 阵容 tab): the formations, the players with their place on the pitch
        // (x, y) and whether they start (first 1), the injured, and the two teams
        s.on("/app/match/getFballMatchLineup", call -> {
            JsonObject m = match(s, call.param("id", ""));
            JsonObject lineup = s.find("footballLineups", "matchId", m.get("id").getAsString());
            if (lineup == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "暂无阵容");
            JsonObject out = lineup.deepCopy();
            out.remove("matchId");
            JsonObject f = m.getAsJsonObject("football");
            for (int side = 0; side < 2; side++) {
                JsonObject t = new JsonObject();
                String name = f.get(side == 0 ? "homeName" : "awayName").getAsString();
                t.addProperty("id", teamId(m, side == 0));
                t.addProperty("nameZh", name);
                t.addProperty("shortNameZh", name);
                t.addProperty("logo", f.get(side == 0 ? "homeLogo" : "awayLogo").getAsString());
                t.addProperty("manageNameZh", "");
                JsonObject club = new JsonObject();
                club.addProperty("marketValue", 0);
                club.addProperty("marketValueCurrency", "");
                t.add("footballTeamInfo", club);
                out.add(side == 0 ? "homeTeamInfo" : "awayTeamInfo", t);
            }
            return out;
        });

        // ShowInformationViewModel (the 情报 tab's content): the match's intelligence (good and bad news for each side,
        // neutral news, the exchange volumes), and how the experts' plans on it split over the results, in percent
        s.on("/app/match/getMatchNewsDetail/", call -> {
            String path = call.path;
            JsonObject m = match(s, path.substring(path.lastIndexOf('/') + 1));
            JsonObject info = s.find("matchIntelligence", "matchId", m.get("id").getAsString());
            if (info == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "暂无情报");
            return info;
        });
        s.on("/app/expert/getExpertRecDistribution", call -> {
            JsonObject m = match(s, call.param("matchId", ""));
            JsonObject split = s.find("expertRecDistribution", "matchId", m.get("id").getAsString());
            if (split == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "暂无专家推荐");
            return split;
        });

        // BallNewsDetailsViewModel (the 资讯 tab): the match's news, newest first, a page at a time
        s.on("/app/match/getFballMatchNewsV2", call -> ApiServer.page(articles(s, call.param("findMatchId", ""), false),
            call.intParam("page", 1), call.intParam("pageSize", 10)));

        // AnalyseV2ViewModel (the 分析 tab): a basketball match's history, recent and coming games, and the user's
        // guess on it (isVote: the match has not started yet; result: the side the user chose, -1 none)
        s.on("/app/match/getBasketballMatchAnalysis", call -> {
            JsonObject m = match(s, call.param("id", ""));
            JsonObject out = new JsonObject();
            for (String list : new String[]{"matchHistory", "homeNow", "awayNow", "homeFuture", "awayFuture", "teams", "competitions"}) {
                out.add(list, new JsonArray());
            }
            analysis(s, m, out);
            JsonObject f = new JsonObject();
            JsonObject vote = vote(s, call.user(), m);
            f.addProperty("isVote", time(m) > System.currentTimeMillis() && vote == null);
            f.addProperty("result", vote == null ? -1 : vote.get("forecastRes").getAsInt());
            for (String side : new String[]{"win", "draw", "lose"}) f.addProperty(side, votes(s, m, side));
            out.add("forecastResponse", f);
            return out;
        });

        // AnalyseV2ViewModel (the 分析 tab): a football match's tables and the arena guess on it (forecastRes: the
        // user's guess, -1 none; the counts: how many guessed each side)
        s.on("/app/match/getFootballMatchAnalysis", call -> {
            JsonObject m = match(s, call.param("id", ""));
            JsonObject out = new JsonObject();
            for (String list : new String[]{"homeFuture", "awayFuture", "allTable", "awayTable", "homeTable", "homeNow",
                "awayNow", "teams", "competitions", "seasonStats"}) {
                out.add(list, new JsonArray());
            }
            // the two teams' past meetings (scores: per side, the normal-time score at index 2)
            JsonObject past = s.find("matchHistories", "matchId", m.get("id").getAsString());
            out.add("matchHistory", past == null ? new JsonArray() : past.get("history"));
            // recent results and coming games, the standings (总/主/客 rows), the teams' season stats and market values
            analysis(s, m, out);
            JsonObject team = m.getAsJsonObject("football");
            JsonObject f = new JsonObject();
            JsonObject vote = vote(s, call.user(), m);
            f.addProperty("matchId", m.get("id").getAsInt());
            f.addProperty("hasArenaForecast", 1);
            f.addProperty("forecastRes", vote == null ? -1 : vote.get("forecastRes").getAsInt());
            f.addProperty("homeTeamName", team.get("homeName").getAsString());
            f.addProperty("awayTeamName", team.get("awayName").getAsString());
            f.addProperty("statusId", team.get("statusId").getAsInt());
            f.addProperty("letCount", 0);
            f.addProperty("winCounts", votes(s, m, "win"));
            f.addProperty("tieCounts", votes(s, m, "draw"));
            f.addProperty("lossCounts", votes(s, m, "lose"));
            out.add("forecastResponse", f);
            return out;
        });

        // VotingPop: the user's guess on a match's result (3 home win, 1 draw, 0 away win; +10 with the handicap);
        // one guess a match, and only before it starts
        s.on("/app/match/forecast", call -> {
            JsonObject user = call.requireUser();
            JsonObject m = match(s, call.param("matchId", ""));
            if (time(m) <= System.currentTimeMillis()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "比赛已开始，无法竞猜");
            if (vote(s, user, m) != null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "您已参与过竞猜");
            int res = call.intParam("forecastRes", -1);
            if (res != 0 && res != 1 && res != 3 && res != 10 && res != 11 && res != 13) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "竞猜选项不正确");
            }
            JsonObject v = new JsonObject();
            v.addProperty("userId", user.get("id").getAsString());
            v.addProperty("matchId", m.get("id").getAsInt());
            v.addProperty("matchType", call.intParam("matchType", m.get("matchSportType").getAsInt()));
            v.addProperty("forecastRes", res);
            s.table("forecasts").add(v);
            return v;
        });

        // BallGameDetailsViewModel: the match's chat rooms (official first, then the experts')
        s.on("/app/match/getLiveInfoByIdV2", call -> rooms(s, match(s, call.param("matchId", ""))));
    }

    static JsonObject match(ApiServer s, String id) {
        JsonObject m = s.find("matches", "id", id);
        if (m == null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "比赛不存在");
        return m;
    }

    /** What the detail page has for a match beyond its list row; empty when the seed has nothing for it. */
    static JsonObject extra(ApiServer s, JsonObject m) {
        JsonObject e = s.find("matchDetails", "matchId", m.get("id").getAsString());
        return e == null ? new JsonObject() : e;
    }

    /** Copies the seed's analysis tables of a match (matchAnalyses) over the empty ones; none when it has no row. */
    private static void analysis(ApiServer s, JsonObject m, JsonObject out) {
        JsonObject row = s.find("matchAnalyses", "matchId", m.get("id").getAsString());
        if (row == null) return;
        row.entrySet().forEach(e -> {
            if (!e.getKey().equals("matchId")) out.add(e.getKey(), e.getValue().deepCopy());
        });
    }

    private static JsonObject vote(ApiServer s, JsonObject user, JsonObject m) {
        if (user == null) return null;
        for (JsonElement e : s.table("forecasts")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("userId").getAsString().equals(user.get("id").getAsString()) && v.get("matchId").getAsInt() == m.get("id").getAsInt()) return v;
        }
        return null;
    }

    /** How many guessed that side (win 3, draw 1, lose 0) on a match. */
    private static int votes(ApiServer s, JsonObject m, String side) {
        int res = side.equals("win") ? 3 : side.equals("draw") ? 1 : 0;
        int n = 0;
        for (JsonElement e : s.table("forecasts")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("matchId").getAsInt() == m.get("id").getAsInt() && v.get("forecastRes").getAsInt() % 10 == res) n++;
        }
        return n;
    }

    /** The rows of a table that belong to one match, in the table's order. */
    static JsonArray rowsOf(ApiServer s, String table, String matchId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("matchId").getAsString().equals(matchId)) out.add(r);
        }
        return out;
    }

    static JsonArray rooms(ApiServer s, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("liveRooms")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("matchId").getAsString().equals(m.get("id").getAsString())) out.add(r);
        }
        return out;
    }

    private static JsonObject teamInfo(JsonObject m, JsonObject team, boolean home) {
        JsonObject t = new JsonObject();
        String name = team.get(home ? "homeName" : "awayName").getAsString();
        t.addProperty("id", String.valueOf(teamId(m, home)));
        t.addProperty("logo", team.get(home ? "homeLogo" : "awayLogo").getAsString());
        t.addProperty("nameZh", name);
        t.addProperty("shortNameZh", name);
        return t;
    }

    /** A team's id: the match id with 1 (home) or 2 (away) behind it, as the line-ups and tables name them. */
    static int teamId(JsonObject m, boolean home) {
        return m.get("id").getAsInt() * 10 + (home ? 1 : 2);
    }

    private static String first(JsonObject team, String field) {
        JsonArray a = JsonParser.parseString(team.get(field).getAsString()).getAsJsonArray();
        return a.size() == 0 ? "0" : a.get(0).getAsString();
    }

    private static boolean followed(ApiServer s, JsonObject user, JsonObject m) {
        if (user == null) return false;
        for (JsonElement e : s.table("matchFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(user.get("id").getAsString()) && f.get("matchId").getAsInt() == m.get("id").getAsInt()) return true;
        }
        return false;
    }

    static long time(JsonObject m) {
        return LocalDate.now().plusDays(m.get("dayOffset").getAsLong()).atStartOfDay(ZoneId.systemDefault())
            .plusHours(m.get("hour").getAsLong()).toInstant().toEpochMilli();
    }

    /**
     * A match's news (dynamic false) or dynamics: the articles of the "contents" table (which the article page reads by
     * id) with its matchId, the dynamics being those tagged with the minute of the match they tell of.
     */
    private static JsonArray articles(ApiServer s, String matchId, boolean dynamic) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("contents")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("matchId") && r.get("matchId").getAsString().equals(matchId) && r.has("matchDynamicTimeTag") == dynamic) out.add(r);
        }
        return out;
    }

    /** A match's dynamics, the latest first. */
    private static JsonArray dynamics(ApiServer s, JsonObject m) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        articles(s, m.get("id").getAsString(), true).forEach(e -> rows.add(e.getAsJsonObject()));
        rows.sort((a, b) -> b.get("matchDynamicTimeTag").getAsInt() - a.get("matchDynamicTimeTag").getAsInt());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /**
     * A basketball match's play-by-play (basketballEvents), one entry a quarter up to the last that has any: a JSON array,
     * in the order of play (the most time left first), of "id^time left^side (0 none, 1 home, 2 away)^text^home
     * points^away points" strings.
     */
    private static JsonArray quarterEvents(ApiServer s, JsonObject m) {
        JsonArray rows = rowsOf(s, "basketballEvents", m.get("id").getAsString());
        int last = 0;
        for (JsonElement e : rows) last = Math.max(last, e.getAsJsonObject().get("quarter").getAsInt());
        JsonArray out = new JsonArray();
        for (int q = 1; q <= last; q++) {
            java.util.List<JsonObject> events = new java.util.ArrayList<>();
            for (JsonElement e : rows) if (e.getAsJsonObject().get("quarter").getAsInt() == q) events.add(e.getAsJsonObject());
            events.sort((a, b) -> seconds(b) - seconds(a));
            JsonArray quarter = new JsonArray();
            for (JsonObject e : events) {
                quarter.add(String.join("^", e.get("id").getAsString(), e.get("timeLeft").getAsString(), e.get("side").getAsString(),
                    e.get("text").getAsString(), e.get("home").getAsString(), e.get("away").getAsString()));
            }
            out.add(quarter.toString());
        }
        return out;
    }

    /** The time left in the quarter of a play-by-play row ("mm:ss"), in seconds. */
    private static int seconds(JsonObject event) {
        String[] t = event.get("timeLeft").getAsString().split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }
}
