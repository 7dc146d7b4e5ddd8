package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place in the city picker: a province, a city or a district, by its id and name.
 */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	CityItem(JSONObject json) {
		id = json.optInt("ID");
		// A missing ID reads as 0, and a missing Name as an empty string.
		name = json.optString("Name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes id, then name. The parcel constructor reads in this same order, so both must
		// change together.
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
