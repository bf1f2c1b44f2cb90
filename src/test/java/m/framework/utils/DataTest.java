/*
 * Checks that Data.md5Hex gives the fixed lowercase hex digest for "abc" and returns null for
 * null.
 */
package m.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DataTest {
    @Test
    public void md5HexGivesTheKnownDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Data.md5Hex("abc"));
        assertNull(Data.md5Hex(null));
    }
}
