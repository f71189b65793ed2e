// Stand-in for the ksoap2 library (not served by any registry here), written from its callers.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/** Writes the SOAP 1.1 request and reads the first element of the reply's response as text. */
public class SoapSerializationEnvelope extends SoapEnvelope {

	/** .NET style: the method's namespace is the default one, so its parameters share it. */
	public boolean dotNet;

	private SoapObject bodyOut;
	private SoapPrimitive response;
	private String fault;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The text of the reply's result element; null when the response has none. */
	public Object getResponse() throws IOException {
		// A fault surfaces as a plain IOException carrying the faultstring, where ksoap2 throws
		// SoapFault, an IOException subclass.
		if (fault != null) {
			throw new IOException(fault);
		}
		return response;
	}

	public void write(OutputStream out) throws IOException {
		Writer w = new OutputStreamWriter(out, "UTF-8");
		String tag = dotNet ? bodyOut.name : "n0:" + bodyOut.name;
		w.write("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"" + ENV + "\"><soap:Body>");
		w.write("<" + tag + (dotNet ? " xmlns=\"" : " xmlns:n0=\"") + escape(bodyOut.namespace) + "\">");
		for (int i = 0; i < bodyOut.names.size(); i++) {
			String name = bodyOut.names.get(i);
			Object value = bodyOut.values.get(i);
			if (value == null) {
				w.write("<" + name + " xsi:nil=\"true\" />");
			} else {
				w.write("<" + name + ">" + escape(value.toString()) + "</" + name + ">");
			}
		}
		w.write("</" + tag + "></soap:Body></soap:Envelope>");
		w.flush();
	}

	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser p = factory.newPullParser();
		p.setInput(in, null);
		response = null;
		fault = null;
		p.nextTag();
		p.require(XmlPullParser.START_TAG, ENV, "Envelope");
		p.nextTag();
		p.require(XmlPullParser.START_TAG, ENV, "Body");
		p.nextTag();
		if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
			fault = "SOAP fault";
			int depth = p.getDepth();
			while (p.next() != XmlPullParser.END_TAG || p.getDepth() > depth) {
				if (p.getEventType() == XmlPullParser.START_TAG && "faultstring".equals(p.getName())) {
					fault = p.nextText();
				}
			}
		} else if (p.nextTag() == XmlPullParser.START_TAG) {
			// A result element with child elements makes nextText throw here, where ksoap2 would
			// return it as a SoapObject.
			response = new SoapPrimitive(p.nextText());
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
