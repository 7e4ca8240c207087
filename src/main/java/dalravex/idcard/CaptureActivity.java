package dalravex.idcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.DictManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The ID card scan screen that IDCardManager.recognizeWithSide starts (default UI), as its siblings
 * dalravex.drcard and dalravex.vecard CaptureActivity are: the layout and frame looked up by name, the
 * engine's version (trial) check, and the engine's dictionary (licence) check, whose failure ends the
 * session with status -1. Only the parts that are called are here.
 */
public class CaptureActivity extends Activity {

    private IDCardManager manager;
    private Handler mHandler;
    private TextView version_tv;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        if (IDCardManager.getInstance().getPackageName() == null) {
            IDCardManager.getInstance().setPackageName(getApplicationContext().getPackageName());
        }
        mHandler = new Handler();
        manager = IDCardManager.getInstance();
        manager.setmContext(this);
        boolean bCamera = dalravex.drcard.CaptureActivity.hardwareSupportCheck();
        setContentView(ViewUtil.getResourseIdByName(manager.getPackageName(), "layout", "idpreview"));
        if (bCamera) {
            FrameLayout mainLayout = (FrameLayout) findViewById(ViewUtil.getResourseIdByName(manager.getPackageName(), "id", "fl_id"));
            version_tv = new TextView(this);
            version_tv.setText("非正式版");
            version_tv.setTextColor(Color.RED);
            version_tv.setTextSize(14);
            FrameLayout.LayoutParams layoutParams_version = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
            layoutParams_version.setMargins(0, 14, 28, 0);
            version_tv.setLayoutParams(layoutParams_version);
            mainLayout.addView(version_tv);

            checkVersion();

            if (!DictManager.hasInit()) {
                end("提示", "识别核心初始化失败，请检查授权并重试");
            }
        } else {
            end("相机权限\n", "权限受限，请手动添加相机权限");
        }
    }

    /** A dialog whose 确定 ends the session as failed (status -1) and closes the screen. */
    private void end(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        manager.setStatus(IDCardManager.IDCallBack.CARD_CODE_FAIL);
                        manager.onCardDectected();
                        finish();
                    }
                }).create().show();
    }

    /** The engine's version carries its build date after the ';': a date under 1.5 years ahead marks a test build, whose expiry is shown within its last week. */
    private void checkVersion() {
        String ver = EngineManager.getInstance().getKernelVersion();
        String date = ver.split(";")[1].substring(5, 15);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = new Date();
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ((date1.getTime() - date2.getTime()) < 47304000000L) {
            if ((date1.getTime() - date2.getTime()) <= 604800000L) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示：\n");
                builder.setMessage("测试版将于" + simpleDateFormat.format(date1) + "过期");
                builder.setCancelable(true);
                builder.create().show();
            }
        } else {
            version_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            manager.setStatus(IDCardManager.IDCallBack.CARD_CODE_CANCEL);
            manager.onCardDectected();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public Handler getmHandler() {
        return mHandler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        manager.setmContext(null);
    }
}
