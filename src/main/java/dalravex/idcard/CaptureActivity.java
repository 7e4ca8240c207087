package dalravex.idcard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Scan screen of an ID card session started by IDCardManager.recognizeWithSide (extra "isFont":
 * the side). The OCR engine here offers no ID card recognition (DALRAVEXEngine reads driving and
 * vehicle licenses only), so the session ends at once with the status IDCardManager set for it,
 * CARD_CODE_FAIL: the caller gets onRecFailed (default UI) or onCardDetected(null) (custom view).
 */
public class CaptureActivity extends Activity {

    public static final int MSG_STOP = 1002;

    private IDCardManager manager;
    private boolean isFront = true;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // stopRecognize closes the screen; pause, continue, flash and photo have nothing to
            // act on without a recogniser.
            if (msg.what == MSG_STOP && !isFinishing()) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = IDCardManager.getInstance();
        manager.setmContext(this);
        isFront = getIntent().getBooleanExtra("isFont", true);
        finish();
    }

    public boolean isFront() {
        return isFront;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (manager.isCustom()) {
            manager.onCardDectectedCustom(false);
        } else {
            manager.onCardDectected();
        }
        manager.setmContext(null);
    }
}
