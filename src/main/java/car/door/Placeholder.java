/*
 * Declares an empty public class in car.door with no members.
 */
package car.door;

public class Placeholder {
}
