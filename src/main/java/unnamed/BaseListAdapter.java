package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client182.BaseActivity;

import java.util.List;

/**
 * Base of the adapters of a page's list: each row comes from getItemView, and a row that it leaves
 * unbuilt shows as an empty view. The page and the items are the subclass's to keep.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	private final BaseActivity activity;

	public BaseListAdapter(BaseActivity activity, PageInfo pageInfo, List items) {
		this.activity = activity;
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null from getItemView is allowed.
		View view = getItemView(position, convertView, parent);
		// The list needs a view for every position, so a row left unbuilt gets an empty View
		// instead of null.
		return view != null ? view : new View(activity);
	}
}
