/*
 * Every step runs on OkHttp's thread, so subclasses must move to the UI thread before touching
 * views. For a code of zero, or when no handler is set, the JSON overload always runs first and
 * the bean overload runs only if a bean class was given.
 */
package com.dravevel.net_module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives an answer as a JSONObject and, when a bean class is given, its "datas" array as
 * beans. A non-zero "code" goes to the error handler instead, when the request has one.
 */
public class NetCallback implements Callback {

    private Class<?> beanClass;
    private NetErrorHandle errorHandle;

    public NetCallback() {
    }

    public NetCallback(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    public void setErrorHandle(NetErrorHandle errorHandle) {
        this.errorHandle = errorHandle;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JSONObject json;
        try {
            // A body that fastjson cannot parse is wrapped as an IOException and sent through
            // onFailure, so the handler sees it like a network error, with type -1.
            json = JSONObject.parseObject(response.body().string());
        } catch (RuntimeException e) {
            onFailure(call, new IOException(e));
            return;
        }
        int code = json.getIntValue("code");
        // Without a handler a non-zero code is not filtered: an answer such as {"code":3} still
        // reaches onResponse(json).
        if (code != 0 && errorHandle != null) {
            errorHandle.commonHandler(json.getString("message"), code);
            return;
        }
        onResponse(json);
        if (beanClass != null) {
            onResponse(new HttpResultBean(code, json.getString("message"),
                    JSON.parseArray(json.getString("datas"), beanClass)));
        }
    }

    public void onResponse(JSONObject result) {
    }

    public void onResponse(HttpResultBean resultBean) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (errorHandle != null) {
            errorHandle.commonHandler(e.getMessage(), -1);
        }
    }
}
