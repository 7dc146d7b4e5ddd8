package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client182.view.ActionView;

/**
 * Keeps the form's pair for this filter key as a comma-terminated list of checked tag values,
 * adding or removing one value per toggle.
 */
public final class CheckedTagListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private FilterItem item;

	public CheckedTagListener(ActionView target, FilterItem field) {
		this.view = target;
		this.item = field;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		TagItem tag = (TagItem) buttonView.getTag();
		if (isChecked) {
			// A new pair is created only when the pair list is empty; if other keys exist but this
			// key does not, nothing is added.
			if (ActionView.getPairs(this.view) != null && ActionView.getPairs(this.view).size() > 0) {
				for (int i = 0; i < ActionView.getPairs(this.view).size(); i++) {
					// A value counts as there only as a whole entry of the list, not as a part of one.
					if (ActionView.getPairs(this.view).get(i).name
							.equals(this.item.key)
							&& ("," + ActionView.getPairs(this.view).get(i).value).indexOf("," + tag.value + ",") < 0) {
						// Appends "value," so a list with "a" then "b" reads "a,b,".
						ActionView.getPairs(this.view).get(i).value = ActionView.getPairs(this.view)
								.get(i).value + tag.value + ",";
					}
				}
			} else {
				ActionView.getPairs(this.view).add(new StringPair(this.view, this.item.key,
						tag.value + ","));
			}
		} else {
			for (int i = 0; i < ActionView.getPairs(this.view).size(); i++) {
				if (ActionView.getPairs(this.view).get(i).name.equals(this.item.key)
						&& ("," + ActionView.getPairs(this.view).get(i).value).indexOf("," + tag.value + ",") >= 0) {
					// Removes the whole entry together with its trailing comma, so "a,b," minus "a"
					// gives "b,", and "ba,a," minus "a" gives "ba,".
					ActionView.getPairs(this.view).get(i).value = ("," + ActionView.getPairs(this.view)
							.get(i).value).replace("," + tag.value + ",", ",").substring(1);
				}
			}
		}

	}
}
