/*
 * Keeps a process-wide registry of presenters that each BasePresenter joins on construction, and
 * lets callers find one by view class name or remove it. The instance and its Stack are created
 * together in getInstance, so push, findByViewName and remove depend on getInstance having run
 * first.
 */
package app.base;

import com.dalvivo.framework.android.util.AppManager;

import java.util.Stack;

import org.jetbrains.annotations.NotNull;

/**
 * 栈结构，统一管理已创建的Presenter实例
 */
public class ActivityStack {

    public static Stack<BasePresenter> stack;
    public static volatile ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    stack = new Stack<>();
                }
            }
        }
        return instance;
    }

    public void push(BasePresenter presenter) {
        if (null != presenter) {
            stack.add(presenter);
        }
    }

    /**
     * Iterates in push order, oldest first, so the earliest matching presenter wins; returns null
     * when none matches.
     */
    public BasePresenter findByViewName(@NotNull String className) {
        for (BasePresenter presenter : stack) {
            if (presenter.getViewName().equals(className)) {
                return presenter;
            }
        }
        return null;
    }

    public void remove(BasePresenter presenter) {
        if (null != presenter) {
            stack.remove(presenter);
        }
    }
}
