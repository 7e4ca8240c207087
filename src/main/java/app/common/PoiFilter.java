/*
 * Removes POI items whose title or snippet contains any keyword from a stored filter setting. It
 * edits the given list in place and returns that same list. The setting has the form
 * status@kw1,kw2. Only status "1" yields keywords; "0", any other status, an empty setting or a
 * missing keyword part yields none and removes nothing.
 */
package app.common;

import android.text.TextUtils;

import com.jaldelin.dalvivo.entity.DalvivoPoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PoiFilter {

    public static List<DalvivoPoiItem> filterExcludedPois(List<DalvivoPoiItem> list){
        if (list.size() >0){
            Iterator<DalvivoPoiItem> iterator = list.iterator();
            List<String> keywords = getExcludedKeywords();
            while (iterator.hasNext()) {
                DalvivoPoiItem item = iterator.next();
                //剔除在keywords内的数据
                if (keywords.size()>0){
                    for (int i = 0; i < keywords.size(); i++) {
                        if (item.getTitle().contains(keywords.get(i)) || item.getSnippet().contains(keywords.get(i))){
                            // break stops at the first match, since iterator.remove may be called
                            // only once per next.
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }


    public static List<String> getExcludedKeywords() {
        List<String> data = new ArrayList<>();
        String key = AppPrefs.getSearchKeywordFilter();
        if (!TextUtils.isEmpty(key)){
            String[] split = key.split("@");
            String status = split[0];
            if (TextUtils.equals(status,"0")){
                return data;
            }else if ("1".equals(status)){
                if (split.length>1){
                    String[] temp = split[1].split(",");
                    if (temp.length>0){
                        Collections.addAll(data, temp);
                    }
                }
            }
        }
        return data;
    }


}
