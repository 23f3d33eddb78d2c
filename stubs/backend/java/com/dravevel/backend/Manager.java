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

/** Guards and patrols from data/manager.json (seed days count from today); events from the Event module's data. */
public final class Manager {

    private static JSONArray list(String data, String name) {
        return Backend.data(data).getJSONArray(name);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (((JSONObject) o).getString(key).equals(value)) return (JSONObject) o;
        }
        return new JSONObject();
    }

    private static String date(Req r) {
        return r.get("date").isEmpty() ? LocalDate.now().toString() : r.get("date");
    }

    /** The patrols of the date, each with its guard's name, phone and type. */
    private static JSONArray patrols(String date) {
        JSONArray out = new JSONArray();
        for (Object o : list("manager", "patrols")) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            p.putAll(find(list("manager", "guards"), "personId", p.getString("personId")));
            if (LocalDate.now().plusDays(p.getIntValue("day")).toString().equals(date)) out.add(p);
        }
        return out;
    }

    /** The number of events of the kind ("anbao" or "collect") reported on the date. */
    private static int events(String date, String kind) {
        int n = 0;
        for (Object o : list("event", "events")) {
            if (kind.equals(((JSONObject) o).getString("kind")) && ((JSONObject) o).getString("time").startsWith(date)) n++;
        }
        return n;
    }

    public static Object getManagerCount(Req r) {
        Set<String> people = new HashSet<>();
        Set<String> routes = new HashSet<>();
        for (Object o : patrols(date(r))) {
            people.add(((JSONObject) o).getString("personId"));
            routes.add(((JSONObject) o).getString("route"));
        }
        JSONObject d = new JSONObject();
        d.put("people", people.size());
        d.put("luxian", routes.size());
        d.put("wei", events(date(r), "anbao"));
        d.put("collect", events(date(r), "collect"));
        return Req.ok(d);
    }

    /** The walked lines of the date's patrols of the type (all when none), and the count of each type. */
    public static Object getGuardLines(Req r) {
        JSONObject counts = JSONObject.parseObject("{baoan: 0, baojie: 0, manager: 0, total: 0}");
        JSONArray lines = new JSONArray();
        for (Object o : patrols(date(r))) {
            JSONObject p = (JSONObject) o;
            String type = p.getString("type");
            counts.put(type, counts.getIntValue(type) + 1);
            counts.put("total", counts.getIntValue("total") + 1);
            if (r.get("type").isEmpty() || r.get("type").equals(type)) {
                lines.add(new JSONObject().fluentPut("type", type).fluentPut("points", p.get("track")));
            }
        }
        return Req.ok(new JSONObject().fluentPut("counts", counts).fluentPut("lines", lines));
    }

    /** The date's events by kind and by status (1 handled, -1 assigned and unhandled, else unassigned). */
    public static Object getEventStatInfo(Req r) {
        JSONObject d = new JSONObject().fluentPut("date", date(r));
        for (Object o : list("event", "events")) {
            JSONObject e = (JSONObject) o;
            if (e.getString("time").startsWith(date(r))) {
                int status = e.getIntValue("status");
                for (String key : new String[]{e.getString("kind"), status == 1 ? "handled" : status == -1 ? "unhandled" : "unassigned"}) {
                    d.put(key, d.getIntValue(key) + 1);
                }
            }
        }
        return Req.ok(d);
    }

    /** The date's patrol points done against planned, in all and by patrol. */
    public static Object getTaskStatInfo(Req r) {
        JSONArray patrols = patrols(date(r));
        JSONObject d = new JSONObject().fluentPut("date", date(r)).fluentPut("patrols", patrols);
        for (Object o : patrols) {
            d.put("tasks", d.getIntValue("tasks") + ((JSONObject) o).getIntValue("tasks"));
            d.put("done", d.getIntValue("done") + ((JSONObject) o).getIntValue("done"));
        }
        return Req.ok(d);
    }

    /** The date's patrols with their guards, and the counts of collected events, security events and alarms. */
    public static Object getFollowList(Req r) {
        int alarms = 0;
        for (Object o : list("patrol", "alarms")) {
            if (((JSONObject) o).getString("time").startsWith(date(r))) alarms++;
        }
        return Req.ok(new JSONObject().fluentPut("collect", events(date(r), "collect")).fluentPut("event", events(date(r), "anbao"))
                .fluentPut("alarm", alarms).fluentPut("patrols", patrols(date(r))));
    }

    /** A collected event with its collector, the collector's route of that day and its type's name. */
    public static Object getCollectDetail(Req r) {
        JSONObject e = find(list("event", "events"), "id", r.get("id"));
        if (e.isEmpty()) return Req.fail(1, "事件不存在");
        JSONObject collector = find(list("manager", "guards"), "personId", e.getString("personId"));
        JSONObject patrol = find(patrols(e.getString("time").substring(0, 10)), "personId", e.getString("personId"));
        return Req.ok(((JSONObject) e.clone()).fluentPut("collector", collector.get("name")).fluentPut("phone", collector.get("phone"))
                .fluentPut("route", patrol.getOrDefault("route", ""))
                .fluentPut("typeName", find(list("event", "types"), "id", e.getString("type")).get("name")));
    }

    public static Object getHandlerList(Req r) {
        return Req.okList(list("manager", "guards"));
    }

    /** Gives an unassigned event a handler, period, instructions and files; it becomes assigned (-1). */
    public static Object assignCollectEvent(Req r) {
        JSONObject e = find(list("event", "events"), "id", r.get("id"));
        JSONObject handler = find(list("manager", "guards"), "personId", r.get("handlerId"));
        if (e.isEmpty() || e.getIntValue("status") == 1 || e.getIntValue("status") == -1) return Req.fail(1, "事件不存在或已分配");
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
