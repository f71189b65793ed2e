/*
 * Sends the app's booking requests for cities, a city's hotels and a hotel's room prices to the
 * WapServer and checks what each parser reads. reply starts the server and logs in to the service
 * on every call, so each test runs alone and no member login is needed. TODAY and TOMORROW give a
 * one-night stay for the requests that take dates.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.City;
import com.lorlezo.android.tv.bean.HotelDetailRoomBean;
import com.lorlezo.android.tv.bean.HotelListBean;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfo3Bean;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;
import com.lorlezo.android.tv.request.CitiesRequest;
import com.lorlezo.android.tv.request.HotelListRequest;
import com.lorlezo.android.tv.request.LoadHotelDetailPriceInfo3Request;
import com.lorlezo.android.tv.webservice.Request;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The booking parsers on the service stand-in's real replies. */
@RunWith(RobolectricTestRunner.class)
public class BookingParsersTest {

	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Both dates are fixed when the class loads; TOMORROW is 86400000 ms, one day, later.
	 */
	private static final String TODAY = DAY.format(System.currentTimeMillis());
	private static final String TOMORROW = DAY.format(System.currentTimeMillis() + 86400000L);

	/** Sends the app's request to the stand-in and parses the reply with the request's parser. */
	private static Object reply(Request request) throws Exception {
		Screens.server();
		WebServiceLogin.webServiceLogin();
		String text = WebServiceUtil.CallWebService(request.getMethodName(), request.getParams());
		return request.getParser().childParser(text);
	}

	@Test
	public void citiesParserReadsEveryCity() throws Exception {
		List<String> read = new ArrayList<String>();
		// Cities come back in reply order, and all three are read.
		for (City c : ((CitiesParser) reply(new CitiesRequest(null))).getCities()) {
			read.add(c.getCityId() + " " + c.getCityName());
		}
		assertEquals("[1 上海, 2 北京, 3 杭州]", read.toString());
	}

	@Test
	public void hotelListParserReadsEachHotelAndTheCount() throws Exception {
		// The second argument is 1, the id of the first city in the city list, and both hotels
		// returned are in that city.
		HotelListParser parser = (HotelListParser) reply(new HotelListRequest(null, "1", "", "0", "0", TODAY, TOMORROW,
				null, "0", "0"));
		// The count comes back as text, not a number.
		assertEquals("2", parser.getCount());
		List<String> read = new ArrayList<String>();
		for (HotelListBean h : parser.getHotelList()) {
			read.add(h.getPH_NO() + " " + h.getPH_NAME() + " " + h.getPH_ADDRESS() + " " + h.getPH_ORDER_PRICE() + " "
					+ h.getPH_GOOD_PL_COUNT() + "/" + h.getPH_FEN_COUNT() + " " + h.getHotelTags().size());
		}
		assertEquals("[101 铺子酒店上海人民广场店 上海市黄浦区西藏中路100号 199 45/50 0, "
				+ "102 铺子酒店上海虹桥店 上海市长宁区虹桥路200号 179 30/40 0]", read.toString());

		// With 3, another id from the city list, the count is "0" and the list is empty rather
		// than null.
		parser = (HotelListParser) reply(new HotelListRequest(null, "3", "", "0", "0", TODAY, TOMORROW, null, "0", "0"));
		assertEquals("0", parser.getCount());
		assertTrue(parser.getHotelList().isEmpty());
	}

	@Test
	public void priceInfo3ParserPairsPricesWithRoomDetails() throws Exception {
		LoadHotelDetailPriceInfo3Bean bean = ((LoadHotelDetailPriceInfo3Parser) reply(
				new LoadHotelDetailPriceInfo3Request("101", TODAY, TOMORROW, "1", null))).getLoadHotelDetailPriceInfo3Bean();
		List<String> read = new ArrayList<String>();
		// Prices and details are paired by index, so the i-th detail belongs to the i-th price and
		// both lists must be the same length.
		for (int i = 0; i < bean.getPrices().size(); i++) {
			LoadHotelDetailPriceInfoBean p = bean.getPrices().get(i);
			HotelDetailRoomBean d = bean.getDetails().get(i);
			read.add(p.getRoomTypeId() + " " + p.getRoomTypeName() + " " + p.getPriceUser() + "/" + p.getPriceMy() + " "
					+ d.getHRT_BED_TYPE_NAME() + " " + d.getHRT_BED_WIDTH_NAME() + " " + d.getHRT_ROOM_Area());
		}
		// The suite has no member price, so nothing follows the slash.
		assertEquals("[1011 标准大床房 259/199 大床 1.8米 20, 1012 商务双床房 299/239 双床 1.2米 25, "
				+ "1013 行政套房 699/ 大床 2.0米 45]", read.toString());
	}
}
