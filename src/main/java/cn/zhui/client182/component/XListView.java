package cn.zhui.client182.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.OnScrollEndListener;
import unnamed.XListFooterView;
import unnamed.XListViewClickListener;

/**
 * A list with a footer that loads more: scrolling to the end, or a tap on the footer, asks the
 * listener for the next rows.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private final XListFooterView footer;
	private OnScrollEndListener listener;
	/** Set once the list's last page is loaded, so that its listener asks for no more. */
	public boolean lastPage;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new XListFooterView(this, context);
		footer.setFooterState(1);
		footer.setOnClickListener(new XListViewClickListener(this));
		addFooterView(footer);
		setOnScrollListener(this);
	}

	public void setOnScrollEndListener(OnScrollEndListener listener) {
		this.listener = listener;
	}

	/** Shows that more is loading and asks the listener for it, as if the end were reached. */
	public void loadMore() {
		footer.setFooterState(2);
		if (listener != null) {
			int total = getCount();
			listener.onScroll(total - 1, 1, total);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (listener != null) {
			listener.onScroll(firstVisible, visibleCount, totalCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
