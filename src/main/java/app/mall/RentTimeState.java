/*
 * Serializable, mutable record of the rental time choices made across booking screens: pick-up and
 * return timestamps, day and hour durations, picker wheel indexes, display strings, delivery
 * windows and the rental mode. Nearly every member is a plain field with a getter and setter, so
 * pages share state by passing one instance along and reading back what earlier pages wrote. The
 * only logic is removeSelect, which clears the four selection fields and leaves everything else as
 * it was. String fields start as empty strings rather than null, except totalTime, which stays
 * null until set.
 */
package app.mall;

import java.io.Serializable;

public class RentTimeState implements Serializable{
    //页面选择(selectedEnd - selectedStart)的时间
    private long selectedPickUpCarTime;
    /**
     * Both timestamps are longs that default to 0, which is also the value removeSelect writes
     * back.
     */
    private long selectedReturnCarTime;
    //页面选择的额外时间 和totalTime以天为单位  extraIndex以小时为单位
    private String totalTime;
    private int extraIndex;

    /**
     * This getter reads a field declared further down, which Java allows inside a method body.
     */
    public int getAppointmentType() {
        return appointmentType;
    }

    private int appointmentType; //预约时间   0  没变    1  变了

    /**
     * These public picker indexes default to 0. Callers can read them directly or through the
     * getGetCarIndex-style accessors, and both paths see the same value.
     */
    public int getCarIndex;
    public int getCarTimeIndex;
    public int backCarIndex;
    public int backCarTimeIndex;

    /**
     * These public display strings start empty rather than null.
     */
    public String setStartSelectTime = "";
    public String setEndSelectTime = "";
    public String setTotalTime = "";

    public String currentSelectedGetTime = "";
    /**
     * The flag is read through getIsHaveSelect and written through setHaveSelect. The accessor
     * names differ, so search for both when tracing it.
     */
    public boolean isHaveSelect;

    private String showTime = "";           //显示的时间段
    private String currentFromPage = "";    //走哪个页面
    private String FromPage = "";           //走哪个页面2
    private String totalTimeHome = "";      //首页输入的总时间
    private String backDateHome = "";       //还车时间
    private String backTimeTempHome = "";       //还车时间
    private String timeUpLoad = "";         //上传时间
    private String userTime = "";           //用来提交订单的总时间
    private String useCarType = "1";        //用车类型 1:分时租赁  2:日租
    private String sendStartTime = "";      //送车开始时间
    private String sendEndTime = "";        //送车结束时间
    private String showStartDate = "";      //开始时间之间
    private String showEndDate = "";        //结束时间之间
    private String mEndTime = "";

    /**
     * This defaults to false until setSendCarToUser is called.
     */
    private boolean sendCarToUser;     //送车上门

    private String subscribeStartTime = "";      //预约送车开始时间
    private String subscribeEndTime = "";      //预约送车结束时间

    public String getChooseCarStartTime() {
        return chooseCarStartTime;
    }

    public void setChooseCarStartTime(String chooseCarStartTime) {
        this.chooseCarStartTime = chooseCarStartTime;
    }

    public String getChooseCarEndTime() {
        return chooseCarEndTime;
    }

    public void setChooseCarEndTime(String chooseCarEndTime) {
        this.chooseCarEndTime = chooseCarEndTime;
    }

    private String chooseCarStartTime = "";      //区间选车开始时间
    private String chooseCarEndTime = "";      //区间选车结束时间

    /**
     * carUseKind defaults to 1, the convenient-use mode in the comment.
     */
    private int carUseKind = 1;                 //1代表分时便捷用车，2代表预约新车

    public String getStartDateHome() {
        return startDateHome;
    }

    public void setStartDateHome(String startDateHome) {
        this.startDateHome = startDateHome;
    }

    public String getStartTimeTempHome() {
        return startTimeTempHome;
    }

    public void setStartTimeTempHome(String startTimeTempHome) {
        this.startTimeTempHome = startTimeTempHome;
    }

    private String startDateHome = "";   //首页弹出框选择的提车开始日期
    private String startTimeTempHome = "";   //首页弹出框选择的提车开始时间
    private String mStartTime = "";
    /**
     * isGetTime starts as the string "1" rather than empty, so getIsGetTime never returns null
     * unless a caller sets it to null.
     */
    private String isGetTime = "1";

    public String getIsGetTime() {
        return isGetTime;
    }

    public void setIsGetTime(String isGetTime) {
        this.isGetTime = isGetTime;
    }

    public int getCarUseKind() {
        return carUseKind;
    }

    public void setCarUseKind(int carUseKind) {
        this.carUseKind = carUseKind;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * The accessor names repeat the "get" prefix of the public fields getCarIndex and
     * getCarTimeIndex, which gives getGetCarIndex and getGetCarTimeIndex.
     */
    public int getGetCarIndex() {
        return getCarIndex;
    }

    public void setGetCarIndex(int getCarIndex) {
        this.getCarIndex = getCarIndex;
    }

    public int getGetCarTimeIndex() {
        return getCarTimeIndex;
    }

    public void setGetCarTimeIndex(int getCarTimeIndex) {
        this.getCarTimeIndex = getCarTimeIndex;
    }

    public int getBackCarIndex() {
        return backCarIndex;
    }

    public void setBackCarIndex(int backCarIndex) {
        this.backCarIndex = backCarIndex;
    }

    public int getBackCarTimeIndex() {
        return backCarTimeIndex;
    }

    public void setBackCarTimeIndex(int backCarTimeIndex) {
        this.backCarTimeIndex = backCarTimeIndex;
    }

    public String getSetStartSelectTime() {
        return setStartSelectTime;
    }

    public void setSetStartSelectTime(String setStartSelectTime) {
        this.setStartSelectTime = setStartSelectTime;
    }

    public String getSetEndSelectTime() {
        return setEndSelectTime;
    }

    public void setSetEndSelectTime(String setEndSelectTime) {
        this.setEndSelectTime = setEndSelectTime;
    }

    public  String getSetTotalTime() {
        return setTotalTime;
    }

    public void setSetTotalTime(String setTotalTime) {
        this.setTotalTime = setTotalTime;
    }

    public String getCurrentSelectedGetTime() {
        return currentSelectedGetTime;
    }

    public void setCurrentSelectedGetTime(String currentSelectedGetTime) {
        this.currentSelectedGetTime = currentSelectedGetTime;
    }

    public boolean getIsHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        isHaveSelect = haveSelect;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getCurrentFromPage() {
        return currentFromPage;
    }

    public void setCurrentFromPage(String currentFromPage) {
        this.currentFromPage = currentFromPage;
    }

    public String getFromPage() {
        return FromPage;
    }

    /**
     * This assigns the capitalised field FromPage, which is separate from currentFromPage.
     */
    public void setFromPage(String fromPage) {
        FromPage = fromPage;
    }

    public String getTotalTimeHome() {
        return totalTimeHome;
    }

    public void setTotalTimeHome(String totalTimeHome) {
        this.totalTimeHome = totalTimeHome;
    }

    public String getBackDateHome() {
        return backDateHome;
    }

    public void setBackDateHome(String backDateHome) {
        this.backDateHome = backDateHome;
    }

    public String getBackTimeTempHome() {
        return backTimeTempHome;
    }

    public void setBackTimeTempHome(String backTimeTempHome) {
        this.backTimeTempHome = backTimeTempHome;
    }

    public String getTimeUpLoad() {
        return timeUpLoad;
    }

    public void setTimeUpLoad(String timeUpLoad) {
        this.timeUpLoad = timeUpLoad;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public String getUseCarType() {
        return useCarType;
    }

    /**
     * @param useCarType
     * @Description 根据时间和useCarType判断(共2种) 1.分时租赁      2.日租
     */
    public void setUseCarType(String useCarType) {
        this.useCarType = useCarType;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public void setSendStartTime(String sendStartTime) {
        this.sendStartTime = sendStartTime;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public void setSendEndTime(String sendEndTime) {
        this.sendEndTime = sendEndTime;
    }

    public boolean isSendCarToUser() {
        return sendCarToUser;
    }

    public void setSendCarToUser(boolean sendCarToUser) {
        this.sendCarToUser = sendCarToUser;
    }

    public String getSubscribeStartTime() {
        return subscribeStartTime;
    }

    public void setSubscribeStartTime(String subscribeStartTime) {
        this.subscribeStartTime = subscribeStartTime;
    }

    public String getSubscribeEndTime() {
        return subscribeEndTime;
    }

    public void setSubscribeEndTime(String subscribeEndTime) {
        this.subscribeEndTime = subscribeEndTime;
    }

    public String getShowStartDate() {
        return showStartDate;
    }

    public void setShowStartDate(String showStartDate) {
        this.showStartDate = showStartDate;
    }

    public String getShowEndDate() {
        return showEndDate;
    }

    public void setShowEndDate(String showEndDate) {
        this.showEndDate = showEndDate;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    /**
     * The four selection fields are private and can only be reached through these setters, the
     * matching getters and removeSelect.
     */
    public void setSelectedPickUpCarTime(long selectedPickUpCarTime) {
        this.selectedPickUpCarTime = selectedPickUpCarTime;
    }

    public void setSelectedReturnCarTime(long selectedReturnCarTime) {
        this.selectedReturnCarTime = selectedReturnCarTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setExtraIndex(int extraIndex) {
        this.extraIndex = extraIndex;
    }

    public long getSelectedPickUpCarTime() {
        return selectedPickUpCarTime;
    }

    public long getSelectedReturnCarTime() {
        return selectedReturnCarTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public int getExtraIndex() {
        return extraIndex;
    }

    /**
     * Clears only the day and hour selection: both timestamps go to 0, totalTime becomes an empty
     * string (not its initial null) and extraIndex goes to 0. Picker indexes, display strings,
     * home-page values and the appointment flag keep their values, so a full reset must clear
     * those separately.
     */
    public void removeSelect(){
        selectedPickUpCarTime = 0 ;
        selectedReturnCarTime = 0;
        totalTime = "";
        extraIndex = 0;
    }

    /**
     * Any int is accepted, even though the field comment only documents 0 and 1.
     */
    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }
}
