package dates;

/**
 * The date formatting and parsing of dateutil.DateParser under this name.
 */
public class DateFormatter extends dateutil.DateParser {
}
