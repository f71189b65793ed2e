/*
 * Feeds the response text to a pull-parser subclass that collects member entries with email,
 * mobile and name, then keeps that list for the caller. The inner parser owns the list while
 * parsing, and childParser copies the reference out once parse returns.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

/**
 * Builds one MyPodinBean per MemberModel.Member element. childParser returns this, so callers read
 * the list through getMyPodinBeanList.
 */
public class MyPodinParser extends Parser {
	private ArrayList<MyPodinBean> myPodinBeanList;

	@Override
	public Object childParser(String xmlData) throws Exception {
		// A fresh inner parser is made per call, so each response starts with an empty list.
		GetMyPodinParser myPodinParser = new GetMyPodinParser();
		myPodinParser.setInput(xmlData);
		myPodinParser.parse();
		myPodinBeanList = myPodinParser.getMyPodinBeanList();
		return this;
	}

	public ArrayList<MyPodinBean> getMyPodinBeanList() {
		return myPodinBeanList;
	}

	static class GetMyPodinParser extends XmlParser {
		ArrayList<MyPodinBean> myPodinBeanList = new ArrayList<MyPodinBean>();
		MyPodinBean temp = null;

		@Override
		public void onStartTag() throws Exception {
			if (tagName.equals("MemberModel.Member")) {
				temp = new MyPodinBean();
			}
			// Field tags must sit inside a MemberModel.Member element, because temp is null before
			// one opens and the setter would throw.
			if (tagName.equals("PM_EMAIL")) {
				temp.setPM_EMAIL(getText());
			}
			if (tagName.equals("PM_MOBILE")) {
				temp.setPM_MOBILE(getText());
			}
			if (tagName.equals("PM_NAME")) {
				temp.setPM_NAME(getText());
			}
		}

		@Override
		public void onEndTag() throws Exception {
			if (tagName.equals("MemberModel.Member")) {
				myPodinBeanList.add(temp);
				temp = null;
			}
		}

		@Override
		public void onStartDocument() throws Exception {
		}

		@Override
		public void onEndDocument() throws Exception {
		}

		public ArrayList<MyPodinBean> getMyPodinBeanList() {
			return myPodinBeanList;
		}
	}
}
