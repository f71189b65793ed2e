/*
 * Sends the app's own account requests to the WapServer and checks what each request's parser
 * reads from the reply for member podtest. Before each test the service login and member login
 * run, and afterwards the member is logged out. reply links the parts: each Request gives its
 * method name, params and parser, so a test only picks a request and casts the result to the
 * parser it expects. The expected values are whatever the server holds for this member.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.MyMemberCardBean;
import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.bean.MyselfPriceListBean;
import com.lorlezo.android.tv.bean.MyvouchBean;
import com.lorlezo.android.tv.bean.OrderManagerDetaileBean;
import com.lorlezo.android.tv.request.MyMemberCardRequest;
import com.lorlezo.android.tv.request.MyOrderManagerRequest;
import com.lorlezo.android.tv.request.MyPodinRequest;
import com.lorlezo.android.tv.request.MyselfPriceListRequest;
import com.lorlezo.android.tv.request.MyvouchRequest;
import com.lorlezo.android.tv.request.OrderManagerDetaileRequest;
import com.lorlezo.android.tv.webservice.Request;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The My account parsers on the service stand-in's replies for the seeded member podtest. */
@RunWith(RobolectricTestRunner.class)
public class AccountParsersTest {

	@Before
	public void logIn() throws Exception {
		// The server and the service login must both be ready before the member Login call.
		Screens.server();
		WebServiceLogin.webServiceLogin();
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("userName", "podtest");
		p.put("password", "123456");
		p.put("IsTravel", "0");
		// The assert stops the test at once if the member login is not answered with OK8001.
		assertEquals("OK8001", WebServiceUtil.CallWebService("Login", p));
	}

	@After
	public void logOut() throws Exception {
		// Ends the member session on the service; LoginState is not touched here.
		WebServiceUtil.CallWebService("LoginOut2", null);
	}

	/** Sends the app's request to the stand-in and parses the reply with the request's parser. */
	private static Object reply(Request request) throws Exception {
		// childParser fills the request's parser from the reply text and returns it, which callers
		// then cast.
		String text = WebServiceUtil.CallWebService(request.getMethodName(), request.getParams());
		return request.getParser().childParser(text);
	}

	@Test
	public void memberParserReadsTheProfile() throws Exception {
		List<MyPodinBean> members = ((MyPodinParser) reply(new MyPodinRequest(null))).getMyPodinBeanList();
		assertEquals(1, members.size());
		MyPodinBean m = members.get(0);
		// One profile, with name, mobile and e-mail joined by spaces.
		assertEquals("张三 13800138000 zhangsan@example.com", m.getPM_NAME() + " " + m.getPM_MOBILE() + " " + m.getPM_EMAIL());
	}

	@Test
	public void cardParserReadsEachCardOfTheXmlList() throws Exception {
		List<String> read = new ArrayList<String>();
		for (MyMemberCardBean c : ((MyMemberParser) reply(new MyMemberCardRequest(null))).getMyMemberCardList()) {
			// Fields are joined in a fixed order so one string comparison covers every card and
			// its order in the list.
			read.add(c.getMC_NO() + " " + c.getCardTypeID() + " " + c.getCardTypeName() + " " + c.getCardPriceName() + " "
					+ c.getIsMoneyCard() + " " + c.getMoney() + "/" + c.getFen() + " " + c.getCardDesc());
		}
		// Two cards in list order; the second has flag 0 and 0/0 where the first has 300/1200.
		assertEquals("[M800101 2 铺卡金卡 金卡价-30 1 300/1200 储值卡，享金卡价, M800102 3 铺卡VIP5 VIP5价-20 0 0/0 商旅会员专享]",
				read.toString());
	}

	@Test
	public void orderParsersReadTheListAndTheDetail() throws Exception {
		// The server's order is set relative to today, booked 20 days ago and left 19 days ago, so
		// expected dates are worked out from today.
		LocalDate today = LocalDate.now();
		String booked = today.minusDays(20).toString();
		List<MyOrderManagerBean> orders = ((MyOrdermanagerParser) reply(new MyOrderManagerRequest(null,
				today.minusMonths(3).toString(), today.toString()))).getMyordermanagerlist();
		// The order checked is the last in the list.
		MyOrderManagerBean seeded = orders.get(orders.size() - 1);
		assertEquals("100001 3 " + booked + " " + today.minusDays(19) + " 199", seeded.getRoom_order_id() + " "
				+ seeded.getOrder_status_code() + " " + seeded.getCheck_in_date() + " "
				+ seeded.getCheck_out_date() + " " + seeded.getTotal_price());

		// The detail is requested by mobile and order id, and exactly one row comes back.
		List<OrderManagerDetaileBean> details = ((OrderManagerDetaileParser) reply(new OrderManagerDetaileRequest(null,
				"13800138000", "100001"))).getOrderManagerDetailelist();
		assertEquals(1, details.size());
		OrderManagerDetaileBean d = details.get(0);
		// The hotel name is taken from the list row, so the detail must agree with the list
		// parser.
		assertEquals("100001 " + seeded.getHotelName() + " 标准大床房 1 " + booked + " 13800138000 199 0 3 已离店",
				d.getRoom_order_id() + " " + d.getHotelName() + " " + d.getRoom_type_name() + " " + d.getRoom_quantity() + " "
						+ d.getCheck_in_date() + " " + d.getMobile() + " " + d.getTotal_price() + " " + d.getDeposit() + " "
						+ d.getOrder_status_code() + " " + d.getOrder_status());
	}

	@Test
	public void voucherAndPrivilegeParsersReadEachItemAndTheCount() throws Exception {
		List<String> read = new ArrayList<String>();
		MyvouchParser parser = (MyvouchParser) reply(new MyvouchRequest(null, "1"));
		for (MyvouchBean v : parser.getMyvouchlist()) {
			read.add(v.getPV_NO() + " " + v.getPV_TYPE() + " " + v.getPV_START_DATE() + "~" + v.getPV_END_DATE() + " "
					+ v.getPV_REMARK().endsWith("/pages/voucher"));
		}
		assertEquals("[V1001 20元现金券 2020-01-01~2099-12-31 true, V1002 50元现金券 2020-01-01~2099-12-31 true,"
				+ " V1003 30元现金券 2020-01-01~2020-12-31 true]", read.toString());
		// The third voucher ended in 2020, and its available flag is "0".
		assertEquals("0", parser.getMyvouchlist().get(2).getPV_AVAILABLE());
		// count is static on the parser and holds the value from its last parse, so it is read
		// straight after this one.
		assertEquals("3", MyvouchParser.count);

		List<MyselfPriceListBean> privileges = ((MyselfPriceListParser) reply(new MyselfPriceListRequest(null, "1"))).getMyselfpriceList();
		assertEquals(1, privileges.size());
		MyselfPriceListBean p = privileges.get(0);
		assertEquals("5001 8001 2099-12-31 首晚特权价 99 true", p.getHSPU_ID() + " " + p.getHSPU_USER_ID() + " " + p.getHSPU_END_DATE() + " " + p.getHSP_NAME() + " " + p.getHSP_PRICE() + " " + p.getHSPU_LINK().endsWith("/pages/privilege"));
		// The privilege parser keeps its count the same static way, here "1" for one item.
		assertEquals("1", MyselfPriceListParser.count);
	}
}
