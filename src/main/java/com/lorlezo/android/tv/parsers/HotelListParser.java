/*
 * Parses XML into a list of HotelListBean, each carrying its own list of HotelListTagsBean tags.
 * childParser runs the inner HotelMListParser, then takes its hotel list; the count is written
 * straight into the outer count field by the inner parser during parse. Start tags open a hotel or
 * tag bean and fill their fields; end tags close a tag into the pending tag list, or close a hotel
 * by attaching that list and adding the hotel.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.HotelListBean;
import com.lorlezo.android.tv.bean.HotelListTagsBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class HotelListParser extends Parser {

    private ArrayList<HotelListBean> hotelList;
    /**
     * Set only from a Count start tag during parsing, so it stays null when the XML has none; the
     * last Count tag seen wins.
     */
    private String count;

    public ArrayList<HotelListBean> getHotelList() {
        return hotelList;
    }

    @Override
    public Object childParser(String input) throws Exception {
        HotelMListParser hotel = new HotelMListParser();
        hotel.setInput(input);
        hotel.parse();
        hotelList = hotel.getHotelList();

        return this;
    }

    public String getCount() {
        return count;
    }

    class HotelMListParser extends XmlParser {

        private ArrayList<HotelListBean> hotelList = new ArrayList<HotelListBean>();
        private HotelListBean hotelListBean = null;

        /**
         * Tags gathered since the last hotel closed; they all go to the next hotel whose end tag
         * arrives.
         */
        private ArrayList<HotelListTagsBean> customLinkTagList = new ArrayList<HotelListTagsBean>();
        private HotelListTagsBean customLinkTagBean = null;

        @Override
        public void onStartDocument() throws Exception {
        }

        @Override
        public void onStartTag() throws Exception {

            if (tagName.equals("HotelMList")) {
                hotelListBean = new HotelListBean();
            }

            if ("Count".equals(tagName)) {
                count = getText();
            }

            if (tagName.equals("PH_ORDER_PRICE")) {
                hotelListBean.setPH_ORDER_PRICE(getText());
            }
            if (tagName.equals("PH_PIC_PATH")) {
                hotelListBean.setPH_PIC_PATH(getText());
            }
            if (tagName.equals("PH_GOOD_PL_COUNT")) {
                hotelListBean.setPH_GOOD_PL_COUNT(getText());
            }
            if (tagName.equals("PH_FEN_COUNT")) {
                hotelListBean.setPH_FEN_COUNT(getText());
            }
            if (tagName.equals("PH_NAME")) {
                hotelListBean.setPH_NAME(getText());
            }
            if (tagName.equals("PH_NO")) {
                hotelListBean.setPH_NO(getText());
            }
            if (tagName.equals("PH_ADDRESS")) {
                hotelListBean.setPH_ADDRESS(getText());
            }
            if (tagName.equals("PD_BAIDU_MAP")) {
                hotelListBean.setPD_BAIDU_MAP(getText());
            }

            // KeyID, Title, ImagePath, CustomPic and CL_DESC need this bean to exist first, or
            // their setter call throws on null.
            if (tagName.equals("HomeModel.CustomLinkTag")) {
                customLinkTagBean = new HotelListTagsBean();
            }
            if (tagName.equals("KeyID")) {
                customLinkTagBean.setKeyID(getText());
            }
            if (tagName.equals("Title")) {
                customLinkTagBean.setTitle(getText());
            }
            if (tagName.equals("ImagePath")) {
                customLinkTagBean.setImagePath(getText());
            }
            if (tagName.equals("CustomPic")) {
                customLinkTagBean.setCustomPic(getText());
            }
            if (tagName.equals("CL_DESC")) {
                customLinkTagBean.setCL_DESC(getText());
            }
        }

        @Override
        public void onEndTag() throws Exception {
            if (tagName.equals("HomeModel.CustomLinkTag")) {
                customLinkTagList.add(customLinkTagBean);
                customLinkTagBean = null;
            }

            // startsWith already covers the exact match, so any end tag whose name begins with
            // HotelMList closes the current hotel; if no hotel is open, hotelListBean is null and
            // this throws.
            if (tagName.equals("HotelMList")
                    || tagName.startsWith("HotelMList")) {
                hotelListBean.setHotelTags(customLinkTagList);

                // A fresh list is started rather than clearing the old one, because the old list
                // now belongs to the hotel just closed; two hotels with 2 and 1 tags keep separate
                // lists of sizes 2 and 1.
                customLinkTagList = new ArrayList<HotelListTagsBean>();

                hotelList.add(hotelListBean);
                hotelListBean = null;
            }
        }

        @Override
        public void onEndDocument() throws Exception {

        }

        public ArrayList<HotelListBean> getHotelList() {
            return hotelList;
        }
    }

}
