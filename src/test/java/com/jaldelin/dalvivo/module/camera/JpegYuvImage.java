package com.jaldelin.dalvivo.module.camera;

import android.graphics.Rect;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The preview frame's JPEG encoding, which Robolectric leaves native: a grey picture of the frame's size. */
@Implements(android.graphics.YuvImage.class)
public class JpegYuvImage {

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        try {
            return ImageIO.write(new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_BYTE_GRAY), "jpg", stream);
        } catch (IOException e) {
            return false;
        }
    }
}
