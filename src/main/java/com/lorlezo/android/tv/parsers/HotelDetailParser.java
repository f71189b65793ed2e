/*
 * Fills one HotelDetailBean from XML hotel data. childParser feeds the input to the inner
 * HotelData parser, which, being a non-static inner class, writes straight into the outer
 * detailBean field instead of returning a result. A HotelModel.HotelData start tag creates the
 * bean and each recognised PH_ or PD_ tag copies its text into the matching setter; getDetailBean
 * reads the bean after childParser returns.
 */
package com.lorlezo.android.tv.parsers;

import android.text.TextUtils;

import com.lorlezo.android.tv.bean.HotelDetailBean;
import com.lorlezo.android.tv.webservice.Parser;

public class HotelDetailParser extends Parser {

    private HotelDetailBean detailBean;

    @Override
    public Object childParser(String input) throws Exception {
        HotelData hotelDataParser = new HotelData();
        hotelDataParser.setInput(input);
        hotelDataParser.parse();

        // No result is copied here; detailBean was already set by HotelData during parse, and
        // stays null if no HotelModel.HotelData tag appeared.
        return this;
    }

    public HotelDetailBean getDetailBean() {
        return detailBean;
    }

    class HotelData extends XmlParser {
        boolean flag = true;

        @Override
        public void onStartDocument() throws Exception {
        }

        @Override
        public void onStartTag() throws Exception {
            // Empty or null tag names return early, so none of the equals calls below run on a
            // null name.
            if (TextUtils.isEmpty(tagName)) {
                return;
            }
            
            // A second HotelModel.HotelData tag replaces the bean, so only the last hotel block's
            // fields survive; field tags before the first such tag throw because detailBean is
            // still null.
            if (tagName.equals("HotelModel.HotelData")) {
                detailBean = new HotelDetailBean();
            }

            if (tagName.equals("PH_NO")) {
                detailBean.setPH_NO(getText());
            }
            if (tagName.equals("PH_PP_ID")) {
                detailBean.setPH_PP_ID(getText());
            }
            if (tagName.equals("PH_PC_ID")) {
                detailBean.setPH_PC_ID(getText());
            }
            if (tagName.equals("PH_NAME")) {
                detailBean.setPH_NAME(getText());
            }

            if (tagName.equals("PH_DESC")) {
                detailBean.setPH_DESC(getText());
            }
            if (tagName.equals("PH_ADDRESS")) {
                detailBean.setPH_ADDRESS(getText());
            }
            if (tagName.equals("PH_MAP_INFO")) {
                detailBean.setPH_MAP_INFO(getText());
            }
            if (tagName.equals("PD_BAIDU_MAP")) {
                detailBean.setPD_BAIDU_MAP(getText());
            }
            if (tagName.equals("PH_GOOD_PL_COUNT")) {
                detailBean.setPH_GOOD_PL_COUNT(getText());
            }
            if (tagName.equals("PH_TEL")) {
                detailBean.setPH_TEL(getText());
            }
            if (tagName.equals("PH_FEN")) {
                detailBean.setPH_FEN(getText());
            }
            if (tagName.equals("PH_TIP")) {
                detailBean.setPH_TIP(getText());
            }

            if (tagName.equals("PH_SERVICE_SETTING")) {
                detailBean.setPH_SERVICE_SETTING(getText());
            }
            if (tagName.equals("PH_ROOT_SETTING")) {
                detailBean.setPH_ROOT_SETTING(getText());
            }
            if (tagName.equals("PH_ORDER_PRICE")) {
                detailBean.setPH_ORDER_PRICE(getText());
            }
            if (tagName.equals("PH_FEN_COUNT")) {
                detailBean.setPH_FEN_COUNT(getText());
            }

        }

        @Override
        public void onEndTag() throws Exception {

        }

        @Override
        public void onEndDocument() throws Exception {
        }

    }

}
