/*
 * Holds a code, message and detail. The constructor ignores its cart view argument.
 */
package unnamed;

import cn.zhui.client182.view.WeShopOrderCartView;

public final class OperationResult
{
	public int code;
	
	public String message;
	
	public String detail;

	public OperationResult(final WeShopOrderCartView cartView) {}
}
