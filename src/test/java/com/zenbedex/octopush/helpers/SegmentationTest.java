/*
 * Tests of Segmentation.corroborateSegmentation, which decides from a push's "segmentation" JSON
 * extra and the stored PreferencesManager data whether the push reaches this user. reaches wraps
 * the JSON in a Bundle. Each test stores one kind of user data and checks bounds on both sides of
 * it.
 */
package com.zenbedex.octopush.helpers;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.priroVo.AppTestBase;

import org.junit.Before;
import org.junit.Test;

/** The checks by which a push reaches a user or not. */
public class SegmentationTest extends AppTestBase {

	private PreferencesManager pm;

	@Before
	public void setUp() {
		pm = PreferencesManager.getPreferencesManager(app);
	}

	private boolean reaches(String segmentation) {
		Bundle extras = new Bundle();
		// For null the key is left out entirely, a different case from an empty object.
		if (segmentation != null) extras.putString("segmentation", segmentation);
		return new Segmentation(pm, extras).corroborateSegmentation();
	}

	@Test
	public void aPushWithoutSegmentationReachesEveryone() {
		assertTrue(reaches(null));
		assertTrue(reaches("{}"));
	}

	@Test
	public void oneOfTheListedExtraFieldsIsEnough() {
		pm.setExtraField("cultura");

		// Any one of the listed fields being set is enough.
		assertTrue(reaches("{\"extraFields\":[\"ofertas\",\"cultura\"]}"));
		assertFalse(reaches("{\"extraFields\":[\"ofertas\"]}"));
	}

	@Test
	public void theAgeMustFallWithinTheBoundsGiven() {
		// With no age stored, age bounds never exclude.
		assertTrue("an unknown age passes", reaches("{\"min_age\":18,\"max_age\":25}"));
		pm.setAge(30);

		assertTrue(reaches("{\"min_age\":18,\"max_age\":40}"));
		assertFalse(reaches("{\"min_age\":18,\"max_age\":25}"));
		assertTrue(reaches("{\"min_age\":18}"));
		// Age 30 fails both min 30 and max 30, so both bounds are exclusive.
		assertFalse(reaches("{\"min_age\":30}"));
		assertFalse(reaches("{\"max_age\":30}"));
		// Bounds the other way round take the ages outside them.
		assertTrue(reaches("{\"min_age\":65,\"max_age\":35}"));
		assertFalse(reaches("{\"min_age\":35,\"max_age\":25}"));
	}

	@Test
	public void theAverageUseMustFallWithinTheBoundsGiven() {
		pm.setFirstUse();
		pm.updateTimesUse();
		pm.updateTimesUse();
		// Two uses on the first day: an average of 2.

		assertTrue(reaches("{\"min_average\":1,\"max_average\":3}"));
		// A lower bound of 3 excludes the average of 2.
		assertFalse(reaches("{\"min_average\":3,\"max_average\":9}"));
		// An upper bound of 1.5 lies below the average of 2.
		assertFalse(reaches("{\"max_average\":1.5}"));
	}

	@Test
	public void theLastUseMustBeFewerDaysAgoThanTheLimit() {
		pm.setLastUse();

		// The last use was today, 0 days ago: 0 is under 7, but not under 0.
		assertTrue(reaches("{\"last_use_week\":7}"));
		assertFalse(reaches("{\"last_use_week\":0}"));
	}

	@Test
	public void aStoredGenderMustMatch() throws Exception {
		// With no gender stored, any gender passes.
		assertTrue("an unknown gender passes", reaches("{\"gender\":\"female\"}"));
		pm.setGender("male");

		assertTrue(reaches("{\"gender\":\"male\"}"));
		assertFalse(reaches("{\"gender\":\"female\"}"));
	}
}
