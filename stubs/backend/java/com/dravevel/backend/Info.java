// Stand-in for the information-publishing server: counts, publishing, a channel's messages (data/info.json).
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.stream.Collectors;

public final class Info {

    private static JSONArray messages() {
        return Backend.data("info").getJSONArray("messages");
    }

    /** The channels of the person's "xxfb" permissions: name and code. */
    private static JSONArray channels(JSONObject person) {
        return person.getJSONObject("rolePermission").getJSONArray("xxfb");
    }

    private static JSONArray onChannel(String type) {
        return new JSONArray(messages().stream()
                .filter(o -> ((JSONObject) o).getJSONArray("ditchTypes").contains(type)).collect(Collectors.toList()));
    }

    public static Object getMsgInfo(Req r) {
        JSONObject person = r.person();
        if (person == null) return Req.fail(2, "用户不存在");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long todayCount = messages().stream().filter(o -> ((JSONObject) o).getString("time").startsWith(today)).count();
        JSONArray ditchSum = new JSONArray();
        for (Object o : channels(person)) {
            JSONObject channel = (JSONObject) o;
            ditchSum.add(new JSONObject().fluentPut("name", channel.getString("name"))
                    .fluentPut("ditchType", channel.getString("code"))
                    .fluentPut("count", onChannel(channel.getString("code")).size()));
        }
        JSONObject topSum = new JSONObject().fluentPut("todayCount", todayCount).fluentPut("total", messages().size());
        return Req.ok(new JSONObject().fluentPut("topSum", topSum).fluentPut("ditchSum", ditchSum));
    }

    /** Stores a message for the channels in ditchTypes (comma-separated), each one the person's. */
    public static Object publishMessage(Req r) {
        JSONObject person = r.person();
        if (person == null) return Req.fail(2, "用户不存在");
        if (r.get("title").isEmpty() || r.get("content").isEmpty()) return Req.fail(1, "标题和内容不能为空");
        JSONArray types = new JSONArray();
        for (String type : r.get("ditchTypes").split(",")) {
            if (channels(person).stream().noneMatch(o -> ((JSONObject) o).getString("code").equals(type))) {
                return Req.fail(3, "无权发布到该渠道");
            }
            types.add(type);
        }
        JSONObject message = new JSONObject(true).fluentPut("title", r.get("title")).fluentPut("content", r.get("content"))
                .fluentPut("ditchTypes", types).fluentPut("personId", person.getString("personId"))
                .fluentPut("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        messages().add(0, message);
        return Req.ok(message);
    }

    public static Object getDitchMessages(Req r) {
        return Req.okList(onChannel(r.get("type")));
    }
}
