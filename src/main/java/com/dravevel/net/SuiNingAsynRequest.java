/*
 * Describes one request for NetModel.ascyRequestData: the URL, the method and a NetCallback, plus
 * ContentValues that buildRequest turns into query parameters for GET or into a form body for any
 * other method.
 */
package com.dravevel.net;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** A request whose values subclasses put in getRequestValues; GET sends them in the query. */
public class SuiNingAsynRequest {

    /**
     * Subclasses fill this, usually inside a getRequestValues override as FirstPageFragment does;
     * each value is sent as String.valueOf, so a null value becomes "null".
     */
    protected ContentValues values = new ContentValues();
    private final String url;
    private final String method;
    private final NetCallback callback;

    public SuiNingAsynRequest(String url, String method, NetCallback callback, Context context) {
        this.url = url;
        this.method = method;
        this.callback = callback;
    }

    public SuiNingAsynRequest(String url, String method, NetCallback callback, NetErrorHandle errorHandle, Context context) {
        this(url, method, callback, context);
        // Sets the handler on the callback itself, so a callback shared between requests keeps
        // only the last handler set.
        callback.setErrorHandle(errorHandle);
    }

    public ContentValues getRequestValues() {
        return values;
    }

    public NetCallback getCallback() {
        return callback;
    }

    public Request buildRequest() {
        ContentValues params = getRequestValues();
        if ("GET".equalsIgnoreCase(method)) {
            // HttpUrl.parse returns null for a URL it cannot read, so url must be a full http or
            // https address.
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, Object> e : params.valueSet()) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return new Request.Builder().url(builder.build()).build();
        }
        // Any method other than GET, in any letter case, is sent as a POST form.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.valueSet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
