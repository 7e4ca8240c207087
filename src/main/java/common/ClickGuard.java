package common;

/**
 * The double-tap guard of app.common.ClickGuard under this name.
 */
public class ClickGuard extends app.common.ClickGuard {
}
