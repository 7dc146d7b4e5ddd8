/*
 * Item callback that reapplies the view's current charCount by passing it to setCharCount.
 */
package unnamed;

import cn.zhui.client182.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements ItemCallback
{

	private WeShopEvaluationView	evaluationView;

	public EvaluationRefreshCallback(WeShopEvaluationView evaluationView)
	{
		this.evaluationView = evaluationView;
	}

	@Override
	public final void onCallback()
	{
		evaluationView.setCharCount(evaluationView.charCount);
	}

}
