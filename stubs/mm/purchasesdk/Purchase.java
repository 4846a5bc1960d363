package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the MM billing SDK. There is no billing service here: init checks that app
 * info was given, and every order is answered unpaid, so nothing is ever charged or granted.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int APP_INFO_MISSING = 110;
	public static final int NOT_PAID = 401;
	public static final int PAYCODE_INVALID = 402;

	private static Purchase instance;
	private String appId;
	private String appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		boolean given = appId != null && appId.length() > 0 && appKey != null && appKey.length() > 0;
		listener.onInitFinish(given ? INIT_OK : APP_INFO_MISSING);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		// Calls back at once with a null map and ignores context, whereas the MM SDK runs its
		// billing flow before answering.
		listener.onBillingFinish(paycode == null || paycode.length() == 0 ? PAYCODE_INVALID : NOT_PAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case APP_INFO_MISSING:
			return "未设置应用信息";
		case NOT_PAID:
			return "未付费，计费服务不可用";
		case PAYCODE_INVALID:
			return "计费代码无效";
		default:
			return "未知结果 " + code;
		}
	}
}
