/*
 * Maps each DividerType onto the DividerPosition of the same name and hands it to
 * DividerItemDecoration2's constructor.
 */
package app.common;

/**
 * DividerItemDecoration2 for callers that name the divider positions DividerType.
 */
public class DividerItemDecoration3 extends DividerItemDecoration2 {

    public enum DividerType {
        NONE(DividerPosition.NONE),
        MIDDLE(DividerPosition.MIDDLE),
        END(DividerPosition.END),
        ALL(DividerPosition.ALL);

        final DividerPosition position;

        DividerType(DividerPosition position) {
            this.position = position;
        }
    }

    public DividerItemDecoration3(int orientation) {
        super(orientation);
    }

    public DividerItemDecoration3(int orientation, DividerType type) {
        // A null type is passed on as a null position rather than failing here.
        super(orientation, type == null ? null : type.position);
    }
}
