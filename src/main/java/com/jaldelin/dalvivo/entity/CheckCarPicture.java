/*
 * Pairs a message string with an image URL; the no-argument constructor leaves both fields null.
 */
package com.jaldelin.dalvivo.entity;

public class CheckCarPicture {
    public String message;
    public String url;

    public CheckCarPicture(String message, String url) {
        this.message = message;
        this.url = url;
    }

    public CheckCarPicture() {
    }
}
