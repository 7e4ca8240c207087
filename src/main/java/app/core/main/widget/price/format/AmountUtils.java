package app.core.main.widget.price.format;

/**
 * Tells a bare amount ("128" or "99.5") from one already put in a money text.
 */
public class AmountUtils {

    /**
     * True for text that is not a bare number, so it is shown as it is; an empty text counts as
     * formatted too, so nothing is wrapped round it.
     */
    public static boolean isFormatted(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return true;
        }
        return !amount.trim().matches("-?\\d+(\\.\\d+)?");
    }
}
