/*
 * Reads every public int field of each nested class of R, checks that its top byte is 0x7f, that
 * all ids in one class share a byte in bits 16 to 23 that no other class uses, and that no id
 * repeats within a class.
 */
package com.ralnerex.science14037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void eachTypeHasItsOwnTypeByteAndDistinctAppIds() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                // Example: 0x7f030002 shifted right 16 gives 0x7f03, masked to type byte 0x03.
                int idTypeByte = (id >> 16) & 0xff;
                assertEquals(where + " is in the app's package", 0x7f, id >>> 24);
                // The first field sets the class's byte, so a class with no fields claims none.
                if (typeByte == null) {
                    typeByte = idTypeByte;
                    assertTrue(where + "'s type byte is used by another type", typeBytes.add(typeByte));
                }
                assertEquals(where + " has its type's byte", (int) typeByte, idTypeByte);
                // The set is rebuilt per class, so only repeats inside one class fail.
                assertTrue(where + " repeats an id", ids.add(id));
            }
        }
    }
}
