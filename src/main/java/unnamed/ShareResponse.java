package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to a share or an action form: its status, which a success hands on to the
 * screen that shows it ("ApiFormShowList"), with the form's content (its source id and
 * pictures), its fields and the actions that send it.
 */
public final class ShareResponse implements Serializable {
	public ActionResult apiResult;
	public String sourceId;
	public ArrayList<ImageRef> pictures = new ArrayList<ImageRef>();
	public ArrayList<FilterItem> fields = new ArrayList<FilterItem>();
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	/**
	 * Lists missing from the answer stay empty, never null, because each loop checks for a null
	 * array before its first pass.
	 */
	public ShareResponse(HttpResult result) {
		apiResult = new ActionResult(result.getObject("StatusInfo"));
		sourceId = result.json.optString("SourceID");
		JSONArray list = result.json.optJSONArray("Pictures");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject json = list.optJSONObject(i);
			ImageRef picture = new ImageRef();
			// Each picture reads its own "SourceID", apart from the response's, so the two ids can
			// differ.
			picture.url = json.optString("ImageUrl");
			picture.sourceId = json.optString("SourceID");
			pictures.add(picture);
		}
		list = result.json.optJSONArray("Fields");
		for (int i = 0; list != null && i < list.length(); i++) {
			fields.add(new FilterItem(list.optJSONObject(i)));
		}
		list = result.json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
