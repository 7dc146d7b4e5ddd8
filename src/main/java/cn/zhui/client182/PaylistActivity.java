package cn.zhui.client182;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import unnamed.LoadingDialog;
import unnamed.PayDialogListener;
import unnamed.PayResultHandler;

/**
 * The payment: what is paid and how much, and the button that hands the order (PayInfo) to the
 * payment service. The service's answer goes to PayResultHandler, which ends the screen with the
 * result code that the caller gave (ResultCode) once it is paid. An order that is paid already
 * says so and ends the same way.
 */
public class PaylistActivity extends Activity {
	public final PayConfig config = new PayConfig();
	private final PayResultHandler handler = new PayResultHandler(this);
	private LoadingDialog progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		// Without a "ResultCode", a successful payment answers RESULT_OK.
		config.resultCode = getIntent().getIntExtra("ResultCode", RESULT_OK);
		config.info = getIntent().getStringExtra("PayInfo");
		((TextView) findViewById(R.id.pay_title)).setText(getIntent().getStringExtra("Title"));
		((TextView) findViewById(R.id.pay_amount)).setText(getIntent().getStringExtra("Amount"));
		progress = LoadingDialog.create(this);
		findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pay();
			}
		});
		// A paid order shows the notice at once, but the pay button is still wired.
		if (getIntent().getBooleanExtra("Paid", false)) {
			new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.hint)
					.setMessage(R.string.pay_already).setPositiveButton(R.string.confirm, new PayDialogListener(this)).show();
		}
	}

	/** Hands the order to the payment service on a thread of its own; its answer is message 1. */
	private void pay() {
		// The progress shows on the main thread before the thread starts; dismissProgress hides
		// it.
		progress.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The service's answer becomes the object of message 1 and is handled on the
				// handler's thread.
				handler.sendMessage(handler.obtainMessage(1, new AliPay(PaylistActivity.this, handler).pay(config.info)));
			}
		}).start();
	}

	public void dismissProgress() {
		progress.dismiss();
	}

	public static PayConfig getPayState(PaylistActivity activity) {
		return activity.config;
	}

	/** What the payment answers with once paid (resultCode), and the order that it pays (info). */
	public static final class PayConfig {
		public int resultCode;
		public String info;
	}
}
