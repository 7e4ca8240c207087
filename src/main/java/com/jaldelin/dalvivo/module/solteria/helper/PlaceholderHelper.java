/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.jaldelin.dalvivo.module.solteria.helper;

public class PlaceholderHelper {
}
