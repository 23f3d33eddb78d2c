// Stand-in for the home and me pages' server: weather, notices, profile, sign-in, password change.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Home {

    public static Object getWeather(Req r) {
        JSONObject weather = Backend.data("home").getJSONObject("weather").getJSONObject(r.get("vcode"));
        return weather == null ? Req.fail(1, "无天气数据") : Req.ok(weather);
    }

    public static Object getNoticeList(Req r) {
        JSONArray notices = new JSONArray();
        for (Object o : Backend.data("home").getJSONArray("notices")) {
            if (r.get("vcode").equals(((JSONObject) o).getString("vcode"))) notices.add(o);
        }
        return Req.okList(notices);
    }

    public static Object getPersonalInfo(Req r) {
        JSONObject u = r.person();
        if (u == null) return Req.fail(1, "无此人员");
        JSONObject info = new JSONObject();
        for (String key : new String[]{"name", "department", "phone", "headPortrait"}) info.put(key, u.get(key));
        info.put("duty", u.get("position"));
        return Req.ok(info);
    }

    /** GET: today's sign-in of the person; POST: signs in, keeping an earlier time of today. */
    public static synchronized Object signIn(Req r) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JSONObject signIns = Backend.data("home").getJSONObject("signIns");
        String key = r.get("personId") + "@" + today;
        if ("POST".equals(r.method) && !signIns.containsKey(key)) {
            signIns.put(key, new SimpleDateFormat("HH:mm:ss").format(new Date()));
        }
        JSONObject data = new JSONObject();
        data.put("signTime", signIns.getString(key));
        return Req.ok(data);
    }

    public static Object changePwd(Req r) {
        JSONObject u = r.person();
        if (u == null || !u.getString("account").equals(r.get("account"))) return Req.fail(1, "用户信息有误");
        if (!u.getString("password").equals(r.get("oldPwd"))) return Req.fail(2, "原密码错误");
        u.put("password", r.get("newPwd"));
        return Req.ok(null);
    }
}
