/*
 * Links the native Cocos2d-x game to the purchase SDK and to Android dialogs. Native code calls
 * static methods such as buyItems and exitApp, which post a JniDialogMessage to jniHandler so the
 * dialog is built on the UI thread. Confirming runs dialogEnsure, which maps the item type to a
 * paycode, records the type in jfID and orders through the shared Purchase with mListener.
 * onCreate must run first, since it sets acti, context, both handlers and the listener that these
 * paths use.
 */
package cesc.org.sns;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;

import cesc.org.sns.UserBehaivour.UserBehaviourTools;
import cesc.org.tzkp.R;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SnsParkou4MM extends Cocos2dxActivity {
	
	private static final String TAG = "SnsParkou4MM";
	private static final String APPID = "YOUR_MM_APP_ID"; // appid
	private static final String APPKEY = "YOUR_MM_APP_KEY"; // appkey
	private static final int PRODUCT_NUM = 1;
	
	public Purchase purchase;
	private int mProductNum;
	static String mPaycode;
	static IAPListener mListener;
	private EditText mPaycodeView;
	private ProgressDialog mProgressDialog;
	
	static int jfID;
	
	public static String ACTION_SMS_SEND ="SMS_SEND_ACTIOIN";
	public static String ACTION_SMS_DELIVERY = "SMS_DELIVERED_ACTION";
	
	
	static{
		//加载so库
		System.loadLibrary("game");
	}

	  /**
	   * Handlers created here bind to the main thread's looper, which is why static calls from
	   * native code post to them instead of touching views directly.
	   */
	  @SuppressLint("HandlerLeak")
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        context = this;
	        acti = this;


			jniHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// buyItems and exitApp only use what values from 0 to 1091, so all of them
					// pass this check; the dialog type is read from msg.obj, not from msg.what.
					if(msg.what < 3000)
						sysDialog((JniDialogMessage) msg.obj);
				}
			};
			

			
			about = new Handler()
			{
				@Override
				public void handleMessage(Message msg) {
					aboutDialog();
				};
			};

			//mm计费相关初始化
			context = this;

			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(this, iapHandler);

			purchase = Purchase.getInstance();

			try {
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				purchase.init(this, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }

		public void order( Context context, String paycode, OnPurchaseListener listener) {
			try {
				// The listener argument is not used: the order always reports to the shared
				// mListener built in onCreate.
				purchase.order(context, paycode, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	/**
	 * ProgressDialog 隐藏
	 */
	void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * ProgressDialog 显示
	 */
	public void showProgressDialog() {
		// The dialog is created once and then reused, and the isShowing check keeps repeated calls
		// from showing it twice.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			// ProgressDialog 显示的文字信息
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	
	
	private static Context context;
	
	
	
	private static final int MOBILE_TYPE_4_MM = 0;
	private static final int MOBILE_TYPE_4_LIANTONG = 1;
	private static final int MOBILE_TYPE_4_DIANXIAN = 2;
	
	private static final String LEASE_PAYCODE = "000000000000000";
	
	
	public static  Handler  about ;
	
	
	
	/**
	 * Nothing in this class assigns it after the initial -1, so it matches none of the three
	 * MOBILE_TYPE constants.
	 */
	private static int CURRENT_MOBLE_TYPE = -1;
	
	
	
	public static int JIHUO_ID = 1 ;
	
	public static  SnsParkou4MM acti = null;
	
	
	/**
	 * Maps a game item index to a dialog type of 1000 plus the index (11 gives 1011) and a price
	 * prompt. An index with no matching case leaves id 0 and empty text, and a dialog is still
	 * shown.
	 */
	public static void buyItems(int _idx){
		int id = 0;
		String text = "";
		switch(_idx){
		case 11:
			text = "购买超级大礼包,资费10元";
			id = 1011;
			break;
		case 12:
			text = "购买尊享礼包,资费10元";
			id = 1012;
			break;
		case 13:
			text = "购买复活礼包,资费6元";
			id = 1013;
			break;
		case 14:
			text = "购买退出礼包,资费6元";
			
			id = 1014;
			break;
		case 21:
			text = "购买3300个金币,资费6元";
			id = 1021;
			break;
		case 22:
			text = "购买16个生命果,资费6元";
			
			id = 1022;
			break;
		case 23:
			text = "复活2个生命药水,资费1元";
			id = 1023;
			break;
		case 31:
			text = "购买2个飞行冲刺,资费1元";
			id = 1031;
			break;
		case 32:
			text = "购买2个无敌药水,资费1元";
			id = 1032;
			break;
		case 33:
			text = "购买2个绝对领域,资费1元";
			
			id = 1033;
			break;
		case 41:
			text = "是否购买红衣角色Lina,只要6元哦";
			id = 1041;
			break;
		case 51:
			id = 1051;
			text = "是否购买小伙伴赤焰精灵,资费6元";
			break;
		case 61:
			text = "购买16个生命果,资费6元";
			id = 1061;
			break;
		case 71:
			text = "购买3300金币,资费6元";
			id = 1071;
			break;
		case 81:
			text = "购买死亡契约,复活,资费2元";
			id = 1081;
			break;
		case 91:
			text = "购买幸运抽奖,资费0.01元";
			id = 1091;
			break;
		}
		
		// The id is passed as both the message what and the dialog type, so the type chosen here
		// is the one dialogEnsure later receives.
		showDialogText(id,"",text,id);
	}
	
	public static void choosestage(int bgstage ,int smallstage){
		String msg = "关卡"+bgstage+"-"+smallstage;
	}
	
	public static void reborntimes(int times){
		String msg = "复活_"+times;
	}
	
	public static void lifeandluobonum(String value){
		
		String banner = "BANNER_"+value;
		Log.d(TAG,"获取的生命萝卜数:"+banner);
	}
	
	public static void frombigchecktocover(){
	}
	
	public static void entergame(){
	}
	
	public static void exitApp(){
		// Type 999 makes showDialogText set the confirm label, and makes dialogEnsure call
		// exitComfirm instead of placing an order.
		showDialogText(999,"","是否退出游戏",999);
	}
	public static void showMoreGame(){
		Log.i("Android","更多游戏");
		
	}
	
	public static boolean isOpenVoice(){
		return false;
	}
	
	public static boolean hasMoreGameBtn(){
		return false;
	}
	public static boolean getGameAbout(){
		about.sendEmptyMessage(0);
		return true;
	}


	
	public static native void exitComfirm();
	
	public Handler jniHandler;

	private String dialog_content;
	private String dialog_title;
	private static  final int REFRESHBYDIALOG = 1;
	private DialogInterface.OnClickListener yesListener;
	private DialogInterface.OnClickListener noListener;
	

	
	/**
	 * Built when the activity object is constructed, so it runs on the main thread. It reads the
	 * title, content and listeners that showXDialog stored just before posting.
	 */
	private Handler showDialogHandler = new Handler(){
		
		public void handleMessage(Message msg) {
			
			if(msg.what == REFRESHBYDIALOG){
				
				AlertDialog.Builder builder = new AlertDialog.Builder(SnsParkou4MM.this);
				builder.setTitle(dialog_title);
				builder.setMessage(dialog_content);
				builder.setPositiveButton("是", yesListener);
				builder.setNegativeButton("否", noListener);
				builder.show();
				
			}
			
		};
		
	};
	
	public void showXDialog(DialogInterface.OnClickListener yesListener , DialogInterface.OnClickListener no,String title,String message){
		dialog_content = message;
		dialog_title = title;
		this.yesListener = yesListener;
		this.noListener = no;
		
		Message msg = new Message();
		msg.what = REFRESHBYDIALOG;
		showDialogHandler.sendMessage(msg);
		
		
	}
	
	

	public static void storerecord(int type){
		// Types 1, 2, 4, 5 and 6 all report activation through the same native call; 3 and any
		// other value do nothing.
		if(type == 1){
			IAPListener.activieGameOkInSmallCheck();
		}else if(type == 2){
			IAPListener.activieGameOkInSmallCheck();
		}else if(type == 4){
			IAPListener.activieGameOkInSmallCheck();
		}else if(type == 5){
			IAPListener.activieGameOkInSmallCheck();
		}else if(type == 6){
			IAPListener.activieGameOkInSmallCheck();
		}
	}
			
	protected void sysDialog(final JniDialogMessage jni) 
	{
		// The negative button carries the OK label and confirms through dialogEnsure, while the
		// positive button carries NO and goes to dialogCancel. setCancelable(false) forces the
		// user to pick one of the two.
		new AlertDialog.Builder(this).setMessage(jni.msg)
		.setNegativeButton(jni.OK, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				dialogEnsure(jni.type);

				dialog.dismiss();
			}
		})
		.setPositiveButton(jni.NO, new DialogInterface.OnClickListener()
		{

				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					dialogCancel(jni.type);
					
					dialog.dismiss();
					
				}
			})
			.setCancelable(false)
			.create()
			.show();
	}
	
	private void dialogEnsure(int type)
	{
		// Each item type picks the paycode passed to order. The default branch, reached for type 0
		// or any unlisted type, keeps the paycode from the previous order.
		switch (type) 
		{
		// Returning here also leaves jfID holding the type of the last purchase.
		case 999:
			exitComfirm();
			// 退出确认不发起计费
			return;
			
		case 1011:
			mPaycode = "30000891031209";
			break;
		case 1012:
			mPaycode = "30000891031210";
			break;
		case 1013:
			mPaycode = "30000891031212";
			break;
		case 1014:
			mPaycode = "30000891031211";
			break;
		case 1021:
			mPaycode = "30000891031201";
			break;
		case 1022:
			mPaycode = "30000891031202";
			break;
		case 1023:
			mPaycode = "";
			break;

		case 1024:
			mPaycode = "";
			break;
		
		case 1031:
			mPaycode = "30000891031206";
			break;

		case 1032:
			mPaycode = "30000891031203";
			break;

		case 1033:
			mPaycode = "30000891031205";
			break;

		case 1041:
			mPaycode = "30000891031207";
			break;

		case 1051:
			mPaycode = "30000891031208";
			break;

		case 1061:
			mPaycode = "30000891031202";
			break;

		case 1071:
			mPaycode = "30000891031201";
			break;
			
		case 1081:
			mPaycode = "30000891031204";
			break;

		case 1091:
			mPaycode = "30000891031213";
			break;
			
		default:
			break;
		}
		
		Log.i("android", "buyOk");
		// jfID must be stored before ordering, because IAPListener.onBillingFinish subtracts 1000
		// from it to name the bought item; for example, 1081 becomes 81.
		jfID = type;
		
		order(context, mPaycode, mListener);
	}
	
	
	private void dialogCancel(int type)
	{
		switch (type) 
		{

		// Declining type 1081 still calls buyOk, passing 1081 itself rather than the index less
		// 1000 used after a successful order.
		case 1081:
			Log.i("android", "buyNo");
			IAPListener.buyOk(1081);
			break;
		default:
			break;
		}
		
	}


	//dialog 中 显示text
	public static void showDialogText(int what,String title,String text,int type){
		// acti is set in onCreate, so a call made before that throws NullPointerException here.
		// sendToTarget queues the dialog on jniHandler's main-thread looper, which lets native
		// threads call this method.
		Message msg = acti.jniHandler.obtainMessage();
		msg.what = what;
		JniDialogMessage dm = new JniDialogMessage();
		dm.title = title;
		dm.msg = text;
		dm.type = type;
		msg.obj = dm;
		if(type == 999){
			dm.OK = "确定";
		}
		
		msg.sendToTarget();
	}
	
	
	
	
	
	public void aboutDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("关于");
		builder.setMessage(R.string.app_about);
		builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
	
		builder.create().show();
	}	
	
	public static void pageJump(int type)
	{
		UserBehaviourTools.pageJump(type);
	}
	
	
	
	public static void activiveGameInGame(){
		// Because CURRENT_MOBLE_TYPE stays -1, this return is not taken, and JIHUO_ID is set to 2
		// before the native call.
		if(CURRENT_MOBLE_TYPE == MOBILE_TYPE_4_MM ||
				CURRENT_MOBLE_TYPE == MOBILE_TYPE_4_DIANXIAN ||
				CURRENT_MOBLE_TYPE == MOBILE_TYPE_4_LIANTONG){
			return;
		}
		
		JIHUO_ID = 2;
		IAPListener.activieGameOkInGame();
		
	}
	
	public static void activiveGameInSmallCheck(){
		if(CURRENT_MOBLE_TYPE == MOBILE_TYPE_4_MM ||
				CURRENT_MOBLE_TYPE == MOBILE_TYPE_4_DIANXIAN ||
				CURRENT_MOBLE_TYPE == MOBILE_TYPE_4_LIANTONG){
			return;
		}
		
		JIHUO_ID = 1;
		
		IAPListener.activieGameOkInSmallCheck();
	}
	

}
