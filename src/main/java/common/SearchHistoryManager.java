/*
 * Delegates every call to the app.common.SearchHistoryManager singleton and adds only alias names:
 * getAll and getHistoryList return loadHistory, and save and saveHistory go to addHistory. It
 * holds no history of its own, so every name reads and writes the same stored list.
 */
package common;

import com.jaldelin.dalvivo.entity.SearchHistoryBean;

import java.util.List;

/**
 * The search history of app.common.SearchHistoryManager, with the names the search screens use
 * (save, saveHistory, getAll, getHistoryList).
 */
public class SearchHistoryManager {

    private static final SearchHistoryManager INSTANCE = new SearchHistoryManager();

    public static SearchHistoryManager getInstance() {
        return INSTANCE;
    }

    /**
     * The store is looked up on each call rather than kept in a field, so this wrapper never holds
     * its own reference to it.
     */
    private app.common.SearchHistoryManager store() {
        return app.common.SearchHistoryManager.getInstance();
    }

    public List<SearchHistoryBean> loadHistory() {
        return store().loadHistory();
    }

    public List<SearchHistoryBean> loadValidHistory() {
        return store().loadValidHistory();
    }

    public List<SearchHistoryBean> getHistoryByCityCode(String cityCode) {
        return store().getHistoryByCityCode(cityCode);
    }

    public List<SearchHistoryBean> getAll() {
        return loadHistory();
    }

    public List<SearchHistoryBean> getHistoryList() {
        return loadHistory();
    }

    /** Puts the place first in the history (once) and stores it. */
    public List<SearchHistoryBean> addHistory(SearchHistoryBean bean) {
        // Returns whatever list the store gives back after the add.
        return store().addHistory(bean);
    }

    public List<SearchHistoryBean> save(SearchHistoryBean bean) {
        return addHistory(bean);
    }

    public List<SearchHistoryBean> saveHistory(SearchHistoryBean bean) {
        return addHistory(bean);
    }
}
