// Stand-in for the video monitoring server: the monitors, and each person's saved searches.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

public final class Monitor {

    public static synchronized Object getMonitorSearchList(Req r) {
        JSONArray mine = new JSONArray();
        for (Object o : history()) {
            if (((JSONObject) o).getString("personId").equals(r.get("personId"))) mine.add(o);
        }
        return Req.okList(mine);
    }

    /** type 0 searches the monitors by name and saves the keyword; type 1 deletes the saved searches in searchId. */
    public static synchronized Object getMonitorList(Req r) {
        JSONObject data = Backend.data("monitor");
        if ("1".equals(r.get("type"))) {
            List<String> ids = Arrays.asList(r.get("searchId").split(","));
            history().removeIf(o -> ids.contains(((JSONObject) o).getString("id")));
            return Req.ok(null);
        }
        String key = r.get("name");
        JSONArray found = new JSONArray();
        for (Object o : data.getJSONArray("monitors")) {
            if (((JSONObject) o).getString("name").contains(key)) found.add(o);
        }
        boolean saved = history().stream().anyMatch(o -> ((JSONObject) o).getString("personId").equals(r.get("personId"))
                && ((JSONObject) o).getString("name").equals(key));
        if (!saved) {
            int id = data.getIntValue("nextId");
            data.put("nextId", id + 1);
            JSONObject entry = new JSONObject(true);
            entry.put("id", id);
            entry.put("personId", r.get("personId"));
            entry.put("name", key);
            history().add(entry);
        }
        JSONObject result = new JSONObject();
        result.put("monitorList", found);
        return Req.ok(result);
    }

    private static JSONArray history() {
        return Backend.data("monitor").getJSONArray("history");
    }
}
