package coupon;

/**
 * State of one coupon parking marker: whether it is the selected point and whether it is a
 * take-car (rather than return-car) parking. Built with ParkingMarkerInfoBuilder.
 */
public class CouponMarkerInfo {

    private final boolean selected;
    private final boolean takeMode;

    public CouponMarkerInfo(boolean selected, boolean takeMode) {
        this.selected = selected;
        this.takeMode = takeMode;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTakeMode() {
        return takeMode;
    }

    public static class ParkingMarkerInfoBuilder {
        private boolean select;
        private boolean takeParking;

        public ParkingMarkerInfoBuilder setSelect(boolean select) {
            this.select = select;
            return this;
        }

        public ParkingMarkerInfoBuilder setTakeParking(boolean takeParking) {
            this.takeParking = takeParking;
            return this;
        }

        public CouponMarkerInfo build() {
            return new CouponMarkerInfo(select, takeParking);
        }
    }
}
