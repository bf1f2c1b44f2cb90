/*
 * Plays a chat voice message when its bubble is clicked, and onClick keeps one playback at a time:
 * the static isPlaying and currentPlayListener record the active player, and the host
 * HxChatActivity's playMsgId names the playing message. onClick stops any current playback, then
 * plays the local file for sent or downloaded messages, or shows a toast and fetches again after a
 * failed download. playVoice routes audio to the speaker or earpiece per the chat options, starts
 * the icon animation, and marks received messages as read and listened. Completion or
 * stopPlayVoice releases the player, restores the audio mode and redraws the adapter.
 */
package mobi.pelridex.zhy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.activities.HxChatActivity;

public class VoicePlayClickListener implements View.OnClickListener {
	EMMessage message;
	VoiceMessageBody voiceBody;
	ImageView voiceIconView;

	private AnimationDrawable voiceAnimation = null;
	MediaPlayer mediaPlayer = null;
	/**
	 * Shared by every instance; true from a successful start until stopPlayVoice.
	 */
	public static boolean isPlaying = false;
	/**
	 * The instance whose player is running, so a click on another message can stop it.
	 */
	public static VoicePlayClickListener currentPlayListener = null;
	ImageView iv_read_status;
	Activity activity;
	private ChatType chatType;
	BaseAdapter adapter;

	/**
	 * The message body must be a VoiceMessageBody and the activity an HxChatActivity, or the casts
	 * in this class throw.
	 */
	public VoicePlayClickListener(EMMessage message, ImageView v,
			ImageView iv_read_status, BaseAdapter adapter, Activity activity,
			String username) {
		this.message = message;
		voiceBody = (VoiceMessageBody) message.getBody();
		this.iv_read_status = iv_read_status;
		this.adapter = adapter;
		voiceIconView = v;
		this.activity = activity;
		chatType = message.getChatType();
	}

	/**
	 * Needs showAnimation to have run first, since voiceAnimation is only set there. Resets the
	 * icon to its still image for the message direction, releases any player, puts audio back to
	 * MODE_NORMAL, clears playMsgId and redraws the list.
	 */
	public void stopPlayVoice() {
		voiceAnimation.stop();
		if (message.direct == EMMessage.Direct.RECEIVE) {
			voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
		} else {
			voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
		}
		// stop play voice
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
		isPlaying = false;
		((HxChatActivity) activity).playMsgId = null;
		adapter.notifyDataSetChanged();
	}

	public void playVoice(String filePath) {
		// A missing file returns quietly without changing any state.
		if (!(new File(filePath).exists())) {
			return;
		}
		((HxChatActivity) activity).playMsgId = message.getMsgId();
		AudioManager audioManager = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		// With the speaker option on, audio plays on the ring stream through the loudspeaker;
		// otherwise it plays on the voice-call stream in MODE_IN_CALL.
		if (EMChatManager.getInstance().getChatOptions().getUseSpeaker()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		} else {
			audioManager.setSpeakerphoneOn(false);// 关闭扬声器
			// 把声音设定成Earpiece（听筒）出来，设定为正在通话中
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
			mediaPlayer.setDataSource(filePath);
			// prepare() blocks until the file is ready, so start() below never runs on an
			// unprepared player; any failure jumps to the catch.
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			// The flags are set only after prepare succeeds, so a file that fails to prepare never
			// leaves isPlaying true.
			isPlaying = true;
			currentPlayListener = this;
			mediaPlayer.start();
			showAnimation();

			// 如果是接收的消息
			if (message.direct == EMMessage.Direct.RECEIVE) {
				try {
					// isAcked is set before the read receipt goes out and set back if sending
					// throws; group chats send no receipt but are still marked acked.
					if (!message.isAcked) {
						message.isAcked = true;
						// 告知对方已读这条消息
						if (chatType != ChatType.GroupChat)
							EMChatManager.getInstance().ackMessageRead(
									message.getFrom(), message.getMsgId());
					}
				} catch (Exception e) {
					message.isAcked = false;
				}
				// Marked listened only while the unread indicator is visible, so a null or hidden
				// indicator skips setMessageListened.
				if (!message.isListened() && iv_read_status != null
						&& iv_read_status.getVisibility() == View.VISIBLE) {
					// 隐藏自己未播放这条语音消息的标志
					iv_read_status.setVisibility(View.INVISIBLE);
					EMChatManager.getInstance().setMessageListened(message);
				}
			}

		} catch (Exception e) {
			// Nothing plays, so the player is let go and the message is no longer marked playing.
			mediaPlayer.release();
			mediaPlayer = null;
			((HxChatActivity) activity).playMsgId = null;
		}
	}

	@Override
	public void onClick(View v) {
		String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
		// Clicking the message that is playing only stops it; clicking another one stops the
		// current playback and goes on to play this one.
		if (isPlaying) {
			if (((HxChatActivity) activity).playMsgId != null
					&& ((HxChatActivity) activity).playMsgId.equals(message
							.getMsgId())) {
				currentPlayListener.stopPlayVoice();
				return;
			}
			currentPlayListener.stopPlayVoice();
		}
		
		// Sent messages play straight from the local path; received ones depend on their download
		// status.
		if (message.direct == EMMessage.Direct.SEND) {
			// 播放本地语音文件
			playVoice(voiceBody.getLocalUrl());
		} else {
			if (message.status == EMMessage.Status.SUCCESS) {
				File file = new File(voiceBody.getLocalUrl());
				if (file.exists() && file.isFile())
					playVoice(voiceBody.getLocalUrl());
				else
					System.err.println("file not exist");

			} else if (message.status == EMMessage.Status.INPROGRESS) {
				// In-progress and failed downloads show the same toast, and only a failure starts
				// a new fetch.
				Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
			} else if (message.status == EMMessage.Status.FAIL) {
				Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
				FetchMessageTask task = new FetchMessageTask(this);
				task.execute();
			}
			
		}
	}

	/**
	 * Frees the player as soon as playback ends; mediaPlayer is nulled first, so stopPlayVoice
	 * skips stop and release, then resets the icon, audio mode and flags.
	 */
	class PlaybackCompletionListener implements OnCompletionListener {

		private VoicePlayClickListener listener;

		PlaybackCompletionListener(VoicePlayClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			listener.mediaPlayer.release();
			listener.mediaPlayer = null;
			listener.stopPlayVoice(); // stop animation
		}

	}

	/**
	 * Calls asyncFetchMessage off the UI thread, then redraws the adapter on the UI thread in
	 * onPostExecute.
	 */
	class FetchMessageTask extends AsyncTask<Void, Void, Void> {
		private VoicePlayClickListener listener;

		FetchMessageTask(VoicePlayClickListener listener) {
			this.listener = listener;
		}

		@Override
		protected Void doInBackground(Void... params) {
			EMChatManager.getInstance().asyncFetchMessage(listener.message);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			listener.adapter.notifyDataSetChanged();
		}
	}

	private void showAnimation() {
		// 播放动画
		if (message.direct == EMMessage.Direct.RECEIVE) {
			
			voiceIconView.setImageResource(R.anim.voice_from_icon);
		} else {
			voiceIconView.setImageResource(R.anim.voice_to_icon);
		}
		// After the anim resource is set, the icon's drawable must be an AnimationDrawable or this
		// cast throws.
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();
	}
}
