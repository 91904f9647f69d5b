/*
 * Robolectric tests of the menu activity. They check that it opens full screen with no title bar
 * and shows three visible buttons labelled for the three tests, and that each button starts the
 * Quiz activity with its own test constant under QUIZ_KEY.
 */
package com.bribeno.quiz.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets a freshly set-up
	 * activity.
	 */
	private final MainActivity menu = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void opensFullScreenWithoutTitleWithTheThreeTests() {
		assertTrue((menu.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("General culture", text(R.id.fab_1));
		assertEquals("History", text(R.id.fab_2));
		assertEquals("Sport", text(R.id.fab_3));
	}

	@Test
	public void eachButtonStartsQuizWithItsTest() {
		int[] buttons = { R.id.fab_1, R.id.fab_2, R.id.fab_3 };
		int[] tests = { MainActivity.GENERAL_CULTURE, MainActivity.HISTORY, MainActivity.SPORT };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// Taking the next started intent removes it from the queue, so each pass reads the
			// intent from its own click.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(Quiz.class.getName(), started.getComponent().getClassName());
			assertEquals(tests[i], started.getIntExtra(MainActivity.QUIZ_KEY, 0));
		}
	}

	private String text(int id) {
		View view = menu.findViewById(id);
		assertTrue(view.isShown());
		return ((Button) view).getText().toString();
	}
}
