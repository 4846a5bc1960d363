package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK's result listener: the callbacks that the stand-in
 * {@link Purchase} makes.
 */
public interface OnPurchaseListener {
	void onInitFinish(int statusCode);

	void onBillingFinish(int statusCode, HashMap arg1);
}
