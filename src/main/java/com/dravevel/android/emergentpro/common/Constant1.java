package com.dravevel.android.emergentpro.common;

public class Constant1 {
    /**
     * The API server: the system property "emergent.server", by default the stand-in on this machine.
     */
    public static final String URL = System.getProperty("emergent.server", "http://localhost:8787/");

    public static final String HOTELLISTURL = URL + "api/list?kind=hotel";
    public static final String TRAVELLISTURL = URL + "api/list?kind=agency";
    public static final String SCENERYLISTURL = URL + "api/list?kind=scenery";
    /** Culture venues. */
    public static final String CULTURELISTURL2 = URL + "api/list?kind=venue";
    public static final String RECREATIONLISTURL = URL + "api/list?kind=recreation";
    /** Museums: their rows come under "datas". */
    public static final String CULTURELISTURL = URL + "api/list?kind=museum";
    public static final String GUIDELISTURL = URL + "api/list?kind=guide";
    public static final String BUSLISTURL = URL + "api/list?kind=bus";
    public static final String DETAILURL = URL + "api/detail";
}
