// Stand-in for the duty roster server: weekly duties (weekdays 1 = Monday) of the people of data/duty.json.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;

public final class Duty {

    private static JSONArray list(String name) {
        return Backend.data("duty").getJSONArray(name);
    }

    private static JSONObject find(String list, String key, String value) {
        for (Object o : list(list)) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    private static boolean onDuty(JSONObject duty, LocalDate day) {
        return duty.getJSONArray("weekdays").contains(day.getDayOfWeek().getValue());
    }

    public static Object getPersonWorksByMonth(Req r) {
        JSONArray days = new JSONArray();
        YearMonth month = YearMonth.parse(r.get("date"));
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            for (Object o : list("duties")) {
                JSONObject duty = (JSONObject) o;
                if (duty.getString("personId").equals(r.get("personId")) && onDuty(duty, day)) {
                    days.add(new JSONObject().fluentPut("dutyTime", day.toString()));
                    break;
                }
            }
        }
        return Req.okList(days);
    }

    public static Object getDutyInfoByDate(Req r) {
        JSONArray infos = new JSONArray();
        LocalDate day = LocalDate.parse(r.get("date"));
        for (Object o : list("duties")) {
            JSONObject duty = (JSONObject) o;
            if (onDuty(duty, day)) {
                JSONObject p = find("people", "personId", duty.getString("personId"));
                infos.add(new JSONObject().fluentPut("name", p.getString("name")).fluentPut("phone", p.getString("phone"))
                        .fluentPut("department", find("departments", "value", p.getString("deptId")).getString("name"))
                        .fluentPut("shift", duty.getString("shift")));
            }
        }
        return Req.okList(infos);
    }

    public static Object getDepartment(Req r) {
        return Req.okList(list("departments"));
    }

    public static Object getPosition(Req r) {
        JSONArray positions = new JSONArray();
        for (Object o : list("positions")) {
            if (r.get("deptId").isEmpty() || r.get("deptId").equals(((JSONObject) o).getString("deptId"))) positions.add(o);
        }
        return Req.okList(positions);
    }

    public static Object getDutyInfoByCondition(Req r) {
        JSONObject groups = new JSONObject(true);
        for (Object o : list("people")) {
            JSONObject p = (JSONObject) o;
            if (!r.get("deptId").isEmpty() && !r.get("deptId").equals(p.getString("deptId"))
                    || !r.get("positionId").isEmpty() && !r.get("positionId").equals(p.getString("positionId"))) continue;
            String group = find("departments", "value", p.getString("deptId")).getString("name");
            if (!groups.containsKey(group)) groups.put(group, new JSONArray());
            groups.getJSONArray(group).add(new JSONObject().fluentPut("personId", p.getString("personId"))
                    .fluentPut("name", p.getString("name")).fluentPut("phone", p.getString("phone"))
                    .fluentPut("position", find("positions", "value", p.getString("positionId")).getString("name")));
        }
        return Req.ok(groups);
    }
}
