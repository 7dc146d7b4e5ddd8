package unnamed;

import android.view.View;

/**
 * Takes a picture out of the evaluation; with none left, the add button shows again instead of
 * the grid.
 */
final class EvaluationDeletePicClickListener implements View.OnClickListener {
	private EvaluationPicsAdapter adapter;
	private int position;

	EvaluationDeletePicClickListener(EvaluationPicsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The position was fixed when the listener was made; it must still match the list at the
		// tap.
		adapter.getPics().remove(position);
		adapter.notifyDataSetChanged();
		// Checked after the removal, against the count the adapter gives now.
		if (adapter.getCount() <= 1) {
			adapter.evaluationView.emptyView.setVisibility(View.VISIBLE);
			adapter.evaluationView.picsGrid.setVisibility(View.GONE);
		}
	}
}
