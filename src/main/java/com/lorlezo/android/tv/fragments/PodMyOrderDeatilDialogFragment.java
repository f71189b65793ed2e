/*
 * Dialog that shows one order's details from a fragment argument and lets the user cancel that
 * order. onCreateView inflates the layout into a titleless themed dialog, and @AfterViews fills
 * the text views and sets the status icon and cancel button visibility. A cancel click runs the
 * web service call on a background thread, and the reply appears in an alert on the UI thread. The
 * alert's confirm button notifies the host activity and closes this dialog.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.OrderManagerDetaileBean;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

@EFragment
public class PodMyOrderDeatilDialogFragment extends DialogFragment {
	
	/**
	 * Implemented by the host activity. It is called once the user confirms the cancel-result
	 * alert, whether the cancel succeeded or not.
	 */
	public interface PodMyOrderDeatilDialogListener {
		public void onPodMyOrderDeatilDialogSureButtonClick();
	}
	
	@FragmentArg
	OrderManagerDetaileBean mOrderManagerDetaileBean;
	
	@ViewById
	View cancelButton;
	
	@ViewById
	TextView orderID;
	
	@ViewById
	TextView hotelName;
	
	@ViewById
	TextView hotelAddress;
	
	@ViewById
	TextView roomTypeName;
	
	@ViewById
	TextView roomCount;
	
	@ViewById
	TextView checkinTime;
	
	@ViewById
	TextView checkoutTime;
	
	@ViewById
	TextView totalNight;
	
	@ViewById
	TextView orderPrice;
	
	@ViewById
	TextView phoneNumber;
	
	@ViewById
	TextView status;
	
	/**
	 * Set in onAttach to the host activity, and used by the alert's confirm button.
	 */
	PodMyOrderDeatilDialogListener mListener;

	@AfterViews
	void initPodMyOrderDeatilDialog() {
		orderID.setText("订单号：" + mOrderManagerDetaileBean.getRoom_order_id());
		hotelName.setText(mOrderManagerDetaileBean.getHotelName());
		hotelAddress.setText("地址：" + mOrderManagerDetaileBean.getHotelAddress());
		roomTypeName.setText(mOrderManagerDetaileBean.getRoom_type_name());
		roomCount.setText(mOrderManagerDetaileBean.getRoom_quantity());
		String check_indata = mOrderManagerDetaileBean.getCheck_in_date();
		// Drops the first five characters of each date string for display, while the full strings
		// still go to betweenDay. A string shorter than five characters throws
		// StringIndexOutOfBoundsException.
		String inday = check_indata.substring(5, check_indata.length());
		checkinTime.setText(inday);
		String check_outdata = mOrderManagerDetaileBean.getCheck_out_date();
		String outday = check_outdata.substring(5, check_outdata.length());
		checkoutTime.setText(outday);
		totalNight.setText(PodinnDefault.betweenDay(check_indata, check_outdata));
		phoneNumber.setText(mOrderManagerDetaileBean.getMobile());
		// Prices are parsed as floats and truncated to int before subtracting, so a total of
		// "299.5" with a deposit of "60" shows 239.
		int total = (int) Float.parseFloat(mOrderManagerDetaileBean.getTotal_price());
		int deposit = (int) Float.parseFloat(mOrderManagerDetaileBean.getDeposit());
		orderPrice.setText(""+(total - deposit));
		// Status codes "0" to "4" each pick an icon, and any other code leaves the background
		// unchanged. Only "0" makes the cancel button visible here.
		if ("0".equals(mOrderManagerDetaileBean.getOrder_status_code())) {
			status.setBackgroundResource(R.drawable.icon_i_order_details_status_03);
			ViewUtils.setGone(cancelButton, false);
		} else if ("1".equals(mOrderManagerDetaileBean.getOrder_status_code())) {
			status.setBackgroundResource(R.drawable.icon_i_order_details_status_02);
		} else if ("2".equals(mOrderManagerDetaileBean.getOrder_status_code())) {
			status.setBackgroundResource(R.drawable.icon_i_order_details_status_01);
		} else if ("3".equals(mOrderManagerDetaileBean.getOrder_status_code())) {
			status.setBackgroundResource(R.drawable.icon_i_order_details_status_04);
		} else if ("4".equals(mOrderManagerDetaileBean.getOrder_status_code())) {
			status.setBackgroundResource(R.drawable.icon_i_order_details_status_05);
		} 
		// This runs after the status chain, so it overrides it. A deposit of 60 or more, or one
		// not below the total, hides the cancel button even for status "0"; for example, a total
		// of 50 with a deposit of 50 hides it.
		if (deposit >= 60 || deposit >= total) {
			ViewUtils.setGone(cancelButton, true);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host without the interface fails here at attach time, with a message naming the
			// activity, rather than later on a click.
			mListener = (PodMyOrderDeatilDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement PodMyOrderDeatilDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// @EFragment names no layout here, so the view is inflated by hand. DialogFragment then
		// places this view inside the dialog returned by onCreateDialog.
		View view = inflater.inflate(R.layout.pod_my_order_detail_dialog, container, false);
		return view;
    }
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.CustomLargeDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}
	
	@Click
	void returnButton() {
		dismiss();
	}
	
	@Click
	void cancelButton() {
		cancelOrder();
	}
	
	/**
	 * The web service call runs on a background thread. IO and XML failures show the load error in
	 * the dialog.
	 */
	@Background
	void cancelOrder() {
		try {
			// Both the service reply and the load-error text go to checkResult, which switches to
			// the UI thread to show them.
			String result = requestCancelOrder();
			checkResult(result);
		} catch (IOException e) {
			e.printStackTrace();
			checkResult(getString(R.string.load_error));
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			checkResult(getString(R.string.load_error));
		}
	}
	
	@UiThread
	void checkResult(String result) {
		// A reply of exactly "OK" becomes the success message; anything else, including the
		// load-error text, is shown verbatim.
		AlertDialog.Builder alertDialog  = new AlertDialog.Builder(getActivity());  
        alertDialog.setTitle("温馨提示：");  
        if ("OK".equals(result)) {
        	 alertDialog.setMessage("订单取消成功！");
        } else {
        	 alertDialog.setMessage(result);
        }
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
            public void onClick(DialogInterface dialog, int which) {  
            	mListener.onPodMyOrderDeatilDialogSureButtonClick();
            	dismiss();
            }  
        });
        alertDialog.show();
	}
	
	String requestCancelOrder() throws IOException, XmlPullParserException {
		HashMap<String, String> map  = new HashMap<String, String>();
		// Parameters for the CancelOrder operation come from the displayed order, and the cancel
		// reason is always sent empty.
		map.put("orderId", mOrderManagerDetaileBean.getRoom_order_id());
		map.put("mobile", mOrderManagerDetaileBean.getMobile());
		map.put("DispoteMoney", mOrderManagerDetaileBean.getDeposit());
		map.put("cancelReson", "");
		String result = WebServiceUtil.CallWebService("CancelOrder", map);
		return result;
	}
}
