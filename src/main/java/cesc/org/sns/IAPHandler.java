/*
 * Handler that, on each message, closes the activity's progress dialog and shows any String
 * payload as a long toast.
 */
package cesc.org.sns;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 计费结果显示
 */
public class IAPHandler extends Handler {
	private SnsParkou4MM context;

	public IAPHandler(SnsParkou4MM context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		context.dismissProgressDialog();
		if (msg.obj != null) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
