/*
 * Collects a card (a QR image, a name, a WeChat id, a region and a description) and submits it to
 * the server in two network steps. Tapping the image opens a picker, and the picked image goes to
 * CropActivity, which writes a square crop to a fixed file whose path becomes qrPath.
 * PlaceChooseActivity supplies province and city. When add is tapped, the form is checked in order
 * and a progress dialog is shown; add then fetches an upload token and uploads the file, and
 * addCrads posts the card with the image URL. Each outcome of that chain closes the dialog, and
 * only full success finishes the activity.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import java.io.File;
import java.io.IOException;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.StringDataVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.BitmapUtil;
import mobi.pelridex.zhy.util.CategoryType;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.SquaredImageView;

import org.apache.http.Header;

public class AddCardsActivity extends BaseActivity implements View.OnClickListener, IConstants {
    ImageView icBack;
    TextView title;
    SquaredImageView uploadQr;
    EditText nameEdit;
    EditText wxEdit;
    TextView area;
    EditText descEdit;
    Button add;
    TextView rightaction;
    Spinner mySpinner;
    RelativeLayout spinnerBox;

    private Uri qrUri = null;
    /**
     * Read from the "type" extra, with -1 as the default: 0 means a group card and 1 a personal
     * card. Any other value leaves the title unset and makes the add button do nothing once
     * validation passes.
     */
    private int type;
    /**
     * Stays null until a crop returns RESULT_OK, and the add button refuses to submit while it is
     * null.
     */
    String qrPath = null;
    /**
     * Province and city are filled only by the PlaceChooseActivity result. An empty province
     * blocks submission, and both values are read again when addCrads sends the card.
     */
    private String province;
    private String city;
    /**
     * Set from the spinner position, 0 to 3, and 0 until the spinner reports a selection. It is
     * sent for personal cards too, even though the spinner is hidden for them.
     */
    int categoryType;

    // Fetches an upload token, uploads the QR image, then submits the card with the image URL
    private void add(final String name, final String desc, final String wx, final String tag, final int type, final int category) {
        // If the token request or the upload fails, the dialog is closed with a toast, and the form
        // keeps its input.
        HttpApi.getQiniuToken(this, new BaseJsonHttpResponseHandler<StringDataVo>() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, StringDataVo response) {
                Log.i("zhy", "getQiniuToken onFailure " + rawJsonData);
                closeProgressDialog();
                Toast.makeText(AddCardsActivity.this, "添加失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonData, final StringDataVo response) {
                // The key is built from the current time in milliseconds, for example "cards/" +
                // 1000 + ".jpg" gives "cards/1000.jpg", so each upload normally gets a new object
                // name.
                final String fileName = "cards/" + System.currentTimeMillis() + ".jpg";
                UploadManager uploadManager = new UploadManager(UPLOAD_CONFIG);
                // The token comes from response.getData(). The local file at qrPath is uploaded
                // under fileName, with no extra upload options.
                uploadManager.put(qrPath, fileName, response.getData(), new UpCompletionHandler() {
                    @Override
                    public final void complete(String upKey, ResponseInfo info, JSONObject res) {
                        // The card is submitted only when info.isOK(); any other result closes
                        // the dialog and says the card was not added.
                        if (info.isOK()) {
                            Log.i("qiniu", fileName + "  success!!!");
                            // The public URL handed to the card request is built from the image
                            // host and the same key that was uploaded.
                            String qr = AppUtil.imageUrl("http://img.example/", fileName);
                            addCrads(name, desc, wx, qr, tag, type, category);
                        } else {
                            closeProgressDialog();
                            Toast.makeText(AddCardsActivity.this, "添加失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
            }

            @Override
            protected StringDataVo parseResponse(String rawJsonData, boolean isFailure) {
                // Both success and failure bodies go through fastjson into StringDataVo, so
                // onFailure can receive a parsed object as well.
                return JSON.parseObject(rawJsonData, StringDataVo.class);
            }
        });
    }

    /**
     * Posts the card fields together with the activity's current province and city. On success it
     * closes the dialog, shows a toast and finishes; on failure the screen stays open with its
     * input, so the user can retry, which uploads the image again.
     */
    final void addCrads(String name, String desc, String wx, String qr, String tag, int cardType, int categoryType) {
        HttpApi.addCards(this, name, desc, wx, qr, province, city, tag, cardType, categoryType, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.i("", "addCrads onFailure  " + responseString);
                closeProgressDialog();
                Toast.makeText(AddCardsActivity.this, "添加失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.i("", "addCrads onSuccess");
                closeProgressDialog();
                Toast.makeText(AddCardsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                AddCardsActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cards);
        ButterKnife.inject(this);
        // Creates the cards folder under ROOT_PATH so that the crop step can write cardimg.jpg
        // into it.
        String path = ROOT_PATH + "/zhy/cards/";
        File f = new File(path);
        if (!f.exists()) f.mkdirs();
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            title.setText("添加群名片");
            // The category spinner is shown only for group cards.
            spinnerBox.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            title.setText("添加个人名片");
            spinnerBox.setVisibility(View.GONE);
        }
        icBack.setOnClickListener(this);
        uploadQr.setOnClickListener(this);
        area.setOnClickListener(this);
        add.setOnClickListener(this);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map in order to PRIVATE, INTEREST, WEISHANG and HANGYE. Any other
                // position leaves the previous category in place.
                switch (position) {
                    case 0:
                        categoryType = CategoryType.PRIVATE.value();
                        break;
                    case 1:
                        categoryType = CategoryType.INTEREST.value();
                        break;
                    case 2:
                        categoryType = CategoryType.WEISHANG.value();
                        break;
                    case 3:
                        categoryType = CategoryType.HANGYE.value();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Prefers ACTION_GET_CONTENT. If no app resolves that intent, it falls back to
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE. Both paths use request code 0, so
     * onActivityResult treats their results the same way.
     */
    private void choosePhoto() {
        Intent getAlbum = new Intent();
        getAlbum.setAction(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");


        if (getAlbum.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(getAlbum, 0);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 0);
        }
    }

    private void cropImage(Uri uri, int requestCode) {
        Intent intent = new Intent(this, CropActivity.class);
        // The crop screen receives a file path resolved from the picked Uri, not the Uri itself.
        intent.putExtra("image-path", AppUtil.getPath(this, uri));
        // The save path is the same fixed file every time, so each new crop overwrites the
        // previous one.
        intent.putExtra("save-path", ROOT_PATH + "/zhy/cards/" + "cardimg.jpg");
        // An aspect of 10 by 10 is a 1:1 ratio, and the output is 200 by 200 pixels, which matches
        // the square image view.
        intent.putExtra("aspectX", 10);
        intent.putExtra("aspectY", 10);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 is the image picker, 2 is the crop, 3 is the place chooser. Results
        // that are not RESULT_OK are ignored for all three.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    cropImage(data.getData(), 2);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // qrPath is set before the bitmap is loaded, so if loading throws, only the
                    // preview is lost and the upload still uses the file.
                    qrPath = ROOT_PATH + "/zhy/cards/" + "cardimg.jpg";
                    try {
                        Bitmap bm = BitmapUtil.getOriginBitMap(ROOT_PATH + "/zhy/cards/" + "cardimg.jpg");
                        if (bm != null) uploadQr.setImageBitmap(bm);
                    } catch (IOException e) {
                        Log.e("zhy", "oom exception");
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    province = b.getString("province");
                    city = b.getString("city");
                    // The area label shows the two names joined by a space, for example "A B" for
                    // province A and city B.
                    AddCardsActivity.this.area.setText(province + " " + city);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.upload_qr:
                choosePhoto();
                break;
            case R.id.area:
                Intent i = new Intent(this, PlaceChooseActivity.class);
                startActivityForResult(i, 3);
                break;
            case R.id.add:
                String desc = descEdit.getText().toString();
                String name = nameEdit.getText().toString();
                String weixin = wxEdit.getText().toString();
                // Checks run in this order: image, name, WeChat id, region, description. Only the
                // first missing item gets a toast, and nothing is sent.
                if (qrPath == null) {
                    Toast.makeText(this, "请先上传二维码图片", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请先填写名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(weixin)) {
                    Toast.makeText(this, "请先填写微信号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(province)) {
                    Toast.makeText(this, "请先选择地区", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(desc)) {
                    Toast.makeText(this, "请先添加描述", Toast.LENGTH_SHORT).show();
                } else {
                    if (type == 0) {
                        showProgressDialog();
                        // The tag is a single space, and the card type passed on equals the screen
                        // type.
                        add(name, desc, weixin, " ", 0, categoryType);
                    } else if (type == 1) {
                        showProgressDialog();
                        add(name, desc, weixin, " ", 1, categoryType);
                    }
                }
                break;
        }
    }
}
