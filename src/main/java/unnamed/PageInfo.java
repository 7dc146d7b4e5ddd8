package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * How a page looks: its title, background and content, which is either HTML or modules.
 */
public final class PageInfo implements Serializable {
	public String title;
	public int backgroundColor;
	public String backgroundUrl;
	public String html;
	/** Of a content page: the address that its content was taken from, empty where none. */
	public String orgUrl;
	public ArrayList<PageConfig> modules = new ArrayList<PageConfig>();
	/** Of a list's page: which page it is and how many there are. */
	public int currentPage, pageCount;

	public PageInfo(JSONObject json) {
		this.title = json.optString("Title");
		String color = json.optString("BackgroundColor");
		// An empty or missing colour becomes 0, which is fully transparent, so the page shows no
		// colour of its own.
		this.backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
		this.backgroundUrl = json.optString("BackgroundUrl");
		this.html = json.optString("Html");
		this.orgUrl = json.optString("OrgURL");
		JSONArray list = json.optJSONArray("Modules");
		for (int i = 0; list != null && i < list.length(); i++) {
			modules.add(new PageConfig(list.optJSONObject(i)));
		}
		// CurrentPage and PageCount are 0 where the page is not a list's page.
		this.currentPage = json.optInt("CurrentPage");
		this.pageCount = json.optInt("PageCount");
	}
}
