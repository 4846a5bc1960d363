/*
 * Robolectric tests that call SnsParkou4MM's static entry points and check the dialogs, toasts,
 * fields and log lines that result. Each test launches a fresh activity. idle() drains the paused
 * main looper so that posted dialogs and handler messages run before any assertion. What the game
 * was sent is read back, in logged order, from log entries tagged "game". Paid billing results are
 * injected by calling the shared mListener directly, because confirming an order is expected to
 * tell the game nothing by itself.
 */
package cesc.org.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cesc.org.tzkp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnsParkou4MMTest {
	private SnsParkou4MM activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume; idling afterwards lets
		// queued work such as the init result toast run.
		activity = Robolectric.buildActivity(SnsParkou4MM.class).setup().get();
		idle();
	}

	private static void idle() {
		// Without this, dialogs and toasts posted from the static calls would not exist yet when a
		// test looks for them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the native game stand-in was told. */
	private static List<String> told() {
		List<String> lines = new ArrayList<String>();
		// Entries accumulate for the whole test, so each assertion compares the full list logged
		// so far, not just the latest call.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
			lines.add(item.msg);
		}
		return lines;
	}

	private static AlertDialog dialog() {
		idle();
		// The cast assumes the newest dialog is an AlertDialog, so the progress dialog test
		// fetches its dialog directly instead.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		// getButton needs a shown dialog, which is why callers get it through dialog(), and that
		// idles first.
		dialog.getButton(which).performClick();
		idle();
	}

	@Test
	public void launchInitialisesBillingAndShowsTheResult() {
		assertEquals(activity, SnsParkou4MM.acti);
		assertEquals("初始化结果：初始化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyConfirmOrdersThePaycodeAndTellsTheGameOnlyWhenPaid() {
		SnsParkou4MM.buyItems(11);
		AlertDialog dialog = dialog();
		assertEquals("购买超级大礼包,资费10元", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		// The buttons are swapped: the negative button carries 购买 (buy) and the positive one 取消
		// (cancel), so clicking BUTTON_NEGATIVE confirms a purchase in every test.
		assertEquals("购买", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// Item 11 is expected to map to this paycode and to jfID 1011.
		assertEquals("30000891031209", SnsParkou4MM.mPaycode);
		assertEquals(1011, SnsParkou4MM.jfID);
		assertEquals(Collections.emptyList(), told());

		// Status 102 with a null result map counts as paid, and only now is "buyOk 11" sent.
		SnsParkou4MM.mListener.onBillingFinish(102, null);
		assertEquals(Arrays.asList("buyOk 11"), told());
	}

	@Test
	public void paidResultWithEmptyFieldsTellsTheGameTheItem() {
		SnsParkou4MM.buyItems(32);
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("30000891031203", SnsParkou4MM.mPaycode);
		HashMap<String, String> result = new HashMap<String, String>();
		// A blank LeftDay and a whitespace TradeID must still take the paid path for status 1001.
		result.put("LeftDay", "");
		result.put("TradeID", " ");
		SnsParkou4MM.mListener.onBillingFinish(1001, result);
		assertEquals(Arrays.asList("buyOk 32"), told());
	}

	@Test
	public void declineTellsTheGameNothingExceptFor81() {
		SnsParkou4MM.buyItems(32);
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Collections.emptyList(), told());
		SnsParkou4MM.buyItems(81);
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		// Declining item 81 is the exception: it still sends "buyOk 1081", while declining item 32
		// sent nothing.
		assertEquals(Arrays.asList("buyOk 1081"), told());
	}

	@Test
	public void exitConfirmTellsTheGameAndOrdersNothing() {
		SnsParkou4MM.exitApp();
		AlertDialog dialog = dialog();
		assertEquals("是否退出游戏", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Positive cancels the exit; the negative 确定 button confirms it and sends "exitComfirm".
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Collections.emptyList(), told());
		SnsParkou4MM.exitApp();
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("exitComfirm"), told());
		assertNotEquals(999, SnsParkou4MM.jfID);
	}

	@Test
	public void aboutShowsTheAboutText() {
		assertTrue(SnsParkou4MM.getGameAbout());
		AlertDialog dialog = dialog();
		assertEquals("关于", shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.app_about), shadowOf(dialog).getMessage());
		assertEquals("返回", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// The negative 返回 button closes the about dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void activationTellsTheGame() {
		SnsParkou4MM.activiveGameInGame();
		// In-game activation sets JIHUO_ID to 2; the small-check path sets it to 1.
		assertEquals(2, SnsParkou4MM.JIHUO_ID);
		SnsParkou4MM.activiveGameInSmallCheck();
		assertEquals(1, SnsParkou4MM.JIHUO_ID);
		assertEquals(Arrays.asList("activieGameOkInGame", "activieGameOkInSmallCheck"), told());
	}

	@Test
	public void storerecordActivatesOnlyForItsTypes() {
		for (int type = 0; type <= 7; type++) {
			SnsParkou4MM.storerecord(type);
		}
		// Of types 0 to 7, exactly five must trigger a small-check activation; the other three
		// send nothing.
		assertEquals(Collections.nCopies(5, "activieGameOkInSmallCheck"), told());
	}

	@Test
	public void xDialogCallsTheGivenListeners() {
		final List<String> answers = new ArrayList<String>();
		DialogInterface.OnClickListener yes = (d, which) -> answers.add("yes");
		DialogInterface.OnClickListener no = (d, which) -> answers.add("no");
		// The positive listener comes first and the negative second, then the title and the
		// message.
		activity.showXDialog(yes, no, "标题", "内容");
		AlertDialog dialog = dialog();
		assertEquals("标题", shadowOf(dialog).getTitle());
		assertEquals("内容", shadowOf(dialog).getMessage());
		assertEquals("是", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		activity.showXDialog(yes, no, "标题", "内容");
		click(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("yes", "no"), answers);
	}

	@Test
	public void progressDialogClosesWhenAResultArrives() {
		activity.showProgressDialog();
		// Read straight from ShadowDialog, because dialog() would cast it to AlertDialog.
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("请稍候.....", shadowOf(progress).getMessage());
		// An init result is expected to post a message whose handling closes the dialog, hence the
		// idle before the check.
		SnsParkou4MM.mListener.onInitFinish(100);
		idle();
		assertFalse(progress.isShowing());
	}

	@Test
	public void reportCallsRunAsWritten() {
		// These reporting calls only have to run without throwing; just the log line below is
		// checked.
		SnsParkou4MM.choosestage(1, 2);
		SnsParkou4MM.reborntimes(3);
		SnsParkou4MM.lifeandluobonum("5");
		SnsParkou4MM.frombigchecktocover();
		SnsParkou4MM.entergame();
		SnsParkou4MM.showMoreGame();
		SnsParkou4MM.pageJump(0);
		cesc.org.sns.UserBehaivour.UserBehaviourTools.clickEvent("cover", "start");
		assertFalse(SnsParkou4MM.isOpenVoice());
		assertFalse(SnsParkou4MM.hasMoreGameBtn());
		// lifeandluobonum must log its argument with a BANNER_ prefix as the first entry under
		// this tag.
		assertEquals("获取的生命萝卜数:BANNER_5", ShadowLog.getLogsForTag("SnsParkou4MM").get(0).msg);
	}
}
