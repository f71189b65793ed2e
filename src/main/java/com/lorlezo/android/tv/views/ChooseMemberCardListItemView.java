/*
 * Selection row with a name on the left and a check image on the right. Each bind overload shows
 * the image only when the row's code matches the code passed in. One overload handles member
 * cards; the other handles coupon or privilege entries whose value holds an id before an
 * underscore.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.CardsBean;
import com.lorlezo.android.tv.bean.SelectListItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.choose_member_card_list_item)
public class ChooseMemberCardListItemView extends RelativeLayout {

	public ChooseMemberCardListItemView(Context context) {
		super(context);
		this.context = context;
	}

	Context context;
	@ViewById
	TextView leftText;
	@ViewById
	ImageView rightSelectedImage;

	public void bind(CardsBean cardsBean,String memberCode) {

		leftText.setText(cardsBean.getCardTypeName());
		
		String code = cardsBean.getMC_NO();
		
		// A null memberCode means no card is selected, so the image is hidden.
		if (memberCode != null && memberCode.equals(code)) {

			ViewUtils.setGone(rightSelectedImage, false);

		} else {

			ViewUtils.setGone(rightSelectedImage, true);
		}
	}
	
	public void bind(SelectListItem coupon,String couponsCode,String privilegeCode) {
		
		leftText.setText(coupon.getText());
		
		String value = coupon.getValue();
		
		boolean isSpec = coupon.isSpec();
		
		// An empty or null value leaves the image visibility as it was.
		if(!TextUtils.isEmpty(value))
		{
			// The id is the text before the first underscore, so "12_5" gives "12". A value with
			// no underscore is used whole. Special entries compare the id with privilegeCode, and
			// other entries compare it with couponsCode.
			String [] values = value.split("_");
			
			String vouchID = values[0];
			
			if(isSpec)
			{
				if(vouchID.equals(privilegeCode))
				{
					ViewUtils.setGone(rightSelectedImage, false);
				}
				else
				{
					ViewUtils.setGone(rightSelectedImage, true);
				}
			}
			else
			{
				if(vouchID.equals(couponsCode))
				{
					ViewUtils.setGone(rightSelectedImage, false);
				}
				else
				{
					ViewUtils.setGone(rightSelectedImage, true);
				}
			}
		}
	}
}
