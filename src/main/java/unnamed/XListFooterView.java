/*
 * Footer row for an XListView. It inflates the footer layout and keeps its hint text and animation
 * view. The list then uses it to switch between display states and to adjust the footer's bottom
 * margin and height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.component.XListView;

public final class XListFooterView extends LinearLayout {
	private Context context;
	private View footerView;
	private TextView hintText;
	private View readyView;

	public XListFooterView(XListView listView, Context context) {
		super(context);
		this.context = context;

		// The layout is inflated with a null root, so explicit match-parent and wrap-content
		// params are set after it is added.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.footerView = moreView.findViewById(R.id.ListFooterView);
		this.readyView = moreView.findViewById(R.id.ListFooterAnim);
		this.hintText = ((TextView) moreView.findViewById(R.id.ListFooterText));
	}

	/**
	 * States: 0 hides both parts with GONE, 1 shows the normal hint, and 2 shows the animation
	 * with the hint text left as it was. Any other value shows the ready hint.
	 */
	public final void setFooterState(int state) {
		// Both parts are reset to INVISIBLE first, so each state starts from the same base.
		this.hintText.setVisibility(View.INVISIBLE);
		this.readyView.setVisibility(View.INVISIBLE);
		if (state == 1) {
			this.hintText.setVisibility(View.VISIBLE);
			this.hintText.setText(R.string.xlistview_footer_hint_normal);
		} else if (state == 2) {
			this.readyView.setVisibility(View.VISIBLE);
			this.hintText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			this.hintText.setVisibility(View.GONE);
			this.readyView.setVisibility(View.GONE);
		} else {
			this.hintText.setVisibility(View.VISIBLE);
			this.hintText.setText(R.string.xlistview_footer_hint_ready);
		}
	}

	public final void setBottomMargin(int bottomMargin) {
		// A negative margin is ignored and the previous margin stays.
		if (bottomMargin >= 0) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footerView.getLayoutParams();
			layoutParams.bottomMargin = bottomMargin;
			this.footerView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Reads the margin from the inner footer view, not from this layout.
	 */
	public final int getBottomMargin() {
		return ((LinearLayout.LayoutParams) this.footerView.getLayoutParams()).bottomMargin;
	}

	/**
	 * Height 0 hides the footer while leaving it in the list; expand puts back wrap-content.
	 */
	public final void collapse() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footerView.getLayoutParams();
		layoutParams.height = 0;
		this.footerView.setLayoutParams(layoutParams);
	}

	public final void expand() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footerView.getLayoutParams();
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		this.footerView.setLayoutParams(layoutParams);
	}
}
