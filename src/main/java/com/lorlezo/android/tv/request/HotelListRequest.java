/*
 * Builds the hotel-search call to remote method SearchHotelMobileNew2, whose reply goes to
 * HotelListParser. Fourteen search fields start from defaults: stay dates from PodinnDefault, page
 * 1 of 50, and xml data. One of three constructors replaces some of those defaults. Setters can
 * then change paging, hotel name, dates and plorder before getParams copies every search field
 * into a new map. Field initializers run before any constructor body, so constructor assignments
 * always win over the defaults.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.HotelListParser;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

public class HotelListRequest implements Request {

    private String city = "0";
    private String mapGPS = "";
    private String area = "0";
    private String areaType = "0";
    private String dataType = "xml";
    private String fun;
    private String priceCode = "240_VIP9";
    /**
     * Evaluated when the object is built, so the default stay dates are whatever PodinnDefault
     * returns at construction, not at send time.
     */
    private String start = PodinnDefault.getInTime();
    private String end = PodinnDefault.getLeaveTime();
    private String pageIndex = "1";
    private String pageSize = "50";
    private String hotelName = "";
    private String plorder = "0";
    private String porder = "0";

    private PodinnActivity activity;

    /**
     * Leaves fun null, so getParams sends the fun key with a null value; all other fields keep
     * their defaults apart from city.
     */
    public HotelListRequest(PodinnActivity activity) {
        this.activity = activity;
        // Replaces the city "0" default with the stored default city.
        city = PodinnDefault.getDefaultCity(activity).get("cityID");
    }

    /**
     * Keeps city at "0" rather than looking up the default city, unlike the one-argument
     * constructor.
     */
    public HotelListRequest(PodinnActivity activity, String fun) {
        this.activity = activity;
        this.fun = fun;
    }

    /**
     * Replaces nine defaults at once; porder is passed before plorder, and since both are strings,
     * swapping them would compile and exchange the two values sent.
     */
    public HotelListRequest(PodinnActivity activity, String city, String mapGPS, String area, String areaType, String start, String end, String fun, String porder, String plorder) {
        this.activity = activity;

        this.city = city;
        this.mapGPS = mapGPS;
        this.area = area;
        this.areaType = areaType;
        this.start = start;
        this.end = end;
        this.fun = fun;
        this.porder = porder;
        this.plorder = plorder;
    }

    @Override
    public HashMap<String, String> getParams() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("city", city);
        // The mapGPS field goes out under the key map.
        map.put("map", mapGPS);
        map.put("area", area);
        map.put("areaType", areaType);
        map.put("dataType", dataType);
        map.put("fun", fun);
        map.put("priceCode", priceCode);
        map.put("start", start);
        map.put("end", end);
        map.put("pageSize", pageSize);
        map.put("hotelName", hotelName);
        map.put("pageIndex", pageIndex);
        map.put("porder", porder);
        map.put("plorder", plorder);

        return map;
    }

    @Override
    public String getMethodName() {
        return "SearchHotelMobileNew2";
    }

    @Override
    public Parser getParser() {
        return new HotelListParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

    /**
     * Paging values are strings: after setPageIndex("2"), the next getParams sends pageIndex 2
     * alongside the pageSize of 50.
     */
    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setPlorder(String plorder) {
        this.plorder = plorder;
    }
}
