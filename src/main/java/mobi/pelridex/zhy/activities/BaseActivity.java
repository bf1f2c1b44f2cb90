/*
 * Base screen for the app's activities, holding one blocking loading dialog, one alert dialog and
 * a notification manager obtained in onCreate. Subclasses call showProgressDialog or
 * showAlertDialog and later the matching close method. They call notifyNewMessage to post a brief
 * notification for a chat message, which needs onCreate to have run first because that is where
 * notificationManager is set. Every resume is reported to the chat manager.
 */
package mobi.pelridex.zhy.activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chatui.utils.CommonUtils;
import com.easemob.util.EasyUtils;

import mobi.pelridex.zhy.R;

public class BaseActivity extends FragmentActivity {

	protected Dialog loadingDialog;
	protected Dialog alertDialog;
	protected NotificationManager notificationManager;
	/**
	 * Used both as the PendingIntent request code and the notification id, so each new message
	 * reuses the same slot.
	 */
	private static final int notifiId = 11;
	
	final void closeAlertDialog(){
		if(alertDialog != null && alertDialog.isShowing()){
			alertDialog.dismiss();
		}
	}
	
	/**
	 * The dialog is not cancelable, so back and outside taps do nothing; the confirm label is the
	 * only way out, through closeAlertDialog, which dismisses whatever alertDialog currently
	 * points to.
	 */
	private Dialog createAlertDialog(Context context, String text){
		View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, null);
		Dialog mDialog = new Dialog(context, R.style.Dialog_NoTitle);
		TextView messageText = (TextView) view.findViewById(R.id.message);
		TextView confirm = (TextView) view.findViewById(R.id.confirm);
		
		messageText.setText(text);
		confirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeAlertDialog();
			}
		});
		mDialog.setCancelable(false);
		mDialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		return mDialog;
	}
	
	private Dialog createLoadingDialog(Context context){
		View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
		Dialog mDialog = new Dialog(context, R.style.Dialog_NoTitle);
		mDialog.setCancelable(false);
		mDialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		return mDialog;
	}
	
	/**
	 * Public with a single View parameter, the shape Android requires for a method named in a
	 * layout's onClick attribute.
	 */
	public void back(View v){
		finish();
	}
	
	public void closeProgressDialog(){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	protected void notifyNewMessage(EMMessage message){
		// Posts nothing unless EasyUtils reports the app as running in the foreground.
		if(!EasyUtils.isAppRunningForeground(this)){
			return;
		}
		
		NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(this)
	    .setSmallIcon(getApplicationInfo().icon)
	    .setWhen(System.currentTimeMillis())
	    .setAutoCancel(true);
		
		String text = CommonUtils.getMessageDigest(message, this);
		String emoji = getResources().getString(R.string.dm_emoji);
		// Only text messages are rewritten: every bracketed token of two or three characters is
		// replaced by the dm_emoji string, so in "ok [ab] [abcd]" the [ab] is swapped and [abcd]
		// (four characters) is kept.
		text = message.getType() == Type.TXT?text.replaceAll("\\[.{2,3}\\]", emoji):text;
		
		mBuilder.setTicker(message.getFrom() + ": " + text);
		Intent repeatIntent = new Intent(this, MainActivity.class);
		repeatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(this, notifiId ,repeatIntent, PendingIntent.FLAG_ONE_SHOT);
		mBuilder.setContentIntent(contentIntent);
		
	    notificationManager.notify(notifiId, mBuilder.getNotification());
	    // Cancelling straight after notify under the same id removes the notification again at
	    // once, so it does not stay listed.
	    notificationManager.cancel(notifiId);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().activityResumed();
	}
	
	/**
	 * Each call builds a fresh dialog and overwrites the field, so closeAlertDialog can only reach
	 * the most recent one; showProgressDialog works the same way with loadingDialog.
	 */
	public void showAlertDialog(String message){
		alertDialog = createAlertDialog(this, message);
		alertDialog.show();
	}
	
	public void showProgressDialog(){
		loadingDialog = createLoadingDialog(this);
		loadingDialog.show();
	}
}
