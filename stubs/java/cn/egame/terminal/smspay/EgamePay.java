package cn.egame.terminal.smspay;

import android.app.Activity;

/**
 * Stand-in for the SMS billing SDK, which no registry here serves. It bills nothing: every
 * request answers unpaid (payFailed) unless a test has called answerPaid(true) itself.
 */
public class EgamePay {
	public static final int ERROR_UNPAID = -1;
	private static boolean paid;
	/** The alias of the last request, for the start command's log and the tests. */
	public static String lastAlias;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		lastAlias = alias;
		System.out.println("billing: " + alias + (paid ? " paid" : " unpaid"));
		if (paid) {
			listener.paySuccess(alias);
		} else {
			listener.payFailed(alias, ERROR_UNPAID);
		}
	}
}
