// Stand-in for the visitor complaint server: lists by status, detail, types, handlers, assign, handle, return visit.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.TreeMap;

public final class Complaint {

    /** The handler's page type (Consts.COMPLAINT_HANDLER): lists only the complaints given to him. */
    private static final String HANDLER_PAGE = "2";
    private static final String[] STATUS = {"待分配", "处理中", "已处理", "已回访"};

    private static JSONArray all() {
        return Backend.data("complaint").getJSONArray("complaints");
    }

    private static JSONObject find(String id) {
        for (Object o : all()) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject contact(JSONObject u) {
        JSONObject c = new JSONObject();
        for (String k : new String[]{"personId", "name", "phone", "headPortrait"}) c.put(k, u.get(k));
        return c;
    }

    private static JSONObject person(String personId) {
        for (Object o : Backend.data("users").getJSONArray("users")) {
            if (((JSONObject) o).getString("personId").equals(personId)) return contact((JSONObject) o);
        }
        return null;
    }

    public static Object complaintList(Req r) {
        JSONArray list = new JSONArray();
        for (Object o : all()) {
            JSONObject c = (JSONObject) o;
            if (c.getString("status").equals(r.get("status"))
                    && (!HANDLER_PAGE.equals(r.get("pageType")) || r.get("personId").equals(c.getString("handlerId")))) {
                JSONObject row = new JSONObject();
                for (String k : new String[]{"id", "title", "time", "source"}) row.put(k, c.get(k));
                list.add(row);
            }
        }
        list.sort(Comparator.comparing((Object o) -> ((JSONObject) o).getString("time")).reversed());
        return Req.okList(list);
    }

    public static Object complaintDetail(Req r) {
        JSONObject c = find(r.get("id"));
        if (c == null) return Req.fail(1, "投诉不存在");
        JSONObject d = (JSONObject) c.clone();
        d.put("statusName", STATUS[c.getIntValue("status")]);
        if (c.containsKey("handlerId")) d.put("handler", person(c.getString("handlerId")));
        return Req.ok(d);
    }

    public static Object complaintTypes(Req r) {
        return Req.ok(Backend.data("complaint").getJSONArray("types"));
    }

    /** Whoever may see complaints being handled ("ykts" code "1") can be given one. */
    public static Object complaintHandlers(Req r) {
        JSONArray list = new JSONArray();
        for (Object o : Backend.data("users").getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            for (Object p : u.getJSONObject("rolePermission").getJSONArray("ykts")) {
                if ("1".equals(((JSONObject) p).getString("code"))) list.add(contact(u));
            }
        }
        return Req.ok(list);
    }

    public static Object complaintAssign(Req r) {
        JSONObject c = find(r.get("id"));
        if (c == null || !"0".equals(c.getString("status"))) return Req.fail(1, "投诉已分配");
        if (r.get("type").isEmpty() || person(r.get("handlerId")) == null) return Req.fail(2, "请选择投诉类型和处理人");
        c.put("type", r.get("type"));
        c.put("handlerId", r.get("handlerId"));
        c.put("instructions", r.get("instructions"));
        c.put("dispatcherId", r.get("personId"));
        c.put("status", "1");
        return Req.ok(null);
    }

    /** The handler's result with the uploaded pictures, in the order of their part names. */
    public static Object complaintHandle(Req r) {
        JSONObject c = find(r.get("id"));
        if (c == null || !"1".equals(c.getString("status")) || !r.get("personId").equals(c.getString("handlerId"))) {
            return Req.fail(1, "无权处理该投诉");
        }
        if (r.get("result").trim().isEmpty()) return Req.fail(2, "请填写处理结果");
        JSONArray images = new JSONArray();
        for (byte[] file : new TreeMap<>(r.files).values()) images.add(Core.store(file, ".jpg"));
        c.put("result", r.get("result"));
        c.put("resultImages", images);
        c.put("status", "2");
        return Req.ok(null);
    }

    /** The return visit's answer ("0" no feedback, "1" feedback) closes a handled complaint. */
    public static Object complaintVisit(Req r) {
        JSONObject c = find(r.get("id"));
        if (c == null || !"2".equals(c.getString("status"))) return Req.fail(1, "投诉未处理完成");
        if (!r.get("visit").matches("[01]")) return Req.fail(2, "回访结果无效");
        c.put("visit", r.get("visit"));
        c.put("status", "3");
        return Req.ok(null);
    }
}
