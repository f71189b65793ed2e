/*
 * Holds one voucher choice. value and text are the pair a chooser needs to show a label and to
 * remember which entry was picked. spec stays false unless a parser sets it, and selected keeps
 * the reply's marker as a String with no getter.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * A voucher choice from ChooseVouchParser or ChoosesepicvouchParser; spec marks the special
 * (privilege) ones. The value is "code_type". Serializable because the list goes to
 * ChooseCouponDialogFragment as a fragment argument.
 */
public class SelectListItem implements Serializable {
	private String value;
	private String text;
	private String selected;
	private boolean spec;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public boolean isSpec() {
		return spec;
	}

	public void setSpec(boolean spec) {
		this.spec = spec;
	}
}
