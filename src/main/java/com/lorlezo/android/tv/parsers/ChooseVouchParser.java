/*
 * Builds a list of SelectListItem from XML. childParser hands the input to the nested
 * GetChooseVouch, runs parse, then copies its finished list into this parser's field for
 * getSelectListItem. The nested parser creates an item when tagName is SelectListItem, fills
 * Value, Text and Selected into the current item, and appends it when the SelectListItem end tag
 * arrives.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.SelectListItem;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class ChooseVouchParser extends Parser {
    
    private ArrayList<SelectListItem> selectListItem;

    @Override
    public Object childParser(String input) throws Exception {

        GetChooseVouch parser = new GetChooseVouch();
        parser.setInput(input);
        parser.parse();
        selectListItem = parser.getSelectListItem();

        return this;
    }

    public ArrayList<SelectListItem> getSelectListItem() {
        return selectListItem;
    }

    static class GetChooseVouch extends XmlParser {
        ArrayList<SelectListItem> selectListItem = new ArrayList<SelectListItem>();
        /**
         * Stays pointing at the last item after it is added; a Value, Text or Selected tag seen
         * before any SelectListItem tag finds it null and throws.
         */
        SelectListItem temp = null;

        @Override
        public void onStartDocument() throws Exception {

        }

        @Override
        public void onStartTag() throws Exception {
            if (tagName.equals("SelectListItem")) {
                temp = new SelectListItem();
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
