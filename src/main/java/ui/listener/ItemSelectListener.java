/*
 * Callback that receives the position of a selected item.
 */
package ui.listener;

/*
 *选择监听接口
 */

public interface ItemSelectListener {
    void onItemSelected(int position);
}
