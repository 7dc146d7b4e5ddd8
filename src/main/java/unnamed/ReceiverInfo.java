package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One receiver address of the account: the region's ids, the street address, who receives and how
 * to reach them, and whether it is the default. fullAddress is province, city, district and street
 * joined by single spaces.
 */
public final class ReceiverInfo implements Serializable {
	public int receiverId;
	public int provinceId;
	public int cityId;
	public int districtId;
	public String postCode = "";
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;
	public String fullAddress = "";

	/**
	 * For a new address: ids are 0 and every text field is empty.
	 */
	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		// The ids and IsDefault use capitalised keys while the address fields use lower-case ones;
		// each must match the server's casing exactly. A missing id reads as 0.
		receiverId = json.optInt("ReceiverID");
		provinceId = json.optInt("Province");
		cityId = json.optInt("City");
		districtId = json.optInt("District");
		postCode = json.optString("postCode");
		address = json.optString("address");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		areaCode = json.optString("areaCode");
		phoneNumber = json.optString("phoneNumber");
		phoneExt = json.optString("phoneExt");
		isDefault = json.optBoolean("IsDefault");
		fullAddress = json.optString("FullAddress");
	}
}
