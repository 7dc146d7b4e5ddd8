/*
 * After each edit, rewrites the remaining-character label by replacing '#' in co_publish_lefttext
 * with 140 minus the text length; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client182.R;
import cn.zhui.client182.view.WeShopEvaluationView;

public final class EvaluationCharCountWatcher implements TextWatcher
{

	private WeShopEvaluationView	evaluationView;

	public EvaluationCharCountWatcher(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		// Goes negative past 140 characters; for example, 150 characters shows -10.
		int charCount = 140 - editable.length();
		evaluationView.charCountView.setText(evaluationView.getContext().getString(R.string.co_publish_lefttext).replace("#",
				String.valueOf(charCount)));
	}
}
