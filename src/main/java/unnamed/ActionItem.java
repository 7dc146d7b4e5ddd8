package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One thing a user can do: its type picks what ActionHelper runs, its parameter and request URL
 * say what to load.
 */
public final class ActionItem implements Serializable {
	/**
	 * Picks what ActionHelper runs; the constructor that takes a UrlSource sets it to TYPE_PAGE.
	 */
	public int actionType;
	/**
	 * The strings start as "" and are never null after parsing, so callers can test them with
	 * equals("") without a null check.
	 */
	public String title = "";
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String requestUrl = "";
	/**
	 * True by default, and also when the JSON has no "KeepHistory"; it is the one flag here that
	 * starts out true.
	 */
	public boolean keepHistory = true;
	/** Among an item's actions, the one that a tap runs. */
	public boolean isDefault;
	/** Among the items of a picture-and-text page, the one that plays first. */
	public boolean selected;
	public String imageUrl = "";
	/** Among the categories of a list, the kind of list that it opens (10 slides, 11 a ranking). */
	public int linkType;
	/** The kind of link, where the action opens a link. */
	public int subType;
	/** How a form's request is sent: 1 posts it, 0 and above send the session too. */
	public int requestType;
	/** How the notice of the action's result acts: 0 answers its code, others run the action. */
	public int uiControl;
	/** The path of the server that runs the action's form, under the app's server; empty for its own. */
	public String serverKey = "";
	/** Set once the user has agreed to run it, where a list asks first. */
	public boolean enabled;
	/** Asks the user before it runs. */
	public boolean confirmFirst;
	/** An evaluation that is posted as a comment on the goods rather than on the order. */
	public boolean online;

	/**
	 * An empty item, for callers that set the fields themselves.
	 */
	public ActionItem() {
	}

	/** Opens the page at the address. */
	public ActionItem(UrlSource source) {
		// Only the type and the address are set; every other field keeps its default.
		this.actionType = ActionHelper.TYPE_PAGE;
		this.requestUrl = source.url;
	}

	/**
	 * Missing keys give 0, false or "", except KeepHistory, which gives true. subType and enabled
	 * are not read from the JSON.
	 */
	public ActionItem(JSONObject json) {
		this.actionType = json.optInt("Type");
		this.title = json.optString("Title");
		this.zid = json.optInt("ZID");
		this.actionId = json.optInt("ActionID");
		this.sourceId = json.optString("SourceID");
		this.actionParam = json.optString("ActionParam");
		this.requestType = json.optInt("RequestType");
		this.uiControl = json.optInt("UIControl");
		this.serverKey = json.optString("ServerKey");
		this.requestUrl = json.optString("RequestUrl");
		this.keepHistory = json.optBoolean("KeepHistory", true);
		this.isDefault = json.optBoolean("IsDefault");
		this.selected = json.optBoolean("Selected");
		this.imageUrl = json.optString("ImageUrl");
		this.linkType = json.optInt("LinkType");
		this.confirmFirst = json.optBoolean("ConfirmFirst");
		this.online = json.optBoolean("Online");
	}

	/** The id of the item that the action is about (its source), as a share sends it. */
	public String getItemId() {
		return sourceId;
	}
}
