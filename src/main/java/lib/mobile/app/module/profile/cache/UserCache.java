package lib.mobile.app.module.profile.cache;

/**
 * The user's profile data kept in memory for the map screens: the local file of the avatar shown
 * in the location marker. Empty until a screen stores a downloaded avatar here.
 */
public class UserCache {

    private static final UserCache INSTANCE = new UserCache();

    private String avatarPath = "";

    public static UserCache getInstance() {
        return INSTANCE;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath == null ? "" : avatarPath;
    }
}
