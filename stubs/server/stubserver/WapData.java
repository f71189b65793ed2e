// Stand-in for the app's web service (wapService.asmx): the data it serves, read by Gson from wapdata.json.
package stubserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WapData {
	Account service;
	List<City> cities;
	List<Hotel> hotels;
	List<CardType> cardTypes;
	String newMemberCardType;
	List<String> orderStatus;
	List<Banner> banners;
	Map<String, Page> pages;
	List<Member> members;

	static class Account {
		String user, password;
	}

	static class City {
		String id, name, province;
	}

	static class Hotel {
		String id, city, name, address, desc, price;
		int good, reviews;
		List<Room> rooms;
	}

	static class Room {
		String id, name, bed, width, net, area, desc;
		int list, user, vip5;
		Integer member; // null: no member price, only special members book it

		/** The nightly price for a card type's price field, or null when the room has none. */
		Integer price(String field) {
			return "member".equals(field) ? member : "vip5".equals(field) ? (Integer) vip5 : (Integer) user;
		}
	}

	static class CardType {
		String id, name, priceName, priceCode, price, desc;
		boolean moneyCard;
	}

	static class Banner {
		String adType, title, link, pic;
	}

	static class Page {
		String title, text;
	}

	static class Member {
		String id, login, name, mobile, email, password;
		boolean travel;
		List<Card> cards = new ArrayList<Card>();
		List<Voucher> vouchers = new ArrayList<Voucher>();
		List<Privilege> privileges = new ArrayList<Privilege>();
		List<Order> orders = new ArrayList<Order>();
	}

	static class Card {
		String no, type;
		int fen, money;
	}

	static class Voucher {
		String no, type, typeName, limit, start, end, link;
		int money;
		boolean used;
	}

	static class Privilege {
		String id, type, name, end, link;
		int price;
		boolean used;
	}

	/** An order; seeded ones give daysAgo for their booking and check-in day. */
	static class Order {
		String id, hotel, room, inDate, outDate, booked, mobile, inName;
		int rooms, nights, daysAgo, status, total, deposit;
	}

	static WapData load(File file) throws IOException {
		return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), WapData.class);
	}

	Hotel hotel(String id) {
		for (Hotel h : hotels) {
			if (h.id.equals(id)) {
				return h;
			}
		}
		return null;
	}

	CardType cardType(String id) {
		for (CardType t : cardTypes) {
			if (t.id.equals(id)) {
				return t;
			}
		}
		return null;
	}

	static Room room(Hotel hotel, String id) {
		for (Room r : hotel.rooms) {
			if (r.id.equals(id)) {
				return r;
			}
		}
		return null;
	}
}
