package calendarutil;

/**
 * The date formatting and parsing of dateutil.DateParser under this name.
 */
public class DateParser extends dateutil.DateParser {
}
