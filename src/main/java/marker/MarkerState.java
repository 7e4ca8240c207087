/*
 * Copies the builder's four flags into an immutable value and folds them into one of three types,
 * with select taking precedence over gray. equals, hashCode and the Glide disk key all agree on
 * which fields count: the type alone for unselected markers, and the type plus distance and poi
 * for selected ones.
 */
package marker;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * How a charging-station marker is drawn: unavailable (gray), normal, or selected with its
 * distance shown (a searched destination keeps its own wording). Used as the cache key of the
 * drawn icon, so two states that draw the same icon are equal.
 */
public class MarkerState implements Key {

    public enum Type {
        NORMAL_PARING,
        UNAVAILABLE,
        SELECT_PARING
    }

    private final boolean select;
    private final boolean gray;
    private final float distance;
    private final boolean poi;

    public MarkerState(MarkerStateBuilder builder) {
        this.select = builder.select;
        this.gray = builder.gray;
        this.distance = builder.distance;
        this.poi = builder.poi;
    }

    /**
     * select is checked first, so a state built with both select and gray set is SELECT_PARING,
     * not UNAVAILABLE.
     */
    public Type getType() {
        if (select) {
            return Type.SELECT_PARING;
        }
        return gray ? Type.UNAVAILABLE : Type.NORMAL_PARING;
    }

    public float getDistance() {
        return distance;
    }

    public boolean isDestination() {
        return poi;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerState)) {
            return false;
        }
        MarkerState other = (MarkerState) obj;
        if (getType() != other.getType()) {
            return false;
        }
        // Distance and poi only matter once the marker is selected. For example, two gray states
        // with distances 120 and 300 are equal and share one cached icon.
        if (getType() == Type.SELECT_PARING) {
            return distance == other.distance && poi == other.poi;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = getType().hashCode();
        if (getType() == Type.SELECT_PARING) {
            result = 31 * result + Float.floatToIntBits(distance);
            result = 31 * result + (poi ? 1 : 0);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // A selected state at distance 1.5 with poi true gives the key "SELECT_PARING1.5true"; an
        // unavailable state gives just "UNAVAILABLE".
        String key = getType() == Type.SELECT_PARING ? getType().name() + distance + poi : getType().name();
        messageDigest.update(key.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * Fields left unset keep their defaults of false and 0, which builds a NORMAL_PARING state.
     */
    public static class MarkerStateBuilder {
        private boolean select;
        private boolean gray;
        private float distance;
        private boolean poi;

        public MarkerStateBuilder setSelect(boolean select) {
            this.select = select;
            return this;
        }

        public MarkerStateBuilder setGray(boolean gray) {
            this.gray = gray;
            return this;
        }

        public MarkerStateBuilder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public MarkerStateBuilder setPoi(boolean poi) {
            this.poi = poi;
            return this;
        }

        public MarkerState build() {
            return new MarkerState(this);
        }
    }
}
