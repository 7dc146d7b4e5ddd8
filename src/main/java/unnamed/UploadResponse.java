package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The server's answer to a picture upload: the ids that it gave the pictures.
 */
public final class UploadResponse {
	public ArrayList<PicInfo> picInfos = new ArrayList<PicInfo>();

	public UploadResponse(HttpResult answer) {
		JSONArray list = answer.json.optJSONArray("PicInfos");
		// The ids keep the order of the server's list; a missing "PicInfos" leaves the list empty.
		for (int i = 0; list != null && i < list.length(); i++) {
			PicInfo info = new PicInfo();
			info.picId = list.optJSONObject(i).optString("PicID");
			picInfos.add(info);
		}
	}

	/** One uploaded picture. */
	public static final class PicInfo {
		public String picId;
	}
}
