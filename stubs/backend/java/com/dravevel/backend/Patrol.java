// Stand-in for the electronic patrol server: a guard's tasks at plan points by date, own tracks, alarms. Seed days count from today.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Comparator;

public final class Patrol {

    private static JSONObject data() {
        return Backend.data("patrol");
    }

    private static String dateOf(JSONObject o) {
        return LocalDate.now().plusDays(o.getIntValue("day")).toString();
    }

    /** The person's tasks whose date starts with prefix, each with its point, by plan time. */
    private static JSONArray tasks(Req r, String prefix) {
        JSONArray out = new JSONArray();
        for (Object o : data().getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("personId").equals(r.get("personId")) && dateOf(t).startsWith(prefix)) {
                JSONObject row = (JSONObject) t.clone();
                row.putAll(data().getJSONObject("points").getJSONObject(t.getString("pointId")));
                out.add(row);
            }
        }
        out.sort(Comparator.comparing(o -> ((JSONObject) o).getString("planTime")));
        return out;
    }

    private static JSONObject unknown() {
        return Req.fail(1, "用户不存在");
    }

    public static Object getPlanPoint(Req r) {
        if (r.person() == null) return unknown();
        return Req.okList(tasks(r, r.get("date")));
    }

    public static Object getTaskFuture(Req r) {
        if (r.person() == null) return unknown();
        return Req.okList(tasks(r, "1".equals(r.get("flag")) ? LocalDate.now().toString() : r.get("date")));
    }

    public static Object getMyTrajectory(Req r) {
        if (r.person() == null) return unknown();
        JSONObject track = new JSONObject();
        track.put("date", r.get("date"));
        track.put("points", new JSONArray());
        for (Object o : data().getJSONArray("tracks")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("personId").equals(r.get("personId")) && dateOf(t).equals(r.get("date"))) {
                track.put("points", t.getJSONArray("points"));
            }
        }
        return Req.ok(track);
    }

    public static Object getTaskCompleteInfo(Req r) {
        if (r.person() == null) return unknown();
        JSONArray month = tasks(r, r.get("month"));
        int finished = 0;
        for (Object o : month) {
            finished += ((JSONObject) o).getIntValue("status");
        }
        JSONObject info = new JSONObject(true);
        info.put("month", r.get("month"));
        info.put("total", month.size());
        info.put("finished", finished);
        info.put("unfinished", month.size() - finished);
        return Req.ok(info);
    }

    public static Object oneKeyAlarm(Req r) {
        if (r.person() == null) return unknown();
        if (r.get("latitude").isEmpty() || r.get("longitude").isEmpty()) {
            return Req.fail(2, "未获取到位置，无法报警");
        }
        JSONObject alarm = new JSONObject(true);
        for (String key : new String[]{"personId", "latitude", "longitude", "address"}) {
            alarm.put(key, r.get(key));
        }
        alarm.put("time", LocalDateTime.now().withNano(0).toString());
        data().getJSONArray("alarms").add(alarm);
        return Req.ok(alarm);
    }
}
