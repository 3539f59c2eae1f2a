/*
 * Checks the generated R resource ids by reflection: ids in each nested class (styleable excluded)
 * share one 0x7f-prefixed upper half and never repeat, and each AdsAttrs_ index selects its
 * matching attr id.
 */
package com.vallelor.sn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndInTheirTypeRange() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The mask keeps the package and type bytes, so 0x7f040003 gives 0x7f040000, and
            // shifting right by 24 leaves 0x7f.
            int range = fields[0].getInt(null) & 0xffff0000;
            assertEquals(type.getSimpleName(), 0x7f, range >>> 24);
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Hex strings make a failure show the differing ranges readably.
                assertEquals(name, Integer.toHexString(range), Integer.toHexString(id & 0xffff0000));
                // seen is shared across all classes, so an id repeated in another type also fails.
                assertTrue(name, seen.add(id));
            }
        }
    }

    @Test
    public void adsAttrsIndexesPickTheirAttr() throws Exception {
        for (Field field : R.styleable.class.getDeclaredFields()) {
            String name = field.getName();
            if (name.startsWith("AdsAttrs_")) {
                // getField throws if R.attr lacks the suffix name, failing the test.
                int attr = R.attr.class.getField(name.substring("AdsAttrs_".length())).getInt(null);
                assertEquals(name, attr, R.styleable.AdsAttrs[field.getInt(null)]);
            }
        }
    }
}
