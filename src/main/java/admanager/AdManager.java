package admanager;

/**
 * Entry of the ad module for the splash and list ad builders: holds the one ad loader their
 * loads go through, so settings made on it (report tag, placement, keyword) hold for every later
 * load.
 */
public class AdManager {
    public final AdLoader adLoader;

    public AdManager() {
        this.adLoader = new AdLoader();
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }
}
