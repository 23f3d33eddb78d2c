package com.dravevel.util;

public class Consts {

    /** The user type of a patrol guard. */
    public static final String GuidType = "appUserType3";

    public static final String EleId = "eleId";
    public static final String EleStuts = "eleStatus";
    public static final String ELELISTTYPE = "eleListType";
    /** List type of the security events; any other value lists the collected events. */
    public static final String ELEANBAO = "anbao";

    public static final String STATISTICS_HTML_URL = "http://api.scenic.example/html/statistics.html";

    /** "mPageType" of ComplaintManagementActivity: the dispatcher's page (leaders) and the handler's. */
    public static final String COMPLAINT_DISPATCHER = "1";
    public static final String COMPLAINT_HANDLER = "2";
}
