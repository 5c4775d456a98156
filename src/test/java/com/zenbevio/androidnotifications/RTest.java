/*
 * Checks every field of the generated R.drawable class: its id must resolve in the app's resources
 * to type "drawable" with the field's own name as entry, and a drawable must load from it.
 */
package com.zenbevio.androidnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void eachDrawableIdNamesTheAppDrawableOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Field field : R.drawable.class.getFields()) {
            // R's fields are static, so they are read with a null instance.
            int id = field.getInt(null);
            assertEquals("drawable/" + field.getName(), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
            assertNotNull(resources.getDrawable(id, null));
        }
    }
}
