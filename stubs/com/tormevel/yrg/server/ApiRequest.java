/*
 * Part of the stand-in for the app's backend (no real backend can be had here): see BackendServer.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parsed request: path without leading slashes, query string, and the body as form fields,
 * a JSON object or multipart parts (fields and files; parts without a name, which the app's
 * TokenInterceptor adds, are counted and otherwise ignored). Body values win over query values of
 * the same name.
 */
final class ApiRequest {

    /** Largest body read; bigger ones are refused with 413. */
    static final int MAX_BODY = 64 * 1024 * 1024;

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    /** A file part of a multipart body. */
    static final class UploadedFile {
        final String field;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        UploadedFile(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    /** This server's own address, e.g. "http://127.0.0.1:18080", without a trailing slash. */
    final String origin;
    private final Map<String, List<String>> headers;
    private final Map<String, List<String>> query;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<UploadedFile> files = new ArrayList<>();
    private int unnamedParts = 0;
    /** The signed-in member, set by the server for paths that need a token. */
    JSONObject member;

    ApiRequest(String method, String rawPath, String rawQuery, Map<String, List<String>> headers,
               byte[] body, String origin) throws ApiException {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = normalizePath(rawPath);
        this.origin = origin;
        this.headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null) {
                this.headers.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue());
            }
        }
        this.query = parseUrlEncoded(rawQuery);
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            params.put(entry.getKey(), entry.getValue().get(0));
        }
        parseBody(body);
    }

    static String normalizePath(String rawPath) {
        String p = rawPath == null ? "" : rawPath;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    static byte[] readBody(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            if (out.size() > MAX_BODY) {
                return null;
            }
        }
        return out.toByteArray();
    }

    String header(String name) {
        final List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * The bearer token from Authorization (or auth-key), "" when none is sent.
     */
    String token() {
        for (String name : new String[]{"Authorization", "auth-key"}) {
            String value = header(name);
            if (value != null) {
                value = value.trim();
                if (value.regionMatches(true, 0, "Bearer", 0, 6)) {
                    value = value.substring(6).trim();
                }
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        return "";
    }

    /** Sent at all, even empty (e.g. the bare "?imageInfo"). */
    boolean present(String name) {
        return params.containsKey(name);
    }

    /** Sent and not empty. */
    boolean has(String name) {
        final Object value = params.get(name);
        return value != null && !String.valueOf(value).isEmpty();
    }

    /** Raw value: String, Number, Boolean, JSONObject or JSONArray; null when absent. */
    Object value(String name) {
        return params.get(name);
    }

    /** Text value, "" when absent; arrays and objects come as JSON text. */
    String string(String name) {
        final Object value = params.get(name);
        if (value == null) {
            return "";
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JSON.toJSONString(value);
        }
        return String.valueOf(value).trim();
    }

    /** A required text value. */
    String required(String name) throws ApiException {
        final String value = string(name);
        if (value.isEmpty()) {
            throw new ApiException(ApiException.PARAMS, "缺少参数 " + name);
        }
        return value;
    }

    /** Whole number; def when absent or empty; 422 when not a number. */
    long number(String name, long def) throws ApiException {
        final String value = string(name);
        if (value.isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(value).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new ApiException(ApiException.PARAMS, "参数 " + name + " 格式不正确");
        }
    }

    int integer(String name, int def) throws ApiException {
        return (int) number(name, def);
    }

    /** Text values of an array parameter (JSON array, or comma-separated text). */
    List<String> strings(String name) {
        final Object value = params.get(name);
        final List<String> result = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (Object item : (JSONArray) value) {
                result.add(String.valueOf(item));
            }
        } else if (value != null) {
            for (String item : String.valueOf(value).split(",")) {
                if (!item.trim().isEmpty()) {
                    result.add(item.trim());
                }
            }
        }
        return result;
    }

    List<UploadedFile> files() {
        return Collections.unmodifiableList(files);
    }

    int unnamedParts() {
        return unnamedParts;
    }

    Map<String, Object> params() {
        return Collections.unmodifiableMap(params);
    }

    private void parseBody(byte[] body) throws ApiException {
        if (body == null || body.length == 0) {
            return;
        }
        final String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            final Matcher matcher = BOUNDARY.matcher(header("Content-Type"));
            if (!matcher.find()) {
                throw new ApiException(ApiException.PARAMS, "multipart 缺少 boundary");
            }
            parseMultipart(body, matcher.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, List<String>> entry : parseUrlEncoded(new String(body, StandardCharsets.UTF_8)).entrySet()) {
                params.put(entry.getKey(), entry.getValue().get(0));
            }
        } else {
            final String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return;
            }
            if (!text.startsWith("{")) {
                throw new ApiException(ApiException.PARAMS, "请求体不是 JSON 对象");
            }
            final JSONObject json;
            try {
                json = JSON.parseObject(text, Feature.OrderedField);
            } catch (RuntimeException e) {
                throw new ApiException(ApiException.PARAMS, "请求体不是合法的 JSON");
            }
            params.putAll(json);
        }
    }

    private static Map<String, List<String>> parseUrlEncoded(String text) {
        final Map<String, List<String>> result = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            final int eq = pair.indexOf('=');
            final String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            final String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private void parseMultipart(byte[] body, String boundary) throws ApiException {
        final byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        final byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        final byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw new ApiException(ApiException.PARAMS, "multipart 格式不正确");
        }
        pos += delimiter.length;
        while (true) {
            // "--" right after a delimiter closes the body
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
                pos += 2;
            }
            final int headersEnd = indexOf(body, headerEnd, pos);
            final int end = indexOf(body, nextDelimiter, pos);
            if (end < 0) {
                throw new ApiException(ApiException.PARAMS, "multipart 格式不正确");
            }
            final Map<String, String> partHeaders = new LinkedHashMap<>();
            final int contentStart;
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
                // a part with no headers at all
                contentStart = pos + 2;
            } else if (headersEnd >= 0 && headersEnd < end) {
                final String headerText = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
                for (String line : headerText.split("\r\n")) {
                    final int colon = line.indexOf(':');
                    if (colon > 0) {
                        partHeaders.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                contentStart = headersEnd + headerEnd.length;
            } else {
                contentStart = pos;
            }
            final byte[] content = new byte[Math.max(0, end - contentStart)];
            System.arraycopy(body, contentStart, content, 0, content.length);
            addPart(partHeaders, content);
            pos = end + nextDelimiter.length;
        }
    }

    private void addPart(Map<String, String> partHeaders, byte[] content) {
        final String disposition = partHeaders.get("content-disposition");
        final Matcher name = disposition == null ? null : NAME.matcher(disposition);
        if (name == null || !name.find()) {
            unnamedParts++;
            return;
        }
        final Matcher fileName = FILE_NAME.matcher(disposition);
        if (fileName.find()) {
            final String type = partHeaders.containsKey("content-type") ? partHeaders.get("content-type") : "application/octet-stream";
            files.add(new UploadedFile(name.group(1), fileName.group(1), type, content));
        } else {
            params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
