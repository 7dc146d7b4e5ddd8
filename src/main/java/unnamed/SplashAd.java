package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The splash ad that the server sets for the web screens: its picture, how it shows (0: a tap on
 * it runs its first action, 1: picture only), how long it stays, how often it may show, and its
 * actions.
 */
public final class SplashAd {
	public int displayType;
	public String imageUrl;
	public int delayMillis;
	public int intervalMinutes;
	public int backgroundColor;
	public boolean closeOnTouch;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public SplashAd(JSONObject json) {
		this.displayType = json.optInt("DisplayType");
		this.imageUrl = json.optString("ImageUrl");
		// Sent in seconds, kept in milliseconds: 3 becomes 3000.
		this.delayMillis = json.optInt("Seconds") * 1000;
		this.intervalMinutes = json.optInt("IntervalMinutes");
		String color = json.optString("BackgroundColor");
		// An absent or empty color falls back to black; any other string goes through
		// Color.parseColor, which throws on text it cannot read.
		this.backgroundColor = color.equals("") ? Color.BLACK : Color.parseColor(color);
		this.closeOnTouch = json.optBoolean("CloseOnTouch");
		JSONArray list = json.optJSONArray("Actions");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new ActionItem(list.optJSONObject(i)));
		}
	}
}
