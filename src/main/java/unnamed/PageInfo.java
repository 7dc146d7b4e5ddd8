package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a page looks: its title, background and content.
 */
public final class PageInfo implements Serializable {
	public String title;
	public int backgroundColor;
	public String backgroundUrl;
	public String html;

	public PageInfo(JSONObject json) {
		this.title = json.optString("Title");
		String color = json.optString("BackgroundColor");
		this.backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
		this.backgroundUrl = json.optString("BackgroundUrl");
		this.html = json.optString("Html");
	}
}
