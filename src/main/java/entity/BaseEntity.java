package entity;

import java.io.Serializable;

/**
 * Base of the app's plain data items, so they can be handed on in a Bundle.
 */
public class BaseEntity implements Serializable {
}
