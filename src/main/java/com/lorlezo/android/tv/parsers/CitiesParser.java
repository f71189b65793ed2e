/*
 * Reads XML into a list of City. childParser runs the nested GetCitiesParser over the input and
 * keeps its list for getCities. A HotelModel.City start tag opens a new City, CityID, CityName and
 * SName fill it (SName goes to setPrinceName), and the matching end tag appends it to the list.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.City;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class CitiesParser extends Parser {
    private ArrayList<City> cities;

    @Override
    public Object childParser(String input) throws Exception {
        
        GetCitiesParser parser = new GetCitiesParser();
        parser.setInput(input);
        parser.parse();
        cities = parser.getCities();
        
        return this;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    static class GetCitiesParser extends XmlParser {
        ArrayList<City> cities = new ArrayList<City>();
        City temp = null;

        @Override
        public void onStartDocument() throws Exception {

        }

        @Override
        public void onStartTag() throws Exception {
            if (tagName.equals("HotelModel.City")) {
                temp = new City();
            }

            if (tagName.equals("CityID")) {
                temp.setCityId(getText());
            }

            if (tagName.equals("CityName")) {
                temp.setCityName(getText());
            }
            if (tagName.equals("SName")) {
                temp.setPrinceName(getText());
            }
            
        }

        @Override
        public void onEndTag() throws Exception {
            if (tagName.equals("HotelModel.City")) {
                cities.add(temp);
              // Clearing the current city after adding it means a stray CityID, CityName or SName
              // tag between cities throws instead of overwriting the city already in the list.
              temp = null;
            }
        }

        @Override
        public void onEndDocument() throws Exception {

        }

        public ArrayList<City> getCities() {
            return cities;
        }

    }
}
