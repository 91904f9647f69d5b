/*
 * Animates one quiz question's text and its four answer buttons; the class keeps no state, so
 * either method can be called at any time. yaziAnimasyonu turns an index into a YoYo effect that
 * runs for 1500 ms. butonlarAnimasyonu slides four views up into place together, with each one
 * starting lower and moving for longer than the one before.
 */
package com.bribeno.quiz.quiz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class Animasyonlar {

	// Soru textview’ına uygulanacak animasyonlar
	public static void yaziAnimasyonu(TextView yazi, int animasyon) {
		// Only indexes 0 to 28 have a case. Any other value matches nothing and leaves the text
		// unanimated, because there is no default. Every case repeats the 1500 ms duration, so
		// changing the timing means editing all 29 cases.
		switch (animasyon) {
		case 0:
			YoYo.with(Techniques.DropOut).duration(1500).playOn(yazi);
			break;
		case 1:
			YoYo.with(Techniques.Landing).duration(1500).playOn(yazi);
			break;
		case 2:
			YoYo.with(Techniques.Flash).duration(1500).playOn(yazi);
			break;
		case 3:
			YoYo.with(Techniques.RubberBand).duration(1500).playOn(yazi);
			break;
		case 4:
			YoYo.with(Techniques.Swing).duration(1500).playOn(yazi);
			break;
		case 5:
			YoYo.with(Techniques.Wobble).duration(1500).playOn(yazi);
			break;
		case 6:
			YoYo.with(Techniques.Bounce).duration(1500).playOn(yazi);
			break;
		case 7:
			YoYo.with(Techniques.Tada).duration(1500).playOn(yazi);
			break;
		case 8:
			YoYo.with(Techniques.StandUp).duration(1500).playOn(yazi);
			break;
		case 9:
			YoYo.with(Techniques.Wave).duration(1500).playOn(yazi);
			break;
		case 10:
			YoYo.with(Techniques.RollIn).duration(1500).playOn(yazi);
			break;
		case 11:
			YoYo.with(Techniques.BounceIn).duration(1500).playOn(yazi);
			break;
		case 12:
			YoYo.with(Techniques.BounceInDown).duration(1500).playOn(yazi);
			break;
		case 13:
			YoYo.with(Techniques.BounceInLeft).duration(1500).playOn(yazi);
			break;
		case 14:
			YoYo.with(Techniques.BounceInRight).duration(1500).playOn(yazi);
			break;
		case 15:
			YoYo.with(Techniques.BounceInUp).duration(1500).playOn(yazi);
			break;
		case 16:
			YoYo.with(Techniques.FadeInUp).duration(1500).playOn(yazi);
			break;
		case 17:
			YoYo.with(Techniques.FlipInX).duration(1500).playOn(yazi);
			break;
		case 18:
			YoYo.with(Techniques.RotateInDownLeft).duration(1500).playOn(yazi);
			break;
		case 19:
			YoYo.with(Techniques.RotateInDownRight).duration(1500)
					.playOn(yazi);
			break;
		case 20:
			YoYo.with(Techniques.RotateInUpLeft).duration(1500).playOn(yazi);
			break;
		case 21:
			YoYo.with(Techniques.RotateInUpRight).duration(1500).playOn(yazi);
			break;
		case 22:
			YoYo.with(Techniques.SlideInLeft).duration(1500).playOn(yazi);
			break;
		case 23:
			YoYo.with(Techniques.SlideInRight).duration(1500).playOn(yazi);
			break;
		case 24:
			YoYo.with(Techniques.SlideInUp).duration(1500).playOn(yazi);
			break;
		case 25:
			YoYo.with(Techniques.SlideInDown).duration(1500).playOn(yazi);
			break;
		case 26:
			YoYo.with(Techniques.ZoomInDown).duration(1500).playOn(yazi);
			break;
		case 27:
			YoYo.with(Techniques.ZoomInLeft).duration(1500).playOn(yazi);
			break;
		case 28:
			YoYo.with(Techniques.ZoomInUp).duration(1500).playOn(yazi);
			break;
		}
	}

	// Seçenek butonlarına uygulanacak animasyonlar
	public static void butonlarAnimasyonu(List<View> butonlar) {

		// Grouping the four animators in one set lets a single start() call launch them all.
		AnimatorSet set = new AnimatorSet();

		// The list must hold at least four views, or get(3) throws IndexOutOfBoundsException;
		// views after index 3 are not animated. Each view starts shifted down by its translationY
		// offset and ends at 0, which is its own layout position.
		ObjectAnimator buton1 = ObjectAnimator.ofFloat(butonlar.get(0),
				"translationY", 500f, 0f);
		ObjectAnimator buton2 = ObjectAnimator.ofFloat(butonlar.get(1),
				"translationY", 600f, 0f);
		ObjectAnimator buton3 = ObjectAnimator.ofFloat(butonlar.get(2),
				"translationY", 700f, 0f);
		ObjectAnimator buton4 = ObjectAnimator.ofFloat(butonlar.get(3),
				"translationY", 800f, 0f);

		// Each button's offset is 100 px larger than the previous one's and its duration 250 ms
		// longer. The average speed stays the same: 500 px over 1250 ms and 800 px over 2000 ms
		// are both 0.4 px/ms. As a result, the lower buttons land later and the buttons arrive as
		// a cascade.
		buton1.setDuration(1250);
		buton2.setDuration(1500);
		buton3.setDuration(1750);
		buton4.setDuration(2000);

		// Each animator gets its own interpolator, so all four ease in and out the same way over
		// their own durations.
		buton1.setInterpolator(new AccelerateDecelerateInterpolator());
		buton2.setInterpolator(new AccelerateDecelerateInterpolator());
		buton3.setInterpolator(new AccelerateDecelerateInterpolator());
		buton4.setInterpolator(new AccelerateDecelerateInterpolator());

		// All four start at the same moment; the staggered arrival comes only from the different
		// durations and distances.
		set.playTogether(buton1, buton2, buton3, buton4);

		set.start();

	}

}
