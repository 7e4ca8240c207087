package wheel;

/**
 * Told the index of the item a wheel comes to rest on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
