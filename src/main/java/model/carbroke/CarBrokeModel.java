/*
 * Holds the data for one car point: its id, a selection flag, start and end Points, and the three
 * views that show it. Getters and setters pass the references through unchanged.
 */
package model.carbroke;

import android.graphics.Point;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CarBrokeModel {
  public String carId;
  /**
   * Only stored and returned here; nothing in this class reads the flag.
   */
  public boolean pointSelected;
  /**
   * android.graphics.Point values held by reference, so changing the Point passed in also changes
   * what this model returns.
   */
  public Point startPoint;
  public Point endPoint;
  /**
   * Live view references; keeping a model alive also keeps these views alive.
   */
  public TypefaceTextView textViewBtn;
  public ImageView imgPointBg;
  public TextView textViewPoint;

  public Point getEndPoint() {
    return endPoint;
  }

  public String getCarId() {
    return carId;
  }

  public ImageView getImgPointBg() {
    return imgPointBg;
  }

  public Point getStartPoint() {
    return startPoint;
  }

  public TypefaceTextView getTextViewBtn() {
    return textViewBtn;
  }

  public TextView getTextViewPoint() {
    return textViewPoint;
  }

  public boolean isPointSelected() {
    return pointSelected;
  }

  public void setEndPoint(Point endPoint) {
    this.endPoint = endPoint;
  }

  public void setCarId(String carId) {
    this.carId = carId;
  }

  public void setImgPointBg(ImageView imgPointBg) {
    this.imgPointBg = imgPointBg;
  }

  public void setPointSelected(boolean pointSelected) {
    this.pointSelected = pointSelected;
  }

  public void setStartPoint(Point startPoint) {
    this.startPoint = startPoint;
  }

  public void setTextViewBtn(TypefaceTextView textViewBtn) {
    this.textViewBtn = textViewBtn;
  }

  public void setTextViewPoint(TextView textViewPoint) {
    this.textViewPoint = textViewPoint;
  }

  /**
   * The labels differ from the field names: carId is printed as "id" and pointSelected as
   * "pointSelect".
   */
  @Override public String toString() {
    return "CarBrokeModel{"
        + "id='"
        + carId
        + '\''
        + ", pointSelect="
        + pointSelected
        + ", startPoint="
        + startPoint
        + ", endPoint="
        + endPoint
        + ", textViewBtn="
        + textViewBtn
        + ", imgPointBg="
        + imgPointBg
        + ", textViewPoint="
        + textViewPoint
        + '}';
  }
}
