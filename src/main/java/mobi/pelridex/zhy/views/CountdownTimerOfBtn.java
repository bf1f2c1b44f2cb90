package mobi.pelridex.zhy.views;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a button and keeps it disabled meanwhile; at the end the button gets its text
 * back and is enabled again.
 */
public class CountdownTimerOfBtn extends CountDownTimer {
    private Button button;
    private CharSequence text;

    public CountdownTimerOfBtn(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
