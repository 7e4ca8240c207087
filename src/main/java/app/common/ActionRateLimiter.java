/*
 * Counts calls per page id in one static map and lets each id through at most three times. The
 * nested holder gives callers a shared instance through getInstance, and because the map is static
 * every instance sees the same counts.
 */
package app.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionRateLimiter {
    public static Map<String, Integer> counters = new ConcurrentHashMap<String, Integer>();

    // 单例
    public ActionRateLimiter() {

    }

    /**
     * 获取单例对象
     *
     * @return 返回单例对象
     */
    public static ActionRateLimiter getInstance() {
        return InstanceHolder.getInstance();
    }

    /*
     * 计数取值
     * @return 如果返回true，表示可以执行，否则，表示次数已达上限（3次），拒绝执行
     * */
    public boolean tryAcquire(String pageId) {
        // Locking on the class turns the read, check and write into one step, so two threads
        // cannot both see a count of 2 and both pass. For one id, calls 1 to 3 store 1, 2 and 3
        // and return true, and the fourth call finds 3 and returns false. Nothing here resets a
        // count.
        synchronized (ActionRateLimiter.class) {
        Integer count = counters.get(pageId);
        if (count == null) {
            counters.put(pageId, 1);
            return true;
        }

        int c = count;
        if (c >= 3) {
            return false;
        }

        counters.put(pageId, c + 1);
        return true;
        }
    }

    public static class InstanceHolder {
        public static final ActionRateLimiter INSTANCE = new ActionRateLimiter();

        public static ActionRateLimiter getInstance() {
            return INSTANCE;
        }
    }
}
