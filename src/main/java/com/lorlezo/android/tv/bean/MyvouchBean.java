/*
 * Holds one voucher record as plain string properties with a getter and setter for each, and
 * implements Serializable so an instance can pass whole through Java serialization. Nothing is
 * validated or converted: dates, the availability flag and the count stay text exactly as set, and
 * each property is null until its setter runs.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

public class MyvouchBean implements Serializable{

		private String PV_NO;//现金券编号
		private String PV_TYPE;//类型
		private String PV_USE_LIMIT;//使用范围
		private String PV_START_DATE;//生效日期
		private String PV_END_DATE;//过期日期
		private String PV_AVAILABLE;//是否有效
		/**
		 * Kept as a String, so a count such as "3" must be parsed before any arithmetic.
		 */
		private String Count;//共多少张
		private String PV_REMARK;
		
		public String getPV_NO() {
			return PV_NO;
		}
		public void setPV_NO(String pV_NO) {
			PV_NO = pV_NO;
		}
		public String getPV_TYPE() {
			return PV_TYPE;
		}
		public void setPV_TYPE(String pV_TYPE) {
			PV_TYPE = pV_TYPE;
		}
		public String getPV_USE_LIMIT() {
			return PV_USE_LIMIT;
		}
		public void setPV_USE_LIMIT(String pV_USE_LIMIT) {
			PV_USE_LIMIT = pV_USE_LIMIT;
		}
		public String getPV_START_DATE() {
			return PV_START_DATE;
		}
		public void setPV_START_DATE(String pV_START_DATE) {
			PV_START_DATE = pV_START_DATE;
		}
		public String getPV_END_DATE() {
			return PV_END_DATE;
		}
		public void setPV_END_DATE(String pV_END_DATE) {
			PV_END_DATE = pV_END_DATE;
		}
		public String getPV_AVAILABLE() {
			return PV_AVAILABLE;
		}
		public void setPV_AVAILABLE(String pV_AVAILABLE) {
			PV_AVAILABLE = pV_AVAILABLE;
		}
		public String getCount() {
			return Count;
		}
		public void setCount(String count) {
			Count = count;
		}
		
		public String getPV_REMARK() {
			return PV_REMARK;
		}
		public void setPV_REMARK(String pV_REMARK) {
			PV_REMARK = pV_REMARK;
		}
		
		
		
}
