/*
 * Serializable holder of a member card's fields as strings, with plain getters and setters. It has
 * the same fields as CardsBean plus CardDesc, so it can be passed where a Serializable is
 * required. Fen and Money stay text and must be parsed before use.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field breaks reading of copies serialized
 * before the change.
 */
public class MyMemberCardBean implements Serializable{
	private String MC_NO;
	private String CardTypeID;
	private String CardTypeName;
	private String CardPriceName;
	private String CardPriceCode;
	private String IsMoneyCard;
	private String Fen;
	private String Money;
	private String CardDesc;

	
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
	public String getCardDesc() {
		return CardDesc;
	}
	public void setCardDesc(String cardDesc) {
		CardDesc = cardDesc;
	}
}
