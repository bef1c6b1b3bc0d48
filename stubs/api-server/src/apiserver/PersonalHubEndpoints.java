/*
 * Part of the API stand-in server: the endpoints of the personal hub, sign-in and account, profile, settings,
 * sign-in calendar, activities, scan-to-login and messages. Its rows (data/personal-hub.json) join the store's
 * tables when it registers. SMS codes are made here and kept in the store ("smsCodes"): a code it sent is the one
 * it accepts, for the phone and the purpose (enventEnum) it was sent for.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.EMUserInfoManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PersonalHubEndpoints {
    private PersonalHubEndpoints() {
    }

    /** Credits a daily sign-in earns. */
    static final int SIGN_CREDITS = 5;
    private static final Random RANDOM = new Random();

    static void register(ApiServer s) {
        seed(s);

        // AccountLogin / BindingPhone / ModifyPhone / SetPassWord: an SMS code for a phone and a purpose
        s.on("/app/index/send-verification-code", call -> {
            String phone = call.param("userPhone", "");
            if (!phone.matches("1\\d{10}")) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "手机号码格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("event", call.param("enventEnum", ""));
            row.addProperty("code", code);
            s.table("smsCodes").add(row);
            return new JsonPrimitive("");
        });

        // GoLogin: loginType 5 password, 6 SMS code; 301 no password yet, 302 not registered
        s.on("/app/index/login", call -> {
            JsonObject user = s.find("users", "phoneNumber", call.param("userPhone", ""));
            if (user == null) throw new ApiServer.ApiError(302, "账号未注册");
            if ("6".equals(call.param("loginType", ""))) {
                takeCode(s, call.param("userPhone", ""), "LOGIN", call.param("vcode", ""));
            } else {
                if (!user.has("password") || user.get("password").getAsString().isEmpty()) {
                    throw new ApiServer.ApiError(301, "密码未设置");
                }
                if (!user.get("password").getAsString().equals(call.param("password", ""))) {
                    throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "密码错误");
                }
            }
            return new JsonPrimitive(s.issueToken(user.get("id").getAsString()));
        });

        // AccountLogin.authBinding: third-party login; 303 until a phone is bound to the account
        s.on("/app/index/login-other", call -> {
            String openKey = call.param("loginType", "") + ":" + call.param("openId", "");
            JsonObject user = s.find("users", "openKey", openKey);
            if (user == null) {
                String phone = call.param("userPhone", "");
                if (phone.isEmpty()) throw new ApiServer.ApiError(303, "请绑定手机号");
                takeCode(s, phone, "BIND_PHONE", call.param("vcode", ""));
                user = s.find("users", "phoneNumber", phone);
                if (user == null) user = newUser(s, phone, call.param("userName", ""), call.param("userImg", ""));
                user.addProperty("openKey", openKey);
            }
            return new JsonPrimitive(s.issueToken(user.get("id").getAsString()));
        });

        // RegisterCoroutine: a new account for a phone with a code sent for REGISTER
        s.on("/app/index/register", call -> {
            String phone = call.param("userPhone", "");
            if (s.find("users", "phoneNumber", phone) != null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "该手机号已注册");
            takeCode(s, phone, "REGISTER", call.param("vcode", ""));
            JsonObject user = newUser(s, phone, "", "");
            user.addProperty("password", call.param("password", ""));
            JsonObject out = new JsonObject();
            out.addProperty("token", s.issueToken(user.get("id").getAsString()));
            out.addProperty("firstRegister", true);
            return out;
        });

        // SetPassWord (find / set / change): a new password for a phone with a code sent for FIND_PASSWORD
        s.on("/app/index/change-password", call -> {
            String phone = call.param("userPhone", "");
            JsonObject user = s.find("users", "phoneNumber", phone);
            if (user == null) throw new ApiServer.ApiError(302, "账号未注册");
            takeCode(s, phone, "FIND_PASSWORD", call.param("vcode", ""));
            user.addProperty("password", call.param("password", ""));
            return new JsonPrimitive("");
        });

        // OauthUtils.getUserInfo after login: the push token, then the IM login token
        s.on("/app/user/binding-umeng-token", call -> {
            call.requireUser().addProperty("umengPushToken", call.param("value", ""));
            return new JsonPrimitive("");
        });
        s.on("/app/sys/config/getHuanXinToken", call -> {
            // the MQTT connection's fixed user (HuangXinHelper) and a device's guest account need no login
            String name = call.param("userName", "");
            if ("userandroid".equals(name) || s.find("guests", "account", name) != null) {
                return new JsonPrimitive(s.issueToken(name));
            }
            JsonObject user = call.requireUser();
            if (!("qmb" + user.get("userId").getAsString()).equals(call.param("userName", ""))) {
                throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "用户名不符");
            }
            // the IM account's profile: the user's name and avatar
            EMUserInfoManager.setUserInfo(name, user.get("userName").getAsString(),
                    user.get("userFaceUrl").getAsString().replace("{host}", s.baseUrl()));
            return new JsonPrimitive(s.issueToken(user.get("id").getAsString()));
        });

        // PersonalInfo / EditUserName / MyIntroduction: the fields sent replace the user's
        s.on("/app/user/info", call -> {
            JsonObject user = call.requireUser();
            for (String key : new String[]{"userFaceUrl", "email", "wechat", "qq", "sex", "province", "city", "area", "userName", "signContent"}) {
                if (!call.params.has(key)) continue;
                String field = key.equals("signContent") ? "sign" : key;
                JsonElement v = call.params.get(key);
                if (key.equals("sex")) user.addProperty(field, Integer.parseInt(v.getAsString()));
                else user.add(field, v.deepCopy());
                if (key.equals("userName")) user.addProperty("userNameAudit", 0);
                if (key.equals("userFaceUrl")) user.addProperty("userHeadAudit", 0);
                if (key.equals("signContent")) user.addProperty("userInfoAudit", 0);
                if (key.equals("email")) user.addProperty("isBindingEmail", true);
                if (key.equals("wechat")) user.addProperty("isBindingWechat", true);
                if (key.equals("qq")) user.addProperty("isBindingQq", true);
            }
            return new JsonPrimitive("");
        });

        // PersonalInfo / Feedback / Authentication: each uploaded file is kept ("userUploads": its name, size and
        // address) and its address, under the folder asked for, is answered, in the order the files came
        s.on("/app/sys/image/userUpload", call -> {
            JsonObject user = call.requireUser();
            JsonObject fields = new JsonObject();
            List<String[]> files = new ArrayList<>();
            multipart(call.body, fields, files);
            String folder = fields.has("path") ? fields.get("path").getAsString() : "";
            JsonArray urls = new JsonArray();
            for (String[] file : files) {
                JsonArray uploads = s.table("userUploads");
                String url = "{host}/img/" + folder + (uploads.size() + 1) + "-" + file[0];
                JsonObject row = new JsonObject();
                row.addProperty("userId", user.get("id").getAsString());
                row.addProperty("name", file[0]);
                row.addProperty("size", file[1].length());
                row.addProperty("url", url);
                uploads.add(row);
                urls.add(url);
            }
            if (urls.size() == 0) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "未选择文件");
            return urls;
        });

        // ModifyPhone: the new phone, with a code sent to it for UPDATE_PHONE
        s.on("/app/user/update-phone", call -> {
            JsonObject user = call.requireUser();
            String phone = call.param("userPhone", "");
            if (s.find("users", "phoneNumber", phone) != null) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "该手机号已被使用");
            takeCode(s, phone, "UPDATE_PHONE", call.param("vcode", ""));
            user.addProperty("phoneNumber", phone);
            return new JsonPrimitive("");
        });

        // Authentication: the ID card is stored and waits for review
        s.on("/app/user/updateUserCard", call -> {
            JsonObject user = call.requireUser();
            for (String key : new String[]{"cardUrl", "cardUrlBack", "realName", "identityCardNo"}) {
                if (call.param(key, "").isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "资料不完整");
                user.addProperty(key, call.param(key, ""));
            }
            user.addProperty("userIdentityAudit", 0);
            return new JsonPrimitive("");
        });

        // Feedback: the text and the addresses of its images
        s.on("/app/user/feedback", call -> {
            JsonObject user = call.requireUser();
            if (call.param("ideaDetails", "").isEmpty()) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "请填写反馈内容");
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsString());
            row.addProperty("ideaDetails", call.param("ideaDetails", ""));
            row.add("paths", call.params.has("paths") ? call.params.get("paths").deepCopy() : new JsonArray());
            s.table("feedbacks").add(row);
            return new JsonPrimitive("");
        });

        // FriendsShare: a share is recorded
        s.on("/app/user/user-share-exposed/share", call -> {
            JsonObject row = call.params.deepCopy();
            row.remove("sign");
            s.table("shares").add(row);
            return new JsonPrimitive("");
        });

        // Setting.closeAccount: the account and its sessions go
        s.on("/app/index/unsubscribe", call -> {
            JsonObject user = call.requireUser();
            s.table("users").remove(user);
            return new JsonPrimitive("");
        });

        // SignBoard: one sign-in a day; the answer is the run of consecutive days and the credits earned
        s.on("/app/user/user-sign", call -> {
            String userId = call.requireUser().get("id").getAsString();
            long now = System.currentTimeMillis();
            List<Long> days = signDays(s, userId);
            if (days.contains(dayOf(now))) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "今日已签到");
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(s.table("signs").size() + 1));
            row.addProperty("userId", userId);
            row.addProperty("signTime", String.valueOf(now));
            row.addProperty("signTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            s.table("signs").add(row);
            int run = 1;
            for (long d = dayOf(now) - 1; days.contains(d); d--) run++;
            JsonObject out = new JsonObject();
            out.addProperty("credits", String.valueOf(SIGN_CREDITS));
            out.addProperty("signDays", String.valueOf(run));
            return out;
        });

        // SignBoard: the month's sign-ins (path ends in yyyyMM) and the totals
        s.on("/app/user/user-sign-list/", call -> {
            String userId = call.requireUser().get("id").getAsString();
            String month = call.path.substring(call.path.lastIndexOf('/') + 1);
            if (!month.matches("\\d{6}")) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "月份格式不正确");
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonElement e : s.table("signs")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("userId").getAsString().equals(userId)) continue;
                total++;
                long t = Long.parseLong(r.get("signTime").getAsString());
                if (new SimpleDateFormat("yyyyMM").format(new Date(t)).equals(month)) list.add(r.deepCopy());
            }
            JsonObject out = new JsonObject();
            out.addProperty("signDays", total);
            out.addProperty("sum", String.valueOf(total * SIGN_CREDITS));
            out.add("userSignList", list);
            return out;
        });

        // PersonalActivities: every activity, with userId "0" where this user has not claimed its gift
        s.on("/app/activity/list", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("activities")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("userId", claimed(s, userId, a.get("id").getAsString()) ? userId : "0");
                out.add(a);
            }
            return out;
        });
        // PersonalActivities.claim: a gift is claimed once
        s.on("/app/activity/info", call -> {
            String userId = call.requireUser().get("id").getAsString();
            String id = call.param("id", "");
            JsonObject activity = s.find("activities", "id", id);
            if (activity == null) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "活动不存在");
            if (claimed(s, userId, id)) throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "已领取");
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("activityId", id);
            s.table("activityClaims").add(row);
            return activity.get("rewardData").deepCopy();
        });

        // Agency: the user's agent record ("agents"), or an empty object when there is none
        s.on("/app/agent/getAgentInfo", call -> {
            JsonObject agent = s.find("agents", "userId", call.requireUser().get("id").getAsString());
            return agent == null ? new JsonObject() : agent.deepCopy();
        });

        // ScanResult: a login QR code shown elsewhere ("qrLogins", status waiting) is scanned, then confirmed or cancelled
        s.on("/app/user/scan-success", call -> qr(s, call, "waiting", "scanned"));
        s.on("/app/user/scan-login", call -> qr(s, call, "scanned", "confirmed"));
        s.on("/app/user/scan-canel", call -> qr(s, call, null, "cancelled"));

        // SysMessage / SubMessage: the user's messages, newest first, of one type (0 notice, 1 like, 2 comment) or all
        s.on("/app/sys/message-info/getUserCommentMessage", call -> {
            String userId = call.requireUser().get("id").getAsString();
            int type = call.intParam("id", -100);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("userId").getAsString().equals(userId)) continue;
                if (type >= 0 && m.get("messageType").getAsInt() != type) continue;
                rows.add(m);
            }
            rows.sort((a, b) -> Long.compare(b.get("sendTime").getAsLong(), a.get("sendTime").getAsLong()));
            JsonArray arr = new JsonArray();
            rows.forEach(arr::add);
            return ApiServer.page(arr, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
        s.on("/app/sys/message-info/countUnreadMessage", call -> {
            String userId = call.requireUser().get("id").getAsString();
            int[] count = new int[3];
            for (JsonElement e : s.table("messages")) {
                JsonObject m = e.getAsJsonObject();
                int t = m.get("messageType").getAsInt();
                if (m.get("userId").getAsString().equals(userId) && m.get("isRead").getAsInt() == 0 && t >= 0 && t < 3) count[t]++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("notifyCount", count[0]);
            out.addProperty("likeCount", count[1]);
            out.addProperty("commentCount", count[2]);
            return out;
        });
        s.on("/app/sys/message-info/updateMessageIsRead", call -> {
            String userId = call.requireUser().get("id").getAsString();
            JsonObject m = s.find("messages", "id", call.param("id", ""));
            if (m == null || !m.get("userId").getAsString().equals(userId)) throw new ApiServer.ApiError(ApiServer.NOT_FOUND, "消息不存在");
            m.addProperty("isRead", 1);
            return new JsonPrimitive("");
        });
    }

    /** Adds data/personal-hub.json's rows to the store's tables and gives each user its profile's review states. */
    private static void seed(ApiServer s) {
        s.addTables("personal-hub.json");
        // review states of the profile: 1 approved (name, face, introduction), 2 ID not verified; an edit sets 0 (in review)
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            for (String key : new String[]{"userNameAudit", "userHeadAudit", "userInfoAudit"}) if (!u.has(key)) u.addProperty(key, 1);
            if (!u.has("userIdentityAudit")) u.addProperty("userIdentityAudit", 2);
        }
    }

    /** Splits a multipart/form-data body (ISO-8859-1 text): plain parts go to fields, file parts to files as {name, content}. */
    private static void multipart(String body, JsonObject fields, List<String[]> files) {
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) return;
        String delimiter = "\r\n" + body.substring(0, eol);
        for (String part : ("\r\n" + body).split(Pattern.quote(delimiter))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) files.add(new String[]{file.group(1), content});
            else if (name.find()) fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Accepts the code last sent to the phone for the purpose, once; anything else is refused. */
    private static void takeCode(ApiServer s, String phone, String event, String code) {
        JsonArray codes = s.table("smsCodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            JsonObject r = codes.get(i).getAsJsonObject();
            if (!r.get("phone").getAsString().equals(phone) || !r.get("event").getAsString().equals(event)) continue;
            if (!r.get("code").getAsString().equals(code)) break;
            codes.remove(i);
            return;
        }
        throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "验证码错误");
    }

    private static JsonObject newUser(ApiServer s, String phone, String name, String face) {
        String id = String.valueOf(2000 + s.table("users").size());
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("userId", id);
        u.addProperty("userLoginId", "u" + id);
        u.addProperty("userName", name);
        u.addProperty("phoneNumber", phone);
        u.addProperty("userFaceUrl", face);
        u.addProperty("level", 0);
        u.addProperty("exp", 0);
        u.addProperty("nextLevelNeedExp", 50);
        for (String key : new String[]{"userNameAudit", "userHeadAudit", "userInfoAudit"}) u.addProperty(key, 1);
        u.addProperty("userIdentityAudit", 2);
        s.table("users").add(u);
        return u;
    }

    private static long dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) * 400L + c.get(Calendar.DAY_OF_YEAR);
    }

    private static List<Long> signDays(ApiServer s, String userId) {
        List<Long> days = new ArrayList<>();
        for (JsonElement e : s.table("signs")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsString().equals(userId)) days.add(dayOf(Long.parseLong(r.get("signTime").getAsString())));
        }
        return days;
    }

    private static boolean claimed(ApiServer s, String userId, String activityId) {
        for (JsonElement e : s.table("activityClaims")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsString().equals(userId) && r.get("activityId").getAsString().equals(activityId)) return true;
        }
        return false;
    }

    private static JsonElement qr(ApiServer s, ApiServer.Call call, String from, String to) {
        JsonObject user = call.requireUser();
        JsonObject row = s.find("qrLogins", "qrCode", call.param("qrCode", ""));
        if (row == null || (from != null && !row.get("status").getAsString().equals(from))) {
            throw new ApiServer.ApiError(ApiServer.BAD_REQUEST, "二维码已失效");
        }
        row.addProperty("status", to);
        row.addProperty("userId", user.get("id").getAsString());
        return new JsonPrimitive("");
    }
}
