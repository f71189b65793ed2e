/*
 * Parses a voucher list response into one MyvouchBean per MemberModel.Voucher element, taking
 * number, type, limit, dates, availability and remark from PV_* child tags. A Count tag is stored
 * in the static count field, which all instances share. childParser creates a new inner parser per
 * call and keeps the list it built.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.MyvouchBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class MyvouchParser extends Parser {
	public static String count = "";
	private ArrayList<MyvouchBean> myvouchlist;

	@Override
	public Object childParser(String xmlData) throws Exception {
		GetMyvouchParser myvouchParser = new GetMyvouchParser();
		myvouchParser.setInput(xmlData);
		myvouchParser.parse();
		myvouchlist = myvouchParser.getMyvouchlist();
		return this;
	}

	public ArrayList<MyvouchBean> getMyvouchlist() {
		return myvouchlist;
	}

	static class GetMyvouchParser extends XmlParser {
		ArrayList<MyvouchBean> myvouchlist = new ArrayList<MyvouchBean>();
		MyvouchBean temp = null;

		@Override
		public void onStartTag() throws Exception {
			// Checked apart from the chain below; Count matches none of that chain's names, so it
			// only sets count.
			if (tagName.equals("Count")) {
				count = getText();
			}
			if (tagName.equals("MemberModel.Voucher")) {
				temp = new MyvouchBean();
			} else if (tagName.equals("PV_NO")) {
				temp.setPV_NO(getText());
			} else if (tagName.equals("PV_TYPE")) {
				temp.setPV_TYPE(getText());
			} else if (tagName.equals("PV_USE_LIMIT")) {
				temp.setPV_USE_LIMIT(getText());
			} else if (tagName.equals("PV_START_DATE")) {
				temp.setPV_START_DATE(getText());
			} else if (tagName.equals("PV_END_DATE")) {
				temp.setPV_END_DATE(getText());
			} else if (tagName.equals("PV_AVAILABLE")) {
				temp.setPV_AVAILABLE(getText());
			} else if ("PV_REMARK".equals(tagName)) {
				temp.setPV_REMARK(getText());
			}
		}

		@Override
		public void onEndTag() throws Exception {
			if (tagName.equals("MemberModel.Voucher")) {
				// Adds the bean built since the matching start tag; the next Voucher start tag
				// replaces temp with a new bean.
				myvouchlist.add(temp);
			}
		}

		@Override
		public void onStartDocument() throws Exception {
		}

		@Override
		public void onEndDocument() throws Exception {
		}

		public ArrayList<MyvouchBean> getMyvouchlist() {
			return myvouchlist;
		}
	}
}
