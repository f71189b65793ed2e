/*
 * Checks PodHotelOrderActivity's price rules and its reply branches by calling fillData,
 * getFFPayMoney and onDataResult directly, with parser output fed in rather than service calls.
 * withViews gives the never-set-up activity a fresh ConfirOrderBean and bare TextViews, so a test
 * must call it before it touches those fields. The coupon test also logs in and opens a real order
 * through OrderJobsTest against the running service. It logs out in finally so the shared login
 * state does not reach other tests.
 */
package com.lorlezo.android.tv.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.lorlezo.android.tv.bean.ConfirOrderBean;
import com.lorlezo.android.tv.bean.OrderEntryBean;
import com.lorlezo.android.tv.parsers.ChooseVouchParser;
import com.lorlezo.android.tv.parsers.InitOrderParser;
import com.lorlezo.android.tv.parsers.SaveOrderParser;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order screen's money rules and the branches of its replies that the stand-in never gives. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

	/**
	 * The activity is built but never created, so onCreate and view binding have not run and the
	 * fields fillData writes stay null until withViews fills them.
	 */
	private final PodHotelOrderActivity order = Robolectric.buildActivity(PodHotelOrderActivity_.class).get();

	/**
	 * Returns the same activity so calls can chain, and calling it again replaces orderBean and
	 * all four views.
	 */
	private PodHotelOrderActivity withViews() {
		order.orderBean = new ConfirOrderBean();
		order.checkinTime = new TextView(order);
		order.checkoutTime = new TextView(order);
		order.cardTypeName = new TextView(order);
		order.orderPrice = new TextView(order);
		return order;
	}

	/**
	 * The card type name is fixed so the card text fillData writes has a known value, and the
	 * bad-number case overrides it.
	 */
	private static OrderEntryBean entry(String total, String firstNight, String voucher) {
		OrderEntryBean e = new OrderEntryBean();
		e.setTotalFee(total);
		e.setFirstNightFee(firstNight);
		e.setVoucherMoney(voucher);
		e.setCardTypeName("铺卡金卡");
		return e;
	}

	@Test
	public void fillDataShowsTheTruncatedTotalUnclampedAndKeepsItOnABadNumber() {
		// 300.5 minus the voucher 20 is 280.5, and both the text and the stored total are 280, so
		// the fraction is dropped rather than rounded up.
		withViews().fillData(entry("300.5", "300.5", "20"));
		assertEquals("280", order.orderPrice.getText().toString());
		assertEquals(280, order.orderBean.getTotalPrice());
		// A voucher bigger than the total gives 100 - 150 = -50 on screen, with no clamp at zero,
		// unlike getFFPayMoney.
		order.fillData(entry("100", "100", "150"));
		assertEquals("-50", order.orderPrice.getText().toString());
		// The total "abc" does not parse, so the price text keeps the earlier -50 while the card
		// name is still replaced.
		OrderEntryBean bad = entry("abc", "100", "0");
		bad.setCardTypeName("铺卡VIP5");
		order.fillData(bad);
		assertEquals("-50", order.orderPrice.getText().toString());
		assertEquals("铺卡VIP5", order.cardTypeName.getText().toString());
	}

	@Test
	public void payWays21And31PayTheFirstNightOthersTheTotalNeverBelowZero() {
		// Total 398, first night 199, voucher 20; pay ways 21 and 31 both give 199 - 20 = 179.
		OrderEntryBean e = entry("398", "199", "20");
		withViews().orderBean.setPayWay("21");
		assertEquals(179, order.getFFPayMoney(e));
		order.orderBean.setPayWay("31");
		assertEquals(179, order.getFFPayMoney(e));
		// 199 - 250 is -51, which is clamped to 0.
		assertEquals(0, order.getFFPayMoney(entry("398", "199", "250")));
		// Any other pay way, here 11, uses the total: 398 - 20 = 378 and 398 - 250 = 148.
		order.orderBean.setPayWay("11");
		assertEquals(378, order.getFFPayMoney(e));
		assertEquals(148, order.getFFPayMoney(entry("398", "199", "250")));
		// A null voucher and a non-numeric total both yield 0 rather than throwing.
		assertEquals(0, order.getFFPayMoney(entry("398", "199", null)));
		assertEquals(0, order.getFFPayMoney(entry("三百", "199", "20")));
	}

	@Test
	public void couponsWithoutCodeAreDroppedNoneLeftGivesAToastAndEachOpeningListsThemOnce() throws Exception {
		// Neither row carries a code: one value is empty and the other is only an underscore. Both
		// are dropped, the list ends empty and the no-coupon toast is shown.
		order.onDataResult(new ChooseVouchParser().childParser("<ArrayOfSelectListItem>"
				+ "<SelectListItem><Text>空</Text><Value></Value></SelectListItem>"
				+ "<SelectListItem><Text>无</Text><Value>_</Value></SelectListItem></ArrayOfSelectListItem>"));
		assertEquals("对不起，您暂无可使用的优惠券", ShadowToast.getTextOfLatestToast());

		Context app = RuntimeEnvironment.getApplication();
		// openOrder needs the logged-in state this sets up.
		OrderJobsTest.logIn(app);
		try {
			PodHotelOrderActivity open = OrderJobsTest.openOrder(app);
			// Rows are counted once before the card dialog is backed out of and again after, and
			// equal counts show the coupons are not appended a second time.
			int rows = OrderJobsTest.coupons(open).getCount();
			((DialogFragment) open.getSupportFragmentManager().findFragmentByTag("ChooseMemberCardDialogFragment")).getDialog().onBackPressed();
			// Runs pending main-thread work so the fragment removal has happened before the
			// lookup.
			ShadowLooper.idleMainLooper();
			assertNull(open.getSupportFragmentManager().findFragmentByTag("ChooseMemberCardDialogFragment"));
			assertEquals(rows, OrderJobsTest.coupons(open).getCount());
		} finally {
			// Logs out on the service and clears LoginState even when an assertion fails.
			WebServiceUtil.CallWebService("LoginOut2", null);
			LoginState.setUserid(null, null);
		}
	}

	@Test
	public void aSaveReplyOtherThanOkIsShownInADialog() throws Exception {
		// A save reply other than ok is shown word for word in an alert.
		withViews().onDataResult(new SaveOrderParser().childParser("房间已满"));
		assertEquals("房间已满", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The English reply appears lower-cased in the dialog.
		order.onDataResult(new SaveOrderParser().childParser("Room booked out"));
		assertEquals("room booked out", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No activity is started, so a failed save stays on the order screen.
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void aRefreshReplyOtherThanOkEndsTheLoadingShowsItAndDropsTheSubmit() throws Exception {
		// The loading dialog is shown first so the test can check that the failed refresh closes
		// it.
		withViews().showLoadingDialog();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The flag is set as if a submit were waiting, and the failed refresh must clear it.
		order.isCommit = true;
		order.onDataResult(new InitOrderParser().childParser("房间已满"));
		assertFalse(loading.isShowing());
		assertEquals("房间已满", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(order.isCommit);
	}
}
