package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priroVo.A1_Categorias;
import com.priroVo.octopush.Receiver;

import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServers;

/**
 * The host's part of the start, not a test: Robolectric stands for the phone. It starts the
 * server stand-ins and the launcher, lets its tasks finish, delivers one push as the push
 * service would, prints the texts on screen and saves a screenshot as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServers.start();
		Activity launcher = Robolectric.buildActivity(A1_Categorias.class).setup().get();
		waitForTasks();

		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.putExtra("title", "Welcome to El Verger")
				.putExtra("message", "Market on Saturdays in the square.")
				.putExtra("image", "market.png")
				.putExtra("beautiful_notification", "true")
				// For every user: bounds that any use average and last use fall within.
				.putExtra("segmentation", "{\"min_average\":0,\"max_average\":100000,\"last_use_week\":1000000}");
		app.sendBroadcast(push);
		waitForTasks();
		Intent started = shadowOf(app).getNextStartedService();
		if (started != null) {
			Robolectric.buildIntentService(Receiver.class, started).create().handleIntent();
		}

		System.out.println("=== On screen ===");
		printTexts(launcher.getWindow().getDecorView());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		System.out.println("=== Notifications: " + shadowOf(nm).getAllNotifications().size() + " ===");

		View root = launcher.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	/** Runs the main looper until the background tasks and the pictures have come. */
	private static void waitForTasks() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0, i = 0; quiet < 10 && i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
			Thread.sleep(50);
		}
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
