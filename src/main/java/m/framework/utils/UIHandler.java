/*
 * Routes messages through one shared Handler: each posted message is wrapped with its callback in
 * a fresh Message, and the shared callback unwraps the pair and hands the original message to that
 * callback. init must run before post or postDelayed, since both use the static handler, which is
 * bound to the looper of the thread that first calls init.
 */
package m.framework.utils;

import android.os.Handler;
import android.os.Message;

public class UIHandler {

	private static Handler handler;

	public static void init() {
		// Repeat calls keep the first handler, so init is safe to call more than once.
		if (handler == null) {
			handler = new Handler(new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					Object[] objs = (Object[]) msg.obj;
					Message message = (Message) objs[0];
					// A null callback is allowed; the message is then dropped.
					Handler.Callback c = (Handler.Callback) objs[1];
					if (c != null) {
						c.handleMessage(message);
					}
					return false;
				}
			});
		}

	}

	public static boolean postDelayed(Message msg, long delayTime,
			Handler.Callback callback) {
		return handler.sendMessageDelayed(wrapMessage(msg, callback),
				delayTime);
	}

	public static boolean post(Message msg, Handler.Callback callback) {
		return handler.sendMessage(wrapMessage(msg, callback));
	}

	private static Message wrapMessage(Message msg, Handler.Callback callback) {
		Message message = new Message();
		Object[] objs = new Object[] { msg, callback };
		message.obj = objs;
		return message;
	}
}
