/*
 * Shows the signed-in user's profile from stored prefs and lets each row change one part of it.
 * onResume fills every view from MetaSpUtil, so edits made elsewhere show up when the screen
 * returns. Clicks open pop-ups or other activities, and onActivityResult routes their results by
 * request code. Changing the avatar runs through pick or camera (codes 0 and 1), then crop (code
 * 2), a confirm dialog, an upload-token request, the file upload and modifyAvatar. Gender, area
 * and avatar are written to prefs only in server success callbacks. rootPath, uploadManager,
 * context and metaSpUtil are set in onCreate before any listener can fire.
 */
package mobi.pelridex.zhy.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import org.json.JSONObject;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.StringDataVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;
import mobi.pelridex.zhy.views.popview.GenderChoosePopview;
import mobi.pelridex.zhy.views.popview.PickImgPopWindow;

import org.apache.http.Header;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener, IConstants {
    /**
     * These view fields are filled by the generated injector during ButterKnife.inject and are
     * null before that call.
     */
    ImageView icBack;
    ImageView avatar;
    RelativeLayout rlAvatar;
    TextView name;
    RelativeLayout rlName;
    TextView monkeyId;
    RelativeLayout rlMonkeyId;
    ImageView icCard;
    RelativeLayout rlCard;
    TextView gender;
    RelativeLayout rlGender;
    TextView area;
    RelativeLayout rlArea;
    TextView intro;
    RelativeLayout rlIntro;
    private boolean GenderResult = false;
    private GenderChoosePopview genderChoosePopview;
    PickImgPopWindow pickImgPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_user_info);
        // Must follow setContentView so the views exist, and must come before the listener calls
        // below, which would otherwise hit null fields.
        ButterKnife.inject(this);
        // The temp file rootPath + "/zhy/tmp/avatar.jpg" is shared by takePhoto, the camera result
        // and the upload, so all three read or write the same file.
        rootPath = Environment.getExternalStorageDirectory().getPath();
        uploadManager = new UploadManager(UPLOAD_CONFIG);
        context = this;
        metaSpUtil = MetaSpUtil.getInstance();
        icBack.setOnClickListener(this);
        rlAvatar.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlCard.setOnClickListener(this);
        rlGender.setOnClickListener(this);
        rlArea.setOnClickListener(this);
        rlIntro.setOnClickListener(this);

        // The label and prefs change only inside onSuccess, so a failed request leaves the old
        // gender shown. Item values other than 1 and 2 do nothing.
        genderChoosePopview = new GenderChoosePopview(this, icBack, new GenderChoosePopview.PopItemSelector() {
            @Override
            public void select(int popItem) {
                switch (popItem) {
                    case 1://女
                        HttpApi.modifyGender(UserInfoActivity.this, 1, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                Log.i("zhy", "modifyGender onFailure  " + responseString);
                                Toast.makeText(UserInfoActivity.this, "修改性别失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Log.i("zhy", "modifyGender onSuccess  " + responseString);
                                gender.setText("女");
                                metaSpUtil.setGender(context, 1);
                            }
                        });
                        break;
                    case 2://男
                        HttpApi.modifyGender(UserInfoActivity.this, 2, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                Log.i("zhy", "modifyGender onFailure  " + responseString);
                                Toast.makeText(UserInfoActivity.this, "修改性别失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Log.i("zhy", "modifyGender onSuccess  " + responseString);
                                gender.setText("男");
                                metaSpUtil.setGender(context, 2);
                            }
                        });
                        break;
                }
            }
        });

        // Position 0 opens the camera and position 1 the gallery; the pop-up is dismissed after
        // the intent is launched. Any other position leaves it open.
        pickImgPopWindow = new PickImgPopWindow(this, findViewById(android.R.id.content), new PickImgPopWindow.PopClickListener() {
            @Override
            public void onClick(int clickPosition) {
                switch (clickPosition) {
                    case 0:
                        takePhoto();
                        pickImgPopWindow.dismissPopWindow();
                        break;
                    case 1:
                        choosePhoto();
                        pickImgPopWindow.dismissPopWindow();
                        break;
                }
            }
        });
    }

    /**
     * Declared after onCreate but assigned there. avatarUrl holds the URL of the latest upload,
     * which modifyAvatar's success callback reads.
     */
    String rootPath;
    UploadManager uploadManager;
    String avatarUrl;
    Context context;
    MetaSpUtil metaSpUtil;

    @Override
    public void onClick(View v) {
        // The rows that expect a result use codes 3 and 5, kept apart from codes 0, 1 and 2, which
        // the avatar flow uses in onActivityResult.
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.rl_avatar:
                pickImgPopWindow.showPopWindow();
                break;
            case R.id.rl_name:
                Intent nicknameIntent = new Intent(this, ModifyNicknameActivity.class);
                startActivity(nicknameIntent);
                break;
            case R.id.rl_card:
                Intent cardIntent = new Intent(this, AddCardsActivity.class);
                cardIntent.putExtra("type", 1);
                startActivity(cardIntent);
                break;
            case R.id.rl_gender:
                genderChoosePopview.show();
                break;
            case R.id.rl_area:
                Intent placeIntent = new Intent(this, PlaceChooseActivity.class);
                startActivityForResult(placeIntent, 3);
                break;
            case R.id.rl_intro:
                Intent introIntent = new Intent(this, ModifyIntroActivity.class);
                startActivityForResult(introIntent, 5);
                break;
        }
    }

    /**
     * 获取本地图片
     */
    final void choosePhoto() {
        // Uses ACTION_GET_CONTENT when some activity can handle it, and otherwise falls back to
        // ACTION_OPEN_DOCUMENT. Both paths report under request code 0.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 0);
        } else {
            Intent documentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            documentIntent.setType("image/*");
            startActivityForResult(documentIntent, 0);
        }
    }

    /**
     * 拍一张照
     */
    final void takePhoto() {
        // Each shot overwrites the same fixed file. The result comes back under code 1, and that
        // case rebuilds the URI from the path instead of reading the returned Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定存储路径，这样就可以保存原图了
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(rootPath + "/zhy/tmp/avatar.jpg")));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. onActivityResult runs before onResume, where
        // initUserInfo shows what prefs hold: the area is stored and shown once the server accepts
        // it, and ModifyIntroActivity stores the intro before it returns.
        if (resultCode == RESULT_OK) {
            // Codes 0 and 1 both lead to cropImage with code 2, so a picked or captured image
            // always passes through the crop step before the upload dialog.
            switch (requestCode) {
                case 0:// 本地图库
                    // data.getData() is the content URI of the picked image; cropImage turns it
                    // into a file path.
                    cropImage(data.getData(), 2);
                    break;
                case 1:// 拍摄
                    cropImage(Uri.fromFile(new File(rootPath + "/zhy/tmp/avatar.jpg")), 2);
                    break;
                case 2:// 剪辑
                    // The upload below reads the fixed temp path, not anything carried in data, so
                    // it sends whatever file is at that path when the user confirms.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定修改头像吗")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    HttpApi.getQiniuToken(context, new BaseJsonHttpResponseHandler<StringDataVo>() {
                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, StringDataVo stringDataVo) {
                                            Log.i("zhy", "getQiniuToken onFailure " + rawJsonData);
                                            Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, StringDataVo stringDataVo) {
                                            // The key is built from the current millisecond count,
                                            // so a count of 123 gives "users/avatar123.jpg".
                                            // Uploads in different milliseconds get different keys
                                            // and URLs.
                                            final String key = "users/avatar" + System.currentTimeMillis() + ".jpg";
                                            // Kept in a field because both the upload callback and
                                            // modifyAvatar's success handler read it after this
                                            // method has returned.
                                            avatarUrl = AppUtil.imageUrl("http://avatar-cdn.example/", key);
                                            // The token is the data string from the token
                                            // response. The last argument passes no upload
                                            // options.
                                            uploadManager.put(rootPath + "/zhy/tmp/avatar.jpg", key, stringDataVo.getData(), new UpCompletionHandler() {
                                                @Override
                                                public final void complete(String upKey, ResponseInfo responseInfo, JSONObject res) {
                                                    // The avatar change is sent to the server only when
                                                    // responseInfo.isOK(). Any other result shows a
                                                    // toast and leaves prefs and the image unchanged.
                                                    if (responseInfo.isOK()) {
                                                        Log.i("qiniu", key + "  success!!!");
                                                        modifyAvatar(avatarUrl);
                                                    } else {
                                                        Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, null);
                                        }

                                        @Override
                                        protected StringDataVo parseResponse(String rawJsonData, boolean isFailure) {
                                            return JSON.parseObject(rawJsonData, StringDataVo.class);
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    break;
                case 3:// 地址
                    // Reads province and city from the returned extras. String concatenation shows
                    // a missing value as "null" in the label.
                    Bundle bundle = data.getExtras();
                    final String province = bundle.getString("province");
                    final String city = bundle.getString("city");
                    area.setText(province + " " + city);
                    HttpApi.modifyArea(this, province, city, new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            Log.i("zhy", "modifyArea onFailure  " + responseString);
                            Toast.makeText(UserInfoActivity.this, "修改地区失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            metaSpUtil.setProvince(context, province);
                            metaSpUtil.setCity(context, city);
                            area.setText(province + " " + city);
                        }
                    });
                    break;
                case 5:// 简介
                    Bundle introBundle = data.getExtras();
                    String introString = introBundle.getString("intro");
                    intro.setText(introString);
                    break;
            }
        }
    }

    private void cropImage(Uri uri, final int requestCode) {
        // The picked URI becomes a file path through AppUtil.getPath. The extras ask for a 10:10
        // (square) crop scaled to 200 by 200, and the result comes back under requestCode, which
        // both callers pass as 2.
        Intent intent = new Intent(this, CropActivity.class);
        String imgPath = AppUtil.getPath(this, uri);
        intent.putExtra("image-path", imgPath);
        intent.putExtra("aspectX", 10);
        intent.putExtra("aspectY", 10);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, and again on every return to this screen, so values other
        // activities wrote to prefs replace what the views showed.
        initUserInfo();
        super.onResume();
    }

    /**
     * 从sp里面取出用户头像、昵称、账号、简介、性别、地址
     */
    private void initUserInfo() {
        // These locals shadow the fields avatarUrl, gender and intro, which is why the views below
        // are reached through this.
        String avatarUrl = metaSpUtil.getAvatar(this);
        String nickName = metaSpUtil.getNickname(this);
        String account = metaSpUtil.getUsername(this);
        int gender = metaSpUtil.getGender(this);
        String province = metaSpUtil.getProvince(this);
        String city = metaSpUtil.getCity(this);
        String intro = metaSpUtil.getIntro(this);

        // An empty stored URL skips the load, so the avatar view keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(this).load(avatarUrl).into(avatar);
        }
        name.setText(nickName);
        monkeyId.setText(account);
        // A stored value outside 0, 1 and 2 leaves the gender label unchanged.
        switch (gender) {
            case 0:
                this.gender.setText("未设置");
                break;
            case 1:
                this.gender.setText("女");
                break;
            case 2:
                this.gender.setText("男");
                break;
        }
        // The placeholder is used only when both are empty. If only one is set, the other is
        // joined in as stored, so province "P" with city "" shows "P ".
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            area.setText("暂无填写");
        } else {
            area.setText(province + " " + city);
        }
        if (TextUtils.isEmpty(intro)) {
            this.intro.setText("暂无介绍");
        } else {
            this.intro.setText(intro);
        }
    }

    final void modifyAvatar(String url) {
        // On success the image loads from the avatarUrl field, not from url. The only call here
        // passes that same field. Storing it in prefs lets the next initUserInfo show the new
        // avatar as well.
        HttpApi.modifyAvatar(this, url, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("zhy", "modifyAvatar onFailure   " + responseString);
                Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("zhy", "modifyAvatar onSuccess");
                Picasso.with(context).load(avatarUrl).into(avatar);
                metaSpUtil.setAvatar(context, avatarUrl);
                Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
