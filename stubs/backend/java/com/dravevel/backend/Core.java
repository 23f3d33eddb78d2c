package com.dravevel.backend;

import com.alibaba.fastjson.JSONObject;

/** Login. */
public final class Core {

    public static Object login(Req r) {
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
}
