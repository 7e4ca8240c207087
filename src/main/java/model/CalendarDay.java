package model;

import java.util.Date;

/**
 * One cell of the rent calendar list: a month header (TYPE_MONTH) or a day (TYPE_DAY), with its
 * date, keys (dateKey "yyyy-MM-dd"-like, monthKey), texts, price and selection state.
 */
public class CalendarDay {

  public static final int TYPE_MONTH = 1;
  public static final int TYPE_DAY = 0;

  public static final int STATE_NORMAL = 0;
  public static final int STATE_START = 1;
  public static final int STATE_END = 2;
  public static final int STATE_IN_RANGE = 3;

  private int type;
  private int state;
  private Date date;
  public String dateKey;
  private String monthKey;
  private String dayText;
  private String weekDesc;
  private String price;
  /** Row of the cell in its month's week layout. */
  private int weekIndex;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public Date getDate() {
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public String getDateKey() {
    return dateKey;
  }

  public void setDateKey(String dateKey) {
    this.dateKey = dateKey;
  }

  public String getMonthKey() {
    return monthKey;
  }

  public void setMonthKey(String monthKey) {
    this.monthKey = monthKey;
  }

  public String getDayText() {
    return dayText;
  }

  public void setDayText(String dayText) {
    this.dayText = dayText;
  }

  public String getWeekDesc() {
    return weekDesc;
  }

  public void setWeekDesc(String weekDesc) {
    this.weekDesc = weekDesc;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public int getWeekIndex() {
    return weekIndex;
  }

  public void setWeekIndex(int weekIndex) {
    this.weekIndex = weekIndex;
  }
}
