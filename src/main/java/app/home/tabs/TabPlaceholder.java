/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package app.home.tabs;

public class TabPlaceholder {

}
