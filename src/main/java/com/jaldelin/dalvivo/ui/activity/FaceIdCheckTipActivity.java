/*
 * Shows the prompt for a face liveness check in the car-use flow. onCreate fetches a liveness
 * licence on a background thread and reads the order id and source type from the intent. The start
 * button checks the camera permission, requesting it through AndPermission with code 4002 if
 * needed, then opens MyLivenessActivity for a result. A result with code 108 carries JSON. On
 * verify_success with a file path, the image is uploaded for orderId and the local file is deleted
 * when the reply comes. On success, the screen named by sourceType is opened with the camera
 * action and this page finishes.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.util.ConUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceIdCheckTipActivity extends BaseRequestActivity implements View.OnClickListener {
    private LinearLayout contentLayout;
    private TextView titleText;
    private ProgressBar progressBar;
    private Button secondaryButton, actionButton;

    /**
     * Produced by ConUtil from this context and passed to takeLicenseFromNetwork.
     */
    private String livenessLicence;
    private static final int REQUEST_LIVENESS_CODE = 100;
    private String orderId;
    private String filePath;
    /**
     * Compared with two screen names to choose where to go after a successful upload.
     */
    private String sourceType;

    @BindView(R.id.faceid_back)
    ImageButton faceid_back;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.faceid_top_bg)
    ImageView faceidTopBg;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.start)
    Button start;
    @BindView(R.id.activity_loading_rootRel)
    RelativeLayout activityLoadingRootRel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faceid_check_tip);
        ButterKnife.bind(this);

        // Assigned before the thread starts, because the thread reads this field.
        livenessLicence = ConUtil.getUUIDString(this);
        startLivenessCheck();
        readIntentExtras();
    }

    // 获取上个页面传递过来的数据
    private void readIntentExtras() {
        // Used later only as the upload's order id.
        orderId = getIntent().getStringExtra("orderid");
        sourceType = getIntent().getStringExtra("type");

    }

    // 在后台线程联网获取活体检测授权
    private void startLivenessCheck() {
        // Keeps the licence network call off the main thread. Its outcome is not observed here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager detector = new Manager(FaceIdCheckTipActivity.this);
                detector.registerLicenseManager(new LivenessLicenseManager(FaceIdCheckTipActivity.this));
                detector.takeLicenseFromNetwork(livenessLicence);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.start, R.id.faceid_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                // The liveness screen is started only when the camera permission is already
                // granted. Otherwise permissionCallback starts it once the permission is granted.
                if (AndPermission.hasPermission(this, new String[]{Manifest.permission.CAMERA})) {
                    startActivityForResult(new Intent(this, MyLivenessActivity.class), REQUEST_LIVENESS_CODE);
                } else {
                    AndPermission.with(this).requestCode(4002).permission(new String[]{Manifest.permission.CAMERA}).send();
                }
                break;
            case R.id.faceid_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only this request code together with result code 108 is handled; other results are
        // ignored.
        if (requestCode == REQUEST_LIVENESS_CODE && resultCode == 108) {
            String file_path_result = result.getStringExtra("result");
            try {
                JSONObject jsonObject = new JSONObject(file_path_result);
                int resultcode = jsonObject.getInt("resultcode");
                // resultcode is compared against a string resource id, and the same value is used
                // below as a resource id for the message text.
                if (resultcode == R.string.verify_success) {
                    if (!CheckLogicUtil.isEmpty(jsonObject.getString("file_path"))) {
                        filePath = jsonObject.getString("file_path");
                        getNoCancelProgressDialog().show();
                        ApiClient.uploadFaceImage(this, orderId, new File(filePath), uploadCallback, getCommonErrorListener());
                    } else {
                        // A success without a file path shows the message for resultcode instead
                        // of uploading.
                        DialogUtil2.showMessageRes(this, resultcode);
                    }
                } else {
                    DialogUtil2.buildDialog(FaceIdCheckTipActivity.this, getResources().getString(resultcode), "",
                            "").getBuilder().show();
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the user sees nothing.
                e.printStackTrace();
            }
        }
    }

    private Response.Listener<ResponseEntity> uploadCallback = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissDialog(getNoCancelProgressDialog());
            // The local image is deleted whether or not the server accepted it.
            FileUtil.deleteFile(filePath);
            if (!handleResponseError(response)) {//请求成功
                Intent intent = null;
                // The target screen depends on where this page was opened from. The action tells
                // that screen which step comes next.
                if (sourceType.equals("StartUseCarHomeNewActivity")) {
                    intent = new Intent(FaceIdCheckTipActivity.this,
                            StartUseCarHomeNewActivity.class);
                } else if (sourceType.equals("UsingCarActivity")) {
                    intent = new Intent(FaceIdCheckTipActivity.this, UsingCarActivityNew
                            .class);
                }
                intent.setAction("com.jaldelin.dalvivo.to_cemera_action");
                startActivity(intent);
                finish();
            } else { //请求失败
                // Shows the server's desc text in a dialog.
                DialogUtil2.buildDialog(FaceIdCheckTipActivity.this, response.desc, "",
                        "").getBuilder().show();
            }
        }
    };

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> perms) {
            // Matches the request code used in onClick.
            if (requestCode == 4002) {
                startActivityForResult(new Intent(FaceIdCheckTipActivity.this, MyLivenessActivity.class), REQUEST_LIVENESS_CODE);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> perms) {
            if (requestCode == 4002) {
                // On denial, a dialog explains that the camera is required, and its positive
                // button opens this app's details page in system settings.
                DialogUtil2.buildDialog(FaceIdCheckTipActivity.this, "我们需要获取相机权限，否则您将无法正常使用" + getResources().getString(R.string.app_name), "",
                        "").getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
                        // 打开应用详情设置页面
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                        startActivity(intent);

                    }

                }).show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer to AndPermission, which calls permissionCallback's onSucceed
        // or onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);

    }
}
