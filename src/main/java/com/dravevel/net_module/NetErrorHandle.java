package com.dravevel.net_module;

public interface NetErrorHandle {

    /** type: the answer's non-zero code, or -1 when the request failed. */
    void commonHandler(String msg, int type);
}
