/*
 * Groups integer code constants so callers compare against shared names instead of literals. Each
 * name spells out its own value, as CODE_3016 is 3016, so all twenty are distinct. They fall
 * between 3000 and 3045, plus 4002.
 */
package app.common;

public class RequestCodes {

  public final static int CODE_3000 = 3000;
  public final static int CODE_3016 = 3016;
  public final static int CODE_3017 = 3017;
  public final static int CODE_3018 = 3018;
  public final static int CODE_3019 = 3019;
  public final static int CODE_3020 = 3020;
  public final static int CODE_3032 = 3032;
  public final static int CODE_3033 = 3033;
  public final static int CODE_3034 = 3034;
  public final static int CODE_3035 = 3035;
  public final static int CODE_3036 = 3036;
  public final static int CODE_3037 = 3037;
  public final static int CODE_3038 = 3038;
  public final static int CODE_3040 = 3040;
  public final static int CODE_3041 = 3041;
  public final static int CODE_3042 = 3042;
  public final static int CODE_3043 = 3043;
  public final static int CODE_3044 = 3044;
  public final static int CODE_3045 = 3045;
  public final static int CODE_4002 = 4002;


}
