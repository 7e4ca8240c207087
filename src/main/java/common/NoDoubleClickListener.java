package common;

/**
 * The double-tap filtering click listener of app.common.NoDoubleClickListener under this name.
 */
public abstract class NoDoubleClickListener extends app.common.NoDoubleClickListener {
}
