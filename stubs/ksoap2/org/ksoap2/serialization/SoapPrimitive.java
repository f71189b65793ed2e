// Stand-in for the ksoap2 library (not served by any registry here), written from its callers.
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String value;

	/**
	 * ksoap2's constructor also takes a namespace and a name.
	 */
	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
