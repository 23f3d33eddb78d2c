// Stand-in for the login server and the file server: uploaded files and the images of data/files.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Core {

    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public static Object login(Req r) {
        if (!r.tls) return Req.fail(3, "请使用https登录");
        for (Object o : Backend.data("users").getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if (u.getString("account").equals(r.get("user"))) {
                if (!u.getString("password").equals(r.get("password"))) {
                    return Req.fail(1, "密码错误");
                }
                JSONObject data = (JSONObject) u.clone();
                data.remove("password");
                return Req.ok(data);
            }
        }
        return Req.fail(2, "账号不存在");
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    public static String store(byte[] content, String suffix) {
        String name = UUID.randomUUID().toString().replace("-", "") + suffix;
        uploads.put(name, content);
        return "http://file.example/fileSource/" + name;
    }

    public static Object fileSource(Req r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (uploads.containsKey(name)) return uploads.get(name);
        try (InputStream in = Backend.class.getResourceAsStream("/backend/files/" + name)) {
            return in == null ? Req.fail(404, "no such file") : Backend.readAll(in);
        }
    }
}
