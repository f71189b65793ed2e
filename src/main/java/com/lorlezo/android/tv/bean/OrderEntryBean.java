/*
 * Carries one room order as a flat set of text properties plus a list of WeekInfo entries, with
 * one getter and setter per property and no logic between them. Prices, counts, dates and flags
 * are all kept as Strings exactly as set, so any parsing, totals or checks happen in the code that
 * reads them. Unlike the two other beans in this package, it does not implement Serializable.
 */
package com.lorlezo.android.tv.bean;

import java.util.ArrayList;

public class OrderEntryBean {
	
	      private String Arrival_Time;

	      /**
	       * This fee and FirstNightListFee, FullFee and TotalFee are independent text values;
	       * nothing here derives one from another, so setting one never updates the others.
	       */
	      private String FirstNightFee;

	      /**
	       * InDate and InDate2 are stored separately, with no check on their order or format.
	       */
	      private String InDate;

	      private String Phone;

	      /**
	       * Counts such as this and UserCount are Strings, so "2" and "02" are both accepted and,
	       * compared as text, are not equal.
	       */
	      private String RoomCount;

	      private String FirstNightListFee;

	      private String Room_order_id;

	      /**
	       * The leading underscore carries into the accessor names, so this property is reached
	       * through get_PayStatus and set_PayStatus.
	       */
	      private String _PayStatus;

	      private String CXInfo;

	      private String InDate2;

	      private String RoomType;

	      private String FenCardPercent;

	      private String NC_CODE;

	      private String IsSendMsg;

	      private String CardTypeIsMoney;

	      private String UserCount;

	      private String FullFee;

	      private String CardNo;

	      private String InName;

	      private String LinkEmail;

	      private String TotalFee;

	      private String Sfzh;

	      private String Times;

	      private String id;

	      /**
	       * The only property that is not a String; it is null until setWeeks is called, so
	       * readers must check before iterating.
	       */
	      private ArrayList<WeekInfo> Weeks;

	      private String RoomTypeName;

	      private String LinkMobile;

	      private String Note;

	      private String HotelName;

	      private String PayMode;

	      /**
	       * VoucherMoney and UseReVoucher are unrelated fields here; one can be set while the
	       * other stays null.
	       */
	      private String VoucherMoney;
	      private String UseReVoucher;

	      /**
	       * Kept as text like the other amounts, so any comparison with TotalFee needs both parsed
	       * first.
	       */
	      private String OrderMustPay;

	      private String CardTypeID;

	      private String CardTypeName;

	    public String getNC_CODE() {
			return NC_CODE;
		}
		public void setNC_CODE(String nC_CODE) {
			NC_CODE = nC_CODE;
		}
		public String getRoomType ()
	    {
	        return RoomType;
	    }

	    public void setRoomType (String RoomType)
	    {
	        this.RoomType = RoomType;
	    }

	    public String getRoomTypeName ()
	    {
	        return RoomTypeName;
	    }

	    public void setRoomTypeName (String RoomTypeName)
	    {
	        this.RoomTypeName = RoomTypeName;
	    }

	    public String getRoomCount ()
	    {
	        return RoomCount;
	    }

	    public void setRoomCount (String RoomCount)
	    {
	        this.RoomCount = RoomCount;
	    }

	    public String getInDate ()
	    {
	        return InDate;
	    }

	    public void setInDate (String InDate)
	    {
	        this.InDate = InDate;
	    }

	    public String getInDate2 ()
	    {
	        return InDate2;
	    }

	    public void setInDate2 (String InDate2)
	    {
	        this.InDate2 = InDate2;
	    }

	    public String getId ()
	    {
	        return id;
	    }

	    public void setId (String id)
	    {
	        this.id = id;
	    }

	    public String getHotelName ()
	    {
	        return HotelName;
	    }

	    public void setHotelName (String HotelName)
	    {
	        this.HotelName = HotelName;
	    }

	    /**
	     * Returns the stored list itself, so adding or removing entries through the result changes
	     * this order's list.
	     */
	    public ArrayList<WeekInfo> getWeeks ()
	    {
	        return Weeks;
	    }

	    /**
	     * Keeps the caller's list reference rather than a copy, so later changes the caller makes
	     * to that list show through getWeeks.
	     */
	    public void setWeeks (ArrayList<WeekInfo> weeks)
	    {
	        Weeks = weeks;
	    }

	    public String getTotalFee ()
	    {
	        return TotalFee;
	    }

	    public void setTotalFee (String TotalFee)
	    {
	        this.TotalFee = TotalFee;
	    }

	    public String getFirstNightFee ()
	    {
	        return FirstNightFee;
	    }

	    public void setFirstNightFee (String FirstNightFee)
	    {
	        this.FirstNightFee = FirstNightFee;
	    }

	    public String getFirstNightListFee ()
	    {
	        return FirstNightListFee;
	    }

	    public void setFirstNightListFee (String FirstNightListFee)
	    {
	        this.FirstNightListFee = FirstNightListFee;
	    }

	    public String getFullFee ()
	    {
	        return FullFee;
	    }

	    public void setFullFee (String FullFee)
	    {
	        this.FullFee = FullFee;
	    }

	    public String getTimes ()
	    {
	        return Times;
	    }

	    public void setTimes (String Times)
	    {
	        this.Times = Times;
	    }

	    public String getCardTypeName ()
	    {
	        return CardTypeName;
	    }

	    public void setCardTypeName (String CardTypeName)
	    {
	        this.CardTypeName = CardTypeName;
	    }

	    public String getCardTypeIsMoney ()
	    {
	        return CardTypeIsMoney;
	    }

	    public void setCardTypeIsMoney (String CardTypeIsMoney)
	    {
	        this.CardTypeIsMoney = CardTypeIsMoney;
	    }

	    public String getFenCardPercent ()
	    {
	        return FenCardPercent;
	    }

	    public void setFenCardPercent (String FenCardPercent)
	    {
	        this.FenCardPercent = FenCardPercent;
	    }

	    public String getCardNo ()
	    {
	        return CardNo;
	    }

	    public void setCardNo (String CardNo)
	    {
	        this.CardNo = CardNo;
	    }

	    public String getCardTypeID ()
	    {
	        return CardTypeID;
	    }

	    public void setCardTypeID (String CardTypeID)
	    {
	        this.CardTypeID = CardTypeID;
	    }

	    public String getRoom_order_id ()
	    {
	        return Room_order_id;
	    }

	    public void setRoom_order_id (String Room_order_id)
	    {
	        this.Room_order_id = Room_order_id;
	    }

	    public String getInName ()
	    {
	        return InName;
	    }

	    public void setInName (String InName)
	    {
	        this.InName = InName;
	    }

	    public String getLinkMobile ()
	    {
	        return LinkMobile;
	    }

	    public void setLinkMobile (String LinkMobile)
	    {
	        this.LinkMobile = LinkMobile;
	    }

	    public String getPhone ()
	    {
	        return Phone;
	    }

	    public void setPhone (String Phone)
	    {
	        this.Phone = Phone;
	    }

	    public String getLinkEmail ()
	    {
	        return LinkEmail;
	    }

	    public void setLinkEmail (String LinkEmail)
	    {
	        this.LinkEmail = LinkEmail;
	    }

	    public String getSfzh ()
	    {
	        return Sfzh;
	    }

	    public void setSfzh (String Sfzh)
	    {
	        this.Sfzh = Sfzh;
	    }

	    public String getUserCount ()
	    {
	        return UserCount;
	    }

	    public void setUserCount (String UserCount)
	    {
	        this.UserCount = UserCount;
	    }

	    public String getIsSendMsg ()
	    {
	        return IsSendMsg;
	    }

	    public void setIsSendMsg (String IsSendMsg)
	    {
	        this.IsSendMsg = IsSendMsg;
	    }

	    public String getPayMode ()
	    {
	        return PayMode;
	    }

	    public void setPayMode (String PayMode)
	    {
	        this.PayMode = PayMode;
	    }

	    public String getOrderMustPay ()
	    {
	        return OrderMustPay;
	    }

	    public void setOrderMustPay (String OrderMustPay)
	    {
	        this.OrderMustPay = OrderMustPay;
	    }

	    public String get_PayStatus ()
	    {
	        return _PayStatus;
	    }

	    public void set_PayStatus (String _PayStatus)
	    {
	        this._PayStatus = _PayStatus;
	    }

	    public String getVoucherMoney ()
	    {
	        return VoucherMoney;
	    }

	    public void setVoucherMoney (String VoucherMoney)
	    {
	        this.VoucherMoney = VoucherMoney;
	    }

	    public String getNote ()
	    {
	        return Note;
	    }

	    public void setNote (String Note)
	    {
	        this.Note = Note;
	    }

	    public String getCXInfo ()
	    {
	        return CXInfo;
	    }

	    public void setCXInfo (String CXInfo)
	    {
	        this.CXInfo = CXInfo;
	    }

		public String getArrival_Time() {
			return Arrival_Time;
		}
		public void setArrival_Time(String arrival_Time) {
			Arrival_Time = arrival_Time;
		}
		public String getUseReVoucher() {
			return UseReVoucher;
		}
		public void setUseReVoucher(String useReVoucher) {
			UseReVoucher = useReVoucher;
		}
		
	    
	  
	    
	
}
