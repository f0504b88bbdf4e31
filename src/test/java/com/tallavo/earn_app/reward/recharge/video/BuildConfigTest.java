/*
 * Checks that generated build constants agree with what the package manager reports for the
 * running app, and that the binding-id classes of three modules hold the same names with the same
 * values. ids turns a BR class into a sorted name-to-value map by reflection, so whole classes can
 * be compared with one equals.
 */
package com.tallavo.earn_app.reward.recharge.video;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class BuildConfigTest {
    @Test
    public void buildConfigAndManifestMatchThePackage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // Manifest here is the app package's generated class, not android.Manifest; its
        // C2D_MESSAGE permission must be the first one declared.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
    }

    @Test
    public void theModulesBindingIdsAgree() throws Exception {
        Map<String, Integer> app = ids(BR.class);
        assertEquals(97, app.size());
        // Counting distinct values proves that no two names share an id.
        assertEquals(97, app.values().stream().distinct().count());
        assertEquals(app, ids(com.peltelin.likery.BR.class));
        assertEquals(app, ids(com.cyroren.video.ad.provider.BR.class));
    }

    /**
     * Reads every public field with getInt(null), which works only for static int fields; the
     * TreeMap keeps names sorted, so a failed comparison prints them in order.
     */
    private static Map<String, Integer> ids(Class<?> br) throws IllegalAccessException {
        Map<String, Integer> ids = new TreeMap<>();
        for (Field field : br.getFields()) {
            ids.put(field.getName(), field.getInt(null));
        }
        return ids;
    }
}
