// Stand-in for the scenic resource and environmental monitoring server: resources, stations and their readings.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Env {

    private static JSONObject area(Req r) {
        return Backend.data("env").getJSONObject("areas").getJSONObject(r.get("vcode"));
    }

    public static Object getResource(Req r) {
        if (area(r) == null) return Req.fail(1, "无此景区");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object o : area(r).getJSONArray("resources")) counts.merge(((JSONArray) o).getString(0), 1, Integer::sum);
        JSONArray datas = new JSONArray();
        counts.forEach((name, num) -> datas.add(new JSONObject().fluentPut("name", name).fluentPut("num", num)));
        return Req.okList(datas);
    }

    private static List<JSONObject> stations(Req r) {
        List<JSONObject> list = new ArrayList<>();
        if (area(r) != null) list.addAll(area(r).getJSONArray("stations").toJavaList(JSONObject.class));
        return list;
    }

    private static JSONArray latest(JSONObject station) {
        JSONArray latest = null;
        for (Object o : station.getJSONArray("readings")) {
            JSONArray reading = (JSONArray) o;
            if (latest == null || reading.getString(0).compareTo(latest.getString(0)) > 0) latest = reading;
        }
        return latest;
    }

    private static JSONArray items(JSONObject station) {
        return Backend.data("env").getJSONObject("items").getJSONArray(station.getString("type"));
    }

    /** The stations of a type, each with its latest reading. */
    public static Object getEnvStations(Req r) {
        JSONArray datas = new JSONArray();
        for (JSONObject s : stations(r)) {
            if (!s.getString("type").equals(r.get("type"))) continue;
            JSONArray reading = latest(s);
            JSONArray values = new JSONArray();
            for (int i = 0; i < items(s).size(); i++) {
                JSONArray item = items(s).getJSONArray(i);
                values.add(new JSONObject().fluentPut("name", item.get(0)).fluentPut("value", reading.get(i + 1)).fluentPut("unit", item.get(1)));
            }
            datas.add(new JSONObject().fluentPut("id", s.get("id")).fluentPut("name", s.get("name"))
                    .fluentPut("time", reading.get(0)).fluentPut("latest", values));
        }
        return Req.okList(datas);
    }

    private static final List<String> PERIODS = Arrays.asList("hours", "day", "month");
    private static final int[] PREFIX = {10, 7, 4}, KEY = {16, 10, 7};
    private static final String[] SUFFIX = {"", "日", "月"};

    /** A station's last item: the hours of its latest day, the day means of that month or the month means of that year. */
    public static Object getEnvSeries(Req r) {
        int p = PERIODS.indexOf(r.get("period"));
        for (JSONObject s : stations(r)) {
            if (p < 0 || !s.getString("id").equals(r.get("stationId"))) continue;
            String period = latest(s).getString(0).substring(0, PREFIX[p]);
            int last = items(s).size();
            Map<String, double[]> sums = new TreeMap<>();
            for (Object o : s.getJSONArray("readings")) {
                JSONArray reading = (JSONArray) o;
                String time = reading.getString(0);
                if (!time.startsWith(period)) continue;
                double[] sum = sums.computeIfAbsent(time.substring(PREFIX[p] + 1, KEY[p]) + SUFFIX[p], k -> new double[2]);
                sum[0] += reading.getDoubleValue(last);
                sum[1]++;
            }
            JSONArray list = new JSONArray();
            sums.forEach((time, sum) -> list.add(new JSONObject().fluentPut("time", time).fluentPut("value", Math.round(sum[0] / sum[1] * 10) / 10.0)));
            JSONArray item = items(s).getJSONArray(last - 1);
            return Req.ok(new JSONObject().fluentPut("period", period).fluentPut("item", item.get(0))
                    .fluentPut("unit", item.get(1)).fluentPut("list", list));
        }
        return Req.fail(1, "无此站点");
    }
}
