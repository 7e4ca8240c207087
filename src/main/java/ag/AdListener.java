package ag;

/**
 * Told when an ad's image has been shown.
 */
public interface AdListener {

    void onAdShow();
}
