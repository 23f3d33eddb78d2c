package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the backend: its path, its query and form values, its uploaded files. */
public final class Req {

    public final String method;
    public final String path;
    public final boolean tls;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    Req(String method, String url, String contentType, byte[] body) throws UnsupportedEncodingException {
        this.method = method;
        tls = url.startsWith("https:");
        String rest = url.substring(url.indexOf("//") + 2);
        int slash = rest.indexOf('/');
        String target = rest.substring(slash);
        int q = target.indexOf('?');
        path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) parseForm(target.substring(q + 1));
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(body, "--" + contentType.substring(contentType.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.lastIndexOf("filename=\"", split) >= 0) {
                files.put(name, value);
            } else {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    public String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** The seeded person whose personId the request gives; null if none. */
    public JSONObject person() {
        for (Object o : Backend.data("users").getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("personId").equals(params.get("personId"))) return u;
        }
        return null;
    }

    public static JSONObject ok(Object data) {
        JSONObject r = fail(0, "成功");
        r.put("data", data);
        return r;
    }

    public static JSONObject okList(JSONArray datas) {
        JSONObject r = fail(0, "成功");
        r.put("datas", datas);
        return r;
    }

    public static JSONObject fail(int code, String message) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("message", message);
        return r;
    }
}
