/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * The stand-in backend's data, in memory: the seed file's JSON tree (members, protocols, …, each
 * area reads and changes its own sections) plus what the server makes at run time: tokens, SMS
 * codes, uploaded files and one-time page tickets. All access happens under the server's lock
 * (BackendServer synchronizes on this object).
 */
public final class BackendState {

    /** Seed next to the server's sources; also looked up on the class path. */
    static final String SEED_RESOURCE = "com/tormevel/yrg/server/seed.json";
    /** System property naming another seed file. */
    public static final String SEED_PROPERTY = "yrg.backend.seed";

    private static final Logger LOG = Logger.getLogger("BackendServer");
    private static final long SMS_LIFETIME_MS = 10 * 60 * 1000L;

    /** An uploaded file, served at {origin}/uploads/{id}/{name}. */
    static final class Upload {
        final String id;
        final String name;
        final String contentType;
        final byte[] bytes;

        Upload(String id, String name, String contentType, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class SmsCode {
        final String code;
        final int type;
        final long expiresAt;

        SmsCode(String code, int type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    /** token → member id, one live token per member */
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, String> memberTokens = new HashMap<>();
    /** tokens replaced by a later sign-in of the same member, answered with 407 */
    private final Map<String, Long> replacedTokens = new HashMap<>();
    /** phone → last code sent */
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    /** one-time ticket → "purpose:memberId" */
    private final Map<String, String> tickets = new HashMap<>();

    private BackendState(JSONObject data) {
        this.data = data;
    }

    /** A state from seed JSON text. */
    public static BackendState fromJson(String json) {
        return new BackendState(JSON.parseObject(json, Feature.OrderedField));
    }

    /**
     * The default seed: the file named by -Dyrg.backend.seed, else seed.json on the class path,
     * else stubs/com/tormevel/yrg/server/seed.json under the working directory (the project).
     */
    public static BackendState loadDefault() {
        try {
            final String property = System.getProperty(SEED_PROPERTY);
            if (property != null && !property.isEmpty()) {
                return fromJson(new String(Files.readAllBytes(new File(property).toPath()), StandardCharsets.UTF_8));
            }
            try (InputStream in = BackendState.class.getClassLoader().getResourceAsStream(SEED_RESOURCE)) {
                if (in != null) {
                    return fromJson(new String(ApiRequest.readBody(in), StandardCharsets.UTF_8));
                }
            }
            final File file = new File(System.getProperty("user.dir"), "stubs/" + SEED_RESOURCE);
            return fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not found: " + e.getMessage(), e);
        }
    }

    // ---- seed sections ----

    /** A top-level object of the seed, created empty if missing. */
    JSONObject section(String name) {
        JSONObject section = data.getJSONObject(name);
        if (section == null) {
            section = new JSONObject(true);
            data.put(name, section);
        }
        return section;
    }

    /** A top-level list of the seed, created empty if missing. */
    JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The next free id of a list: highest "id" + 1. */
    long nextId(JSONArray list) {
        long max = 0;
        for (int i = 0; i < list.size(); i++) {
            max = Math.max(max, list.getJSONObject(i).getLongValue("id"));
        }
        return max + 1;
    }

    JSONObject memberById(long id) {
        final JSONArray members = list("members");
        for (int i = 0; i < members.size(); i++) {
            if (members.getJSONObject(i).getLongValue("id") == id) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** By phone, or by the member's sign-in name ("account"). */
    JSONObject memberByAccount(String account) {
        final JSONArray members = list("members");
        for (int i = 0; i < members.size(); i++) {
            final JSONObject member = members.getJSONObject(i);
            if (account.equals(member.getString("phone")) || account.equals(member.getString("account"))) {
                return member;
            }
        }
        return null;
    }

    JSONObject memberByPhone(String phone) {
        final JSONArray members = list("members");
        for (int i = 0; i < members.size(); i++) {
            if (phone.equals(members.getJSONObject(i).getString("phone"))) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    // ---- tokens ----

    /** A new token for the member; the member's earlier token now answers 407. */
    String issueToken(JSONObject member) {
        final long id = member.getLongValue("id");
        final String old = memberTokens.remove(id);
        if (old != null) {
            tokens.remove(old);
            replacedTokens.put(old, id);
        }
        final String token = randomHex(32);
        tokens.put(token, id);
        memberTokens.put(id, token);
        return token;
    }

    /** The member a token belongs to; 403 for a missing or unknown token, 407 for a replaced one. */
    JSONObject memberForToken(String token) throws ApiException {
        if (token == null || token.isEmpty()) {
            throw new ApiException(ApiException.TOKEN, "请先登录");
        }
        final Long id = tokens.get(token);
        if (id == null) {
            if (replacedTokens.containsKey(token)) {
                throw new ApiException(ApiException.OTHER_DEVICE, "您的账号已在其他设备登录");
            }
            throw new ApiException(ApiException.TOKEN, "登录已失效，请重新登录");
        }
        final JSONObject member = memberById(id);
        if (member == null) {
            throw new ApiException(ApiException.TOKEN, "登录已失效，请重新登录");
        }
        return member;
    }

    /** Ends every session of the member (password changed). */
    void revokeTokens(JSONObject member) {
        final String token = memberTokens.remove(member.getLongValue("id"));
        if (token != null) {
            tokens.remove(token);
        }
    }

    // ---- SMS ----

    /** Makes and "sends" (logs) a 6-digit code for the phone; a new code replaces the last one. */
    String sendSms(String phone, int type) {
        final String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, type, System.currentTimeMillis() + SMS_LIFETIME_MS));
        LOG.info("SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** Checks and uses up the phone's code for that type. */
    void checkSms(String phone, int type, String code) throws ApiException {
        final SmsCode sent = smsCodes.get(phone);
        if (sent == null || sent.type != type || System.currentTimeMillis() > sent.expiresAt) {
            throw new ApiException(10021, "请先获取验证码");
        }
        if (!sent.code.equals(code)) {
            throw new ApiException(10022, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** The last code sent to a phone and not yet used, or null (for tests). */
    public synchronized String lastSmsCode(String phone) {
        final SmsCode sent = smsCodes.get(phone);
        return sent == null ? null : sent.code;
    }

    // ---- uploads ----

    Upload saveUpload(String name, String contentType, byte[] bytes) {
        final String id = randomHex(16);
        final String safeName = name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        final Upload upload = new Upload(id, safeName, contentType, bytes);
        uploads.put(id, upload);
        return upload;
    }

    Upload upload(String id) {
        return uploads.get(id);
    }

    // ---- one-time tickets for pages opened outside the API (no token header there) ----

    String newTicket(String purpose, JSONObject member) {
        final String ticket = randomHex(24);
        tickets.put(ticket, purpose + ":" + member.getLongValue("id"));
        return ticket;
    }

    /** The member a ticket was made for, used up; null when unknown or for another purpose. */
    JSONObject useTicket(String purpose, String ticket) {
        final String value = tickets.get(ticket);
        if (value == null || !value.startsWith(purpose + ":")) {
            return null;
        }
        tickets.remove(ticket);
        return memberById(Long.parseLong(value.substring(purpose.length() + 1)));
    }

    // ---- helpers ----

    String randomHex(int length) {
        final StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(Character.forDigit(random.nextInt(16), 16));
        }
        return builder.toString();
    }

    /** "yyyy-MM-dd HH:mm:ss" in Beijing time, the backend's zone. */
    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    /** Seed text may hold "{origin}", replaced by this server's address when answered. */
    static String withOrigin(String text, String origin) {
        return text == null ? "" : text.replace("{origin}", origin);
    }
}
