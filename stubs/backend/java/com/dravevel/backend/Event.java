// Stand-in for the event server: event types, security and collected events, their detail and the collection upload.
package com.dravevel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class Event {

    private static JSONArray events() {
        return Backend.data("event").getJSONArray("events");
    }

    public static Object getEventTypes(Req r) {
        return Req.okList(Backend.data("event").getJSONArray("types"));
    }

    /** type "anbao": the security events; any other: the collected events. */
    public static Object getEleEventList(Req r) {
        String kind = "anbao".equals(r.get("type")) ? "anbao" : "collect";
        JSONArray out = new JSONArray();
        for (Object o : events()) {
            if (kind.equals(((JSONObject) o).getString("kind"))) out.add(o);
        }
        return Req.okList(out);
    }

    public static Object getEventDetail(Req r) {
        for (Object o : events()) {
            if (((JSONObject) o).getString("id").equals(r.get("id"))) return Req.ok(o);
        }
        return Req.fail(1, "事件不存在");
    }

    /** Stores a collected event with its files: image0.., video, audio. */
    public static Object addCollectEvent(Req r) {
        if (r.person() == null) return Req.fail(2, "用户不存在");
        boolean typeKnown = false;
        for (Object t : Backend.data("event").getJSONArray("types")) {
            typeKnown |= ((JSONObject) t).getString("id").equals(r.get("type"));
        }
        if (r.get("title").isEmpty() || r.get("content").isEmpty() || !typeKnown) return Req.fail(1, "事件信息不完整");
        JSONObject e = new JSONObject(true);
        e.put("id", "e" + (events().size() + 1));
        e.put("kind", "collect");
        for (String key : new String[]{"title", "content", "type", "location", "latitude", "longitude", "personId"}) {
            e.put(key, r.get(key));
        }
        e.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        e.put("status", 0);
        List<String> images = new ArrayList<>();
        for (int i = 0; r.files.containsKey("image" + i); i++) images.add(Core.store(r.files.get("image" + i), ".jpg"));
        if (!images.isEmpty()) e.put("eventAccessory", String.join(",", images));
        if (r.files.containsKey("video")) e.put("video", Core.store(r.files.get("video"), ".mp4"));
        if (r.files.containsKey("audio")) e.put("audio", Core.store(r.files.get("audio"), ".amr"));
        events().add(0, e);
        return Req.ok(e);
    }
}
