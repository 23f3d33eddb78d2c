/*
 * A bean for the event detail answer: a top-level data object nests the event's integer status and
 * eventAccessory string, each behind a getter and setter.
 */
package com.dravevel.entity;

/** The answer of the event detail: its "data" is the event. */
public class EleManagerXq {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * status stays 0 when it is never set, because int fields default to zero.
         */
        private int status;
        private String eventAccessory;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getEventAccessory() {
            return eventAccessory;
        }

        public void setEventAccessory(String eventAccessory) {
            this.eventAccessory = eventAccessory;
        }
    }
}
