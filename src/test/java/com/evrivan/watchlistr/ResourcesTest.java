/*
 * Checks, under Robolectric, that the generated R constants agree with the packaged resources. One
 * test reflects over every nested R class and has Resources name each ID back. The other reads
 * strings, colors, an integer, a drawable, a raw file and the splash theme through the
 * Application's Resources.
 */
package com.evrivan.watchlistr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so no instance is passed.
        int id = field.getInt(null);
        String name = field.getName();
        // Style fields use underscores where resource names use dots, so Theme_App_SplashScreen is
        // expected as Theme.App.SplashScreen.
        if (type == R.style.class) name = name.replace('_', '.');
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(name, res.getResourceEntryName(id));
        count++;
      }
    }
    // Counts fields across all R classes, so adding or removing any resource changes this total.
    assertEquals(63, count);
  }

  @Test
  public void appLoadsWithItsResources() throws Exception {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
    assertEquals(R.style.AppTheme, info.theme);

    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    try (InputStream in = res.openRawResource(R.raw.keep)) {
      assertEquals("<resources/>", new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    Resources.Theme splash = res.newTheme();
    // A fresh theme starts with no attributes, so resolved values come only from this style.
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedValue background = new TypedValue();
    splash.resolveAttribute(android.R.attr.windowSplashScreenBackground, background, true);
    // Because resolveRefs is true, resourceId names the referenced color and data holds its
    // resolved ARGB value.
    assertEquals(R.color.splashscreen_background, background.resourceId);
    assertEquals(res.getColor(R.color.splashscreen_background, null), background.data);
  }
}
