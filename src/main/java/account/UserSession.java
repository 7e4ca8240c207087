/*
 * Keeps one process-wide session that holds the login result (Validate) and a session id. The
 * Validate is loaded lazily from AppPrefs as JSON and cached in a field. Whenever it is replaced,
 * it is written back on a background thread, while clearing and logout empty the stored string
 * directly. Login state itself is judged from the stored user token, not from the cached Validate.
 */
package account;

import android.text.TextUtils;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.entity.UserInfo;
import com.jaldelin.dalvivo.module.splash.model.Validate;

import app.common.AppPrefs;
import app.common.RentalEventReporter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * 用户会话管理类
 * 负责管理用户登录状态、Token、Session等信息
 * 单例模式确保全局唯一实例
 */
public class UserSession {
    public static volatile UserSession instance;
    public Validate validate;  // 认证对象
    public String sessionId;  // 会话ID

    /**
     * 获取当前认证信息
     * @return 认证对象
     */
    public static Validate getValidate() {
        return getInstance().loadValidate();
    }

    /**
     * 获取单例实例
     * @return UserSession实例
     */
    public static UserSession getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check stops two threads that both saw null from creating two
        // instances.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * 保存Validate到本地
     * @param validate Validate对象
     */
    public static void saveValidate(Validate validate) {
        if (validate != null) {
            try {
                AppPrefs.setCurrentUserInfo(JSON.toJSONString(validate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty string, not a removed key, marks that no user is stored; loadValidate
            // treats it as nothing stored.
            AppPrefs.setCurrentUserInfo("");
        }
    }

    /**
     * 更新认证信息
     * @param validate 验证对象
     */
    public static void updateValidate(Validate validate) {
        getInstance().cacheValidate(validate);
    }

    /**
     * 清除会话数据
     */
    public void clearSession() {
        validate = null;
        sessionId = "";
        AppPrefs.setCurrentUserInfo("");
    }

    /**
     * 设置会话ID
     * @param sessionId 会话ID
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * 更新当前用户头像：the cached login result keeps the new head image.
     * @param headImg 头像地址
     */
    public void setHeadImg(String headImg) {
        Validate current = loadValidate();
        if (current != null && current.getUserInfo() != null) {
            // Edits the loaded object in place, then re-caches it so the stored JSON also gets the
            // new image.
            current.getUserInfo().headImg = headImg;
            cacheValidate(current);
        }
    }

    /**
     * 本地缓存的头像文件路径
     */
    public String headImagePath;

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    /**
     * 获取用户信息
     * @return 用户信息，可能为null
     */
    public final UserInfo getUserInfo() {
        Validate current = loadValidate();
        return current != null ? current.getUserInfo() : null;
    }

    /**
     * 获取访问令牌
     * @return 访问令牌，可能为null
     */
    public final String getToken() {
        Validate current = loadValidate();
        return current != null ? current.getToken() : null;
    }

    /**
     * 缓存Validate信息
     * @param validate Validate对象
     */
    public final void cacheValidate(Validate validate) {
        this.validate = validate;
        // The field changes at once, so reads in this thread see the new value immediately. The
        // stored copy is updated later, off the calling thread.
        AsyncTaskUtils.runOnBackgroundThread(() -> saveValidate(validate));
    }

    /**
     * 从本地加载Validate信息
     * @return Validate对象
     */
    public final Validate loadValidate() {
        // Prefs are read only while the field is null. A parse failure leaves it null, so the next
        // call reads and parses again.
        if (validate == null) {
            String validateInfo = AppPrefs.getCurrentUserInfoString();
            if (!TextUtils.isEmpty(validateInfo)) {
                try {
                    validate = JSON.parseObject(validateInfo, new TypeReference<Validate>(){});
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return validate;
    }

    /**
     * 检查用户是否已登录
     * @return true表示已登录，false表示未登录
     */
    public boolean isLoggedIn() {
        // Reads only the stored token; the cached Validate plays no part here.
        return !TextUtils.isEmpty(AppPrefs.getUserToken());
    }

    /**
     * Empties the session in memory and in stored prefs first. It then resets the push and
     * reporting state, and flushes the rental event reporter last.
     */
    public void logout() {
        // 清除会话数据
        getInstance().clearSession();
        
        // 清除SessionId
        getInstance().setSessionId("");
        
        // 清除用户信息
        AppPrefs.clearPrefs("user_info");
        
        // 清除操作相关数据
        AppPrefs.clearPrefs("opearte");
        
        // 重置推送消息状态
        AppPrefs.setPropGtPushMessageState("1");
        
        // 清除数据上报SessionId
        AppPrefs.setDataReportSessionId("");
        
        // 设置全局SessionId
        DalviVoApp.setSessionId();
        
        // 刷新租赁事件上报
        RentalEventReporter.getInstance().flush();
    }
}
