/*
 * Shows a payment-detail screen built from the values NewRecordActivity sends. It fills in the
 * stored user's avatar and name, one amount, the other party's nickname and the trade item. It
 * also shows the current time, a made-up mail account and a transaction number built from the
 * clock. onCreate reads the four intent extras and then calls initView, which sets the views once;
 * nothing updates them afterwards.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.util.HanziToPinyin;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.img.CircleTransform;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class PayDetailActivity extends BaseActivity implements IConstants {

    TextView title;
    ImageView avatar;
    TextView name;
    TextView ammountLabel;
    TextView ammount;
    TextView nickname;
    TextView emailAccount;
    TextView type;
    TextView time;
    TextView transNum;

    private String nicknameStr;
    private String typeStr;
    private String inStr;
    private String outStr;

    private void initView() {
        // The avatar is loaded only when one is stored, so with none the ImageView keeps its
        // layout image.
        if (!TextUtils.isEmpty(MetaSpUtil.getInstance().getAvatar(this))) {
            Picasso.with(this).load(MetaSpUtil.getInstance().getAvatar(this))
                .transform(new CircleTransform()).into(avatar);
        }
        name.setText(MetaSpUtil.getInstance().getNickname(this));
        float ammountValue = 0;
        // Income wins when both amounts are given; spend is shown only when income is empty. So in
        // "30" with out "12" displays 30.
        if (TextUtils.isEmpty(inStr)) {
            ammountValue = Float.valueOf(outStr);
        } else {
            ammountValue = Float.valueOf(inStr);
        }
        ammount.setText(AppUtil.formatMoney(ammountValue));
        nickname.setText(nicknameStr);
        type.setText(typeStr);
        time.setText(AppUtil.millsecondsToDetailDate(System.currentTimeMillis()));

        // Build a fake mail account from the first pinyin letter of each character
        List<HanziToPinyin.Token> body = HanziToPinyin.getInstance().get(nicknameStr);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < body.size(); i++) {
            // Each token contributes the first character of its target, lowercased, so a two-token
            // name yields two letters before the masked suffix.
            sb.append(body.get(i).target.substring(0, 1).toLowerCase());
        }
        emailAccount.setText(sb.append("****@163.com").toString());

        // This local named time hides the time TextView field from here to the end of the method.
        // The setText call above still reached the field because it comes first.
        long time = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String numTime = formatter.format(new Date(time));
        // The number is the yyyyMMdd date, then the fixed digit run, then the full millisecond
        // count, so it changes every millisecond.
        transNum.setText(numTime + "2100100" + time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_detail);
        ButterKnife.inject(this);
        nicknameStr = getIntent().getStringExtra("nickname");
        typeStr = getIntent().getStringExtra("type");
        inStr = getIntent().getStringExtra("in");
        outStr = getIntent().getStringExtra("out");
        initView();
    }
}
