/*
 * Wraps one ad slot request: chained setters configure it, then load hands the slot id and
 * callback to the manager's ad loader.
 */
package app.ad;

import admanager.AdManager;

public class AdRequestBuilder {
    public AdManager adManager;
    public String slotId;
    public String title;

    public AdRequestBuilder(AdManager adManager, String slotId) {
        this.adManager = adManager;
        this.slotId = slotId;
    }

    /**
     * The keyword goes straight to the manager's loader when this is called; the builder does not
     * store it.
     */
    public AdRequestBuilder setKeyword(String keyword) {
        adManager.getAdLoader().setKeyword(keyword);
        return this;
    }

    public void load(AdLoadListener adLoadListener) {
        adManager.getAdLoader().loadAd(slotId, adLoadListener);
    }

    public AdRequestBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
