/*
 * Base for the Robolectric tests. Before each test it starts the server stubs and makes background
 * tasks run on the calling thread, so their results wait on the paused main looper until idle()
 * drains it. It also clears the push library's static singletons. The helpers open screens, wait
 * for work done on other threads, read text from views and list rows, and fake the phone's media
 * store for sharing.
 */
package com.priroVo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenbedex.octopush.Octopush;
import com.zenbedex.octopush.helpers.PreferencesManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.server.StubServers;
import utils.Utilidades;

/**
 * Shared by the tests: the server stand-ins run, background tasks run at once (their results on
 * the next idle of the main looper), and each test starts with new singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected Application app;
	protected final Utilidades uti = new Utilidades();

	@Before
	public void setUpBase() throws Exception {
		StubServers.start();
		// With Runnable::run as executor, doInBackground runs at once on the test thread.
		// onPostExecute is still posted to the main looper, so a test must call idle() before
		// checking results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();
		// Setting these static fields to null makes the next getter build a fresh instance, so
		// registration state from one test does not leak into the next.
		reset(Octopush.class, "octopush");
		reset(PreferencesManager.class, "pm");
	}

	/**
	 * The field must be static. Setting a null owner on an instance field throws
	 * NullPointerException.
	 */
	public static void reset(Class<?> owner, String field) throws Exception {
		Field f = owner.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, null);
	}

	protected static void idle() {
		// Runs every task queued on the paused main looper, including posted results of background
		// tasks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, running the main looper, for what comes on other threads (pictures). */
	protected static void until(BooleanSupplier condition) throws InterruptedException {
		// 250 tries with 20 ms sleeps give about five seconds before the test fails. The looper is
		// drained before each check so results posted from other threads get delivered.
		for (int i = 0; i < 250; i++) {
			idle();
			if (condition.getAsBoolean()) return;
			Thread.sleep(20);
		}
		fail("timed out");
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() drives the activity through create, start and resume. The idle() after it
		// delivers what those steps posted.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** The phone's media store, which sharing puts its picture in. */
	public static class MediaStoreHost extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			try {
				// Each open gives a new empty temp file in read-write mode, so the share can write
				// its picture without error.
				return ParcelFileDescriptor.open(File.createTempFile("shared", ".jpg"), ParcelFileDescriptor.MODE_READ_WRITE);
			} catch (IOException e) {
				throw new FileNotFoundException(e.toString());
			}
		}
	}

	protected static void withMediaStore() {
		// Registering under MediaStore.AUTHORITY routes the app's media store resolver calls to
		// MediaStoreHost.
		Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
	}

	protected Intent nextStarted() {
		// Returns the oldest started intent not yet read, or null when no screen was started since
		// the last read.
		return shadowOf(app).getNextStartedActivity();
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The text of view id in each row of a list. */
	protected static List<String> rows(AdapterView<?> list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convertView builds a new row for each position, so no row reuses
			// another row's views.
			texts.add(text(list.getAdapter().getView(i, null, list), id));
		}
		return texts;
	}
}
