/*
 * A bean for a task list answer: datas holds the tasks, and each task keeps its id, plan time and
 * point name as public fields with getters.
 */
package com.dravevel.entity;

import java.util.List;

public class EleTaskFuture {
    public List<Task> datas;

    public List<Task> getDatas() {
        return datas;
    }

    public static class Task {
        public String taskId;
        public String planTime;
        public String pointName;

        public String getTaskId() {
            return taskId;
        }

        public String getPlanTime() {
            return planTime;
        }

        public String getPointName() {
            return pointName;
        }
    }
}
