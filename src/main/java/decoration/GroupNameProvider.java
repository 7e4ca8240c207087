package decoration;

/**
 * The name of the group (section) the item at a position belongs to.
 */
public interface GroupNameProvider {
    String getGroupName(int position);
}
