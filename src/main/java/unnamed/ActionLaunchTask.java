/*
 * Reacts to the outcome of an action on the given activity. When the result holds at least one
 * item, it opens the dialog activity with the return code, the status message and the first item
 * for a result. Otherwise it shows a notice dialog with the stored message and an exit button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client182.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionLaunchTask
  implements Runnable
{
  private ActionResult result;
  private Activity activity;
  private String message;

  ActionLaunchTask(ActionResult result, Activity activity, String message)
  {
    this.result = result;
    this.activity = activity;
    this.message = message;
  }

  public final void run()
  {
    if ((this.result != null) && (this.result.items != null) && (this.result.items.size() > 0))
    {
      Intent intent = new Intent(this.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.returnCode);
      intent.putExtra("Status", this.result.message);
      intent.putExtra("UIControl", this.result.items.get(0).uiControl);
      intent.putExtra("ActionItem", (Serializable)this.result.items.get(0));
      // The fixed request code lets the activity's onActivityResult tell this reply apart from the
      // replies of other launched activities.
      this.activity.startActivityForResult(intent, 60234);
    }
    else
    {
      // This branch covers a null result, a null item list and an empty item list alike.
      new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title_notice).setMessage(this.message).setNegativeButton(R.string.exit, new DialogCancelListener(this)).show();
    }
  }
}
