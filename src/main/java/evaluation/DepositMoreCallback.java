package evaluation;

/**
 * Told by the deposit "more" dialog once a refund has been applied for, so the screen reloads its
 * deposit state.
 */
public interface DepositMoreCallback {

    void onRefresh();
}
