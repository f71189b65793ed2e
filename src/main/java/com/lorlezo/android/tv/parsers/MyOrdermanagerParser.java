/*
 * Reads XML order records into a list of MyOrderManagerBean. childParser runs the nested
 * GetOrdermanagerParser over the input and stores its list for getMyordermanagerlist. Each
 * CardOrder start tag begins an order; HotelName, room_order_id, room_type_name, order_status,
 * order_status_code, check_in_date, check_out_date and total_price fill it from getText; the
 * CardOrder end tag appends it.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class MyOrdermanagerParser extends Parser{

    private ArrayList<MyOrderManagerBean> myordermanagerlist;

    @Override
    public Object childParser(String input) throws Exception {
        GetOrdermanagerParser parser = new GetOrdermanagerParser();
        parser.setInput(input);
        parser.parse();
        myordermanagerlist = parser.getMyordermanagerlist();
        return this;
    }

    public ArrayList<MyOrderManagerBean> getMyordermanagerlist() {
        return myordermanagerlist;
    }

    static class GetOrdermanagerParser extends XmlParser {
        /**
         * An input with no CardOrder tags yields an empty list, not null, because the list is
         * created up front.
         */
        ArrayList<MyOrderManagerBean> myordermanagerlist = new ArrayList<MyOrderManagerBean>();
        MyOrderManagerBean temp = null;

        @Override
        public void onStartDocument() throws Exception {

        }

        @Override
        public void onStartTag() throws Exception {
            // Field tags are matched with separate ifs; since the names are distinct, only one
            // setter runs per start tag, and any of them throws if no CardOrder has opened yet.
            if (tagName.equals("CardOrder")) {
                temp = new MyOrderManagerBean();
            }


            if(tagName.equals("HotelName")){
                temp.setHotelName(getText());
            }

            if(tagName.equals("room_order_id")){
                temp.setRoom_order_id(getText());
            }

            if(tagName.equals("room_type_name")){
                temp.setRoom_type_name(getText());
            }

            if(tagName.equals("order_status")){
                temp.setOrder_status(getText());
            }

            if(tagName.equals("order_status_code")){
                temp.setOrder_status_code(getText());
            }

            if(tagName.equals("check_in_date")){
                temp.setCheck_in_date(getText());
            }

            if(tagName.equals("check_out_date")){
                temp.setCheck_out_date(getText());
            }

            if(tagName.equals("total_price")){
                temp.setTotal_price(getText());
            }


        }

        @Override
        public void onEndTag() throws Exception {
            if (tagName.equals("CardOrder")) {
                myordermanagerlist.add(temp);
                // Resetting temp to null stops a later stray field tag from changing an order
                // already in the list; it throws instead.
                temp = null;
            }

        }

        @Override
        public void onEndDocument() throws Exception {

        }

        public ArrayList<MyOrderManagerBean> getMyordermanagerlist() {
            return myordermanagerlist;
        }
    }
}
