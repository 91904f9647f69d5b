/*
 * Shows the start screen and opens the Quiz activity for the category the user picks. The tapped
 * view's id selects a category code, which is put in the intent under QUIZ_KEY. Quiz reads that
 * extra and defaults to GENERAL_CULTURE when it is absent.
 */
package com.bribeno.quiz.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity {

	public static final String QUIZ_KEY = "key";

	/**
	 * Quiz uses these codes as the cases of its switch, so each one must stay distinct.
	 */
	public static final int GENERAL_CULTURE = 1, HISTORY = 2, SPORT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full screen on devices below API 16
		if (Build.VERSION.SDK_INT < 16) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// Hide title bar and set full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layout is set only after requestWindowFeature, because requesting a window feature
		// once content has been added throws an AndroidRuntimeException.
		setContentView(R.layout.activity_main);
	}

	// buton click listener
	public void button_click(View v) {
		Intent quiz = new Intent(getApplicationContext(), Quiz.class);

		// A view id other than the three buttons matches no case, so no activity is started.
		switch (v.getId()) {
		case R.id.fab_1:
			// General culture test
			quiz.putExtra(QUIZ_KEY, GENERAL_CULTURE);
			startActivity(quiz);
			break;
		case R.id.fab_2:
			// history test
			quiz.putExtra(QUIZ_KEY, HISTORY);
			startActivity(quiz);


			break;
		case R.id.fab_3:
			// sports test
			quiz.putExtra(QUIZ_KEY, SPORT);
			startActivity(quiz);
			break;
		}
	}
}
