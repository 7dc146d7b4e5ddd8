package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client182.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	/**
	 * 数值范围输入框的文本改变后的事件监听器构造函数
	 * 
	 * @param range
	 *            数值范围
	 */
	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	/**
	 * 文本改变后的处理回调
	 * 
	 * @param text
	 *            改变后的文本内容
	 * @param start
	 *            插入点字符位置
	 * @param before
	 *            被替换的字符数
	 * @param count
	 *            新增的字符数
	 */
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// 如果文字长度大于5个字符
		if (text.length() > 5) {
			// Text is cut to five characters, which also keeps parseInt within int range: the
			// checks below read the cut text.
			MyRange.getEditText(range).setText(text.subSequence(0, 5));
			text = MyRange.getEditText(range).getText();
		}

		// 如果文字长度不为空且大于本Range允许的最大值时
		if (text.length() != 0 && Integer.parseInt(text.toString()) > MyRange.getMax(range)) {
			// setText re-runs this watcher, so the clamped value passes through the same checks
			// again.
			MyRange.getEditText(range).setText(MyRange.getMax(range) + "");
		}

		// 把光标指定到编辑框的尾部
		MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
	}

	/**
	 * 文字改变前的回调处理
	 * 
	 * @param text
	 *            改变前的文本内容
	 * @param start
	 *            插入点字符位置
	 * @param count
	 *            将被替换的字符数
	 * @param after
	 *            新增的字符数
	 */
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	/**
	 * 当文字被改变后的处理
	 * 
	 * @param editable
	 *            可编辑的字符串
	 */
	public void afterTextChanged(Editable editable) {
		// An empty or non-numeric field is skipped quietly instead of notifying the listener.
		try {
			if (MyRange.getListener(range) != null) {
				MyRange.getListener(range).onQuantityChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
		}
	}
}
