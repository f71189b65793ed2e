/*
 * Base for the response parsers: it takes text or a stream, runs an Android pull parser over it,
 * and calls the subclass hooks for each start and end tag, exposing the current tag name in a
 * shared field. Callers must call setInput before parse, and parse closes the stream when it is
 * done.
 */
package com.lorlezo.android.tv.parsers;

import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public abstract class XmlParser {
	// 类定义
	protected XmlPullParser parser = null;

	// 属性
	protected String tagName;
	protected String tagNamespace;
	protected InputStream is;
	protected int level;

	private void init() {
		if (parser == null) {
			parser = Xml.newPullParser();
		}
	}

	private void setInput() throws Exception {
		init();
		parser.setInput(is, "utf-8");
	}

	// input设置
	public void setInput(InputStream is) throws Exception {
		this.is = is;
		setInput();
	}

	public synchronized void setInput(String source) throws Exception {
		if (source != null) {
			InputStream is = new BufferedInputStream(
					new ByteArrayInputStream(source.getBytes()));// 读取byte[]数组并缓冲
			setInput(is);
		}
	}

	/**
	 * nextText moves the parser to this element's end tag, so the loop's next() steps past it and
	 * onEndTag is not called for that element. On failure, for example when the element has child
	 * elements, the result is "".
	 */
	protected String getText() {
		String text = "";
		try {
			text = parser.nextText();
		} catch (Exception e) {
			// no text content: fall back to an empty string
		}
		return text;
	}

	public void parse() throws Exception {
		level = 0;
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {// 跳出解析
				tagName = parser.getName();
				tagNamespace = parser.getNamespace();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:

					onStartDocument();
					break;
				case XmlPullParser.START_TAG:
					level++;
					onStartTag();
					break;
				case XmlPullParser.END_TAG:
					onEndTag();
					level--;
					break;
				case XmlPullParser.END_DOCUMENT:
					onEndDocument();
					break;
				}
				eventType = parser.next();
			}
			// Runs once, after the loop ends at END_DOCUMENT.
			onEndDocument();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			is.close();
		}
	}

	public abstract void onStartTag() throws Exception;

	public abstract void onEndTag() throws Exception;

	public abstract void onStartDocument() throws Exception;

	public abstract void onEndDocument() throws Exception;
}
