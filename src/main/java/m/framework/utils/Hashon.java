package m.framework.utils;

/**
 * An empty class; Data creates one when it loads.
 */
public class Hashon {
}
