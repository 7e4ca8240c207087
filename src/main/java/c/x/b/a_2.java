package c.x.b;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Request;

/**
 * AndPermission under the short names the location code uses, handed on to
 * com.yanzhenjie.permission.AndPermission.
 */
public final class a_2 {

    /** Told before asking again for a permission the user refused once. */
    public interface RationaleListener {
        void a(int requestCode, g_2 rationale);
    }

    private a_2() {
    }

    /** hasPermission */
    public static boolean n(Context context, String... permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    /** with(context) */
    public static Req r(Context context) {
        return new Req(AndPermission.with(context));
    }

    public static final class Req {

        private final Request request;

        Req(Request request) {
            this.request = request;
        }

        /** permission */
        public Req a(String... permissions) {
            request.permission(permissions);
            return this;
        }

        /** rationale */
        public Req b(RationaleListener listener) {
            request.rationale((requestCode, rationale) -> listener.a(requestCode, new g_2() {
                @Override
                public void cancel() {
                    rationale.cancel();
                }

                @Override
                public void resume() {
                    rationale.resume();
                }
            }));
            return this;
        }

        /** callback */
        public Req c(f_2 callback) {
            request.callback(callback);
            return this;
        }

        public void start() {
            request.start();
        }
    }
}
