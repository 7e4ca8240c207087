/*
 * Builds a two-column date and time picker for daily car rental from a DailyRentTakeCarTimeBean.
 * Times of day come from the appointment rules, or from the full resource array when there are
 * none. Today's times start at the lead-time threshold, and the last day's times end at the
 * current time. Booked slots get a suffix, every slot is turned into display text, and a day whose
 * list ends up empty is dropped. The constructor copies an earlier selection out of a
 * RentTimeState so that buildPicker can restore indices and texts. Scroll changes and final picks
 * write back into that same RentTimeState and are passed on through PickerCallback.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.content.Context;
import android.text.TextUtils;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.view.dailyview.utils.OptionsPickerView;

import app.mall.RentTimeState;
import util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 日租选择 工具类
 */
public class DailyRentTimePicker {
    /**
     * Holds the picker built by the latest buildPicker call.
     */
    public OptionsPickerView pickerView;
    public Context context;
    /**
     * Receives the final pick and cancel events; it may be left null, because each call site
     * checks it first.
     */
    public PickerCallback callback;

    /**
     * dateList holds the labels of the first picker column, and shortDateList is walked by index
     * in the per-day loop; timeOptions gets one display list per day kept, so it stays aligned
     * with dateList after days are removed.
     */
    public ArrayList<String> dateList;
    public ArrayList<String> shortDateList;
    public ArrayList<ArrayList<String>> timeOptions;

    public String useCarType="1";//用车类型
    public String nowTime="";//当前服务器时间

    public String startTimeText="";//最终选定的开始时间
    public String endTimeText="";//最终选定的结束时间

    public String showStartDate="";//日期显示
    public String showEndDate="";

    //预选 配套数据 回显时
    public Map<String, Integer> editDaysMap=new HashMap<>();

    /**
     * The two units are put into date labels by buildPicker and stripped back out by toDateKey.
     */
    public String monthUnit = ResourceUtils.getString(R.string.daily_rent_month);
    public String dayUnit = ResourceUtils.getString(R.string.daily_rent_day);
    /**
     * Restored from the RentTimeState and then overwritten by each picker scroll in
     * onOptionsChanged.
     */
    public int getCarIndex=0;// 取车日期索引
    public int getCarTimeIndex=0;//取车时间索引
    public int backCarIndex=0;//还车日期索引
    public int backCarTimeIndex=0;//还车时间索引

    public String startSelectTime="";
    public String endSelectTime="";
    public String totalTime="";
    /**
     * Plain "HH:mm" form; buildPicker matches it in display form to preselect the pickup time,
     * while updateSelectedIndex compares it as it is.
     */
    public String currentGetTime="";//保存的取车  后台回显

    public boolean haveSelect=false;
    /**
     * The value "1" makes buildPicker show the picker at once and focus the pickup time; it is
     * also passed to restoreSelection.
     */
    public String isGetTime="1";
    public String currentFromPage="";
    public String fromPage="";
    public boolean sendCarToUser=false;

    public String hourText= ResourceUtils.getString(R.string.daily_rent_hour_text);//时
    public String minText= ResourceUtils.getString(R.string.daily_rent_min_text);//分钟
    public String minLabelText= ResourceUtils.getString(R.string.daily_rent_min_label_text);
    public String nowUseCarText= ResourceUtils.getString(R.string.daily_rent_now_use_car);

    public RentTimeState rentState;

    public interface PickerCallback {
        void onPicked(RentTimeState rentState);

        void onCancel();
    }

    public void setCallback(PickerCallback callback) {
        this.callback = callback;
    }

    /**
     * On a null context or null state, the fields keep their defaults, and buildPicker later
     * returns null.
     */
    public DailyRentTimePicker(Context context, RentTimeState rentState) {
        this.context = context;
        this.rentState=rentState;
        if(context==null){
            return;
        }

        if(rentState==null){
            return;
        }

        //以下参数可能为空 由使用方 根据业务情况 控制是否需要回显恢复
        getCarIndex =this.rentState.getGetCarIndex();
        getCarTimeIndex =this.rentState.getGetCarTimeIndex();
        backCarIndex =this.rentState.getBackCarIndex();
        backCarTimeIndex =this.rentState.getBackCarTimeIndex();
        startSelectTime =this.rentState.getSetStartSelectTime();
        endSelectTime =this.rentState.getSetEndSelectTime();
        totalTime =this.rentState.getSetTotalTime();
        showStartDate =this.rentState.getShowStartDate();
        showEndDate =this.rentState.getShowEndDate();
        currentGetTime =this.rentState.getCurrentSelectedGetTime();
        useCarType =this.rentState.getUseCarType();
        haveSelect =this.rentState.getIsHaveSelect();
        isGetTime =this.rentState.getIsGetTime();
        currentFromPage =this.rentState.getCurrentFromPage();
        fromPage =this.rentState.getFromPage();
        sendCarToUser =this.rentState.isSendCarToUser();
    }

    //带不可用标识的时间
    public final ArrayList<String> markUnavailable(String yearsMonth,Map<String,List<String>> fullTime, ArrayList<String> preTime){
        ArrayList<String> newTimeList = new ArrayList<>();
        List<String> timeList= fullTime.get(yearsMonth);
        for(int i=0;i<preTime.size();i++){
            String tt=preTime.get(i);
            for(String ttt:timeList){
                if(ttt!=null&&tt.equals(ttt)){
                    tt += ResourceUtils.getString(R.string.daily_rent_have_no_car);
                }
            }

            newTimeList.add(tt);
        }

        return newTimeList;
    }

    /**
     * 时间范围
     * @param startTimeStr 开始时间 09:00
     * @param endTimeStr 结束时间 18:00
     * @return
     */
    public final List<String> getTimeRange(String startTimeStr,String endTimeStr) {
        // Both strings are looked up in the timer_hour_min array, and a string that is not found
        // counts as index 0. The inclusive slice between the two indices is returned in array
        // order, so "18:00","09:00" gives the same slice as "09:00","18:00" and does not wrap past
        // midnight. Needs a non-null context.
        List<String> allTimes = new ArrayList<>();
        String[] strs= context.getResources().getStringArray(R.array.timer_hour_min);
        ArrayList<String> list = new ArrayList<>();
        for (String str : strs) {
            allTimes.add(str);
        }

        int startTimeIndex=0;
        for(int i=0;i<allTimes.size();i++){//找到符合条件的时间
            if(allTimes.get(i).equals(startTimeStr)){
                startTimeIndex=i;
                break;
            }
        }

        int endTimeIndex=0;
        for(int i=0;i<allTimes.size();i++){//找到符合条件的时间
            if(allTimes.get(i).equals(endTimeStr)){
                endTimeIndex=i;
                break;
            }
        }

        for(int i=0;i<allTimes.size();i++){
            String finalTime=allTimes.get(i);

            if(startTimeIndex>endTimeIndex){//开始时间大于结束时间
                if(i>=endTimeIndex&&i<=startTimeIndex){
                    list.add(finalTime);
                }
            }else{
                if(i>=startTimeIndex&&i<=endTimeIndex){
                    list.add(finalTime);
                }
            }
        }

        return list;
    }

    public RentTimeState getRentState(){
        return rentState;
    }

    /*================================================以下是不同业务场景===========================================================*/

    /**
     * 时间系数 转换为正常时间 09：00 100元 ==  09时00分
     *
     * @param list
     * @return
     */
    public final ArrayList<String> toDisplayTimes(ArrayList<String> list){
        // Entries holding the "use now" text pass through unchanged. Plain entries go through
        // toDisplayText ("09:00" becomes 09, hourText, 00, minText). Entries containing a comma go
        // through toDisplayRange. The result is a new list, so the input list, possibly shared, is
        // not altered.
        ArrayList<String> newTimeList = new ArrayList<>();
        for(String timeStr:list){
            if(!timeStr.contains(nowUseCarText)){
                if(!timeStr.contains(",")){//是真正可用的时间
                    timeStr=toDisplayText(timeStr);
                }else{
                    timeStr=toDisplayRange(timeStr);
                }
            }
            newTimeList.add(timeStr);
        }
        return newTimeList;
    }

    /**
     * 取车后的时间点移除
     *
     * @param timekeTime     取车时间
     * @param originalTimes 原始时间
     * @return
     */
    public final ArrayList<String> filterFromTime(String timekeTime, ArrayList<String> originalTimes) {
        // Once an entry parses to at least the threshold, that entry and every later one are kept,
        // so the input must be in ascending order. Example: threshold 10:30 with [09:00, 10:00,
        // 11:00, 12:00] gives [11:00, 12:00]. A null list gives an empty list.
        ArrayList<String> newList = new ArrayList<>();
        if(originalTimes==null){
            return newList;
        }

        boolean start=false;
        for (String time : originalTimes) {
            int timeValue=TimeUtils.parseTimeValue(time);
            if(TimeUtils.parseTimeValue(timekeTime)<=timeValue){
                start=true;
            }

            if(start){
                newList.add(time);
            }
        }

        return newList;
    }

    /**
     * 当前时间点
     *
     * @param now       当前时间
     * @param allTimes 原始时间
     * @return
     */
    public final ArrayList<String> filterFirstMatch(String now, ArrayList<String> allTimes) {
        // Keeps entries strictly before now, and stops after adding the first entry equal to now;
        // later entries are skipped rather than ending the loop. Example: now 10:15 with [09:00,
        // 10:00, 11:00] gives [09:00, 10:00]; now 10:00 gives the same result and stops at 10:00.
        ArrayList<String> newTimes = new ArrayList<>();

        if(allTimes==null){
            return newTimes;
        }
        for (int i = 0; i < allTimes.size(); i++) {
            String time = allTimes.get(i);

            if(TimeUtils.parseTimeValue(now)>TimeUtils.parseTimeValue(time)){
                newTimes.add(time);
            }

            if (TimeUtils.parseTimeValue(now) == TimeUtils.parseTimeValue(time)) {
                newTimes.add(time);
                break;
            }
        }
        return newTimes;
    }

    /**
     *  构建 可用 日历 时间选择数据
     * @param dailyRentTakeCarTimeBean
     * @return
     */
    public OptionsPickerView buildPicker(DailyRentTakeCarTimeBean dailyRentTakeCarTimeBean) {
        // Any null input returns null and shows nothing.
        if(dailyRentTakeCarTimeBean==null){
            return null;
        }

        if(context==null){
            return null;
        }

        if(rentState==null){
            return null;
        }

        this.context=context;
        this.rentState=rentState;

        ResourceUtils.getString(R.string.daily_rent_now_use_car);

        ArrayList<String> daysMaxRentList = new ArrayList<>();//可选取车时间
        ArrayList<String> validHoursOptions = new ArrayList<>();//每天 可选 小时列表
        ArrayList<String> full = new ArrayList<>();

        //时间可选范围
        int totalDays=dailyRentTakeCarTimeBean.getLatestReservationTime();

        // totalDays+1 entries are built, one for each day index walked by the loop further down.
        dateList = TimeUtils.getDateList(totalDays+1);
        shortDateList=TimeUtils.getShortDateList(totalDays+1);

        List<DailyRentTakeCarTimeBean.MaxRentDayBean> maxRentDayBeans=dailyRentTakeCarTimeBean.getMaxRentDay();
        if(maxRentDayBeans!=null){
            for(DailyRentTakeCarTimeBean.MaxRentDayBean maxRentDayBean:maxRentDayBeans){
                String customDaysTime =maxRentDayBean.getCustomDaysTime();//可用日期
                int editDays=maxRentDayBean.getEditDays();//可选天数
                // The length check guards substring(5); the remaining part becomes the same key
                // shape that is built for fullTimeList further down.
                if(!TextUtils.isEmpty(customDaysTime)&&customDaysTime.length()>5){
                    String date= customDaysTime.substring(5).replace("-", monthUnit);
                    date+= dayUnit;
                    editDaysMap.put(date,editDays);
                }
            }
        }


        Map<String,String> appointmentRuleTime=dailyRentTakeCarTimeBean.getAppointmentRuleTime();
        // Each key is a start time and its value an end time; every pair with both parts non-empty
        // is expanded through getTimeRange.
        if(null!=appointmentRuleTime&&appointmentRuleTime.size()!=0){
            ArrayList<String> time=new ArrayList<>();
            Set<String> set = appointmentRuleTime.keySet();
            for(String key:set){
                if(!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(appointmentRuleTime.get(key))) {
                    time.addAll(getTimeRange(key,appointmentRuleTime.get(key)));
                }
            }

            //去除重复数据
            if(time.size()>0){
                // Removes duplicates in place, keeping the first occurrence; j runs backwards so
                // that remove(j) never shifts an index still to be checked. Example: [09:00,
                // 09:30, 09:00] becomes [09:00, 09:30]. Overlapping rule ranges produce such
                // duplicates.
                for(int i=0;i<time.size()-1;i++){
                    for (int j=time.size()-1;j>i;j--){
                        if(time.get(j).equals(time.get(i))){
                            time.remove(j);
                        }
                    }
                }
            }

            // Sorting is required because filterFromTime relies on ascending order.
            ArrayList<String> allTimes=TimeUtils.sortTimes(time);
            validHoursOptions.addAll(allTimes);//每天都能选的 小时和分钟
        }else{
            String[] strs= context.getResources().getStringArray(R.array.timer_hour_min);
            for (String str : strs) {
                validHoursOptions.add(str);
            }
        }

        //获取 后台 取车 时间 系数
        int leadTime=dailyRentTakeCarTimeBean.getLeadTime();/**系数*/
        String leadTimeStr=TimeUtils.formatLeadTime(leadTime);

        nowTime= TimeUtils.getNowTime();//服务器当前时间
        ArrayList<String> leadTimeList= filterFromTime(leadTimeStr, validHoursOptions);
        if(leadTimeList!=null&&leadTimeList.size()==0){//当前天不可用时 重新生成日期列表
            dateList = TimeUtils.getDateList(totalDays+1);
            shortDateList=TimeUtils.getShortDateList(totalDays+1);
        }

        Map<String, List<String>> fullTime=dailyRentTakeCarTimeBean.getFullTime();
        Map<String,List<String>> fullTimeList=new HashMap<>();
        // fullTime keys are rekeyed by their last five characters (the "MM-dd" part), giving the
        // same shape as the editDaysMap keys. Keys of five characters or fewer are dropped.
        if(fullTime != null && fullTime.size() > 0){
            Set<String> timeKey = fullTime.keySet();
            for(String fullTimeKey:timeKey){
                if(fullTimeKey.length()>5){
                    String dateKey=fullTimeKey.substring(fullTimeKey.length()-5,fullTimeKey.length()).replace("-", monthUnit)+ dayUnit;
                    fullTimeList.put(dateKey,fullTime.get(fullTimeKey));
                }
            }
        }

        int madeLeadTime=dailyRentTakeCarTimeBean.getLeadTime();//系数
        String madeLeadTimeStr = TimeUtils
                .formatLeadTime(madeLeadTime);

        //总
        timeOptions = new ArrayList<>();
        for(int i=0;i<shortDateList.size();i++){//每天能选的 时间
            String date=shortDateList.get(i);

            // Only the first six characters of a short date are compared with the fullTimeList
            // keys.
            if(date.length()>=6){
                date=date.substring(0,6);
            }

            if(i==0){//当天的
                //剔除系数
                ArrayList<String> leadList=filterFromTime(madeLeadTimeStr,validHoursOptions);
                ArrayList<String> todayList=leadList;

                //标记不可用的时间
                Set<String> keys = fullTimeList.keySet();
                for (String key : keys) {
                    if(date.equals(key)){
                        todayList = markUnavailable(date, fullTimeList, todayList);
                        break;
                    }
                }

                ArrayList<String> newTimeList=toDisplayTimes(todayList);

                //当前时间 需要大于系数时间
                long nowTime = TimeUtils.getNowMillis();
                // Today is dropped when nowTime plus madeLeadTime minutes already falls after the
                // end of today.
                long leadTimeMillis = nowTime + madeLeadTime * 60L * 1000L;
                Calendar endOfToday = Calendar.getInstance();
                endOfToday.setTimeInMillis(nowTime);
                endOfToday.set(Calendar.HOUR_OF_DAY, 23);
                endOfToday.set(Calendar.MINUTE, 59);
                endOfToday.set(Calendar.SECOND, 59);
                endOfToday.set(Calendar.MILLISECOND, 999);
                // Example: with madeLeadTime 120 at 22:30, leadTimeMillis falls at 00:30 the next
                // day, past endOfToday, so today is dropped even when slots remain. Removing
                // dateList index 0 without adding to timeOptions keeps the two lists aligned.
                if((newTimeList!=null&&newTimeList.size()==0)||leadTimeMillis>endOfToday.getTimeInMillis()){//当天 时间线不可选 移除当天
                    dateList.remove(0);
                }else{
                    timeOptions.add(newTimeList);
                }
            }else{
                if(shortDateList.size()-1!=i) {
                    Set<String> keys = fullTimeList.keySet();
                    // Middle days take every valid slot; afterList points at the shared list until
                    // markUnavailable returns a copy.
                    ArrayList<String> afterList = validHoursOptions;
                    for (String key : keys) {
                        if(date.equals(key)){
                            afterList = markUnavailable(date, fullTimeList, validHoursOptions);
                            break;
                        }
                    }

                    ArrayList<String> newTimeList=toDisplayTimes(afterList);
                    timeOptions.add(newTimeList);
                }else{
                    //最后一天要保证小于当前时间
                    ArrayList<String> toDateList2 = filterFirstMatch(nowTime, validHoursOptions);

                    if(fullTimeList.size()!=0){
                        Set<String> keys = fullTimeList.keySet();
                        for (String key : keys) {
                            if(date.equals(key)){
                                toDateList2 = markUnavailable(date, fullTimeList, toDateList2);
                                break;
                            }
                        }
                    }

                    if(toDateList2!=null&&toDateList2.size()==0){//最后加的 时间线依然不可用 移除最后的
                        // Dropping the last label without adding options keeps dateList and
                        // timeOptions aligned.
                        dateList.remove(dateList.size()-1);
                    }else{
                        ArrayList<String> newTimeList=toDisplayTimes(toDateList2);
                        timeOptions.add(newTimeList);
                    }
                }
            }
        }

        /////////////////////////////////////// 开始日期索引不能越界
        if(dateList.size()>0&&timeOptions.size()>0){
            // The restored pickup date label is searched by its first six characters; the last
            // match wins, and the restored index stays when nothing matches.
            for(int i=0;i<dateList.size();i++){
                String doubleDate=dateList.get(i);
                if(doubleDate!=null&&doubleDate.length()>6){
                    if(showStartDate != null&&doubleDate.substring(0, 6).equals(showStartDate)){
                        getCarIndex =i;
                    }
                }
            }

            if(timeOptions.size()>getCarIndex){
                ArrayList<String> todayList=timeOptions.get(getCarIndex);

                boolean isFind=false;
                int foundIndex=0;
                // currentGetTime is turned into display form, for example "14:30" into 14,
                // hourText, 30, minText. It is compared with the whole option, or with the part
                // before a comma. When nothing is found, the time index resets to 0.
                for(int i=0;i<todayList.size();i++){
                    String option=todayList.get(i);
                    if(!TextUtils.isEmpty(currentGetTime)&&!TextUtils.isEmpty(option)){
                        String currentGetTimeTemp=toDisplayText(currentGetTime);
                        if(option.contains(",")){
                            String[] arrays=option.split(",");
                            if(arrays[0]!=null&&arrays[0].equals(currentGetTimeTemp)){
                                foundIndex=i;
                                isFind=true;
                                break;
                            }
                        }else{
                            if(option.equals(currentGetTimeTemp)){
                                foundIndex=i;
                                isFind=true;
                                break;
                            }
                        }
                    }
                }


                if(isFind){
                    getCarTimeIndex=foundIndex;
                }else{
                    getCarTimeIndex=0;
                }
            }
        }

        // Clamped because removing days can shrink dateList below the restored index.
        if(getCarIndex >=dateList.size()){
            getCarIndex =0;
        }

        OptionsPickerView userCarTimePickerView = pickerView = new OptionsPickerView<>(context);
        if(sendCarToUser){
            userCarTimePickerView.setTitleText(ResourceUtils.getString(R.string.select_use_car_time_two));
        }

        // The picker counts as empty when there are no dates, no options, or any day with an empty
        // list.
        boolean empty=true;
        if(dateList.size()==0||timeOptions.size()==0){
            empty=true;
        }else{
            empty=false;
        }

        if(timeOptions.size()>0){
            for(ArrayList<String> list:timeOptions){
                if(list==null||list.size()==0){
                    empty=true;
                    break;
                }
            }
        }

        //空值兼容
        if (empty) {
            // The empty case shows the picker without data and returns before the select listener
            // is attached.
            userCarTimePickerView.setHasData(false);
            userCarTimePickerView.show();
            return userCarTimePickerView;
        } else {
            userCarTimePickerView.setHasData(true);
            userCarTimePickerView.setMaxRentDays(editDaysMap, daysMaxRentList);
            userCarTimePickerView.setPicker(dateList, timeOptions, true);

            //选择 正确的取车时间 保证  取车时间 还车时间 不越界
            if (dateList.size() > getCarIndex) {
                if (timeOptions.size() > getCarIndex) {
                    if (timeOptions.get(getCarIndex).size() > getCarTimeIndex) {
                        userCarTimePickerView.setSelectOptions(getCarIndex, getCarTimeIndex);
                    }
                }
            }

            userCarTimePickerView.setCyclic(false);

            // With an earlier pick, all four indices and the texts are restored; otherwise the
            // picker chooses its default time.
            if(haveSelect){
                userCarTimePickerView.restoreSelection(getCarIndex, getCarTimeIndex, backCarIndex, backCarTimeIndex, isGetTime);
                userCarTimePickerView.restoreSelectedText(showStartDate,startSelectTime,totalTime,showEndDate,endSelectTime,true);
                userCarTimePickerView.applySelectedText();
            }else{//设置默认选择的时间
                userCarTimePickerView.selectDefaultTime();
            }
        }

        userCarTimePickerView.setOnSelectListener(new OptionsPickerView.PickerSelectListener() {
            @Override
            public void onOptionsChanged(int p0, int p1, int p2, int p3) {//滑动时间 赋值给临时变量
                DailyRentTimePicker.this.getCarIndex=p0;
                rentState.setGetCarIndex(getCarIndex);

                DailyRentTimePicker.this.getCarTimeIndex=p1;
                rentState.setGetCarTimeIndex(getCarTimeIndex);

                DailyRentTimePicker.this.backCarIndex=p2;
                rentState.setBackCarIndex(backCarIndex);

                DailyRentTimePicker.this.backCarTimeIndex=p3;
                rentState.setBackCarTimeIndex(backCarTimeIndex);
            }

            //最终的选定
            @Override
            public void onOptionsSelected(String source1, String source2, String source3, String source4, String source5) {
                String nowUseCar= ResourceUtils.getString(R.string.daily_rent_now_use_car);

                haveSelect=true;
                rentState.setHaveSelect(haveSelect);

                if(!TextUtils.isEmpty(source3)){
                    totalTime=source3;
                    rentState.setSetTotalTime(totalTime);

                    String replaceText= ResourceUtils.getString(R.string.daily_rent_total_text);
                    String removeTotalText=source3;
                    // The total is stored as it is, and a copy without the total label goes to the
                    // home fields.
                    if(source3.contains(replaceText)){
                        removeTotalText=source3.replace(replaceText, "");
                    }
                    rentState.setTotalTimeHome(removeTotalText);
                }

                rentState.setShowStartDate(source1);
                rentState.setShowEndDate(source4);
                rentState.setStartDateHome(source1);

                //判断当前时间选择点
                if(source2.contains(nowUseCar)) {//选择的是当前时间点 默认获取 时间系数
                    rentState.setStartTimeTempHome(source2);
                    List<String> leadTimes= TimeUtils.getLeadTimes();
                    String leadTime="";
                    for(int i=0;i<leadTimes.size();i++){
                        if(i==0){
                            leadTime=leadTimes.get(i);
                        }
                    }

                    if(sendCarToUser){
                        rentState.setStartTimeTempHome(leadTime);
                        rentState.setCarUseKind(1);
                    }

                    startTimeText=TimeUtils.formatSendTime(leadTime);
                    startSelectTime=startTimeText;
                    rentState.setSendStartTime(startTimeText);
                    rentState.setSetStartSelectTime(startTimeText);
                }else{//非当前时间点
                    rentState.setSendStartTime(source2);
                    rentState.setSetStartSelectTime(source2);

                    // The display text is turned back to "HH:mm", for example 14, hourText, 30,
                    // minText into "14:30". It is kept only when at least five characters long, so
                    // the next build can preselect it.
                    String toTimeText=toPlainTime(source2).trim();
                    if(toTimeText.length()>=5){
                        currentGetTime=toTimeText;
                        rentState.setCurrentSelectedGetTime(currentGetTime);
                    }

                    rentState.setStartTimeTempHome(source2);
                    if(sendCarToUser){
                        rentState.setCarUseKind(2);
                    }
                }

                rentState.setBackDateHome(source4);

                //结束
                if(source5.contains(nowUseCar)) {
                    List<String> leadTimes= TimeUtils.getLeadTimes();
                    String leadTime="";
                    for(int i=0;i<leadTimes.size();i++){
                        if(i!=0){
                            leadTime=leadTimes.get(i);
                        }
                    }
                    leadTime= TimeUtils.formatSendTime(leadTime);

                    rentState.setBackTimeTempHome(leadTime);
                    endTimeText=leadTime;

                    endSelectTime=" "+endTimeText;
                    rentState.setSendEndTime(endTimeText);
                    rentState.setSetEndSelectTime(endSelectTime);
                }else{//普通结束时间
                    rentState.setBackTimeTempHome(source5);
                    endTimeText=source5;
                    endSelectTime=source5;

                    rentState.setSendEndTime(endSelectTime);
                    rentState.setSetEndSelectTime(endSelectTime);
                }

                // The date labels are turned back into month-dash-day keys by stripping the units.
                rentState.setmStartTime(toDateKey(source1));
                rentState.setmEndTime(toDateKey(source4));

                // The callback runs only after every rentState field has been written.
                if(callback!=null){
                    callback.onPicked(rentState);
                }
            }

            @Override
            public void onCancel() {
                if(callback!=null){
                    callback.onCancel();
                }
            }
        });

        if(isGetTime.equals("1")){
            if(userCarTimePickerView!=null){
                userCarTimePickerView.show();
                userCarTimePickerView.selectGetTime();
            }
        }

        return userCarTimePickerView;
    }

    /**
     * 找出当前选择的取车时间 在 时间范围内的索引  保证不越界
     * @param currentList
     */
    public final void updateSelectedIndex(ArrayList<String> currentList) {

        // Unlike the lookup in buildPicker, this compares the raw option with currentGetTime. An
        // empty currentGetTime leaves the index unchanged, and a miss resets it to 0.
        if(currentList==null){
            return;
        }

        if(!TextUtils.isEmpty(currentGetTime)){

            boolean isFind=false;
            int foundIndex=0;
            for(int i=0;i<currentList.size();i++){
                String option=currentList.get(i);
                if(option.equals(currentGetTime)){
                    foundIndex=i;
                    isFind=true;
                    break;
                }
            }

            if(isFind){
                getCarTimeIndex=foundIndex;
            }else{
                getCarTimeIndex=0;
            }
        }
    }

    /*================================================以下是对外提供public方法===========================================================*/

    public final String toDateKey(String source) {
        // Reverses the label building: monthUnit becomes "-" and dayUnit is removed.
        return source.replace(monthUnit, "-").replace(dayUnit, "");
    }

    public final String toDisplayText(String value2) {
        return value2.replace(":", hourText) + minText;
    }

    /**
     * Inverse of toDisplayText: hourText becomes ":" and minText is removed.
     */
    public final String toPlainTime(String source) {
        return source.replace(hourText, ":").replace(minText, "");
    }

    /**
     * Unlike toDisplayText, no minText is appended; the comma becomes minLabelText.
     */
    public final String toDisplayRange(String value) {
        return value.replace(":", hourText)
                .replace(",", minLabelText);
    }

}
