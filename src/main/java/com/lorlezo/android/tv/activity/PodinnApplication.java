/*
 * Holds a static handle to the running Application, set in onCreate, plus app-wide shared state: a
 * cookie jar that starts as null and two calendars with a yyyy-MM-dd formatter.
 */
package com.lorlezo.android.tv.activity;

import android.app.Application;

import com.sonalb.net.http.cookie.CookieJar;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PodinnApplication extends Application {
    private static PodinnApplication sInstance;
    public static CookieJar cookieJar = null;

    public static final Calendar inCalendar = Calendar.getInstance();
    public static final Calendar leaveCalendar = Calendar.getInstance();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static PodinnApplication getInstance() {
        // Returns null until onCreate has run.
        return sInstance;
    }
}
