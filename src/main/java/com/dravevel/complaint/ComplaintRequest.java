/*
 * Sends complaint API calls: send adds the current user's vcode and personId to the caller's
 * values, posts them to the base URL plus a segment through NetModel, and hands the JSON answer or
 * the error message to an Answer on the activity's UI thread. Without files, SuiNingAsynRequest
 * builds the request itself; with files, buildRequest makes a multipart form.
 */
package com.dravevel.complaint;

import android.app.Activity;
import android.content.ContentValues;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.util.LogUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The complaint screens' requests; answers come back on the main thread. */
class ComplaintRequest {

    static final String URL = "http://api.scenic.example/api/rest/complaint/";

    /**
     * The callbacks for one request: ok must be written, and fail by default shows the message
     * through LogUtils.t with the application context.
     */
    abstract static class Answer {
        abstract void ok(JSONObject json);

        void fail(String msg) {
            LogUtils.t(SmartApplication.getInstance(), msg);
        }
    }

    /** Posts the values with the user's vcode and personId; with files (part name to bytes) as a multipart form. */
    static void send(final Activity activity, final String segment, final ContentValues params,
                     final Map<String, byte[]> files, final Answer answer) {
        User user = SmartApplication.getInstance().getCurrentUser();
        // The caller's ContentValues is changed in place; each call site shown builds a new one
        // for each request.
        params.put("vcode", user.getVcode());
        params.put("personId", user.getPersonId());
        NetCallback callback = new NetCallback() {
            @Override
            public void onResponse(final JSONObject json) {
                // The network callbacks may arrive off the main thread, so both outcomes are
                // posted to the activity's UI thread before any view is touched.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        answer.ok(json);
                    }
                });
            }
        };
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(URL + segment, "POST", callback,
                new NetErrorHandle() {
                    @Override
                    public void commonHandler(final String msg, int type) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                answer.fail(msg);
                            }
                        });
                    }
                }, activity) {
            {
                // The instance initializer copies the values, which by now include vcode and
                // personId, into the request's own values.
                values.putAll(params);
            }

            @Override
            public Request buildRequest() {
                if (files == null) return super.buildRequest();
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Every value, the user's credentials included, becomes a text part;
                // String.valueOf turns a null into "null".
                for (Map.Entry<String, Object> e : values.valueSet()) {
                    body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    // Each file becomes a JPEG part named by its key, with the filename key plus
                    // ".jpg", so img0 becomes img0.jpg.
                    body.addFormDataPart(f.getKey(), f.getKey() + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), f.getValue()));
                }
                return new Request.Builder().url(URL + segment).post(body.build()).build();
            }
        });
    }
}
