/*
 * Mutable holder for a dialog's title, text, type and buy and cancel labels.
 */
package cesc.org.sns;

/**
 * jni 对话框消息
 */
public class JniDialogMessage {
	public String title;
	public String msg;
	public int type;
	public String OK = "购买";
	public String NO = "取消";
}
