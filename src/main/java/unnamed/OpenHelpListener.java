package unnamed;

import android.view.View;

/**
 * The help row: opens the server's help page (/page/Help) in a page screen.
 */
final class OpenHelpListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    OpenHelpListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        ActionItem help = new ActionItem();
        help.actionType = ActionHelper.TYPE_PAGE;
        // A relative path with the server's page extension, built the same way as the visit report
        // in PageSetupTask.
        help.requestUrl = "/page/Help." + ServerConfig.pageExtension;
        ActionHelper.runAction(adapter.activity, help, null);
    }
}
