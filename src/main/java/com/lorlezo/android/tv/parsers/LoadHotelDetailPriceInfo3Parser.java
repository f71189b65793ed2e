/*
 * Deserializes a single JSON object into LoadHotelDetailPriceInfo3Bean with Gson, stores it, and
 * returns this so getLoadHotelDetailPriceInfo3Bean can be read after childParser.
 */
package com.lorlezo.android.tv.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfo3Bean;
import com.lorlezo.android.tv.webservice.Parser;

import java.lang.reflect.Type;

public class LoadHotelDetailPriceInfo3Parser extends Parser {

    private LoadHotelDetailPriceInfo3Bean loadHotelDetailPriceInfo3Bean;

    @Override
    public Object childParser(String input) {
        Gson gson = new Gson();
        // The TypeToken wraps a non-generic class, so it yields the same type as
        // LoadHotelDetailPriceInfo3Bean.class.
        Type objectType = new TypeToken<LoadHotelDetailPriceInfo3Bean>() {
        }.getType();
        loadHotelDetailPriceInfo3Bean = gson.fromJson(input, objectType);

        return this;
    }

    public LoadHotelDetailPriceInfo3Bean getLoadHotelDetailPriceInfo3Bean() {
        return loadHotelDetailPriceInfo3Bean;
    }

}
