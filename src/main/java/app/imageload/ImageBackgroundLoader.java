/*
 * Sets a View's background from a Drawable through Glide, sized to the view's measured width and
 * height, and can crop and round it. Each public method picks one of four pipelines: plain,
 * per-corner rounding through RoundedCornersTransformation, centre crop only, or centre crop plus
 * uniform RoundedCorners. If the view reports a measured size of 0 by 0, the load waits. A
 * one-shot layout-change listener is attached, and on the next layout it detaches itself and runs
 * the same pipeline with the new size. Every load ends in a CustomTarget that sets the result as
 * the background: setBackgroundDrawable on API 16 and below, setBackground above it.
 */
package app.imageload;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageBackgroundLoader {

    /**
     * Corner radii are in pixels of the view's size and go unchanged into
     * RoundedCornersTransformation, which rescales them to the source crop. When all four are
     * exactly 0, no transformation is applied and the drawable is only resized by override. A
     * single nonzero corner, such as topLeft 16 with the rest 0, selects the transforming branch
     * and rounds only that corner, because zero radii draw square corners.
     */
    public static void loadCornerBackground(View view, Drawable source, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius) {
        if (topLeftRadius == 0 && bottomLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0) {
            // The load waits only when width and height are both 0; the listener then repeats this
            // same pipeline after layout.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new PlainOnLayoutListener(view, source));
            } else {
                // The measured size is read at call time, so the image is decoded for the size the
                // view has now; later size changes do not start a new load.
                Glide.with(view)
                        .load(source)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // SDK 16 and below use the older setBackgroundDrawable call; newer
                                // releases use setBackground with the same Drawable.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            // Nothing is done when the load is cleared, so the last background
                            // stays on the view.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                // The radii are copied into the listener so the transformation can be built once
                // the view has a size.
                view.addOnLayoutChangeListener(new TransformOnLayoutListener(view, topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius, source));
            } else {
                // The transformation takes Glide's bitmap pool from the view's Context at
                // construction; its transform later rescales these radii from the override size to
                // the cropped source.
                RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(view.getContext(), topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius);
                Glide.with(view)
                        .load(source)
                        .transform(roundedCornersTransformation)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

            }
        }
    }


    /**
     * load radius background
     */
    public static void loadRadiusBackground(View view, Drawable source, float radius) {
        // A radius that truncates to zero loads with a centre crop only.
        if ((int) radius == 0) {
            // The truncated radius decides the branch: 0.9 becomes 0 and takes this crop-only
            // path, while 2.7 becomes 2 and goes to the rounded path.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new CenterCropOnLayoutListener(view, source));
            } else {
                // CenterCrop fills the override box: it scales the image to cover both sides and
                // trims the overflow equally from each end.
                Glide.with(view)
                        .asDrawable()
                        .load(source)
                        .transform(new CenterCrop())
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
                view.addOnLayoutChangeListener(new RoundedCropOnLayoutListener(view, source, radius));
            } else {
                // CenterCrop runs before RoundedCorners, so the rounding lands on the corners of
                // the already cropped bitmap; the radius loses its fraction, so 12.8 draws as 12.
                Glide.with(view)
                        .load(source)
                        .transform(new CenterCrop(), new RoundedCorners((int) radius))
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }
    }

    /**
     * Waits for the first layout of an unmeasured view, then runs the untransformed load with the
     * measured size.
     */
    private static class PlainOnLayoutListener implements View.OnLayoutChangeListener {

        private final View view;
        private final Drawable drawable;

        PlainOnLayoutListener(View view, Drawable drawable) {
            this.view = view;
            this.drawable = drawable;

        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removing itself first makes the listener fire once; without this, every later layout
            // pass would start another Glide request for the same view.
            view.removeOnLayoutChangeListener(this);
            Glide.with(view)
                    .load(drawable)
                    .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                    .into(new PlainTarget(this));
        }

        /**
         * Reaches the view through the listener that created it, so the background goes on the
         * view captured when the load was deferred, not on the callback's v argument.
         */
        private class PlainTarget extends CustomTarget<Drawable> {

            private final PlainOnLayoutListener listener;

            public PlainTarget(PlainOnLayoutListener listener) {
                this.listener = listener;
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    listener.view.setBackgroundDrawable(resource);
                } else {
                    listener.view.setBackground(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }
    }

    /**
     * Deferred form of the per-corner branch; it keeps the four radii exactly as given, so the
     * result matches an immediate call.
     */
    private static class TransformOnLayoutListener implements View.OnLayoutChangeListener {

        private final View view;
        private final float topLeftRadius;
        private final float bottomLeftRadius;
        private final float topRightRadius;
        private final float bottomRightRadius;

        private final Drawable drawable;

        TransformOnLayoutListener(View view, float topLeftRadius, float bottomLeftRadius, float topRightRadius, float bottomRightRadius, Drawable drawable) {
            this.view = view;
            this.topLeftRadius = topLeftRadius;
            this.bottomLeftRadius = bottomLeftRadius;
            this.topRightRadius = topRightRadius;
            this.bottomRightRadius = bottomRightRadius;
            this.drawable = drawable;

        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            view.removeOnLayoutChangeListener(this);
            // Built at layout time together with the request; it needs the view's Context to reach
            // Glide's bitmap pool.
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(view.getContext(), topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius);
            Glide.with(view)
                    .load(drawable)
                    .transform(roundedCornersTransformation)
                    .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                    .into(new TransformTarget(this));
        }

        private class TransformTarget extends CustomTarget<Drawable> {

            private final TransformOnLayoutListener listener;

            public TransformTarget(TransformOnLayoutListener listener) {
                this.listener = listener;
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    listener.view.setBackgroundDrawable(resource);
                } else {
                    listener.view.setBackground(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }
    }

    /**
     * Deferred form of the centre-crop branch, taken when the radius truncates to 0.
     */
    private static class CenterCropOnLayoutListener implements View.OnLayoutChangeListener {

        private final View view;
        private final Drawable drawable;

        CenterCropOnLayoutListener(View view, Drawable drawable) {
            this.view = view;
            this.drawable = drawable;

        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Same one-shot removal as the plain listener; the crop box is the measured size read
            // after layout.
            view.removeOnLayoutChangeListener(this);
            Glide.with(view)
                    .asDrawable()
                    .load(drawable)
                    .transform(new CenterCrop())
                    .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                    .into(new CenterCropTarget(this));
        }

        private class CenterCropTarget extends CustomTarget<Drawable> {

            private final CenterCropOnLayoutListener listener;

            public CenterCropTarget(CenterCropOnLayoutListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    listener.view.setBackgroundDrawable(resource);
                } else {
                    listener.view.setBackground(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }
    }

    /**
     * Deferred form of the crop-and-round branch; it keeps the float radius and truncates it to
     * int only when the request is built.
     */
    private static class RoundedCropOnLayoutListener implements View.OnLayoutChangeListener {

        private final View view;
        private final Drawable drawable;
        private final float radius;

        RoundedCropOnLayoutListener(View view, Drawable drawable, float radius) {
            this.view = view;
            this.drawable = drawable;
            this.radius = radius;

        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            view.removeOnLayoutChangeListener(this);
            // The transformations run in the listed order, crop then round, matching the immediate
            // path.
            Glide.with(view)
                    .load(drawable)
                    .transform(new CenterCrop(), new RoundedCorners((int) radius))
                    .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                    .into(new RoundedCropTarget(this));
        }

        private class RoundedCropTarget extends CustomTarget<Drawable> {

            private final RoundedCropOnLayoutListener listener;

            public RoundedCropTarget(RoundedCropOnLayoutListener listener) {
                this.listener = listener;
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    listener.view.setBackgroundDrawable(resource);
                } else {
                    listener.view.setBackground(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }
    }
}
