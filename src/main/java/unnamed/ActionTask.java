package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client182.component.LayoutRelative;

/**
 * Runs an action that has no address of its own, such as the user's orders in one state (232,
 * with the FilterType in its parameter): it loads the server's page for the action's type and
 * shows it by mode, as ActionLoadTask does.
 */
public final class ActionTask {
	private final ActionLoadTask task;

	public ActionTask(Context context, ActionItem action, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		// Replaces any address the action had, and writes into the caller's item. Type 232, for
		// example, gives "/weshop/action/WsAction.<pageExtension>?Type=232".
		action.requestUrl = "/weshop/action/WsAction." + ServerConfig.pageExtension + "?Type=" + action.actionType;
		task = new ActionLoadTask(context, action, "", mode, innerItem, container, layoutParams);
	}

	public final void execute() {
		task.execute();
	}
}
