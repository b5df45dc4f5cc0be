/*
 * Checks the generated build constants against one fixed release build, then uses reflection over
 * R's nested classes to check that resource IDs fall into one package and one type per class and
 * never repeat.
 */
package com.renrorix.balloonshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class BuildInfoTest {
  @Test
  public void buildConfigNamesThisReleaseBuild() {
    assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals("2.1.3", BuildConfig.VERSION_NAME);
    assertEquals(213, BuildConfig.VERSION_CODE);
    assertEquals("release", BuildConfig.BUILD_TYPE);
    assertFalse(BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsHaveOneTypePerClassAndNeverRepeat() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      // The upper 16 bits hold package and type; for example, 0x7f020005 >>> 16 gives 0x7f02,
      // which every field of that class must share.
      int type = c.getFields()[0].getInt(null) >>> 16;
      assertTrue(c.getName(), types.add(type));
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        // Shifting by 24 leaves only the package byte, which must be 0x7f.
        assertEquals(f.getName(), 0x7f, id >>> 24);
        assertEquals(f.getName(), type, id >>> 16);
        assertTrue(f.getName(), ids.add(id));
      }
    }
  }
}
