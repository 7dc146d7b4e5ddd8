package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked picture: the id of a picture on the phone (source 1) and its upload status. The
 * picker hands the picks back to its caller as a list of these.
 */
public final class PicItem implements Parcelable {
	public String id;
	public int source;
	public int status;

	public static final Parcelable.Creator<PicItem> CREATOR = new Parcelable.Creator<PicItem>() {
		public PicItem createFromParcel(Parcel in) {
			PicItem item = new PicItem();
			item.id = in.readString();
			item.source = in.readInt();
			item.status = in.readInt();
			return item;
		}

		public PicItem[] newArray(int size) {
			return new PicItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(source);
		out.writeInt(status);
	}
}
