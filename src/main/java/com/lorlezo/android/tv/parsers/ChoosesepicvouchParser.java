/*
 * Parses XML into SelectListItem objects the same way as the plain voucher list, except each item
 * is created with its spec flag set to true. childParser drives the nested GetChoosesepicVouch
 * through setInput and parse, then keeps its list for getSelectListItem. Items are started on a
 * SelectListItem start tag, filled from Value, Text and Selected tags, and appended on the
 * matching end tag.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.SelectListItem;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class ChoosesepicvouchParser extends Parser{

    private ArrayList<SelectListItem> selectListItem;

    @Override
    public Object childParser(String input) throws Exception {
        GetChoosesepicVouch parser = new GetChoosesepicVouch();
        parser.setInput(input);
        parser.parse();
        selectListItem = parser.getSelectListItem();
        return this;
    }

    public ArrayList<SelectListItem> getSelectListItem() {
        return selectListItem;
    }

    static class GetChoosesepicVouch extends XmlParser {
        ArrayList<SelectListItem> selectListItem = new ArrayList<SelectListItem>();
        /**
         * Item being filled; it is only replaced on the next SelectListItem start tag, so a field
         * tag that comes before the first item tag finds it null and throws.
         */
        SelectListItem temp = null;

        @Override
        public void onStartDocument() throws Exception {

        }

        @Override
        public void onStartTag() throws Exception {
            if (tagName.equals("SelectListItem")) {
                temp = new SelectListItem();
                // every item from this list is flagged as special
                temp.setSpec(true);
            }

            if (tagName.equals("Value")) {
                temp.setValue(getText());
            }

            if (tagName.equals("Text")) {
                temp.setText(getText());
            }

            if (tagName.equals("Selected")) {
                temp.setSelected(getText());
            }
        }

        @Override
        public void onEndTag() throws Exception {
            if (tagName.equals("SelectListItem")) {
                selectListItem.add(temp);
            }
        }

        @Override
        public void onEndDocument() throws Exception {

        }

        public ArrayList<SelectListItem> getSelectListItem() {
            return selectListItem;
        }
    }

}
