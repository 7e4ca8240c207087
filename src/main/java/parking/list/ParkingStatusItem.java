package parking.list;

/**
 * Kind of a parking entry on the home map, which picks its marker's icon: 500001 a parking
 * gathered from several, 500002 a parking without a number icon; any other value shows the car
 * count.
 */
public class ParkingStatusItem {

    public int itemType;

    public int getItemType() {
        return itemType;
    }
}
