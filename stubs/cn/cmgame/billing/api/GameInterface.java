package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the billing SDK's GameInterface, which cannot be had here. It takes no payment:
 * every purchase is answered as cancelled (result code 3) unless a test's own call to
 * {@link #setAnswer} says otherwise. exit() shows a plain confirm dialog.
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	static int resultCode = 3;
	static Object resultObj = "";

	/** For tests only: the result code and payload that the next purchases are answered with. */
	public static void setAnswer(int code, Object obj) {
		resultCode = code;
		resultObj = obj;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(resultCode, billingIndex, resultObj);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "More games", Toast.LENGTH_SHORT).show();
	}
}
