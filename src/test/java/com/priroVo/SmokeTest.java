package com.priroVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Before
	public void setUp() throws Exception {
		StubServers.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void launcher() {
		A1_Categorias a = Robolectric.buildActivity(A1_Categorias.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView l = a.findViewById(R.id.a1_lista);
		System.out.println("COUNT " + l.getAdapter().getCount());
		assertEquals(3, l.getAdapter().getCount());
	}
}
