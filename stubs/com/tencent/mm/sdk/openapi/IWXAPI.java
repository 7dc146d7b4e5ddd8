// Stand-in for the WeChat sharing SDK's handle (the SDK is not served by any registry): it sends
// nothing; it only tells whether the WeChat app is installed on the device, as the share screen asks.
package com.tencent.mm.sdk.openapi;

/**
 * The app's handle on the sharing SDK.
 */
public interface IWXAPI {
	boolean isWXAppInstalled();
}
