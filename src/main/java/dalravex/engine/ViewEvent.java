/*
 * Callbacks a scanning screen implements so it can be redrawn, told of pauses, wrong side,
 * timeout, light, camera denial and detected cards, and asked for a scan rectangle per
 * orientation.
 */
package dalravex.engine;

import android.graphics.Rect;
import android.os.Parcelable;

public interface ViewEvent {

  public static final int ORIENTATION_PORTRAIT        = 1;
  public static final int ORIENTATION_LANDSCOPE_LEFT  = 2;
  public static final int ORIENTATION_LANDSCOPE_RIGHT = 3;


  public void invalideView(int position);

  public void onBack();

  Rect getRectByOrientation(int orientation);

  void refreshScanViewByRecoContnueWithSide(boolean bEnable);

  void onPauseRecognize();

  void onRecoErrorWithWrongSide();

  void onTimeOut();

  void onLightChanged(float lightValue);

  void onCameraDenied();

  void onCardDetected(Parcelable obj);

}
