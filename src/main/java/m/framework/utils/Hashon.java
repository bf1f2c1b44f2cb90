package m.framework.utils;

/**
 * Converts between JSON text and maps. Data only creates one when it loads.
 */
public class Hashon {
}
