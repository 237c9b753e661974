/*
 * Checks that the application Robolectric creates from the manifest is MyApplication and that its
 * onCreate has run: utilcode holds this instance, exactly one Firebase app exists, and the app
 * label resolves to the lbl_app_title string.
 */
package net.calrizo.randomchat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void applicationFromTheManifestStartsThroughOnCreate() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        // onCreate's steps: utilcode initialised with this app, the default Firebase app created
        assertSame(app, Utils.getApp());
        assertEquals(1, FirebaseApp.getApps(app).size());
        // The label is read through the package manager, so the manifest's application label must
        // point at the same string.
        assertEquals(app.getString(R.string.lbl_app_title), app.getPackageManager()
                .getApplicationLabel(app.getApplicationInfo()).toString());
    }
}
