package permission;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.Request;
import com.yanzhenjie.permission.SettingDialog;

import java.util.List;

/**
 * The project's entry to AndPermission: checks, requests (with an optional rationale step) and the
 * settings dialog, all handed on to com.yanzhenjie.permission.AndPermission.
 */
public final class Permission {

    /** Told instead of asking again when the user has refused before. */
    public interface OnRationale {
        void onRationale(int requestCode, PermissionRequest request);
    }

    private final SettingDialog settingDialog;

    private Permission(SettingDialog settingDialog) {
        this.settingDialog = settingDialog;
    }

    /** The settings dialog for requestCode, shown by start(). */
    public static Permission create(Activity activity, int requestCode) {
        return new Permission(settingDialog(activity, requestCode));
    }

    public void start() {
        settingDialog.show();
    }

    public static Builder with(Context context) {
        return new Builder(AndPermission.with(context));
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    /** True while none of the denied permissions is refused for good, so asking again can work. */
    public static boolean shouldShowRationale(Activity activity, List<String> deniedPermissions) {
        return !AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions);
    }

    public static boolean isRationaleNeeded(Activity activity, List<String> deniedPermissions) {
        return shouldShowRationale(activity, deniedPermissions);
    }

    public static boolean canRequestAgain(Activity activity, List<String> deniedPermissions) {
        return shouldShowRationale(activity, deniedPermissions);
    }

    public static SettingDialog settingDialog(Activity activity, int requestCode) {
        return AndPermission.defaultSettingDialog(activity, requestCode);
    }

    public static SettingDialog request(Activity activity, int requestCode) {
        return AndPermission.defaultSettingDialog(activity, requestCode);
    }

    public static final class Builder {

        private final Request request;

        Builder(Request request) {
            this.request = request;
        }

        public Builder requestCode(int requestCode) {
            request.requestCode(requestCode);
            return this;
        }

        public Builder permission(String... permissions) {
            request.permission(permissions);
            return this;
        }

        public Builder permissions(String... permissions) {
            request.permission(permissions);
            return this;
        }

        public Builder rationale(OnRationale listener) {
            request.rationale((requestCode, rationale) -> listener.onRationale(requestCode, wrap(rationale)));
            return this;
        }

        public Builder onDenied(OnRationale listener) {
            return rationale(listener);
        }

        public Builder callback(PermissionCallback callback) {
            request.callback(callback);
            return this;
        }

        public void start() {
            request.start();
        }

        private static PermissionRequest wrap(Rationale rationale) {
            return new PermissionRequest() {
                @Override
                public void cancel() {
                    rationale.cancel();
                }

                @Override
                public void resume() {
                    rationale.resume();
                }
            };
        }
    }
}
