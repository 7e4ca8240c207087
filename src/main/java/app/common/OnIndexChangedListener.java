/*
 * Single-method callback that passes one int index to its implementer.
 */
package app.common;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
