/*
 * Loads a personal-center page for an action in the background and then presents it. The
 * constructor shows a loading dialog at once, and doInBackground calls fetchData, which stores the
 * page in result. onPostExecute then either launches BaseActivity with the page and the action's
 * fields or, when mode is negative, builds a WeShopPersonalCenterView inside the given container.
 * Errors go through ActionHelper.showError, and the dialog is dismissed at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.component.LayoutRelative;
import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class OrderDetailLoadTask extends AsyncTask {
   private ActionItem actionItem;
   private Context context;
   private LayoutRelative container;
   private ListResult2 result;
   private RelativeLayout.LayoutParams layoutParams;
   private Intent intent;
   private int mode;
   private InnerItem innerItem;
   private LoadingDialog progressDialog;
  
   protected final Object doInBackground(Object[] params) {
      return this.fetchData();
   }

   protected final void onPostExecute(Object data) {
      // A null result means fetchData caught an exception, and it is reported with the generic
      // load_failed string; a non-null result that is unsuccessful shows the server's own message
      // and status.
      if(this.result != null) {
         if(this.result.status.success) {
            if(this.mode >= 0) {
               this.intent = new Intent(this.context, BaseActivity.class);
               this.intent.putExtra("HomePage", this.result);
               this.intent.putExtra("ActionItem", this.actionItem);
               this.intent.putExtra("ZID", this.actionItem.zid);
               this.intent.putExtra("ActionID", this.actionItem.actionId);
               this.intent.putExtra("SourceID", this.actionItem.sourceId);
               this.intent.putExtra("ActionParam", this.actionItem.actionParam);
               this.intent.putExtra("InnerItem", this.innerItem);
               // Without keepHistory, the launched screen is marked so it is not kept in the back
               // stack once the user leaves it.
               if(!this.actionItem.keepHistory) {
                  this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               }

               // Mode 0 starts the screen plainly. Mode 1 requires the context to be an Activity
               // and waits for a result under 60234. Any other non-negative mode builds the intent
               // but starts nothing.
               if(this.mode == 0) {
                  this.context.startActivity(this.intent);
               } else if(this.mode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, 60234);
               }
            } else {
               // For a negative mode the page is bound in place using the stored layout params,
               // which requires the context to be a BaseActivity.
               WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this.context);
               centerView.setLayoutParams(this.layoutParams);
               centerView.bind((BaseActivity)this.context, this.actionItem, this.result);
               this.container.addView(centerView);
            }
         } else {
            ActionHelper.showError((Activity)this.context, this.result.status.message, this.result.status);
         }
      } else {
         ActionHelper.showError((Activity)this.context, this.context.getString(R.string.load_failed), null);
      }

      // Dismissing here covers every outcome; after an exception, fetchData has already dismissed
      // the dialog once.
      this.progressDialog.dismiss();
      super.onPostExecute(data);
   }

   public OrderDetailLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.actionItem = actionItem;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      // The dialog is shown during construction, so it is already visible before execute is
      // called.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   private ListResult2 fetchData() {
      try {
         // Requests page 1 with 20 entries, keyed by the action's actionParam; if this throws,
         // result stays null.
         this.result = ApiClient.getPersonalCenterPage(this.context, this.actionItem.actionParam, 1, 20);
      } catch (Exception e) {
         e.printStackTrace();
         this.progressDialog.dismiss();
      }

      return this.result;
   }
}
