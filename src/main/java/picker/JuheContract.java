package picker;

/**
 * An item a picker wheel can show: the wheel displays getPickerViewText().
 */
public interface JuheContract {
    String getPickerViewText();
}
