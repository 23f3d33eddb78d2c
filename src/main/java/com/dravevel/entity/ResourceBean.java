/*
 * Body of the scenic/getResource answer that Api.getResource parses with fastjson: a result code
 * and a list of DatasBean entries, each pairing a resource name with its count. fastjson fills
 * both levels through the setters, which is why DatasBean is a static nested class.
 */
package com.dravevel.entity;

import java.util.List;

/** The scenic area's resources and their counts. */
public class ResourceBean {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
