package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer to a city list request: its status and the places that lie in the asked one.
 */
public final class CityListInfo implements Serializable {
	public ActionResult result;
	public ArrayList<CityItem> cityList = new ArrayList<CityItem>();
	public boolean hasCities;

	public CityListInfo(HttpResult answer) {
		result = new ActionResult(answer.getObject("StatusInfo"));
		// A missing Cities array gives an empty list and hasCities false.
		JSONArray list = answer.json.optJSONArray("Cities");
		for (int i = 0; list != null && i < list.length(); i++) {
			cityList.add(new CityItem(list.optJSONObject(i)));
		}
		// hasCities is fixed at parse time; later changes to cityList do not update it.
		hasCities = !cityList.isEmpty();
	}
}
