package app.main.core.view.picker.calendar.model;

/**
 * One day cell of the calendar picker: its texts and their styles, its selection state, its mark
 * and the text shown when it is selected.
 */
public class CalendarDay {

    private String dayText;
    private int dayType;
    private String descText;
    private int descType;
    private int status;
    private int markStatus;
    private String selectText;

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public String getDescText() {
        return descText;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public int getDescType() {
        return descType;
    }

    public void setDescType(int descType) {
        this.descType = descType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(int markStatus) {
        this.markStatus = markStatus;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    /** Clears the selection (state, mark and selected text) before the cell is shown again. */
    public void reset() {
        status = 0;
        markStatus = 0;
        selectText = null;
    }
}
