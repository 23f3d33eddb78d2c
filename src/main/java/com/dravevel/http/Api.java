/*
 * Wraps two form POSTs as RxJava Observables that parse the answer with fastjson into the given
 * class. Calling a method sends nothing: call defers the work to subscription, so the caller picks
 * the thread with subscribeOn and receives network or parse errors through onError.
 */
package com.dravevel.http;

import com.alibaba.fastjson.JSON;
import com.dravevel.entity.ResourceBean;
import com.dravevel.net.RequestData;
import com.dravevel.net_module.NetModel;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.Request;

/** The app's requests as Observables; each runs where it is subscribed on. */
public class Api {

    private static final Api instance = new Api();

    /**
     * Returns the one shared instance.
     */
    public static Api getInstance(int type) {
        return instance;
    }

    public Observable<ResourceBean> getResource(String vcode) {
        return call("scenic/getResource", new FormBody.Builder().add("vcode", vcode), ResourceBean.class);
    }

    public Observable<BaseResponse> changePwd(String vcode, String personId, String account, String oldPwd, String newPwd) {
        return call("app/changePwd", new FormBody.Builder().add("vcode", vcode).add("personId", personId)
                .add("account", account).add("oldPwd", oldPwd).add("newPwd", newPwd), BaseResponse.class);
    }

    private static <T> Observable<T> call(final String path, final FormBody.Builder form, final Class<T> type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Request request = new Request.Builder().url(RequestData.BASE_URL + path).post(form.build()).build();
                // execute blocks the subscribing thread, and string() reads the whole body and
                // closes it. The form is built again on each subscription, so resubscribing sends
                // the same fields again.
                return JSON.parseObject(NetModel.getInstance().getClient().newCall(request).execute().body().string(), type);
            }
        });
    }
}
