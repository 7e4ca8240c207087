// Stand-in for BackgroundLibrary (com.noober.background, not served). inject(context) puts a
// LayoutInflater factory in front of the screen's inflater: each inflated view that carries the
// library's bl_solid_color / bl_corners_radius attributes gets a background made by
// DrawableCreator.Builder from them. View creation itself stays with AppCompat when the screen is an
// AppCompatActivity, otherwise with the inflater.
package com.noober.background;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.noober.background.drawable.DrawableCreator;

public class BackgroundLibrary {

    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // When the inflater already has a factory, this stub installs none, so no bl_ background
        // is applied on that screen; the library replaces the existing factory in that case.
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new Factory(context));
        }
        return inflater;
    }

    private static final class Factory implements LayoutInflater.Factory2 {

        private final Context host;

        Factory(Context host) {
            this.host = host;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (host instanceof AppCompatActivity) {
                view = ((AppCompatActivity) host).getDelegate().createView(parent, name, context, attrs);
            }
            Integer solidColor = null;
            Float cornersRadius = null;
            // Only bl_solid_color and bl_corners_radius are read here; the library also builds
            // backgrounds from its other bl_ attributes, such as strokes, gradients and pressed or
            // checked states.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attr = attrs.getAttributeName(i);
                if ("bl_solid_color".equals(attr)) {
                    solidColor = color(context, attrs, i);
                } else if ("bl_corners_radius".equals(attr)) {
                    cornersRadius = dimension(context, attrs, i);
                }
            }
            if (solidColor == null && cornersRadius == null) {
                return view;
            }
            if (view == null) {
                view = create(name, context, attrs);
            }
            if (view != null) {
                DrawableCreator.Builder builder = new DrawableCreator.Builder();
                if (solidColor != null) {
                    builder.setSolidColor(solidColor);
                }
                if (cornersRadius != null) {
                    builder.setCornersRadius(cornersRadius);
                }
                view.setBackground(builder.build());
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(String name, Context context, AttributeSet attrs) {
            LayoutInflater inflater = LayoutInflater.from(context);
            try {
                if (name.indexOf('.') >= 0) {
                    return inflater.createView(name, null, attrs);
                }
                for (String prefix : PREFIXES) {
                    try {
                        return inflater.createView(name, prefix, attrs);
                    } catch (ClassNotFoundException ignored) {
                        // try the next package
                    }
                }
            } catch (ClassNotFoundException | InflateException e) {
                return null;
            }
            return null;
        }

        private static Integer color(Context context, AttributeSet attrs, int index) {
            int res = attrs.getAttributeResourceValue(index, 0);
            if (res != 0) {
                return context.getResources().getColor(res, context.getTheme());
            }
            try {
                return Color.parseColor(attrs.getAttributeValue(index));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        private static Float dimension(Context context, AttributeSet attrs, int index) {
            int res = attrs.getAttributeResourceValue(index, 0);
            if (res != 0) {
                return context.getResources().getDimension(res);
            }
            String value = attrs.getAttributeValue(index);
            if (value == null) {
                return null;
            }
            // Only dip, dp, sp and px values are parsed here, so a radius given in mm, in or pt
            // gives none in this stub; the library takes any dimension unit.
            String[][] units = {{"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                    {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX}};
            for (String[] unit : units) {
                if (value.endsWith(unit[0])) {
                    try {
                        float number = Float.parseFloat(value.substring(0, value.length() - unit[0].length()));
                        return TypedValue.applyDimension(Integer.parseInt(unit[1]), number,
                                context.getResources().getDisplayMetrics());
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
            return null;
        }
    }
}
