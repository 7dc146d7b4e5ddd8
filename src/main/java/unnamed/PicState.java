package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture picked for an evaluation: its kind (1 a picture on the phone, by its media id in
 * path; 3 the trailing entry that adds pictures), how much of it is uploaded (100 when done) and
 * whether it may be deleted (not 0). The picker takes and hands back the picks as a list of these.
 */
public final class PicState implements Parcelable {
	public int type;
	public String path;
	public int progress;
	public int deletable;

	public PicState(int type, String path) {
		this.type = type;
		this.path = path;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The fields are written as type, path, progress, deletable; createFromParcel must read them
	 * back in that same order.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(deletable);
	}

	public static final Parcelable.Creator<PicState> CREATOR = new Parcelable.Creator<PicState>() {
		public PicState createFromParcel(Parcel in) {
			// Type and path are read first, in their written order, before progress and deletable.
			PicState pic = new PicState(in.readInt(), in.readString());
			pic.progress = in.readInt();
			pic.deletable = in.readInt();
			return pic;
		}

		public PicState[] newArray(int size) {
			return new PicState[size];
		}
	};
}
