/*
 * Holds the state of a vehicle-photo recognition flow: the loaded config, a start timestamp and
 * one reusable result dialog. Callers load the config first. Until it arrives, the retake count is
 * unlimited, the contract list is null and the car image check is off. Upload callbacks always
 * receive a bean tagged with the photo type. On failure or an empty response, that bean is a
 * default one for the same type. The dialog's close and submit actions both reset the start time,
 * report ACTION_CLOSE or ACTION_SUBMIT through actionCallback, and dismiss.
 */
package app.common;

import com.dalvivo.base_library.network.rxjava.MyApiCallback;
import com.dalvivo.framework.android.util.AppManager;
import com.jaldelin.dalvivo.model.OcrConfigBean;
import com.jaldelin.dalvivo.model.OcrResBean;
import com.jaldelin.dalvivo.model.PicUploadBean;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaConfirmBean;
import com.jaldelin.dalvivo.ui.view.OcrPicDialog;

import app.listener.ResultCallback;

import java.util.List;

public class OcrPhotoManager {
  /**
   * Values passed to actionCallback by the dialog's close and submit buttons.
   */
  public static final int ACTION_CLOSE = 0;
  public static final int ACTION_SUBMIT = 1;

  public OcrConfigBean ocrConfig;
  /**
   * -1 means not started. Both dialog buttons reset it to -1.
   */
  public long startTime = -1;
  /**
   * Built on the first showOcrDialog and reused after that.
   */
  public OcrPicDialog ocrDialog;

  public ResultCallback<Integer> actionCallback;

  public OcrConfigBean getOcrConfig() {
    return ocrConfig;
  }

  public void loadOcrConfig(String productCode, ResultCallback<OcrConfigBean> callback) {
    ApiRequests.fetchOcrConfig(productCode, new MyApiCallback<OcrConfigBean>() {
      @Override
      public void onSuccess(OcrConfigBean o) {
        // The config is cached before the callback runs, so getters called from the callback
        // already see it.
        ocrConfig = o;
        if (callback != null) {
          callback.onResult(true, o);
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (callback != null) {
          callback.onResult(false, null);
        }
      }

      @Override
      public void onFailure(int code, String msg, Object data) {
        onFailure(code, msg);
      }
    });
  }

  public void uploadOcrImage(int position, String bizCode, String bizNo,
                             int photoType,
                             ResultCallback<OcrResBean> callback) {
    ApiRequests.fetchOcrResult(position, bizCode, bizNo, photoType, new MyApiCallback<OcrResBean>() {
      @Override
      public void onSuccess(OcrResBean o) {
        // When the callback is null, the response is dropped. Otherwise the success flag is true
        // even when the body was null, in which case a default bean for photoType is supplied.
        if (callback != null){
          if (o != null){
            o.setType(photoType);
          }else {
            o = new OcrResBean(1,null,photoType);
          }
          callback.onResult(true,o);
        }
      }

      @Override
      public void onFailure(int code, String msg) {
        if (callback != null){
          callback.onResult(false,new OcrResBean(1,null,photoType));
        }
      }

      @Override
      public void onFailure(int code, String msg, Object data) {
        onFailure(code, msg);
      }
    });
  }

  /**
   * With no config, this returns Integer.MAX_VALUE, so retakes are never limited.
   */
  public int getRetakeCount() {
    if (ocrConfig != null) {
      return ocrConfig.getNumberOfRetakes();
    }
    return Integer.MAX_VALUE;
  }


  public List<SolteRiaConfirmBean.ContractListBean> getContractList() {
    if (ocrConfig != null) {
      return ocrConfig.getContractVo();
    }

    return null;
  }

  /**
   * Returns false at the first bean with status 2. When onlySystem is false, only beans whose
   * update succeeded are checked. An empty list returns true.
   */
  public boolean hasNoRejected(List<OcrResBean> picList, boolean onlySystem) {
    for (int i = 0; i < picList.size(); i++) {
      OcrResBean bean = picList.get(i);
      if (onlySystem) {
        if (bean.getSuccess() == 2) {//系统审核未通过
          return false;
        }
      } else {
        if (bean.isUpdateSuccess()) {
          if (bean.getSuccess() == 2) {
            return false;
          }
        }
      }
    }
    return true;
  }

  public long getStartTime() {
    return startTime;
  }

  public void resetStartTime() {
    startTime = -1;
  }

  public void markStartTime() {
    startTime = System.currentTimeMillis();
  }

  /**
   * Every bean must have status 1. An empty list counts as all passed.
   */
  public boolean isAllPassed(List<OcrResBean> pictureList) {
    return checkAllPassed(pictureList, true);
  }

  /** Whether a shot slot (status 1) still waits for its upload's answer. */
  public boolean isUploading(List<PicUploadBean> picList) {
    for (PicUploadBean bean : picList) {
      if (bean.getPicStatus() == 1) {
        return true;
      }
    }
    return false;
  }

  /**
   * When onlySystem is false, beans whose update failed are skipped. For example, [status 1
   * updated, status 2 not updated] returns true.
   */
  public boolean checkAllPassed(List<OcrResBean> pictureList, boolean onlySystem) {
    for (int i = 0; i < pictureList.size(); i++) {
      OcrResBean bean = pictureList.get(i);
      if (onlySystem) {
        if (bean.getSuccess() != 1) {//系统审核未通过
          return false;
        }
      } else {
        if (bean.isUpdateSuccess()) {
          if (bean.getSuccess() != 1) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * Has no lower bound, so repeated calls keep lowering the count. Without a config it does
   * nothing.
   */
  public void decrementRetakes() {
    if (ocrConfig != null) {
      ocrConfig.setNumberOfRetakes(ocrConfig.getNumberOfRetakes() - 1);
    }
  }

  public boolean isCarImgCheckEnabled() {
    return ocrConfig != null && ocrConfig.getCarImgCheckSwitch() == 1;
  }

  public void setActionCallback(ResultCallback<Integer> actionCallback) {
    this.actionCallback = actionCallback;
  }

  public OcrPicDialog showOcrDialog(List<OcrResBean> pictureList) {
    if (ocrDialog == null) {
      // The dialog is tied to the activity that is current when it is first built. Later calls
      // reuse it even if that activity has changed.
      ocrDialog = new OcrPicDialog(AppManager.getAppManager().currentActivity()) {
        @Override
        public void onClose() {
          resetStartTime();
          if (actionCallback != null) {
            actionCallback.onResult(true, ACTION_CLOSE);
          }
          dismiss();
        }

        @Override
        public void onSubmit() {
          resetStartTime();
          if (actionCallback != null) {
            actionCallback.onResult(true, ACTION_SUBMIT);
          }
          dismiss();
        }
      };
    }
    updateDialog(pictureList);
    ocrDialog.show();
    return ocrDialog;
  }

  /**
   * Does nothing before the first showOcrDialog.
   */
  public void updateDialog(List<OcrResBean> pictureList) {
    if (ocrDialog != null) {
      ocrDialog.updatePictures(pictureList, getRetakeCount());
      ocrDialog.setContractList(getContractList());
    }
  }

  /**
   * 根据图类型获取拍照名称
   *
   * @param type 图类型 1:副驾驶车身* 2:主驾驶车身*  3:右侧车尾*  4:左侧车尾*
   * @return 拍照名称
   */
  public static String getPhotoName(int type) {
    // Any type other than 1–4 keeps the generic label.
    String str = "车辆照片";
    switch (type) {
      case 1:
        str = "副驾车身";
        break;
      case 2:
        str = "主驾车身";
        break;
      case 3:
        str = "右后车尾";
        break;
      case 4:
        str = "左后车尾";
        break;
    }
    return str;
  }

  /**
   * 在列表中查找指定图类型的识别结果
   *
   * @param list 识别结果列表
   * @param type 图类型
   * @return 找到的结果，没有则返回 null
   */
  public static OcrResBean findResultByType(List<OcrResBean> list, int type) {
    // Returns the first bean with the type. A null list returns null.
    if (list != null) {
      for (OcrResBean bean : list) {
        if (bean.getType() == type) {
          return bean;
        }
      }
    }
    return null;
  }
}
