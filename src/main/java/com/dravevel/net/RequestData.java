/*
 * POST helpers that all go through post: each one builds a form, enqueues it on NetModel's shared
 * client and hands the raw body text to an OnDataBack on the main thread. withUser starts a form
 * with the current user's vcode and personId.
 */
package com.dravevel.net;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.dravevel.activity.SmartApplication;
import com.dravevel.entity.User;
import com.dravevel.net_module.NetModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Requests whose answers come back as text on the main thread. */
public class RequestData {

    public static final String BASE_URL = "http://api.scenic.example/api/rest/";

    /**
     * On a failure onFail runs, and on an answer onSuccess runs, each followed by onFinish on the
     * main thread, so cleanup fits in onFinish.
     */
    public interface OnDataBack {
        void onSuccess(String json);

        void onFail();

        void onFinish();
    }

    /**
     * url is used whole and is not joined to BASE_URL.
     */
    public static void login(String url, String user, String password, OnDataBack back) {
        post(url, new FormBody.Builder().add("user", user).add("password", password), back);
    }

    /** Today's and all published messages, and the count of each of the user's channels. */
    public static void getMsgInfo(OnDataBack back) {
        post(BASE_URL + "message/getMsgInfo", withUser(), back);
    }

    public static void getEventListXQ(String id, String status, OnDataBack back) {
        FormBody.Builder form = withUser();
        // A null id or status is left out of the form instead of being sent.
        if (id != null) form.add("id", id);
        if (status != null) form.add("status", status);
        post(BASE_URL + "event/getEventDetail", form, back);
    }

    /** Hands the guard's task completion of the month (yyyy-MM) to the statistics page. */
    public static void getTaskCompleteInfo(String personId, String month, final WebView webView) {
        post(BASE_URL + "patrol/getTaskCompleteInfo", new FormBody.Builder().add("personId", personId).add("month", month), new OnDataBack() {
            @Override
            public void onSuccess(String json) {
                // The body is pasted in as the argument of the page's setData, so the page must
                // define that function and the body must be a JSON literal; a failure leaves the
                // page unchanged.
                webView.loadUrl("javascript:setData(" + json + ")");
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private static FormBody.Builder withUser() {
        User user = SmartApplication.getInstance().getCurrentUser();
        // getCurrentUser's result is dereferenced, so a user must be signed in before any request
        // that uses this.
        return new FormBody.Builder().add("vcode", user.getVcode()).add("personId", user.getPersonId());
    }

    static void post(String url, FormBody.Builder form, final OnDataBack back) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // Callbacks are posted to the main looper, so an OnDataBack may touch views directly.
        final Handler main = new Handler(Looper.getMainLooper());
        NetModel.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        back.onFail();
                        back.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() blocks, so the body is read here on OkHttp's thread before posting; any
                // HTTP status, error codes included, counts as success.
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        back.onSuccess(body);
                        back.onFinish();
                    }
                });
            }
        });
    }
}
