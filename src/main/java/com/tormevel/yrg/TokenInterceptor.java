/*
 * OkHttp interceptor that rewrites every outgoing request. It reads the access token from the
 * first stored user profile and adds auth and client-type headers. It then appends app and device
 * fields whose placement depends on the HTTP method and body type. GET requests and JSON-style
 * POST bodies get a signature: sorted non-empty key=value pairs joined by &, URL-encoded, wrapped
 * with stored appid before and appsecret plus mchno after, hashed with MD5 and uppercased. Form
 * POSTs get the signing fields but no sign, and multipart POSTs get only the device fields. When
 * the device is offline, the request is forced to be served from cache.
 */
package com.tormevel.yrg;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.greendao.UserProfileDao;
import com.qualeza.latte.net.interceptors.BaseInterceptor;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.DeviceUtils;
import com.qualeza.latte.util.UidUtils;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.util.storage.LattePreference;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class TokenInterceptor extends BaseInterceptor {
    /**
     * Serialises a body by writing it into an okio Buffer and reading it back as UTF-8. A null
     * body gives "" and an IOException gives a fixed marker text. It is used for log text and to
     * merge form bodies.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Stays empty when there is no DAO or no stored profile, in which case the auth headers
        // carry just "Bearer ".
        String token = "";

        UserProfileDao dao = DatabaseManager.getInstance().getDao();
        if (dao != null) {
            final List<UserProfile> userProfiles = dao.loadAll();
            if (userProfiles.size() > 0) {
                // Only the first row of the profile table is used as the logged-in user.
                token = userProfiles.get(0).getAccessToken();
            }
        }

        // App name and version are resolved from the current top activity, so they follow whatever
        // activity is in front when the request is sent.
        String appName = AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
        String appVersion = AppUtil.getAppVersionName(ActivityManager.getInstance().getTopActivity());
        String systemType = "labour_android";
        String systemVersion = Build.VERSION.RELEASE;
        String deviceId = UidUtils.getUniquePsuedoID();
        String deviceModel = DeviceUtils.getModel();


        // addHeader appends, so if the caller already set one of these headers, both values go
        // out. Both Authorization and auth-key carry the same bearer token.
        Request request = chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer " + token)
                .addHeader("liveToken", "")
                .addHeader("Live-Platform", "4")
                .addHeader("merchant", "wzg")
                .addHeader("auth-key", "Bearer " + token)
                .addHeader("Sign-Client-Type", "labour_android")
                .addHeader("Client-Type", "labour_android")
                .build();

        String method = request.method();
        // Timestamp is in whole seconds. The timestamp and the random nonce are generated once and
        // shared by whichever branch below runs.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonce_str = RandomStringGenerator.generateRandomString(16);
        if ("GET".equals(method)) {

            // appName is added as already-encoded text while the rest are percent-encoded by
            // OkHttp. The app version is sent twice, as appVersion and appVersionStr.
            HttpUrl.Builder builder = request.url().newBuilder()
                    .addEncodedQueryParameter("appName", appName)
                    .addQueryParameter("appVersion", appVersion)
                    .addQueryParameter("systemType", systemType)
                    .addQueryParameter("appVersionStr", appVersion)
                    .addQueryParameter("systemVersion", systemVersion)
                    .addQueryParameter("deviceId", deviceId)
                    .addQueryParameter("deviceModel", deviceModel)
                    .addQueryParameter("sign_method", "MD5")
                    .addQueryParameter("timestamp", String.valueOf(timestamp))
                    .addQueryParameter("nonce_str", nonce_str);
            // The names include the request's own query parameters as well as the added ones. The
            // sorted order is what makes the signing string stable.
            Set<String> set = builder.build().queryParameterNames();
            Object[] array = set.toArray();
            Arrays.sort(array);
            StringBuffer params = new StringBuffer();
            for (Object o : array) {
                String key = (String) o;
                // Only the first value of a repeated name is signed, and empty values are left out
                // of the signature even though they stay in the URL. For example, a=1&b=&c=x
                // contributes a=1&c=x.
                List<String> list = builder.build().queryParameterValues(key);
                if (list != null && list.size() > 0) {
                    String value = list.get(0);
                    if (!TextUtils.isEmpty(value)) {
                        params.append(key).append("=").append(value).append("&");
                    }

                }
            }
            String sign = "";
            if (params.length() > 0) {
                // Drops the trailing & left by the loop.
                String parasString = params.subSequence(0, params.length() - 1).toString();
                try {
                    // The whole joined string is encoded at once, so separators are escaped too:
                    // a=1&b=2 becomes a%3D1%26b%3D2, and spaces become +.
                    parasString = URLEncoder.encode(parasString, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Signing input is appid + encoded params + appsecret + mchno, each read from app
                // preferences with "" as default. The lowercase hex digest is then uppercased.
                sign = md5(LattePreference.getAppPreference().getString("appid", "") + parasString + LattePreference.getAppPreference().getString("appsecret", "") + LattePreference.getAppPreference().getString("mchno", "")).toUpperCase();
            }
            // The sign is added after the signing string was built, so it never signs itself. It
            // is sent even when empty.
            builder.addQueryParameter("sign", sign);
            HttpUrl httpUrl = builder.build();

            request = request.newBuilder().url(httpUrl).build();

            LatteLogger.d("URL  GET", httpUrl.toString());
        } else if ("POST".equals(method)) {

            RequestBody requestBody = request.body();
            // Form bodies are rebuilt as one url-encoded string: the original fields, then & if
            // there were any, then the added fields. For example, a=1 becomes a=1&appName=…; an
            // empty original gets no leading &. No sign is computed here.
            if (requestBody instanceof FormBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                formBuilder.add("appName", appName);
                formBuilder.add("appVersion", appVersion);
                formBuilder.add("systemType", systemType);
                formBuilder.add("systemVersion", systemVersion);
                formBuilder.add("deviceId", deviceId);
                formBuilder.add("deviceModel", deviceModel);
                formBuilder.add("sign_method", "MD5");
                formBuilder.add("timestamp", String.valueOf(timestamp));
                formBuilder.add("nonce_str", nonce_str);


                Request.Builder requestBuilder = request.newBuilder();
                RequestBody formBody = formBuilder.build();

                String postBodyString = bodyToString(requestBody);
                postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody);
                LatteLogger.d("URL POST FORM", request.url().toString() + "?" + postBodyString);
                // A fresh body with an explicit form content type replaces the original FormBody.
                request = requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString)).build();
            } else if (requestBody instanceof MultipartBody) {
                // Original parts are copied first and the six device fields are added after them
                // as plain-text form fields. The log string lists the original parts and only the
                // first three added fields.
                List<MultipartBody.Part> resultParts = ((MultipartBody) requestBody).parts();
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                RequestBody appNamePart = RequestBody.create(MediaType.parse("text/plain"), appName);
                RequestBody appVersionPart = RequestBody.create(MediaType.parse("text/plain"), appVersion);
                RequestBody systemTypePart = RequestBody.create(MediaType.parse("text/plain"), systemType);
                RequestBody systemVersionPart = RequestBody.create(MediaType.parse("text/plain"), systemVersion);
                RequestBody deviceIdPart = RequestBody.create(MediaType.parse("text/plain"), deviceId);
                RequestBody deviceModelPart = RequestBody.create(MediaType.parse("text/plain"), deviceModel);
                String postBodyString = "";
                for (MultipartBody.Part part : resultParts) {
                    multipartBuilder.addPart(part);
                    postBodyString += bodyToString(part.body()) + "\n";
                }
                postBodyString += bodyToString(appNamePart) + "\n";
                postBodyString += bodyToString(appVersionPart) + "\n";
                postBodyString += bodyToString(systemTypePart) + "\n";
                multipartBuilder.addFormDataPart("appName", null, appNamePart);
                multipartBuilder.addFormDataPart("appVersion", null, appVersionPart);
                multipartBuilder.addFormDataPart("systemType", null, systemTypePart);
                multipartBuilder.addFormDataPart("systemVersion", null, systemVersionPart);
                multipartBuilder.addFormDataPart("deviceId", null, deviceIdPart);
                multipartBuilder.addFormDataPart("deviceModel", null, deviceModelPart);
                request = request.newBuilder().post(multipartBuilder.build()).build();
                LatteLogger.d("URL POST MultipartBody", request.url().toString() + "?" + postBodyString);
            } else {
                // Any other body is read as JSON text. A non-empty object is parsed into a map,
                // extended with the device and signing fields, signed, and re-serialised. An empty
                // body is re-sent as empty, with only the content type changed to JSON.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String postBodyString = buffer.readUtf8();
                if (!TextUtils.isEmpty(postBodyString)) {
                    Map<String, Object> bodyMap = JSON.parseObject(postBodyString, Map.class);
                    bodyMap.put("appName", appName);
                    bodyMap.put("appVersion", appVersion);
                    bodyMap.put("systemType", systemType);
                    bodyMap.put("systemVersion", systemVersion);
                    bodyMap.put("systemVersion", systemVersion);
                    bodyMap.put("deviceId", deviceId);
                    bodyMap.put("deviceModel", deviceModel);
                    bodyMap.put("sign_method", "MD5");
                    bodyMap.put("timestamp", String.valueOf(timestamp));
                    bodyMap.put("nonce_str", nonce_str);
                    // Keys are sorted here because the parsed map's own order cannot be relied on
                    // for a repeatable signature.
                    Set<String> stringSet = bodyMap.keySet();
                    Object[] objects = stringSet.toArray();
                    Arrays.sort(objects);
                    StringBuffer paras = new StringBuffer();
                    for (Object o : objects) {
                        String key = (String) o;
                        Object value = bodyMap.get(key);
                        // String values are skipped when empty. Numbers, booleans, nested objects
                        // and nulls are always appended using their text form, so a null value
                        // appends key=null.
                        if (value instanceof String) {
                            if (!TextUtils.isEmpty("" + value)) {
                                paras.append(key).append("=").append(value).append("&");
                            }
                        } else {
                            paras.append(key).append("=").append(value).append("&");
                        }
                    }
                    String sign = "";
                    if (paras.length() > 0) {
                        String parasString = paras.subSequence(0, paras.length() - 1).toString();
                        try {
                            parasString = URLEncoder.encode(parasString, "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        sign = md5(LattePreference.getAppPreference().getString("appid", "") + parasString + LattePreference.getAppPreference().getString("appsecret", "") + LattePreference.getAppPreference().getString("mchno", "")).toUpperCase();
                    }
                    // Unlike the GET branch, sign is only put into the body when it is non-empty.
                    if (!TextUtils.isEmpty(sign)) {
                        bodyMap.put("sign", sign);
                    }
                    postBodyString = JSON.toJSONString(bodyMap);

                    LatteLogger.d("URL POST JSON", request.url().toString() + "?" + postBodyString);
                }
                requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postBodyString);
                request = request.newBuilder().post(requestBody).build();
            }

        }


        if (!NetworkUtils.isConnected(ActivityManager.getInstance().getTopActivity())) {
            request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "only-if-cached, max-stale=2592000")
                    .build();
        }
        return chain.proceed(request);
    }


    /**
     * Empty input returns "" without hashing. Bytes come from the platform default charset. Each
     * byte is masked to 0..255 and written as two lowercase hex digits, giving 32 characters.
     */
    private String md5(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        try {
            // 拿到一个MD5转换器,如果想使用SHA-1或SHA-256，则传入SHA-1,SHA-256
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // 输入的字符串转换成字节数组
            byte[] inputByteArray = input.getBytes();
            // inputByteArray是输入字符串转换得到的字节数组
            messageDigest.update(inputByteArray);
            // 转换并返回结果，也是字节数组，包含16个元素
            byte[] resultByteArray = messageDigest.digest();
            // 字符数组转换成字符串返回
            String outStr = "";
            for (byte b : resultByteArray) {
                // Masking with 0xFF keeps negative bytes positive: byte -1 becomes 255, which
                // gives "ff" rather than a sign-extended value.
                String digit = Integer.toHexString(0xFF & b);
                if (digit.length() == 1) {
                    // Pads single digits, so byte 0x0A gives "0a" and every byte takes exactly two
                    // characters.
                    digit = '0' + digit;
                }
                outStr += digit;
            }
            return outStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable. The signature then falls back to "".
        return "";
    }
}
