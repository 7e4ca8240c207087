/*
 * Static throttle that allows an action type at most once per 500 ms and tracks only the most
 * recently seen type.
 */
package app.common;

import android.util.SparseArray;

/**
 * 节流判断工具 - 防止频繁触发
 */
public class ThrottleGuard {

    /**
     * Shared static map from action type to its last allowed time; clearing it on every new type
     * keeps it at one entry at most.
     */
    public static SparseArray<Long> lastTriggerTimes = new SparseArray<>();
    public static final int THROTTLE_INTERVAL_MS = 500;

    /**
     * 判断是否允许触发（节流检查）
     *
     * @param actionType 操作类型标识
     * @return true 允许执行，false 已限制
     */
    public static boolean shouldTrigger(int actionType) {
        Long lastTime = lastTriggerTimes.get(actionType);
        // Type 1 at 0 ms passes, at 300 ms is refused and at 600 ms passes; a call for type 2 then
        // wipes type 1, so the next type 1 call passes at once whatever the time.
        if (lastTime == null || lastTime <= 0) {
            // 新的操作类型：清除其他类型的记录，只保留当前类型
            lastTriggerTimes.clear();
            lastTriggerTimes.put(actionType, System.currentTimeMillis());
            return true;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime >= THROTTLE_INTERVAL_MS) {
            lastTriggerTimes.put(actionType, currentTime);
            return true;
        }
        return false;
    }
}
