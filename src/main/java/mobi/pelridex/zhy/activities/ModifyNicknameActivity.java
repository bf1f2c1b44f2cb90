/*
 * Lets the user edit their nickname. onCreate binds the views, shows the done button, and prefills
 * the edit box with the stored nickname. Tapping done sends the edit box's current text to
 * HttpApi.modifyNickname with a NicknameHandler built from this activity and that text. Tapping
 * back closes the screen.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class ModifyNicknameActivity extends BaseActivity implements View.OnClickListener, IConstants {

    ImageView icBack;

    TextView title;

    TextView done;

    EditText edit;

    MetaSpUtil metaSpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        // Must run before any use of icBack, title, done or edit, which stay null until it runs.
        ButterKnife.inject(this);
        metaSpUtil = MetaSpUtil.getInstance();

        done.setVisibility(View.VISIBLE);

        title.setText("昵称");
        edit.setHint("昵称");

        icBack.setOnClickListener(this);
        done.setOnClickListener(this);

        // Prefilling last means the listeners and hint are already in place when the text appears.
        edit.setText(metaSpUtil.getNickname(this));
    }

    private void modifyNickname(final String nickname) {
        // The handler gets both the activity and the requested nickname, so both are at hand when
        // the reply arrives.
        HttpApi.modifyNickname(this, nickname, new ModifyNicknameActivity$NicknameHandler(this, nickname));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.done:
                // The text is sent exactly as typed, including an empty string.
                modifyNickname(edit.getText().toString());
                break;
        }
    }
}
