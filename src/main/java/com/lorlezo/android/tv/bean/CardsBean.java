/*
 * Mutable holder of eight string fields about a card, each with a plain getter and setter that do
 * no validation or conversion. Every value, including Fen and Money, stays text, so callers must
 * parse any numbers themselves and must handle null for a field that was never set. It has the
 * same fields as MyMemberCardBean except CardDesc, but it is not Serializable.
 */
package com.lorlezo.android.tv.bean;

public class CardsBean {
	private String MC_NO;
	private String CardTypeID;
	private String CardTypeName;
	private String CardPriceName;
	private String CardPriceCode;
	/**
	 * Flag kept as text; nothing here defines which values mean yes or no.
	 */
	private String IsMoneyCard;
	private String Fen;
	private String Money;

	public String getMC_NO() {
		return MC_NO;
	}

	public void setMC_NO(String mC_NO) {
		MC_NO = mC_NO;
	}

	public String getCardTypeID() {
		return CardTypeID;
	}

	public void setCardTypeID(String cardTypeID) {
		CardTypeID = cardTypeID;
	}

	public String getCardTypeName() {
		return CardTypeName;
	}

	public void setCardTypeName(String cardTypeName) {
		CardTypeName = cardTypeName;
	}

	public String getCardPriceName() {
		return CardPriceName;
	}

	public void setCardPriceName(String cardPriceName) {
		CardPriceName = cardPriceName;
	}

	public String getCardPriceCode() {
		return CardPriceCode;
	}

	public void setCardPriceCode(String cardPriceCode) {
		CardPriceCode = cardPriceCode;
	}

	public String getIsMoneyCard() {
		return IsMoneyCard;
	}

	public void setIsMoneyCard(String isMoneyCard) {
		IsMoneyCard = isMoneyCard;
	}

	public String getFen() {
		return Fen;
	}

	public void setFen(String fen) {
		Fen = fen;
	}

	public String getMoney() {
		return Money;
	}

	public void setMoney(String money) {
		Money = money;
	}
}
