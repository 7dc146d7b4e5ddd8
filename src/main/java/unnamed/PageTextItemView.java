/*
 * Builds one text item row for a page. It inflates the item layout and, for some animation modes,
 * sizes its FrameTextView to a column's share of the page width. It then binds the item content
 * and sets color, size, padding and alignment.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client182.R;
import cn.zhui.client182.component.FrameTextView;
import cn.zhui.client182.component.ModulePageLayout;

// Page Layout内的Text Item View
public final class PageTextItemView extends LinearLayout {
	// 文本布局
	public FrameTextView textView;
	/**
	 * 本页面中文本内容项构造函数
	 * 
	 * @param page
	 *            页面布局
	 * @param context
	 *            逻辑运行环境
	 * @param item
	 *            本模块包含的文本内容项
	 * @param isFirst
	 *            本文本内容项是否是第一个
	 */
	public PageTextItemView(ModulePageLayout page, Context context, PageConfig item, boolean isFirst) {
		super(context);
		
		// 加载布局
		inflate(getContext(), R.layout.page_text_item_layout, this);
		
		textView = (FrameTextView) findViewById(R.id.module_page_text);

		// 设置本文本视图的横向宽度
		if(item.columns > 0 && item.animation>1){
			// Width is changed only when columns is positive, which also keeps the division safe,
			// and the animation value is above 1.
			textView.getLayoutParams().width= (ModulePageLayout.getWidth(page) - 20) / item.columns;
			// Example: a page width of 320 with 3 columns gives (320 - 20) / 3 = 100, then 97
			// after 3 is taken off.
			textView.getLayoutParams().width = textView.getLayoutParams().width - 3;
			// Animation 3 also forces the text onto a single line.
			if(item.animation==3){
				textView.setSingleLine(true);
			}
		}
		
		// 加载文本项的具体图文内容和设置文本项的字体大小
		textView.bind(item, isFirst ? 1 : 2, ModulePageLayout.getFontSize(page));

		// 设置本文本视图的颜色（是否选后景色不同）
		if (isFirst) {
			// The first item uses the selected text color; every other item uses the normal color.
			textView.setTextColor(item.selectedTextColor);
		} else {
			textView.setTextColor(item.textColor);
		}
		
		// The fixed size of 15 is applied after bind, so it replaces any size that bind may have
		// set.
		textView.setTextSize(15);
		textView.setPadding(10, 10, 10, 10);
		// Align values other than 1, 2 and 3 keep the layout's default gravity.
		switch(item.align){
		case 1:
			textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			textView.setGravity(Gravity.LEFT |Gravity.CENTER_VERTICAL);
			break;
		case 3:
			textView.setGravity(Gravity.RIGHT |Gravity.CENTER_VERTICAL);
			break;
		}
	}
}
