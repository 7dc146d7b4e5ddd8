/*
 * Starts the stored intent when clicked, after putting the sourceId of the first list entry, index
 * 0, under the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutImageView;

import java.util.List;

public final class LayoutImageFirstClickListener implements View.OnClickListener {
	/**
	 * Holds ImageRef entries; the list must not be empty at click time or get throws
	 * IndexOutOfBoundsException.
	 */
	private List items;
	/**
	 * The one intent is reused, so each click overwrites its SourceID extra.
	 */
	private Intent intent;
	private BaseActivity activity;
	
	public LayoutImageFirstClickListener(LayoutImageView v, Intent intent, List items, BaseActivity activity) {
		this.intent = intent;
		this.items = items;
		this.activity = activity;
	}
	
	@Override
  public final void onClick(View view) {
	  //当用户点击“图片/文本”组件后，取出组件中包含的其中一张图片对应的内容ID，加入到跳转意图下
		intent.putExtra("SourceID", ((ImageRef) items.get(0)).sourceId);
		//跳转到指定URL所指向的页面
		activity.startActivity(intent);
  }
}
