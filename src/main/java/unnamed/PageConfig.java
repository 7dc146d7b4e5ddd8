package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a page as the server describes it: its kind, how it is laid out and coloured,
 * and its items. A picture-and-text item is described the same way.
 */
public final class PageConfig implements Serializable {
	public int kind;
	public String title;
	public int columns;
	/** Height to width of pictures: 1 square, 2 4:3, 3 2:1, 4 16:9, 6 6:1, 7 3:1, else golden. */
	public int aspectMode;
	public int displayMode;
	public boolean hideTitle;
	/** Icons of text items: 1 small, 2 middle, else large. */
	public int iconSizeMode;
	public int titleColor;
	public int descriptionColor;
	public int textColor;
	public int selectedTextColor;
	/** 1 centre, 2 left, 3 right. */
	public int align;
	/** How a roller changes pages: 1 fades, 2 slides from the right, else slides up. */
	public int animation;
	/** Seconds between the pages of a roller. */
	public int interval;
	public String searchUrl;
	public String layoutName;
	public String imageUrl;
	public int max;
	public ArrayList<NavItem> items = new ArrayList<NavItem>();

	/**
	 * Codes such as aspect, align and animation are kept as sent; a missing one reads 0.
	 */
	public PageConfig(JSONObject json) {
		this.kind = json.optInt("Kind");
		this.title = json.optString("Title");
		this.columns = json.optInt("Columns");
		this.aspectMode = json.optInt("AspectMode");
		this.displayMode = json.optInt("DisplayMode");
		this.hideTitle = json.optBoolean("HideTitle");
		this.iconSizeMode = json.optInt("IconSizeMode");
		// Colours left empty fall back to fixed ARGB defaults; any other value goes to
		// Color.parseColor.
		this.titleColor = color(json, "TitleColor", 0xff333333);
		this.descriptionColor = color(json, "DescriptionColor", 0xff666666);
		this.textColor = color(json, "TextColor", 0xff333333);
		this.selectedTextColor = color(json, "SelectedTextColor", 0xffe4393c);
		this.align = json.optInt("Align");
		this.animation = json.optInt("Animation");
		// An unset interval is 3 seconds, but a 0 that is sent is kept.
		this.interval = json.optInt("Interval", 3);
		this.searchUrl = json.optString("SearchUrl");
		this.layoutName = json.optString("Layout");
		this.imageUrl = json.optString("ImageUrl");
		this.max = json.optInt("Max", 99999);
		JSONArray list = json.optJSONArray("Items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new NavItem(list.optJSONObject(i)));
		}
	}

	/**
	 * An empty or missing value gives unset. A value that parseColor cannot read throws
	 * IllegalArgumentException.
	 */
	private static int color(JSONObject json, String name, int unset) {
		String value = json.optString(name);
		return value.equals("") ? unset : Color.parseColor(value);
	}
}
