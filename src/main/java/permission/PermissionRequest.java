package permission;

import com.yanzhenjie.permission.Rationale;

/**
 * A request paused for a rationale: resume() asks Android, cancel() gives up (AndPermission's
 * Rationale).
 */
public interface PermissionRequest extends Rationale {
}
