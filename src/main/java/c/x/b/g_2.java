package c.x.b;

import com.yanzhenjie.permission.Rationale;

/**
 * A request paused for a rationale (AndPermission's Rationale).
 */
public interface g_2 extends Rationale {
}
