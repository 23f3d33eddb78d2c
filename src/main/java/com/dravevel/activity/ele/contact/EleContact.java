package com.dravevel.activity.ele.contact;

import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.EleTaskFuture;

public interface EleContact {

    interface view {
        void initTopTag();

        void addPlanMarker(ElePlanEty ety);

        void centerPlanMap();

        void centerMeMap();

        void getTaskCompleteInfo();

        void setTaskFuture(EleTaskFuture future);

        /** true shows the task list, false the "no tasks" child. */
        void setVisiToday(boolean isVi);

        void setMeTrajectory(EleTaskMeBean bean);

        void dismisBottomAndTop();

        void showBottomAndTop();

        void getLocationOnScreen(int[] location);

        void scrollTotop();

        String getLat();

        String getLnt();

        String getAdress();

        void showDialog();

        void dismisDialog();

        void showMettint();

        void clearMap();
    }

    interface presenter extends IBasePresenter {
        /** Plan points and the guard's own track of the date (yyyy-MM-dd). */
        void getPlanTrajectory(String date);

        /** The tasks of today when flag is "1", else of the date. */
        void getTaskFuture(String flag, String date);

        void policeNow();
    }
}
