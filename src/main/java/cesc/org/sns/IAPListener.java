/*
 * Receives the purchase SDK's callbacks for initialisation, billing, query and unsubscribe, and
 * turns their status codes and result maps into text. Initialisation text is posted to the
 * IAPHandler as message 10000. A billing result with an accepted status calls the native buyOk
 * with the item type that SnsParkou4MM.dialogEnsure stored in jfID, less 1000. The native methods
 * are bound to the game library that SnsParkou4MM loads in its static block.
 */
package cesc.org.sns;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 计费回执
 *
 */
public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private SnsParkou4MM context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast requires the context to be the SnsParkou4MM activity; any other Context throws
		// ClassCastException here.
		this.context = (SnsParkou4MM) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * 初始化接口
	 */
	public void onInitFinish(int statusCode) {
		Log.d(TAG, "Init finish, status code = " + statusCode);

		// The status text comes from Purchase.getReason and is carried to IAPHandler in
		// message.obj under what 10000.
		String result = "初始化结果：" + Purchase.getReason(statusCode);
		Message message = this.iapHandler
				.obtainMessage(10000);
		message.obj = result;
		message.sendToTarget();
	}

	/**
	 * 购买接口
	 */
	public void onBillingFinish(int statusCode, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + statusCode);

		String result = "订购结果：" + "订购成功";

		Message message = this.iapHandler
				.obtainMessage(10001);

		// Only these three status codes count as success. On success the non-blank map fields are
		// appended to result, and buyOk gets jfID minus 1000, so type 1011 set by dialogEnsure
		// becomes buyOk(11). Any other code does nothing after logging.
		if (statusCode == 102 || statusCode == 104 || statusCode == 1001) {
			if (arg1 != null) {
				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					result += ",剩余时间 ： " + leftday;
				}

				String orderID = (String) arg1.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeID:" + tradeID;
				}
				String ordertype = (String) arg1
						.get("OrderType");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",ORDERTYPE:" + ordertype;
				}
			}

			//回调计费成功
			IAPListener.buyOk(SnsParkou4MM.jfID - 1000);

		}
	}

	/**
	 * 查询接口
	 */
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);

		String result;
		Message message = this.iapHandler
				.obtainMessage(10002);

		// For code 101, the optional fields are read from arg1, and each one is appended only when
		// it is present and not blank after trimming.
		if(code == 101){
			result = "查询成功,该商品已购买";
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}

			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += ",OrderID ： " + orderID;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
		}else{
			result="查询结果：" + Purchase.getReason(code);
		}

	}

	/**
	 * 退订结果
	 */
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	// jni call
	public static native void buyOk(int id);

	public static native void activieGameOkInSmallCheck();

	public static native void activieGameOkInGame();

	public static native void activegameingamecancle();

}
