/*
 * Immutable result that NetCallback hands to onResponse(HttpResultBean) when a bean class is set:
 * the answer's code, its message and its "datas" array parsed into beans of that class.
 */
package com.dravevel.net_module;

import java.util.List;

public class HttpResultBean {

    private final int code;
    private final String message;
    private final List datas;

    public HttpResultBean(int code, String message, List datas) {
        this.code = code;
        this.message = message;
        this.datas = datas;
    }

    public List getDatas() {
        return datas;
    }

    @Override
    public String toString() {
        return "HttpResultBean{code=" + code + ", message=" + message + ", datas=" + datas + "}";
    }
}
