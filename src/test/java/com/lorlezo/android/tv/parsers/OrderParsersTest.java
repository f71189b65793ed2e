/*
 * Before each test, logs in through OrderJobsTest and creates a draft order for two nights from
 * today in room type 1011 of hotel 101. The InitOrderRequest reply must read ok. Each test then
 * asks the service about that draft, with no order id passed, and checks the parser's reading of
 * the reply. After each test the member is logged out and LoginState is cleared.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.activity.OrderJobsTest;
import com.lorlezo.android.tv.bean.OrderEntryBean;
import com.lorlezo.android.tv.bean.SelectListItem;
import com.lorlezo.android.tv.request.InitOrderRequest;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order parsers on the stand-in's replies for a two-night draft of room 1011 of hotel 101. */
@RunWith(RobolectricTestRunner.class)
public class OrderParsersTest {

	@Before
	public void draftOrder() throws Exception {
		OrderJobsTest.logIn(RuntimeEnvironment.getApplication());
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("HotelID", "101");
		map.put("RoomType", "1011");
		map.put("InDate", LocalDate.now().toString());
		map.put("InDate2", LocalDate.now().plusDays(2).toString());
		map.put("RoomCount", "1");
		map.put("LinkMobile", "13800138000");
		map.put("InName", "张三");
		map.put("LinkEmail", "");
		InitOrderRequest init = new InitOrderRequest(null);
		init.setMap(map);
		// WebServiceUtil.request sends the request and returns its parsed result, whose text must
		// be ok for the draft to exist.
		assertEquals("ok", WebServiceUtil.request(init).toString());
	}

	@After
	public void logOut() throws Exception {
		WebServiceUtil.CallWebService("LoginOut2", null);
		LoginState.setUserid(null, null);
	}

	@Test
	public void orderEntryReadsTheBookingBehindTheStatusDigitsAndOneWeekEntryPerNight() throws Exception {
		// The call takes no params; the reply is about the draft order made before the test.
		String reply = WebServiceUtil.CallWebService("GetOrderEntryWithVandS", null);
		OrderEntryParser parser = (OrderEntryParser) new OrderEntryParser(0).childParser(reply);
		OrderEntryBean entry = parser.getEntryBean();
		assertEquals("M800101", entry.getCardNo());
		// Two nights at 199 make 398, and no voucher is set yet, so the voucher money is 0.
		assertEquals("398", entry.getTotalFee());
		assertEquals("199", entry.getFirstNightFee());
		assertEquals("0", entry.getVoucherMoney());
		// One week entry per night of the two-night stay.
		assertEquals(2, entry.getWeeks().size());
		// weeks outside a BookInfo element are not attached
		String bare = reply.substring(reply.indexOf("<HotelBookModel.WeekInfo>"), reply.lastIndexOf("</Weeks>"));
		assertNull(((OrderEntryParser) new OrderEntryParser(0).childParser("<Weeks>" + bare + "</Weeks>")).getEntryBean().getWeeks());
	}

	@Test
	public void specialVouchersAreFlaggedAndPlainOnesNot() throws Exception {
		ArrayList<SelectListItem> special = ((ChoosesepicvouchParser) new ChoosesepicvouchParser()
				.childParser(WebServiceUtil.CallWebService("LoadSelfPrice", null))).getSelectListItem();
		ArrayList<SelectListItem> plain = ((ChooseVouchParser) new ChooseVouchParser()
				.childParser(WebServiceUtil.CallWebService("LoadVoucher", null))).getSelectListItem();
		// Special items end their value in _2 and plain ones in _1, and only the first are flagged
		// spec.
		assertEquals("5001_2", special.get(0).getValue());
		assertEquals("首晚特权价99元", special.get(0).getText());
		assertTrue(special.get(0).isSpec());
		// The plain list is checked on its last item.
		SelectListItem last = plain.get(plain.size() - 1);
		assertEquals("V1002_1", last.getValue());
		assertEquals("50元现金券", last.getText());
		assertFalse(last.isSpec());
		// An empty array yields an empty list, not null.
		assertTrue(((ChooseVouchParser) new ChooseVouchParser().childParser("<ArrayOfSelectListItem></ArrayOfSelectListItem>"))
				.getSelectListItem().isEmpty());
	}

	@Test
	public void setVoucherSplitsTheDiscountAndTheRest() throws Exception {
		HashMap<String, String> voucher = new HashMap<String, String>();
		// V1002 with type 1 matches its plain item value V1002_1.
		voucher.put("voucherNo", "V1002");
		voucher.put("voucherType", "1");
		String[] datas = ((SetVoucherParser) new SetVoucherParser()
				.childParser(WebServiceUtil.CallWebService("setVoucher", voucher))).getDatas();
		// The parts are status, discount and remainder: 398 - 50 = 348.
		assertEquals("ok", datas[0]);
		assertEquals("50", datas[1]);
		assertEquals("348", datas[2]);
	}
}
