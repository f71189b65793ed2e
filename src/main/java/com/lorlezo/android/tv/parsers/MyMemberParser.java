/*
 * Parses XML into a list of MyMemberCardBean. childParser runs the nested GetMyMemberParser and
 * copies its list for getMyMemberCardList. A CardWithP_M start tag creates a card; MC_NO,
 * CardTypeID, CardTypeName, CardPriceName, IsMoneyCard, Fen, Money and CardDesc fill it; the
 * CardWithP_M end tag adds it.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.MyMemberCardBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class MyMemberParser extends Parser {

    private ArrayList<MyMemberCardBean> myMemberCardList;

    @Override
    public Object childParser(String input) throws Exception {

        GetMyMemberParser parser = new GetMyMemberParser();
        parser.setInput(input);
        parser.parse();
        myMemberCardList = parser.getMyMemberCardList();

        return this;
    }

    public ArrayList<MyMemberCardBean> getMyMemberCardList() {
        return myMemberCardList;
    }

    static class GetMyMemberParser extends XmlParser {
        ArrayList<MyMemberCardBean> myMemberCardList = new ArrayList<MyMemberCardBean>();
        MyMemberCardBean temp = null;

        @Override
        public void onStartDocument() throws Exception {

        }

        @Override
        public void onStartTag() throws Exception {
            // The else-if chain stops at the first match, so each start tag triggers at most one
            // setter; a field tag before any CardWithP_M finds temp null and throws.
            if (tagName.equals("CardWithP_M")) {
                temp = new MyMemberCardBean();
            } else if (tagName.equals("MC_NO")) {
                temp.setMC_NO(getText());
            } else if (tagName.equals("CardTypeID")) {
                temp.setCardTypeID(getText());
            } else if (tagName.equals("CardTypeName")) {
                temp.setCardTypeName(getText());
            } else if (tagName.equals("CardPriceName")) {
                temp.setCardPriceName(getText());
            } else if (tagName.equals("IsMoneyCard")) {
                temp.setIsMoneyCard(getText());
            } else if (tagName.equals("Fen")) {
                temp.setFen(getText());
            } else if (tagName.equals("Money")) {
                temp.setMoney(getText());
            } else if ("CardDesc".equals(tagName)) {
                temp.setCardDesc(getText());
            }
        }

        @Override
        public void onEndTag() throws Exception {
            if (tagName.equals("CardWithP_M")) {
                // temp is left pointing at the added card, so field tags after this end tag but
                // before the next CardWithP_M would change that card in place.
                myMemberCardList.add(temp);
            }
        }

        @Override
        public void onEndDocument() throws Exception {

        }

        public ArrayList<MyMemberCardBean> getMyMemberCardList() {
            return myMemberCardList;
        }
    }
}
