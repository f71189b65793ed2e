/*
 * Row for one of the user's member cards. It shows the type name, a discount taken from the card's
 * price name, the card number, the balance and points, and the description.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyMemberCardBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.my_card_list_item)
public class MyCardListItemView extends RelativeLayout {

	public MyCardListItemView(Context context) {
		super(context);
		this.context = context;

	}

	Context context;
	@ViewById
	TextView cardTypeName;
	@ViewById
	TextView discountValue;
	@ViewById
	TextView cardId;
	@ViewById
	TextView money;
	@ViewById
	TextView cardDesc;

	public void bind(MyMemberCardBean myMemberCardBean) {
		cardTypeName.setText(myMemberCardBean.getCardTypeName());

		// A null price name becomes empty, so the hyphen search below never sees null and the
		// discount shows just "-".
		String price = "";
		if (myMemberCardBean.getCardPriceName() != null) {
			price = myMemberCardBean.getCardPriceName();
		}

		// Shows the text after the first hyphen with a minus sign, e.g. "8-9" displays "-9"; without
		// a hyphen the whole text.
		int index = price.indexOf("-");

		if (index < 0) {

			index = -1;
		}

		// an empty price has nothing after the index
		String cardprice = price.length() >= index + 1
				? price.substring(index + 1, price.length()) : "";

		discountValue.setText("-" + cardprice);
		cardId.setText("会员卡号："+myMemberCardBean.getMC_NO());

		
		// Balance and points are spliced into HTML so that a font tag can colour each one.
		// Html.fromHtml turns the tags into styled text, and it would also parse any markup inside
		// the values.
		String fens = "余额：<font color='#ffcc00'>" + myMemberCardBean.getMoney()
				+ "</font> 元      积分：<font color='#ffcc00'>" + myMemberCardBean.getFen()
				+ "</font> 分";

		money.setText(Html.fromHtml(fens));
		cardDesc.setText(myMemberCardBean.getCardDesc());
	}

}
