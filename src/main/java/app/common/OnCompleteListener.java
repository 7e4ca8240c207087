package app.common;

/**
 * Told once a check is done, with its result.
 */
public interface OnCompleteListener {

    void onComplete(int result);
}
