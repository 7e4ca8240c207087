/*
 * Wraps the SectionDecoration builder from the decoration package, so calendar code supplies
 * labels through DecorationLabelProvider rather than GroupNameProvider. Each setter passes its
 * value to the wrapped builder and returns this for chaining. build returns whatever that builder
 * makes.
 */
package app.main.core.view.picker.calendar.widget.decoration;

import android.graphics.Paint;
import android.graphics.Typeface;

import decoration.GroupNameProvider;
import decoration.SectionDecoration;

/**
 * Section bands with labels for the calendar's day list: the SectionDecoration of the other
 * calendar, set up with a label provider.
 */
public class DividerDecoration {

    public static class Builder {
        private final SectionDecoration.Builder builder;

        /**
         * The anonymous GroupNameProvider asks the given provider for each position's label, so
         * the provider is held for as long as the decoration is.
         */
        private Builder(final DecorationLabelProvider provider) {
            builder = SectionDecoration.Builder.init(new GroupNameProvider() {
                @Override
                public String getGroupName(int position) {
                    return provider.getLabel(position);
                }
            });
        }

        /**
         * The only way to get a Builder, since the constructor is private.
         */
        public static Builder create(DecorationLabelProvider provider) {
            return new Builder(provider);
        }

        public Builder setBackgroundColor(int color) {
            builder.setBackgroundColor(color);
            return this;
        }

        public Builder setHeight(int height) {
            builder.setHeight(height);
            return this;
        }

        public Builder setTextColor(int color) {
            builder.setTextColor(color);
            return this;
        }

        public Builder setLabelStyle(Typeface typeface) {
            builder.setTypeface(typeface);
            return this;
        }

        public Builder setTextSize(int textSize) {
            builder.setTextSize(textSize);
            return this;
        }

        /**
         * Passes the value to setTextOffset, so the padding here is the wrapped builder's text
         * offset.
         */
        public Builder setTextPadding(int padding) {
            builder.setTextOffset(padding);
            return this;
        }

        public Builder setAlign(Paint.Align align) {
            builder.setAlign(align);
            return this;
        }

        public SectionDecoration build() {
            return builder.build();
        }
    }
}
