/*
 * Deserializes a JSON array into a list of CardsBean through Gson; childParser stores the list and
 * returns the parser, so getCards is read after that call.
 */
package com.lorlezo.android.tv.parsers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.tv.bean.CardsBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CardsParser extends Parser {
    private ArrayList<CardsBean> cards;
    
    @Override
    public Object childParser(String input) {
        Gson gson = new Gson();
        Type objectType = new TypeToken<ArrayList<CardsBean>>() {
        }.getType();
        cards = gson.fromJson(input, objectType);
        return this;
    }
    
    public ArrayList<CardsBean> getCards() {
        return cards;
    }
}
