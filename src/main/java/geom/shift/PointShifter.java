/*
 * Declares moving by an offset (dx, dy) or to coordinates (newX, newY).
 */
package geom.shift;

public interface PointShifter {
    void moveBy( int dx, int dy );
    void moveTo( int newX, int newY );
}
