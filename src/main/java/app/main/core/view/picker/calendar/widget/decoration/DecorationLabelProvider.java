package app.main.core.view.picker.calendar.widget.decoration;

/**
 * The label of the section the item at a position belongs to.
 */
public interface DecorationLabelProvider {
    String getLabel(int position);
}
