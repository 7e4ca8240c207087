/*
 * Runs face verification. It requests camera and storage permissions, fetches a face token from
 * OrderApi, starts the liveness SDK's pre-detection and uploads face images. Each network call
 * runs on the io scheduler and reports to a FaceCallback on the main thread.
 * startLivenessWithToken chains the steps in order: permissions granted, model file copied from
 * assets if not done yet, token fetched, then preDetect. The static faceToken is the only shared
 * state; it holds the saved model file path that preDetect receives.
 */
package app.common;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common2.StringUtil;
import app.order.api.OrderApi;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;

import com.dalvivo.base_library.network.request.SubscriberCallBack;
import com.dalvivo.base_library.network.rxjava.ApiCallback;
import com.dalvivo.framework.android.util.FileUtil;
import com.jaldelin.dalvivo.model.FaceBean;
import com.jaldelin.dalvivo.model.FaceTokenBean;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FaceVerifier {

  /**
   * FaceCallback that does nothing; callers can extend it and override only the events they need.
   */
  public static class EmptyFaceCallback implements FaceCallback {
    @Override
    public void onTokenReady(String token) {
      // No op
    }

    @Override
    public void onFailed2(int code, String errorMessage, FaceBean faceBean) {
      // No op
    }

    @Override
    public void onFaceUrlReady(String faceUrl) {
      // No op
    }
  }

  public interface FaceCallback {
    void onTokenReady(String token);
    void onFailed2(int code, String errorMessage, FaceBean faceBean);
    void onFaceUrlReady(String faceUrl);
  }

  /**
   * Shared by all calls. It starts empty and is filled with the model file path by
   * startLivenessWithToken when empty.
   */
  public static String faceToken = "";

  public static String getToken() {
    return faceToken;
  }

  /**
   * Returns its argument so the assignment can be used inline.
   */
  public static String setToken(String token) {
    FaceVerifier.faceToken = token;
    return token;
  }

  /**
   * 请求所需权限
   */
  public static void requestPermissions(Context context, PermissionListener callback) {
    // A null listener is replaced with one that does nothing, so callback() always receives a
    // listener.
    if (null == callback) {
      callback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull @NotNull List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, @NonNull @NotNull List<String> deniedPermissions) {
        }
      };
    }
    // Camera, external storage read and external storage write are requested together. The
    // rationale hook resumes the request at once, so no explanation step is shown.
    AndPermission.with(context).permission("android.permission.CAMERA",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    ).rationale(FaceVerifier::resumePermissionRequest).callback(callback).start();
  }

  public static void uploadFace(String faceFilePath, String userId, int uploadType, String todo,
      FaceCallback faceCallback) {

    // This method always sends an empty tenant id.
    String tenantId = "";
    OrderApi.uploadFaceCheck(uploadType,userId,tenantId,faceFilePath,todo,"").subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new SubscriberCallBack<FaceBean>(new ApiCallback<FaceBean>() {
          @Override
          public void onSuccess(FaceBean model) {
            // A null model ends the flow silently: a successful response without a body triggers
            // no callback.
            if(model!=null){
              faceCallback.onFaceUrlReady(model.getFaceUrl());
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            faceCallback.onFailed2(code, msg, null);
          }

          @Override
          public void onFailure(int code, String str, Object data) {
            // Failure data is passed on only when it is a FaceBean; anything else becomes null.
            if(data!=null&&(data instanceof FaceBean)){
              faceCallback.onFailed2(code, str, (FaceBean) data);
            }else{
              faceCallback.onFailed2(code, str, null);
            }

          }


          @Override
          public void onCompleted() {

          }


        }));
  }


  public static void uploadFaceImage(String tenantId, String faceFilePath, String todo, String userId,
      FaceCallback faceCallback) {

    // Same result handling as uploadFace, but the tenant id comes from the caller. The
    // three-argument onFailure forwards to the two-argument one, so failure data is always
    // dropped.
    OrderApi.uploadFaceImage(tenantId,faceFilePath,todo,userId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new SubscriberCallBack<FaceBean>(new ApiCallback<FaceBean>() {
          @Override
          public void onSuccess(FaceBean model) {
            if(model!=null){
              faceCallback.onFaceUrlReady(model.getFaceUrl());
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            faceCallback.onFailed2(code, msg, null);
          }

          @Override
          public void onFailure(int code, String str, Object data) {
            onFailure(code, str);
          }


          @Override
          public void onCompleted() {

          }


        }));
  }

  public static void uploadFaceBase64(String faceFilePath, String userId, int uploadType, String todo,
      FaceCallback faceCallback) {
    String tenantId = "";
    // Identical to uploadFace except for the last request argument, "5" instead of an empty
    // string.
    OrderApi.uploadFaceCheck(uploadType,userId,tenantId,faceFilePath,todo,"5").subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new SubscriberCallBack<FaceBean>(new ApiCallback<FaceBean>() {
          @Override
          public void onSuccess(FaceBean model) {
             if(model!=null){
               faceCallback.onFaceUrlReady(model.getFaceUrl());
             }
          }

          @Override
          public void onFailure(int code, String msg) {
            faceCallback.onFailed2(code, msg, null);
          }

          @Override
          public void onFailure(int code, String str, Object data) {
            if(data!=null&&(data instanceof FaceBean)){
              faceCallback.onFailed2(code, str, (FaceBean) data);
            }else{
              faceCallback.onFailed2(code, str, null);
            }

          }


          @Override
          public void onCompleted() {

          }


        }));
  }


  public static MegLiveManager getMegLiveManager() {
    return MegLiveManager.getInstance();
  }

  public static void fetchFaceToken(String userId, FaceCallback faceCallback) {
    // Looks up the token by user id. It calls only onTokenReady, or onFailed2 with a null bean,
    // and neither when a successful response is empty.
    OrderApi.queryUserInfo(userId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new SubscriberCallBack<FaceTokenBean>(new ApiCallback<FaceTokenBean>() {
          @Override
          public void onSuccess(FaceTokenBean model) {
            if(model!=null){
              faceCallback.onTokenReady(model.getUserFaceToken());
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            faceCallback.onFailed2(code, msg, null);
          }

          @Override
          public void onFailure(int code, String str, Object data) {
            faceCallback.onFailed2(code, str, null);
          }


          @Override
          public void onCompleted() {

          }


        }));
  }



  public static void fetchDefaultToken( FaceCallback faceCallback) {
    // Same lookup as fetchFaceToken with an empty user id. Its three-argument failure forwards to
    // the two-argument one.
    OrderApi.queryUserInfo("").subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new SubscriberCallBack<FaceTokenBean>(new ApiCallback<FaceTokenBean>() {
          @Override
          public void onSuccess(FaceTokenBean model) {
            if(model!=null){
              faceCallback.onTokenReady(model.getUserFaceToken());
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            faceCallback.onFailed2(code, msg, null);
          }

          @Override
          public void onFailure(int code, String str, Object data) {
            onFailure(code, str);
          }


          @Override
          public void onCompleted() {

          }


        }));
  }


  /**
   * Rationale handler that continues the permission request immediately.
   */
  public static void resumePermissionRequest(int i, Rationale permissionRequest) {
    permissionRequest.resume();
  }

  public static void startLiveness(Context context, PreCallback preCallback,FaceCallback
      faceCallback){
    // Starts liveness with an empty user id, so the token is looked up for an empty id.
    startLivenessWithToken(context,"",preCallback,faceCallback);
  }





  public static void startLivenessWithToken(Context context, String userId, PreCallback preCallback,FaceCallback
      faceCallback) {
    // Both callbacks are required; if either is null, the method returns without requesting
    // anything.
    if (null == preCallback || null == faceCallback) {
      return;
    }

    // 请求权限
    requestPermissions(context, new PermissionListener() {
      @Override
      public void onSucceed(int requestCode, @NonNull @NotNull List<String> grantPermissions) {
        // 加载模型文件
        if (StringUtil.isEmpty(FaceVerifier.getToken())) {
          String modelPath = FileUtil.saveAssets(context, "faceidmodel.bin", "model");
          FaceVerifier.setToken(modelPath);
        }

        FaceVerifier.fetchFaceToken(userId, new FaceCallback() {
          @Override
          public void onTokenReady(String token) {

            // The caller receives the token before pre-detection starts.
            faceCallback.onTokenReady(token);

            HashMap<String, Object> input = new HashMap<>();
            input.put("advanced_option", "ADVANCED_OPTION_KEY_PLACEHOLDER");

            // Wrapper that passes both pre-detection events unchanged to the caller's PreCallback.
            PreCallback callback = new PreCallback() {

              @Override
              public void onPreStart() {
                preCallback.onPreStart();
              }

              @Override
              public void onPreFinish(String token, int errorCode, String errorMsg) {
                preCallback.onPreFinish(token, errorCode, errorMsg);
              }
            };

            // Pre-detection receives the fetched token, the "zh" language code, the service host,
            // the stored model path and the option map.
            FaceVerifier.getMegLiveManager()
                .preDetect(context, token, "zh", "https://api.megvii.com",
                    FaceVerifier.getToken(), input, callback);
          }
          @Override
          public void onFailed2(int code, String errorMsg, FaceBean faceBean) {
            // Token failures go straight to the caller, and preCallback is not notified in that
            // case.
            faceCallback.onFailed2(code, errorMsg, faceBean);
          }

          @Override
          public void onFaceUrlReady(String faceUrl) {
            faceCallback.onFaceUrlReady(faceUrl);
          }


        });

      }

      @Override
      public void onFailed(int requestCode, @NonNull @NotNull List<String> deniedPermissions) {
        // Denied permissions are reported through preCallback with code 6000 and an empty token;
        // faceCallback receives nothing.
        preCallback.onPreFinish("", 6000, "NO_CAMERA_PERMISSION");
      }
    });
  }
}
