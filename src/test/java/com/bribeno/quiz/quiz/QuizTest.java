/*
 * Robolectric tests that drive the Quiz activity through a test: question and progress display,
 * opening animations, marking of right and wrong answers, the pause before the next question, and
 * the score dialog with its restart and finish buttons. Helpers find the on-screen question in a
 * string array resource, parse its options and right answer from the entry's markers, and then tap
 * buttons by their text. The main looper clock moves only when idle is called, so delayed steps
 * run where a test chooses. Every helper reads the quiz field, so start must run first.
 */
package com.bribeno.quiz.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private ActivityController<Quiz> controller;
	private Quiz quiz;

	@Test
	public void showsAQuestionOfTheChosenTestWithItsOptionsAnimated() {
		// Frames step with the clock only while the choreographer is paused
		ShadowChoreographer.setPaused(true);
		start(MainActivity.HISTORY);
		// Progress shows the question number out of 14 before any answer.
		assertEquals("1 / 14", progress());
		String entry = entry(R.array.history);
		// These are compared as sets because the buttons may hold the options in another order.
		assertEquals(new HashSet<String>(options(entry)), new HashSet<String>(buttonTexts()));

		// At 100 ms the opening animations are still running: the question is scaled up and every
		// button sits below its resting place. Two seconds later they have settled.
		idle(100);
		TextView question = quiz.findViewById(R.id.tv_soru);
		assertTrue(question.getScaleX() > 1f);
		for (Button button : buttons()) {
			assertTrue(button.getTranslationY() > 0f);
		}
		idle(2000);
		assertEquals(1f, question.getScaleX(), 0f);
		assertEquals(0f, buttons().get(3).getTranslationY(), 0f);
	}

	@Test
	public void withoutAKeyGivesGeneralCulture() {
		quiz = Robolectric.buildActivity(Quiz.class).setup().get();
		assertNotNull(entry(R.array.general_culture));
	}

	@Test
	public void rightAnswerMarksDisablesAndMovesOnAfterTheDelay() {
		start(MainActivity.SPORT);
		String first = question();
		Button right = answer(R.array.sport, true);
		assertEquals(R.drawable.buton1correct, background(right));
		for (Button button : buttons()) {
			assertFalse(button.isEnabled());
		}
		// Progress stays on the first question until the delay has passed.
		assertEquals("1 / 14", progress());

		// After 1500 ms the next question is shown, and the buttons are enabled again with their
		// normal background.
		idle(1500);
		assertEquals("2 / 14", progress());
		assertNotEquals(first, question());
		for (Button button : buttons()) {
			assertTrue(button.isEnabled());
			assertEquals(R.drawable.button1_click, background(button));
		}
		assertTrue(ShadowDialog.getLatestDialog() == null);
	}

	@Test
	public void wrongAnswerMarksAndShowsTheScoreAtOnce() {
		start(MainActivity.GENERAL_CULTURE);
		Button wrong = answer(R.array.general_culture, false);
		assertEquals(R.drawable.buton1wrong, background(wrong));
		AlertDialog dialog = dialog();
		assertEquals("Test finished",
				((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		// The dialog appears without any idling, and a wrong first answer scores 0.
		assertEquals("Your score: 0", message(dialog));
	}

	@Test
	public void fourteenRightAnswersInShuffledOrderScore1400() {
		start(MainActivity.GENERAL_CULTURE);
		boolean shuffled = false;
		for (int number = 1; number <= 14; number++) {
			assertEquals(number + " / 14", progress());
			// This is set once any question shows its options in an order other than the entry's,
			// so only one of the 14 questions needs to differ.
			shuffled |= !options(entry(R.array.general_culture)).equals(buttonTexts());
			answer(R.array.general_culture, true);
			idle(1500);
		}
		assertTrue(shuffled);
		// 14 right answers at 100 points each give 1400.
		assertEquals("Your score: 1400", message(dialog()));
	}

	@Test
	public void backDuringTheLastDelayShowsNoDialog() {
		start(MainActivity.SPORT);
		for (int number = 1; number <= 14; number++) {
			answer(R.array.sport, true);
			// There is no idle after the 14th answer, so back and destroy come while its delay is
			// still pending. Idling afterwards lets that delay run out.
			if (number < 14) {
				idle(1500);
			}
		}
		quiz.onBackPressed();
		controller.pause().stop().destroy();
		idle(1500);
		assertTrue(ShadowDialog.getLatestDialog() == null);
	}

	@Test
	public void newTestStartsAgainFromZeroWithTheSameTest() {
		start(MainActivity.HISTORY);
		answer(R.array.history, true);
		idle(1500);
		answer(R.array.history, false);
		AlertDialog dialog = dialog();
		assertEquals("Your score: 100", message(dialog));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle(0) runs posted work without moving the clock.
		idle(0);
		assertFalse(dialog.isShowing());
		assertEquals("1 / 14", progress());
		// The restart keeps the history test, since the question must be found again in that
		// array. One wrong answer now scores 0, so the earlier 100 was reset.
		answer(R.array.history, false);
		assertEquals("Your score: 0", message(dialog()));
	}

	@Test
	public void finishClosesTheQuiz() {
		start(MainActivity.SPORT);
		answer(R.array.sport, false);
		AlertDialog dialog = dialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(quiz.isFinishing());
		assertFalse(dialog.isShowing());
	}

	private void start(int test) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Quiz.class)
				.putExtra(MainActivity.QUIZ_KEY, test);
		controller = Robolectric.buildActivity(Quiz.class, intent).setup();
		quiz = controller.get();
	}

	/**
	 * Advances the main looper's clock by the given span and runs each task that falls due within
	 * it.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String progress() {
		return ((TextView) quiz.findViewById(R.id.tv_ilerleme)).getText().toString();
	}

	private String question() {
		return ((TextView) quiz.findViewById(R.id.tv_soru)).getText().toString();
	}

	/** The entry of the given array whose question is on screen; fails if it is in no entry. */
	private String entry(int array) {
		for (String entry : quiz.getResources().getStringArray(array)) {
			// The question on screen must exactly equal the entry text before its (S) marker.
			if (entry.startsWith(question() + "(S)")) {
				return entry;
			}
		}
		throw new AssertionError(question() + " is not in the chosen test");
	}

	private static List<String> options(String entry) {
		// Skips the 3-character (S) marker and splits on (A), (B) and (C). For an entry
		// Q?(S)a(A)b(B)c(C)d(D)b, the options are a, b, c and d.
		return Arrays.asList(entry.substring(entry.indexOf("(S)") + 3, entry.indexOf("(D)"))
				.split("\\((A|B|C)\\)"));
	}

	private List<Button> buttons() {
		LinearLayout container = quiz.findViewById(R.id.buton_container);
		List<Button> buttons = new ArrayList<Button>();
		for (int i = 0; i < container.getChildCount(); i++) {
			buttons.add((Button) container.getChildAt(i));
		}
		assertEquals(4, buttons.size());
		return buttons;
	}

	private List<String> buttonTexts() {
		List<String> texts = new ArrayList<String>();
		for (Button button : buttons()) {
			texts.add(button.getText().toString());
		}
		return texts;
	}

	/** Taps the button holding the right answer, or one holding a wrong one. */
	private Button answer(int array, boolean right) {
		String entry = entry(array);
		// Everything after (D) is the right answer; in the example above, that is b.
		String answer = entry.substring(entry.indexOf("(D)") + 3);
		for (Button button : buttons()) {
			// When right is true, this picks the button whose text equals the answer. When it is
			// false, it picks the first button in layout order whose text differs.
			if (button.getText().toString().equals(answer) == right) {
				button.performClick();
				return button;
			}
		}
		throw new AssertionError("no such button");
	}

	private static int background(Button button) {
		// Returns the drawable resource id the background was created from, so backgrounds compare
		// by resource.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	private static AlertDialog dialog() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static String message(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}
}
