/*
 * Single-method callback that receives a selected int index.
 */
package app.rental.listener;

public interface IndexSelectListener {
    void onIndexSelected(int index);

}
