package lib.mobile.app.util;

/**
 * The tap filter under the name the navigation screen uses: com.jaldelin.dalvivo.util.ClickFilter.
 */
public class ClickFilter extends com.jaldelin.dalvivo.util.ClickFilter {
}
