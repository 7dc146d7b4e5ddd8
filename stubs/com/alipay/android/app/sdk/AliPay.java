// Stand-in for the payment SDK's pay call (the SDK is not served by any registry). It pays
// nothing: it answers "not paid" (status 6001, the buyer left the payment) unless a test's own
// call sets paid. Paid, it tells the shop's server as the payment service does (the order's
// notify_url, with its out_trade_no) and answers status 9000 with the order it paid.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's handle on the payment service.
 */
public class AliPay {
	/** Whether the payments that follow are made; a test sets it. */
	public static boolean paid;

	public AliPay(Activity activity, Handler handler) {
	}

	/** Pays the order (key="value" pairs joined by "&") and answers the service's result string. */
	public String pay(String orderInfo) {
		if (!paid) {
			return "resultStatus={6001};memo={The payment was left};result={}";
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(value(orderInfo, "notify_url") + "?out_trade_no="
					+ URLEncoder.encode(value(orderInfo, "out_trade_no"), "UTF-8") + "&trade_status=TRADE_SUCCESS").openConnection();
			// On Android's main thread this request throws, so the answer is 6002.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
			return "resultStatus={6002};memo={" + e + "};result={}";
		}
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	private static String value(String orderInfo, String key) {
		int start = orderInfo.indexOf(key + "=\"") + key.length() + 2;
		return orderInfo.substring(start, orderInfo.indexOf('"', start));
	}
}
