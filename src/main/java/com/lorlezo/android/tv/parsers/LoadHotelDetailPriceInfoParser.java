/*
 * Builds a list of LoadHotelDetailPriceInfoBean, one per room price entry in the XML. childParser
 * runs the inner HotelPriceInfo parser and then copies its list into the outer field for
 * getHotelPriceInfoList. A HotelModel.HotelPriceInfo start tag opens a bean; RoomTypeId,
 * RoomTypeName, the Price tags, MyPriceCode, Desc and CanBook fill it from getText; the matching
 * end tag appends it and clears the current bean.
 */
package com.lorlezo.android.tv.parsers;

import android.text.TextUtils;

import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class LoadHotelDetailPriceInfoParser extends Parser {

    private ArrayList<LoadHotelDetailPriceInfoBean> hotelPriceInfoList;

    @Override
    public Object childParser(String input) throws Exception {
        HotelPriceInfo infoParser = new HotelPriceInfo();
        infoParser.setInput(input);
        infoParser.parse();

        hotelPriceInfoList = infoParser.getHotelPriceInfoList();
        return this;
    }

    public ArrayList<LoadHotelDetailPriceInfoBean> getHotelPriceInfoList() {
        return hotelPriceInfoList;
    }

    class HotelPriceInfo extends XmlParser {

        /**
         * A separate list from the outer field of the same name; the outer field receives it only
         * once parse has returned.
         */
        ArrayList<LoadHotelDetailPriceInfoBean> hotelPriceInfoList = new ArrayList<LoadHotelDetailPriceInfoBean>();
        LoadHotelDetailPriceInfoBean hotelDetailPriceInfoBean = null;

        @Override
        public void onStartDocument() throws Exception {

        }

        @Override
        public void onStartTag() throws Exception {

            // Null or empty tag names return early so the equals checks below never run on a null
            // name.
            if (TextUtils.isEmpty(tagName)) {
                return;
            }

            if (tagName.equals("HotelModel.HotelPriceInfo")) {
                hotelDetailPriceInfoBean = new LoadHotelDetailPriceInfoBean();
            }

            if (tagName.equals("RoomTypeId")) {
                hotelDetailPriceInfoBean.setRoomTypeId(getText());
            }

            if (tagName.equals("RoomTypeName")) {
                hotelDetailPriceInfoBean.setRoomTypeName(getText());
            }

            if (tagName.equals("PriceList")) {
                hotelDetailPriceInfoBean.setPriceList(getText());
            }

            if (tagName.equals("PriceUser")) {
                hotelDetailPriceInfoBean.setPriceUser(getText());
            }

            if (tagName.equals("PriceVIP5")) {
                hotelDetailPriceInfoBean.setPriceVIP5(getText());
            }

            if (tagName.equals("PriceMy")) {
                hotelDetailPriceInfoBean.setPriceMy(getText());
            }

            if (tagName.equals("MyPriceCode")) {
                hotelDetailPriceInfoBean.setMyPriceCode(getText());
            }

            if (tagName.equals("Desc")) {
                hotelDetailPriceInfoBean.setDesc(getText());
            }

            // The CanBook text is passed through as a string unchanged.
            if (tagName.equals("CanBook")) {
                String text = getText();
                hotelDetailPriceInfoBean.setCanBook(text);
            }

        }

        @Override
        public void onEndTag() throws Exception {
            if (tagName.equals("HotelModel.HotelPriceInfo")) {
                hotelPriceInfoList.add(hotelDetailPriceInfoBean);
                // Clearing the current bean means a field tag between two price entries throws on
                // null rather than editing an entry already in the list.
                hotelDetailPriceInfoBean = null;
            }
        }

        @Override
        public void onEndDocument() throws Exception {

        }

        public ArrayList<LoadHotelDetailPriceInfoBean> getHotelPriceInfoList() {
            return hotelPriceInfoList;
        }

    }

}
