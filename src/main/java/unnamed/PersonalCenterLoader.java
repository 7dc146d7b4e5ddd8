/*
 * Fetches a personal-center page on a worker thread: 20 entries at the view's page index for the
 * view's user id. Results go back to the UI thread through the view's handler. A successful page
 * is handed to RefreshListRunnable.
 */
package unnamed;

import cn.zhui.client182.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
   final WeShopPersonalCenterView view;
  
   public PersonalCenterLoader(WeShopPersonalCenterView view) {
      this.view = view;
   }

   public final void run() {
      try {
         ListResult2 page = ApiClient.getPersonalCenterPage(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).userId, WeShopPersonalCenterView.getPageIndex(this.view), 20);
         // An unsuccessful result, like an exception, posts the dismiss runnable.
         if(page.status.success) {
            WeShopPersonalCenterView.getHandler(this.view).post(new RefreshListRunnable(this, page));
         } else {
            WeShopPersonalCenterView.getHandler(this.view).post(new DismissDialogRunnable(this));
         }
      } catch (Exception e) {
         WeShopPersonalCenterView.getHandler(this.view).post(new DismissDialogRunnable(this));
         e.printStackTrace();
      }
   }
}
