package mapcenter;

/**
 * State of the pin in the middle of a map screen: the map is being moved, or the place under
 * the pin is being looked up.
 */
public enum MapCenterState {
    moving,
    loading
}
