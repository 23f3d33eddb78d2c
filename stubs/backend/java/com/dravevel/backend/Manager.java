// Stand-in for the patrol management server: the day's counts, guards' lines, statistics, today's patrols, event assignment.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Patrols and guards come from data/manager.json (seed days count from today); events from the Event module's data. */
public final class Manager {

    private static JSONObject data() {
        return Backend.data("manager");
    }

    private static String date(Req r) {
        return r.get("date").isEmpty() ? LocalDate.now().toString() : r.get("date");
    }

    private static JSONObject guard(String personId) {
        for (Object o : data().getJSONArray("guards")) {
            if (((JSONObject) o).getString("personId").equals(personId)) return (JSONObject) o;
        }
        return new JSONObject();
    }

    /** The patrols of the date, each with its guard's name, phone and type. */
    private static JSONArray patrols(String date) {
        JSONArray out = new JSONArray();
        for (Object o : data().getJSONArray("patrols")) {
            JSONObject p = (JSONObject) o;
            if (LocalDate.now().plusDays(p.getIntValue("day")).toString().equals(date)) {
                JSONObject row = (JSONObject) p.clone();
                row.putAll(guard(p.getString("personId")));
                out.add(row);
            }
        }
        return out;
    }

    /** The events of the kind ("anbao" or "collect") reported on the date. */
    private static JSONArray events(String date, String kind) {
        JSONArray out = new JSONArray();
        for (Object o : Backend.data("event").getJSONArray("events")) {
            JSONObject e = (JSONObject) o;
            if (kind.equals(e.getString("kind")) && e.getString("time").startsWith(date)) out.add(e);
        }
        return out;
    }

    private static JSONObject event(String id) {
        for (Object o : Backend.data("event").getJSONArray("events")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    public static Object getManagerCount(Req r) {
        String date = date(r);
        Set<String> people = new HashSet<>();
        Set<String> routes = new HashSet<>();
        for (Object o : patrols(date)) {
            people.add(((JSONObject) o).getString("personId"));
            routes.add(((JSONObject) o).getString("route"));
        }
        JSONObject d = new JSONObject(true);
        d.put("people", people.size());
        d.put("luxian", routes.size());
        d.put("wei", events(date, "anbao").size());
        d.put("collect", events(date, "collect").size());
        return Req.ok(d);
    }

    /** The walked lines of the date's patrols of the type (all when none), and the count of each type. */
    public static Object getGuardLines(Req r) {
        JSONObject counts = new JSONObject(true);
        JSONArray lines = new JSONArray();
        for (String type : new String[]{"baoan", "baojie", "manager", "total"}) counts.put(type, 0);
        for (Object o : patrols(date(r))) {
            JSONObject p = (JSONObject) o;
            String type = p.getString("type");
            counts.put(type, counts.getIntValue(type) + 1);
            counts.put("total", counts.getIntValue("total") + 1);
            if (r.get("type").isEmpty() || r.get("type").equals(type)) {
                JSONObject line = new JSONObject(true);
                line.put("number", p.get("number"));
                line.put("type", type);
                line.put("points", p.get("track"));
                lines.add(line);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("counts", counts);
        d.put("lines", lines);
        return Req.ok(d);
    }

    /** The date's events by kind and by status (1 handled, -1 assigned and unhandled, else unassigned). */
    public static Object getEventStatInfo(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("date", date(r));
        for (String kind : new String[]{"anbao", "collect"}) {
            JSONArray list = events(date(r), kind);
            d.put(kind, list.size());
            for (Object o : list) {
                int status = ((JSONObject) o).getIntValue("status");
                String key = status == 1 ? "handled" : status == -1 ? "unhandled" : "unassigned";
                d.put(key, d.getIntValue(key) + 1);
            }
        }
        return Req.ok(d);
    }

    /** The date's patrol points done against planned, in all and by patrol. */
    public static Object getTaskStatInfo(Req r) {
        JSONObject d = new JSONObject(true);
        JSONArray rows = new JSONArray();
        d.put("date", date(r));
        for (Object o : patrols(date(r))) {
            JSONObject p = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"number", "name", "tasks", "done"}) row.put(key, p.get(key));
            rows.add(row);
            d.put("tasks", d.getIntValue("tasks") + p.getIntValue("tasks"));
            d.put("done", d.getIntValue("done") + p.getIntValue("done"));
        }
        d.put("patrols", rows);
        return Req.ok(d);
    }

    /** The date's patrols with their guards, and the counts of collected events, security events and alarms. */
    public static Object getFollowList(Req r) {
        String date = date(r);
        JSONObject d = new JSONObject(true);
        d.put("collect", events(date, "collect").size());
        d.put("event", events(date, "anbao").size());
        int alarms = 0;
        if (Backend.class.getResource("/backend/patrol.json") != null) {
            for (Object o : Backend.data("patrol").getJSONArray("alarms")) {
                if (((JSONObject) o).getString("time").startsWith(date)) alarms++;
            }
        }
        d.put("alarm", alarms);
        d.put("patrols", patrols(date));
        return Req.ok(d);
    }

    /** A collected event with its collector, the collector's route of that day and its type's name. */
    public static Object getCollectDetail(Req r) {
        JSONObject e = event(r.get("id"));
        if (e == null) return Req.fail(1, "事件不存在");
        JSONObject d = (JSONObject) e.clone();
        JSONObject collector = guard(e.getString("personId"));
        d.put("collector", collector.getString("name"));
        d.put("phone", collector.getString("phone"));
        d.put("route", "");
        for (Object o : patrols(e.getString("time").substring(0, 10))) {
            if (((JSONObject) o).getString("personId").equals(e.getString("personId"))) d.put("route", ((JSONObject) o).get("route"));
        }
        for (Object t : Backend.data("event").getJSONArray("types")) {
            if (((JSONObject) t).getString("id").equals(e.getString("type"))) d.put("typeName", ((JSONObject) t).get("name"));
        }
        return Req.ok(d);
    }

    public static Object getHandlerList(Req r) {
        return Req.okList(data().getJSONArray("guards"));
    }

    /** Gives an unassigned event a handler, period, instructions and files; it becomes assigned (-1). */
    public static Object assignCollectEvent(Req r) {
        JSONObject e = event(r.get("id"));
        if (e == null) return Req.fail(1, "事件不存在");
        if (e.getIntValue("status") == 1 || e.getIntValue("status") == -1) return Req.fail(3, "事件已分配");
        JSONObject handler = guard(r.get("handlerId"));
        if (handler.isEmpty() || r.get("startTime").isEmpty() || r.get("endTime").isEmpty() || r.get("content").isEmpty()) {
            return Req.fail(2, "分配信息不完整");
        }
        e.put("handler", handler);
        e.put("startTime", r.get("startTime"));
        e.put("endTime", r.get("endTime"));
        e.put("instructions", r.get("content"));
        e.put("assignTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        List<String> images = new ArrayList<>();
        for (int i = 0; r.files.containsKey("image" + i); i++) images.add(Core.store(r.files.get("image" + i), ".jpg"));
        e.put("assignAccessory", String.join(",", images));
        if (r.files.containsKey("video")) e.put("assignVideo", Core.store(r.files.get("video"), ".mp4"));
        if (r.files.containsKey("audio")) e.put("assignAudio", Core.store(r.files.get("audio"), ".amr"));
        e.put("status", -1);
        return Req.ok(e);
    }
}
