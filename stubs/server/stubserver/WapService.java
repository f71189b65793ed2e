// Stand-in for the app's web service (wapService.asmx): the methods the app calls, each answer
// computed from WapData, the request and the sessions, draft orders, codes and orders held in memory.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.WapData.Card;
import stubserver.WapData.CardType;
import stubserver.WapData.Hotel;
import stubserver.WapData.Member;
import stubserver.WapData.Order;
import stubserver.WapData.Privilege;
import stubserver.WapData.Room;
import stubserver.WapData.Voucher;

class WapService {

	private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
	private static final int PAGE_SIZE = 20;

	/** One client, known by its ASP.NET_SessionId cookie. */
	static class Session {
		String key;
		boolean service;
		Member member;
		Draft draft;
	}

	/** The order being filled in on the order screen. */
	static class Draft {
		Hotel hotel;
		Room room;
		LocalDate in, out;
		int rooms;
		String mobile, inName, email;
		Card card;
		Voucher voucher;
		Privilege privilege;
	}

	/** A refusal, answered as "ex_" + its message. */
	static class Refusal extends RuntimeException {
		Refusal(String message) {
			super(message);
		}
	}

	private final WapData data;
	private final SecureRandom random = new SecureRandom();
	/**
	 * Sessions stay in this map for the server's lifetime, where ASP.NET drops one after its idle
	 * timeout, 20 minutes by default.
	 */
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, Long> codeTimes = new HashMap<String, Long>();
	private int nextMember = 9001;
	private int nextOrder = 100001;

	WapService(WapData data) {
		this.data = data;
		for (Member m : data.members) {
			for (Order o : m.orders) {
				LocalDate in = LocalDate.now().minusDays(o.daysAgo);
				o.id = String.valueOf(nextOrder++);
				o.booked = in.toString();
				o.inDate = in.toString();
				o.outDate = in.plusDays(o.nights).toString();
				o.inName = m.name;
			}
		}
	}

	synchronized String lastCode(String mobile) {
		return codes.get(mobile);
	}

	synchronized void expireSessions() {
		for (Session s : sessions.values()) {
			s.service = false;
		}
	}

	synchronized String page(String name) {
		WapData.Page page = data.pages.get(name);
		return page == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + escape(page.title)
				+ "</title></head><body><h3>" + escape(page.title) + "</h3><p>" + escape(page.text) + "</p></body></html>";
	}

	/** Answers one SOAP call; a new session gets its cookie through the reply headers. */
	synchronized String call(String method, Map<String, String> p, String sessionId, String base, Headers reply) {
		if (sessionId == null) {
			sessionId = randomText(24);
			reply.add("Set-Cookie", "ASP.NET_SessionId=" + sessionId + "; path=/; HttpOnly");
		}
		Session s = sessions.get(sessionId);
		if (s == null) {
			s = new Session();
			sessions.put(sessionId, s);
		}
		if (!s.service && !method.equals("GetSecurityKey") && !method.equals("WebServiceLogin")) {
			return "ex_无权限";
		}
		try {
			return answer(method, p, s, base, reply);
		} catch (Refusal e) {
			return "ex_" + e.getMessage();
		}
	}

	private String answer(String method, Map<String, String> p, Session s, String base, Headers reply) {
		switch (method) {
		case "GetSecurityKey":
			s.key = randomText(16);
			return s.key;
		case "WebServiceLogin":
			s.service = s.key != null && data.service.user.equals(decrypt(p.get("userName"), s.key))
					&& data.service.password.equals(decrypt(p.get("password"), s.key));
			return s.service ? "OK" : "ex_服务帐号或密码错误";
		case "GetServiceTime":
			return String.valueOf(System.currentTimeMillis() / 1000);
		case "GetMobileAd":
			return banners(p.get("adType"), base);
		case "GetCitys":
			StringBuilder cities = new StringBuilder("<ArrayOfCity>");
			for (WapData.City c : data.cities) {
				cities.append(el("HotelModel.City", "CityID", c.id, "CityName", c.name, "SName", c.province));
			}
			return cities.append("</ArrayOfCity>").toString();
		case "SearchHotelMobileNew2":
			return searchHotels(p);
		case "LoadHotelDetail2":
			Hotel h = hotel(p.get("hotelNo"));
			return el("HotelModel.HotelData", "PH_NO", h.id, "PH_PC_ID", h.city, "PH_NAME", h.name, "PH_ADDRESS", h.address,
					"PH_DESC", h.desc, "PH_ORDER_PRICE", h.price, "PH_GOOD_PL_COUNT", h.good, "PH_FEN_COUNT", h.reviews);
		case "LoadHotelDetailPriceInfo3":
			return roomPrices(p);
		case "Login":
			return login(p.get("userName"), p.get("password"), "1".equals(p.get("IsTravel")), s, reply);
		case "LoginOut2":
			s.member = null;
			s.draft = null;
			return "OK";
		case "GetMemberEntry":
			Member m = member(s);
			return el("MemberModel.Member", "PM_NAME", m.name, "PM_MOBILE", m.mobile, "PM_EMAIL", m.email);
		case "GetLoginMemID":
			return s.member == null ? "" : s.member.id;
		case "MobileSendCode":
			return sendCode(p.get("mobile"), "1".equals(p.get("isCheckMobile")));
		case "MobileRegister":
			return register(p);
		case "LoadCardsWithFenAndMoney":
			return cards(member(s), "json".equalsIgnoreCase(p.get("dataType")));
		case "InitOrder":
			return initOrder(p, s);
		case "GetOrderEntryWithVandS":
			return entry(s, draft(s));
		case "SetOrderPriceCode":
			Draft d = draft(s);
			d.card = cardWithCode(s.member, decrypt(p.get("code"), s.key));
			return entry(s, d);
		case "LoadVoucher":
			return voucherChoices(s);
		case "LoadSelfPrice":
			return privilegeChoices(s);
		case "setVoucher":
			return setVoucher(s, p.get("voucherNo"), p.get("voucherType"));
		case "setSelfPrice":
			return setSelfPrice(s, p.get("selfNo"), p.get("selfType"));
		case "SaveOrder":
			return saveOrder(s);
		case "GetOrderList":
			return orderList(member(s), date(p.get("start")), date(p.get("end")));
		case "GetOrderDetail":
			return orderDetail(order(s, decrypt(p.get("orderID"), s.key)));
		case "CancelOrder":
			Order o = order(s, p.get("orderId"));
			if (o.status != 0) {
				throw new Refusal("该订单不能取消");
			}
			o.status = 4;
			return "OK";
		case "LoadMyVoucher":
			return myVouchers(member(s), p.get("pageIndex"), base);
		case "LoadMySelfPrice":
			return myPrivileges(member(s), p.get("pageIndex"), base);
		default:
			throw new Refusal("未知方法" + method);
		}
	}

	// ---- hotels

	private String banners(String adType, String base) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (WapData.Banner b : data.banners) {
			if (b.adType.equals(adType)) {
				list.add(map("Link", link(b.link, base), "Title", b.title, "PicPath", link(b.pic, base)));
			}
		}
		return new Gson().toJson(list);
	}

	private String searchHotels(Map<String, String> p) {
		String city = p.get("city");
		boolean known = false;
		for (WapData.City c : data.cities) {
			known |= c.id.equals(city);
		}
		if (!known) {
			throw new Refusal("城市不存在");
		}
		String name = p.get("hotelName");
		List<Hotel> found = new ArrayList<Hotel>();
		for (Hotel h : data.hotels) {
			if (h.city.equals(city) && (name == null || h.name.contains(name))) {
				found.add(h);
			}
		}
		StringBuilder sb = new StringBuilder("<HotelSearchResult><Count>" + found.size() + "</Count>");
		for (Hotel h : page(found, p.get("pageIndex"), number(p.get("pageSize"), PAGE_SIZE))) {
			sb.append(el("HotelMList", "PH_NO", h.id, "PH_NAME", h.name, "PH_ADDRESS", h.address, "PH_ORDER_PRICE", h.price,
					"PH_GOOD_PL_COUNT", h.good, "PH_FEN_COUNT", h.reviews));
		}
		return sb.append("</HotelSearchResult>").toString();
	}

	private String roomPrices(Map<String, String> p) {
		Hotel h = hotel(p.get("hotelNo"));
		nights(date(p.get("start")), date(p.get("end")));
		String memberCode = "";
		for (CardType t : data.cardTypes) {
			memberCode = "member".equals(t.price) ? t.priceCode : memberCode;
		}
		List<Map<String, String>> prices = new ArrayList<Map<String, String>>();
		List<Map<String, String>> details = new ArrayList<Map<String, String>>();
		for (Room r : h.rooms) {
			prices.add(map("RoomTypeId", r.id, "RoomTypeName", r.name, "PriceList", r.list, "PriceUser", r.user,
					"PriceVIP5", r.vip5, "PriceMy", r.member,
					"MyPriceCode", r.member == null ? "" : memberCode, "Desc", r.desc, "CanBook", "1"));
			details.add(map("Key", r.id, "HRT_NAME", r.name, "HRT_BED_TYPE_NAME", r.bed, "HRT_BED_WIDTH_NAME", r.width,
					"HRT_ROOM_NETWORK_NAME", r.net, "HRT_ROOM_Area", r.area, "HRT_ROOM_Desc", r.desc, "HRT_PH_NO", h.id));
		}
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		all.put("Prices", prices);
		all.put("Details", details);
		return new Gson().toJson(all);
	}

	private Hotel hotel(String id) {
		Hotel h = data.hotel(id);
		if (h == null) {
			throw new Refusal("酒店不存在");
		}
		return h;
	}

	// ---- members

	private String login(String name, String password, boolean travel, Session s, Headers reply) {
		Member m = null;
		for (Member each : data.members) {
			m = each.login.equals(name) || each.mobile.equals(name) ? each : m;
		}
		if (m == null || !m.password.equals(password)) {
			return "用户名或密码错误";
		}
		if (travel && !m.travel) {
			return "该帐号不是商旅会员";
		}
		s.member = m;
		s.draft = null;
		reply.add("Set-Cookie", ".ASPXAUTH=" + randomText(32) + "; path=/");
		return "OK" + m.id;
	}

	private String sendCode(String mobile, boolean checkMobile) {
		if (mobile == null || !mobile.matches("1\\d{10}")) {
			throw new Refusal("手机号码格式不正确");
		}
		if (checkMobile && memberWithMobile(mobile) != null) {
			return "F";
		}
		Long sent = codeTimes.get(mobile);
		if (sent != null && System.currentTimeMillis() - sent < 60000) {
			return "HAS";
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, code);
		codeTimes.put(mobile, System.currentTimeMillis());
		System.out.println("[wapService] SMS to " + mobile + ": verify code " + code);
		return "OK";
	}

	private String register(Map<String, String> p) {
		String mobile = p.get("mobile");
		String password = p.get("password");
		if (mobile == null || !mobile.matches("1\\d{10}")) {
			throw new Refusal("手机号码格式不正确");
		}
		if (memberWithMobile(mobile) != null) {
			throw new Refusal("手机已经是注册帐号");
		}
		if (password == null || password.length() < 6 || password.length() > 18) {
			throw new Refusal("密码长度6-18位");
		}
		if (codes.get(mobile) == null || !codes.get(mobile).equals(p.get("code"))) {
			return "NO";
		}
		Member m = new Member();
		m.id = String.valueOf(nextMember++);
		m.login = mobile;
		m.mobile = mobile;
		m.name = isEmpty(p.get("name")) ? mobile : p.get("name");
		m.email = p.get("email");
		m.password = password;
		Card card = new Card();
		card.no = "M" + m.id + "01";
		card.type = data.newMemberCardType;
		m.cards.add(card);
		data.members.add(m);
		return "ok";
	}

	private String cards(Member m, boolean json) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		StringBuilder xml = new StringBuilder("<ArrayOfCardWithP_M>");
		for (Card c : m.cards) {
			CardType t = data.cardType(c.type);
			Map<String, String> card = map("MC_NO", c.no, "CardTypeID", t.id, "CardTypeName", t.name, "CardPriceName", t.priceName,
					"CardPriceCode", t.priceCode, "IsMoneyCard", t.moneyCard ? "1" : "0", "Fen", c.fen, "Money", c.money);
			list.add(card);
			xml.append("<CardWithP_M>");
			for (Map.Entry<String, String> e : card.entrySet()) {
				xml.append(el(e.getKey(), e.getValue()));
			}
			xml.append(el("CardDesc", t.desc)).append("</CardWithP_M>");
		}
		return json ? new Gson().toJson(list) : xml.append("</ArrayOfCardWithP_M>").toString();
	}

	private String myVouchers(Member m, String pageIndex, String base) {
		StringBuilder sb = new StringBuilder("<ArrayOfVoucher><Count>" + m.vouchers.size() + "</Count>");
		for (Voucher v : page(m.vouchers, pageIndex, PAGE_SIZE)) {
			sb.append(el("MemberModel.Voucher", "PV_NO", v.no, "PV_TYPE", v.money + "元" + v.typeName, "PV_USE_LIMIT", v.limit,
					"PV_START_DATE", v.start, "PV_END_DATE", v.end, "PV_AVAILABLE", usable(v) ? "1" : "0",
					"PV_REMARK", link(v.link, base)));
		}
		return sb.append("</ArrayOfVoucher>").toString();
	}

	private String myPrivileges(Member m, String pageIndex, String base) {
		StringBuilder sb = new StringBuilder("<ArrayOfHotelSelfPrice><Count>" + m.privileges.size() + "</Count>");
		for (Privilege v : page(m.privileges, pageIndex, PAGE_SIZE)) {
			sb.append(el("MemberModel.HotelSelfPrice", "HSPU_ID", v.id, "HSPU_USER_ID", m.id, "HSPU_IS_USE", v.used ? "1" : "0",
					"HSPU_END_DATE", v.end, "HSP_NAME", v.name, "HSP_PRICE", v.price, "HSPU_LINK", link(v.link, base)));
		}
		return sb.append("</ArrayOfHotelSelfPrice>").toString();
	}

	private Member member(Session s) {
		if (s.member == null) {
			throw new Refusal("请先登录");
		}
		return s.member;
	}

	private Member memberWithMobile(String mobile) {
		for (Member m : data.members) {
			if (m.mobile.equals(mobile)) {
				return m;
			}
		}
		return null;
	}

	private Card cardWithCode(Member m, String priceCode) {
		for (Card c : m.cards) {
			if (data.cardType(c.type).priceCode.equals(priceCode)) {
				return c;
			}
		}
		throw new Refusal("会员卡不存在");
	}

	// ---- the order being filled in

	private String initOrder(Map<String, String> p, Session s) {
		Member m = member(s);
		Hotel h = hotel(p.get("HotelID"));
		Room r = WapData.room(h, p.get("RoomType"));
		if (r == null) {
			throw new Refusal("房型不存在");
		}
		LocalDate in = date(p.get("InDate"));
		LocalDate out = date(p.get("InDate2"));
		nights(in, out);
		int rooms = number(p.get("RoomCount"), 0);
		if (rooms < 1) {
			throw new Refusal("房间数不正确");
		}
		if (m.cards.isEmpty()) {
			throw new Refusal("您还没有会员卡");
		}
		Draft d = s.draft;
		if (d == null || d.hotel != h || d.room != r) {
			d = new Draft();
			d.hotel = h;
			d.room = r;
			d.card = m.cards.get(0);
		}
		d.in = in;
		d.out = out;
		d.rooms = rooms;
		d.mobile = p.get("LinkMobile");
		d.inName = p.get("InName");
		d.email = p.get("LinkEmail");
		if (rooms != 1) {
			d.privilege = null;
		}
		s.draft = d;
		return "ok";
	}

	/** price per night, total, list-price total, first night, discount: all for the rooms booked. */
	private int[] fees(Draft d) {
		CardType t = data.cardType(d.card.type);
		Integer price = d.room.price(t.price);
		if (price == null) {
			throw new Refusal("此房型为特定会员专享，" + t.name + "不能预订");
		}
		int nights = nights(d.in, d.out);
		int total = price * nights * d.rooms;
		int discount = d.voucher != null ? d.voucher.money : d.privilege != null ? Math.max(0, price - d.privilege.price) : 0;
		return new int[] {price, total, d.room.list * nights * d.rooms, price * d.rooms, Math.min(discount, total)};
	}

	/** "OK", a digit each for usable vouchers and privileges, then the order entry as XML. */
	private String entry(Session s, Draft d) {
		int[] fees = fees(d);
		CardType t = data.cardType(d.card.type);
		StringBuilder weeks = new StringBuilder();
		for (LocalDate day = d.in; day.isBefore(d.out); day = day.plusDays(1)) {
			weeks.append(el("HotelBookModel.WeekInfo", "Date", day, "FullPrice", d.room.list, "Price", fees[0],
					"Week", WEEK[day.getDayOfWeek().getValue() - 1], "WeekOfYear", day.get(WeekFields.ISO.weekOfWeekBasedYear())));
		}
		String book = el("HotelModel.SearchAndEntryOfHotelBookModel.BookInfo", "HotelName", d.hotel.name, "RoomType", d.room.id,
				"RoomTypeName", d.room.name, "InDate", d.in, "InDate2", d.out, "RoomCount", d.rooms, "UserCount", d.rooms,
				"InName", d.inName, "LinkMobile", d.mobile, "LinkEmail", d.email, "CardNo", d.card.no, "CardTypeID", t.id,
				"CardTypeName", t.name, "CardTypeIsMoney", t.moneyCard ? "1" : "0", "NC_CODE", t.priceCode, "PayMode", "0",
				"FirstNightFee", fees[3], "FullFee", fees[2], "TotalFee", fees[1], "VoucherMoney", fees[4], "Weeks", weeks);
		boolean vouchers = false;
		boolean privileges = false;
		for (Voucher v : s.member.vouchers) {
			vouchers |= usable(v);
		}
		for (Privilege v : s.member.privileges) {
			privileges |= usable(v);
		}
		return "OK" + (vouchers ? 1 : 0) + (privileges ? 1 : 0) + book;
	}

	private String voucherChoices(Session s) {
		Draft d = s.draft;
		StringBuilder sb = new StringBuilder("<ArrayOfSelectListItem>");
		for (Voucher v : member(s).vouchers) {
			if (usable(v)) {
				sb.append(el("SelectListItem", "Selected", d != null && d.voucher == v, "Text", v.money + "元" + v.typeName,
						"Value", v.no + "_" + v.type));
			}
		}
		return sb.append("</ArrayOfSelectListItem>").toString();
	}

	private String privilegeChoices(Session s) {
		Draft d = s.draft;
		StringBuilder sb = new StringBuilder("<ArrayOfSelectListItem>");
		for (Privilege v : member(s).privileges) {
			if (usable(v)) {
				sb.append(el("SelectListItem", "Selected", d != null && d.privilege == v, "Text", v.name + v.price + "元",
						"Value", v.id + "_" + v.type));
			}
		}
		return sb.append("</ArrayOfSelectListItem>").toString();
	}

	/** Applies a voucher: "ok|discount|amount left to pay". */
	private String setVoucher(Session s, String no, String type) {
		Draft d = draft(s);
		for (Voucher v : s.member.vouchers) {
			if (v.no.equals(no) && v.type.equals(type) && usable(v)) {
				d.voucher = v;
				d.privilege = null;
				int[] fees = fees(d);
				return "ok|" + fees[4] + "|" + (fees[1] - fees[4]);
			}
		}
		throw new Refusal("该优惠券不可用");
	}

	private String setSelfPrice(Session s, String id, String type) {
		Draft d = draft(s);
		if (d.rooms != 1) {
			throw new Refusal("特权券只能预订一间房");
		}
		for (Privilege v : s.member.privileges) {
			if (v.id.equals(id) && v.type.equals(type) && usable(v)) {
				d.privilege = v;
				d.voucher = null;
				return "OK";
			}
		}
		throw new Refusal("该特权券不可用");
	}

	private Draft draft(Session s) {
		member(s);
		if (s.draft == null) {
			throw new Refusal("请重新填写订单");
		}
		return s.draft;
	}

	// ---- orders

	/** Stores the order (status 0, nothing paid) and uses up its voucher or privilege. */
	private String saveOrder(Session s) {
		Draft d = draft(s);
		if (d.mobile == null || !d.mobile.matches("1\\d{10}")) {
			throw new Refusal("请填写正确的联系方式");
		}
		int[] fees = fees(d);
		Order o = new Order();
		o.id = String.valueOf(nextOrder++);
		o.hotel = d.hotel.id;
		o.room = d.room.id;
		o.inDate = d.in.toString();
		o.outDate = d.out.toString();
		o.rooms = d.rooms;
		o.nights = nights(d.in, d.out);
		o.booked = LocalDate.now().toString();
		o.mobile = d.mobile;
		o.inName = d.inName;
		o.total = fees[1] - fees[4];
		s.member.orders.add(o);
		if (d.voucher != null) {
			d.voucher.used = true;
		}
		if (d.privilege != null) {
			d.privilege.used = true;
		}
		d.voucher = null;
		d.privilege = null;
		return "ok" + o.id;
	}

	/** The member's orders booked from start to end, newest first. */
	private String orderList(Member m, LocalDate start, LocalDate end) {
		StringBuilder sb = new StringBuilder("<ArrayOfCardOrder>");
		for (int i = m.orders.size() - 1; i >= 0; i--) {
			Order o = m.orders.get(i);
			LocalDate booked = LocalDate.parse(o.booked);
			if (!booked.isBefore(start) && !booked.isAfter(end)) {
				Hotel h = data.hotel(o.hotel);
				sb.append(el("CardOrder", "room_order_id", o.id, "HotelName", h.name, "room_type_name", WapData.room(h, o.room).name,
						"check_in_date", o.inDate, "check_out_date", o.outDate, "total_price", o.total,
						"order_status", data.orderStatus.get(o.status), "order_status_code", o.status));
			}
		}
		return sb.append("</ArrayOfCardOrder>").toString();
	}

	private String orderDetail(Order o) {
		Hotel h = data.hotel(o.hotel);
		return el("GetOrderDetailRsp", "room_order_id", o.id, "hotel_id", h.id, "HotelName", h.name, "HotelAddress", h.address,
				"room_type_name", WapData.room(h, o.room).name, "room_quantity", o.rooms, "check_in_date", o.inDate,
				"check_out_date", o.outDate, "booker_name", o.inName, "mobile", o.mobile, "total_price", o.total,
				"deposit", o.deposit, "order_status", data.orderStatus.get(o.status), "order_status_code", o.status,
				"payment_mode_id", "0", "payment_mode_id_code", "前台现付");
	}

	private Order order(Session s, String id) {
		for (Order o : member(s).orders) {
			if (o.id.equals(id)) {
				return o;
			}
		}
		throw new Refusal("订单不存在");
	}

	// ---- helpers

	private static boolean usable(Voucher v) {
		String today = LocalDate.now().toString();
		return !v.used && v.start.compareTo(today) <= 0 && v.end.compareTo(today) >= 0;
	}

	private static boolean usable(Privilege v) {
		return !v.used && v.end.compareTo(LocalDate.now().toString()) >= 0;
	}

	private static LocalDate date(String text) {
		try {
			return LocalDate.parse(text);
		} catch (DateTimeParseException | NullPointerException e) {
			throw new Refusal("日期格式不正确");
		}
	}

	private static int nights(LocalDate in, LocalDate out) {
		long nights = ChronoUnit.DAYS.between(in, out);
		if (nights < 1) {
			throw new Refusal("离店日期须晚于入住日期");
		}
		return (int) nights;
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static <T> List<T> page(List<T> all, String pageIndex, int size) {
		int from = Math.max(0, (number(pageIndex, 1) - 1) * size);
		return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
	}

	/** A link of the data that starts with / (or with a letter and ":/", as "z:/") points at this server. */
	private static String link(String link, String base) {
		return link.matches("([a-zA-Z]:)?/.*") ? link.replaceFirst("/", base + "/") : link;
	}

	private static Map<String, String> map(Object... kv) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]));
		}
		return map;
	}

	/** An element holding its text, or a child per name and value given; a StringBuilder value is XML. */
	private static String el(String tag, Object... kv) {
		StringBuilder sb = new StringBuilder("<" + tag + ">");
		if (kv.length == 1) {
			sb.append(kv[0] instanceof StringBuilder ? kv[0] : escape(kv[0] == null ? "" : String.valueOf(kv[0])));
		}
		for (int i = 0; i + 1 < kv.length; i += 2) {
			sb.append(el((String) kv[i], kv[i + 1]));
		}
		return sb.append("</" + tag + ">").toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	private String randomText(int length) {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < length) {
			sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
		}
		return sb.toString();
	}

	/** AESUtil's scheme: AES key = the middle 16 characters of Base64(MD5(key)), text in Base64. */
	static String decrypt(String text, String key) {
		try {
			String k = key == null ? "defaultpassword" : key.isEmpty() ? "emptypassword" : key;
			String b64 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(k.getBytes("GB2312")));
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(b64.substring(4, 20).getBytes("GB2312"), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
