/*
 * Deserializes a JSON array string into a list of BannerBean with Gson, stores it, and returns
 * this; getBanners returns null until childParser has run.
 */
package com.lorlezo.android.tv.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.tv.bean.BannerBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BannerParser extends Parser {
    private ArrayList<BannerBean> banners;
    
    @Override
    public Object childParser(String input) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which ArrayList.class
        // alone would lose.
        Type objectType = new TypeToken<ArrayList<BannerBean>>() {
        }.getType();
        banners = gson.fromJson(input, objectType);
        return this;
    }
    
    public ArrayList<BannerBean> getBanners() {
        return banners;
    }
}
