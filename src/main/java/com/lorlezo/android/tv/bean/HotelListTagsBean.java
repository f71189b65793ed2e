/*
 * Holds one hotel tag of five strings, each bound by @SerializedName to a JSON key of the same
 * name, with plain accessors. It is used as the element type of HotelListBean's tag list. It is
 * not Serializable.
 */
package com.lorlezo.android.tv.bean;

import com.google.gson.annotations.SerializedName;

public class HotelListTagsBean {
	@SerializedName("Title")
	private String Title;
	@SerializedName("CL_DESC")
	private String CL_DESC;
	@SerializedName("CustomPic")
	private String CustomPic;
	@SerializedName("ImagePath")
	private String ImagePath;
	@SerializedName("KeyID")
	private String KeyID;

	public String getKeyID() {
		return KeyID;
	}

	public void setKeyID(String keyID) {
		KeyID = keyID;
	}

	public String getImagePath() {
		return ImagePath;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	public String getCustomPic() {
		return CustomPic;
	}

	public void setCustomPic(String customPic) {
		CustomPic = customPic;
	}

	public String getCL_DESC() {
		return CL_DESC;
	}

	public void setCL_DESC(String cL_DESC) {
		CL_DESC = cL_DESC;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
