/*
 * Keeps recent searches as one JSON string in AppPrefs, mirrored in the in-memory history list
 * that every method reads or rewrites. Loading parses the stored string and replaces the list's
 * contents. addHistory edits the list in memory and writes the whole list back. Because addHistory
 * does not load first, a save made before any load replaces the stored list with only what memory
 * holds.
 */
package app.common;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.entity.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.alibaba.fastjson.JSON;

/**
 * 搜索历史记录存储类
 */
public class SearchHistoryManager {
    public static SearchHistoryManager instance;

    public final int maxHistorySize = 10;
    public List<SearchHistoryBean> history = new ArrayList<>();

    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            instance = new SearchHistoryManager();
        }
        return instance;
    }

    // 从本地存储中取出历史记录列表（json格式字符串）
    public List<SearchHistoryBean> loadHistory() {
        try {
            String historyListJson = AppPrefs.getSearchHistory();
            if (!CheckLogicUtil.isEmpty(historyListJson)) {
                List<SearchHistoryBean> _history = JSON.parseArray(historyListJson, SearchHistoryBean.class);
                // The contents are replaced rather than the field being reassigned, so lists
                // returned earlier see the update. An empty stored string or a parse error leaves
                // the previous contents in place.
                history.clear();
                history.addAll(_history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return history;
    }

    // 取出指定城市的历史记录
    public List<SearchHistoryBean> getHistoryByCityCode(@NotNull String cityCode) {
        List<SearchHistoryBean> cityHistories = new ArrayList<>();
        List<SearchHistoryBean> history = loadHistory();
        if (!StringUtils.isEmptyList(history)) {
            for (SearchHistoryBean historyBean : history) {
                String historyCityCode = historyBean.getCityCode();
                // An empty cityCode matches nothing, so the result is an empty list.
                if (!StringUtils.isEmptyString(cityCode) && cityCode.equals(historyCityCode)) {
                    cityHistories.add(historyBean);
                }
            }
        }
        return cityHistories;
    }

    // 从本地存储中取出历史记录列表（json格式字符串）并去掉没有城市编码的记录
    public List<SearchHistoryBean> loadValidHistory() {
        try {
            String historyListJson = AppPrefs.getSearchHistory();
            if (!CheckLogicUtil.isEmpty(historyListJson)) {
                List<SearchHistoryBean> _history = JSON.parseArray(historyListJson, SearchHistoryBean.class);
                // Walking from the end means remove(i) only shifts entries that have already been
                // checked.
                for (int i = _history.size() - 1; i >= 0; i--) {
                    if (StringUtils.isEmptyString(_history.get(i).getCityCode())) {
                        _history.remove(i);
                    }
                }
                history.clear();
                history.addAll(_history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return history;
    }

    // 以Json字符串形式存储到本地，覆盖原有记录；空列表不存储
    public final void saveHistory(List<SearchHistoryBean> historyBeans) {
        // A null or empty list writes nothing, so the stored value stays as it was.
        if (historyBeans != null && historyBeans.size() > 0) {
            String histories = JSON.toJSONString(historyBeans);
            AppPrefs.setSearchHistory(histories);
        }
    }

    // 添加历史记录
    public List<SearchHistoryBean> addHistory(SearchHistoryBean bean) {
        // 去重，把新bean添加到头顶
        if (history.contains(bean)) {
            history.remove(bean);
        }
        history.add(0, bean);
        // 若超出最大数量，就把末尾的移除
        if (history.size() > maxHistorySize) {
            history.remove(history.get(history.size() - 1));
        }
        saveHistory(history);
        return history;
    }
}
