/*
 * Presenter for the patrol screen. It posts requests under the patrol path with the current
 * guard's personId and turns each answer into calls on the view. Every response and error moves to
 * the main thread through one Handler before the view is touched. A failure always toasts the
 * server's message. Some calls first run an undo step, such as closing the alarm dialog or hiding
 * the task list.
 */
package com.dravevel.activity.ele.pre;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.contact.EleContact;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.net.RequestData;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.HttpResultBean;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetModel;
import com.dravevel.util.ToastUtils;

public class ElePre implements EleContact.presenter {

    private static final String URL = RequestData.BASE_URL + "patrol/";
    private final EleContact.view view;
    /**
     * Posts every view call to the UI thread, since network callbacks arrive on other threads.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ElePre(EleContact.view view) {
        this.view = view;
    }

    @Override
    public void getPlanTrajectory(String date) {
        // The plan and the track are two separate requests. Either may answer first, and each
        // updates only its own map.
        send("getPlanPoint", new NetCallback(ElePlanEty.class) {
            @Override
            public void onResponse(final HttpResultBean bean) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Old markers are removed before new ones are added, so loading the same
                        // date again does not stack markers.
                        view.clearMap();
                        for (Object p : bean.getDatas()) {
                            view.addPlanMarker((ElePlanEty) p);
                        }
                        view.centerPlanMap();
                    }
                });
            }
        }, null, "date", date);
        send("getMyTrajectory", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                // data is read as a track. A missing data key gives null, which the view receives
                // as it is.
                final EleTaskMeBean track = result.getObject("data", EleTaskMeBean.class);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setMeTrajectory(track);
                        view.centerMeMap();
                    }
                });
            }
        }, null, "date", date);
    }

    @Override
    public void getTaskFuture(String flag, String date) {
        send("getTaskFuture", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole answer is parsed as the task list, not only its data part.
                final EleTaskFuture future = result.toJavaObject(EleTaskFuture.class);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setTaskFuture(future);
                        // The list is shown only when the day has tasks; a failed request hides it
                        // too.
                        view.setVisiToday(!future.getDatas().isEmpty());
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                view.setVisiToday(false);
            }
        }, "flag", flag, "date", date);
    }

    @Override
    public void policeNow() {
        // The dialog opens before sending and closes on success or failure.
        view.showDialog();
        send("oneKeyAlarm", new NetCallback() {
            @Override
            public void onResponse(JSONObject result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        view.dismisDialog();
                        view.showMettint();
                    }
                });
            }
        }, new Runnable() {
            @Override
            public void run() {
                view.dismisDialog();
            }
        }, "latitude", view.getLat(), "longitude", view.getLnt(), "address", view.getAdress());
    }

    /** Posts the guard's personId and the pairs; a refusal or failure toasts and runs onFail. */
    private void send(String name, NetCallback callback, final Runnable onFail, final String... pairs) {
        NetModel.getInstance().ascyRequestData(new SuiNingAsynRequest(URL + name, "POST", callback, new NetErrorHandle() {
            @Override
            public void commonHandler(final String msg, int type) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // onFail runs before the toast; with a null onFail the failure only
                        // toasts.
                        if (onFail != null) onFail.run();
                        ToastUtils.showShortToast(msg);
                    }
                });
            }
        }, null) {
            @Override
            public ContentValues getRequestValues() {
                values.put("personId", SmartApplication.getInstance().getCurrentUser().getPersonId());
                // pairs alternate key and value, so ("flag", "1", "date", d) puts flag=1 and
                // date=d. They must come in whole pairs, or pairs[i + 1] goes past the end.
                for (int i = 0; i < pairs.length; i += 2) {
                    values.put(pairs[i], pairs[i + 1]);
                }
                return values;
            }
        });
    }
}
