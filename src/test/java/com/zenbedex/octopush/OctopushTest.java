/*
 * Tests of the Octopush library through its public calls, with every result reaching the Results
 * listener and stored state read back through PreferencesManager. setUp builds a fresh activity
 * and takes the Octopush instance for it. idle runs the results that are posted to the main
 * looper. An extra field can be never touched, set or unset, and corroborate, isExtraField and
 * isntExtraField tell those states apart.
 */
package com.zenbedex.octopush;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Message;

import com.priroVo.AppTestBase;
import com.zenbedex.octopush.helpers.CastGenderException;
import com.zenbedex.octopush.helpers.PreferencesManager;
import com.zenbedex.octopush.helpers.UIBridge;
import com.zenbedex.octopush.interfaces.DeveloperInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The library's own calls, and the rules that its results rest on. */
public class OctopushTest extends AppTestBase {

	/** Keeps the last result that reached the app. */
	static class Results implements DeveloperInterface {
		/**
		 * Starts empty, so a test can tell that no callback came at all.
		 */
		String last = "";

		public void onRegister(int result) { last = "register " + result; }
		public void onSetExtraFields(int result) { last = "set " + result; }
		public void onAddExtraField(int result) { last = "add " + result; }
		public void onRemoveExtraField(int result) { last = "remove " + result; }
	}

	private final Results results = new Results();
	private Octopush octopush;
	private PreferencesManager pm;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		octopush = Octopush.getInstance(activity, results, "486301725519", "com.priroVo");
		pm = PreferencesManager.getPreferencesManager(activity);
	}

	@Test
	public void setExtrasSetAgeAndSetGenderKeepTheUsersData() throws Exception {
		octopush.setExtras(new String[] {"cultura", "", "ofertas"});
		idle();
		// A result of 1 stands for success in every check here.
		assertEquals("set 1", results.last);
		assertTrue(octopush.isExtraField("cultura"));
		assertTrue(octopush.isExtraField("ofertas"));
		assertFalse(octopush.isExtraField("gastronomia"));

		octopush.setAge(34);
		assertEquals(34, pm.getAge());
		octopush.setGender("female");
		assertEquals("female", pm.getGender());
		// setGender is case-sensitive: "Female" throws CastGenderException, and the stored
		// "female" survives.
		try {
			octopush.setGender("Female");
			fail();
		} catch (CastGenderException e) {
			assertTrue(e.getMessage().contains("cannot be Female"));
		}
		assertEquals("female", pm.getGender());
	}

	@Test
	public void setExtrasWithNothingToSendReportsSuccessAndChangesNothingElseSavesThemAll() {
		pm.unsetExtraField("cultura");

		// No idle comes before the check, so "set 1" is reported at once, and cultura stays marked
		// unset.
		octopush.setExtras(new String[] {"cultura"});

		assertEquals("set 1", results.last);
		assertTrue(pm.isntExtraField("cultura"));

		// With a second name in the list, ofertas is saved once the looper has run.
		octopush.setExtras(new String[] {"ofertas", "cultura"});
		idle();
		assertTrue(pm.isExtraField("ofertas"));
	}

	@Test
	public void anExtraFieldIsNeverTouchedThenSetThenUnsetAndRepeatsAreSkipped() {
		// Before any call, corroborate is false and the field is neither set nor unset.
		assertFalse(pm.corroborate("cultura"));
		assertFalse(pm.isExtraField("cultura") || pm.isntExtraField("cultura"));

		octopush.addExtra("cultura");
		idle();
		assertEquals("add 1", results.last);
		assertTrue(pm.corroborate("cultura") && pm.isExtraField("cultura"));

		// Clearing last shows that the repeated addExtra reaches no callback.
		results.last = "";
		octopush.addExtra("cultura");
		idle();
		assertEquals("", results.last);

		// Removing moves the field from set to unset, while corroborate stays true.
		octopush.removeExtra("cultura");
		idle();
		assertEquals("remove 1", results.last);
		assertTrue(pm.corroborate("cultura") && pm.isntExtraField("cultura"));
	}

	@Test
	public void anUnchangedRegistrationIsNotSentAgainAndReportsFailure() {
		octopush.initOcto();
		idle();
		assertEquals("register 1", results.last);

		// The same registration a second time is not sent again and reports 0.
		octopush.initOcto();
		idle();
		assertEquals("register 0", results.last);
	}

	@Test
	public void theBridgeHandsEachResultToItsCallback() {
		UIBridge bridge = new UIBridge(results);
		String[][] cases = {{"ON_REGISTER", "register"}, {"ON_SET_EXTRAS", "set"},
				{"ON_ADD_EXTRA", "add"}, {"ON_REMOVE_EXTRA", "remove"}};
		for (String[] c : cases) {
			Message msg = new Message();
			msg.obj = c[0];
			// arg2 carries the result passed to the callback, and obj names the callback.
			msg.arg2 = 1;
			bridge.handleMessage(msg);
			assertEquals(c[1] + " 1", results.last);
		}
		Message unknown = new Message();
		unknown.obj = "";
		results.last = "none";
		bridge.handleMessage(unknown);
		// An unknown name reaches no callback, and a bridge without a listener handles it without
		// throwing.
		new UIBridge(null).handleMessage(unknown);
		assertEquals("none", results.last);
	}
}
