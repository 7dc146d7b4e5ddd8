/*
 * Copies the current value of each form field of an action view into a Bundle, keyed by the
 * field's item key, so the form's entries can be put back later.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client182.view.ActionView;

public final class ActionViewStateSaver implements ActionViewStateSaverBase {
	private ActionView view;

	public ActionViewStateSaver(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void saveState(Bundle outState) {
		for (FormField field : ActionView.getFormFields(this.view)) {
			if (field.view instanceof EditText) {
				outState.putString(field.item.key,
						((EditText) field.view).getText().toString());
			} else if (field.view instanceof Spinner) {
				// A spinner stores its selected position, not its label, and stores -1 when
				// nothing is selected. Fields that are neither text boxes nor spinners are
				// skipped.
				outState.putInt(field.item.key,
						((Spinner) field.view).getSelectedItemPosition());
			}
		}
	}
}
