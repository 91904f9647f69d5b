package com.bribeno.quiz.quiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Quiz extends Activity {

	private TextView tv_ilerleme, tv_soru;
	// Soru ve butonların sıralı olarak yer aldığı containerlar
	private LinearLayout soru_Container, buton_Container;

	private int quiz, dogruCevapSayisi, toplamCevapSayisi;
	/**
	 * resetQuiz needs at least this many distinct entries in the chosen array, or its picking loop
	 * never ends.
	 */
	private final int TOPLAM_SORU_SAYISI = 14;

	private List<String> genelListe, soruListesi, siklar;
	private Random random;
	private Handler handler;

	private String dogruCevap;
	//kullanıcı butona dokunduğunda dinleyicimiz çalışacak. verilen cevap ile doğru cevabı kıyaslayacak ve renk değiştirecek...
	private View.OnClickListener butonDinleyicisi = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			toplamCevapSayisi++;
//			verilenCevap değişkenimize dokunduğumuz butonun texti atılıyor... ilerleyen kodlamada doğru veya yanlış mı diye kıyaslanıyor..
			Button buton = (Button) v;
			String verilenCevap = buton.getText().toString();

			// Disabled before the 1500 ms delay so a second tap during the wait cannot count
			// another answer.
			butunButonlariEtkisizlestir();

			if (verilenCevap.equals(dogruCevap)) {
				//doğru cevap ise burası çalışıyor.
				//burada ilk olarak dogru cevap sayacımızı 1 artırıyoruz.
				dogruCevapSayisi++;
				//butona doğru cevap arka planını veriyoruz
				buton.setBackgroundResource(R.drawable.buton1correct);
				//toplamcevapsayisi == 14 ise -> bitir bu test.
				if (toplamCevapSayisi == TOPLAM_SORU_SAYISI)
//					biraz bekledikten sonra sonuç diyaloğunu göster
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							dialog();
						}
					}, 1500);
					//değilse yeni bir soruya geç.
				else
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							sonrakiSoru();
						}
					}, 1500);
			} else {
//				yanlış cevap: butona yanlış arka planını ver ve sonuç diyaloğunu göster
				buton.setBackgroundResource(R.drawable.buton1wrong);
				// A wrong answer ends the test at once, without the delay.
				dialog();

			}
		}
	};

	/**
	 * The score is 100 per correct answer; for example, 7 correct shows 700. Not cancelable, so
	 * the user must pick a new test or finish.
	 */
	private void dialog() {
		new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(getString(R.string.testfinished))
				.setMessage(
						getResources().getString(R.string.score,
								dogruCevapSayisi * 100))
				.setPositiveButton(getString(R.string.newTest),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								resetQuiz();
								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.finishTest),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Quiz.this.finish();
								dialog.dismiss();
							}
						}).show();
	}

	private void butunButonlariEtkisizlestir() {
		// Assumes every child is a Button; any other view throws ClassCastException.
		for (int satir = 0; satir < buton_Container.getChildCount(); satir++) {
			Button button = (Button) buton_Container.getChildAt(satir);
			button.setEnabled(false);
		}
	}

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

		setContentView(R.layout.activity_quiz);

		// A missing extra falls back to general culture. A value outside 1 to 3 leaves genelListe
		// empty, and resetQuiz then throws.
		quiz = getIntent().getIntExtra(MainActivity.QUIZ_KEY, MainActivity.GENERAL_CULTURE);
		genelListe = new ArrayList<String>();
		soruListesi = new ArrayList<String>();
		siklar = new ArrayList<String>();
		random = new Random();
		handler = new Handler();
		// xml içindeki view'ları alanlarımızla ilişkilendiriyoruz.
		soru_Container = findViewById(R.id.soru_container);
		buton_Container = findViewById(R.id.buton_container);
		tv_ilerleme = findViewById(R.id.tv_ilerleme);
		tv_soru = findViewById(R.id.tv_soru);
//		her bir buton için onClickListener olarak butonDinleyicisi kullanılıyor...
		for (int satir = 0; satir < buton_Container.getChildCount(); satir++) {
			Button button = (Button) buton_Container.getChildAt(satir);
			button.setOnClickListener(butonDinleyicisi);
		}
		// En başta 1/14 yazdır
		tv_ilerleme.setText("1" + " / " + TOPLAM_SORU_SAYISI);

		switch (quiz) {

		case MainActivity.GENERAL_CULTURE:
			// General_culture dizisini alıyor ve genelListe içine ekliyor!
			for (String soru : getResources().getStringArray(
					R.array.general_culture)) {
				genelListe.add(soru);
			}
			break;
		case MainActivity.HISTORY:
			for (String soru : getResources().getStringArray(R.array.history)) {
				genelListe.add(soru);
			}
			break;
		case MainActivity.SPORT:
			for (String soru : getResources().getStringArray(R.array.sport)) {
				genelListe.add(soru);
			}
			break;
		}
		resetQuiz();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending next question or score dialog, which would otherwise run on a closed screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void resetQuiz() {
		// toplam cevap sayısı ve doğru cevap sayısımızı sıfırlıyoruz...
		toplamCevapSayisi = dogruCevapSayisi = 0;

		soruListesi.clear();
		siklar.clear();

		int rasgeleSoru = 1;
		// If this is zero, nextInt throws IllegalArgumentException.
		int listedekiElemanSayisi = genelListe.size();
//bizim 14 adet sorulu bir testimiz var....
		while (rasgeleSoru <= TOPLAM_SORU_SAYISI) {
			// böyle bir rastgele soru seç...
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// rastgele sayının üst sınırı listedeki eleman sayısı
			int rasgeleNumara = random.nextInt(listedekiElemanSayisi);
			// listeden rastgele bir soru seçiyoruz, daha önce seçilmediyse ekliyoruz
			String cizgiilesoru = genelListe.get(rasgeleNumara);
			// Duplicates are rejected, so the loop ends only once 14 distinct strings have been
			// picked.
			if (!soruListesi.contains(cizgiilesoru)) {
				soruListesi.add(cizgiilesoru);
				rasgeleSoru++;
			}
		}
		sonrakiSoru();
	}

	private void sonrakiSoru() {
		// Must run before getSiklar, which appends to this same list.
		siklar.clear();
		switch (quiz) {
		case MainActivity.GENERAL_CULTURE:
			break;

		case MainActivity.HISTORY:
			break;

		case MainActivity.SPORT:
			break;
		}
		// Any wrong answer ends the test, so correct count plus one is the current question
		// number; for example, 3 correct shows "4 / 14".
		tv_ilerleme.setText(dogruCevapSayisi + 1 + " / " + TOPLAM_SORU_SAYISI);

		// Takes from the front. Only 14 are picked, and the 14th correct answer opens the dialog
		// instead of coming here, so the list is never empty at this point.
		String cizgiilesoru = soruListesi.remove(0);
		tv_soru.setText(getSoru(cizgiilesoru));
		
		dogruCevap = getCevap(cizgiilesoru);
		siklar = getSiklar(cizgiilesoru);

		
		for (int satir = 0; satir < buton_Container.getChildCount(); satir++) {
			Button button = (Button) buton_Container.getChildAt(satir);
			// There are exactly four options, so the container must hold at most four children,
			// all Buttons.
			button.setText(siklar.get(satir));
			button.setBackgroundResource(R.drawable.button1_click);
			button.setEnabled(true);
		}
		soruAnimasyonu();
	}

	private void soruAnimasyonu() {
		List<View> butonlar = new ArrayList<View>();
		for (int satir = 0; satir < buton_Container.getChildCount(); satir++) {
			Button button = (Button) buton_Container.getChildAt(satir);
			butonlar.add(button);
		}
		Animasyonlar.yaziAnimasyonu(tv_soru, 1);

		Animasyonlar.butonlarAnimasyonu(butonlar);
	}

	// Soru metni "(S)" işaretinden öncesi
	private String getSoru(String cizgiilesoru) {
		// Entry format is question(S)opt1(A)opt2(B)opt3(C)opt4(D)answer. A missing marker makes
		// indexOf return -1 and substring throw.
		return cizgiilesoru.substring(0, cizgiilesoru.indexOf("(S)"));
	}

	// Doğru cevap "(D)" işaretinden sonrası
	private String getCevap(String cizgiilesoru) {
		// Adding 3 skips the marker. For example, "Q?(S)x(A)y(B)z(C)w(D)y" gives the answer "y".
		return cizgiilesoru.substring(
				cizgiilesoru.indexOf("(D)") + 3, cizgiilesoru.length());
	}

	// Şıklar (S), (A), (B), (C), (D) işaretleri arasında; karıştırılarak döner
	private List<String> getSiklar(String cizgiilesoru) {
		// The example above yields x, y, z, w. The answer is matched to button text with equals,
		// so it must equal one option exactly, spaces included.
		siklar.add(cizgiilesoru.substring(cizgiilesoru.indexOf("(S)") + 3,
				cizgiilesoru.indexOf("(A)")));
		siklar.add(cizgiilesoru.substring(cizgiilesoru.indexOf("(A)") + 3,
				cizgiilesoru.indexOf("(B)")));
		siklar.add(cizgiilesoru.substring(cizgiilesoru.indexOf("(B)") + 3,
				cizgiilesoru.indexOf("(C)")));
		siklar.add(cizgiilesoru.substring(cizgiilesoru.indexOf("(C)") + 3,
				cizgiilesoru.indexOf("(D)")));
		// Shuffling puts the correct option on a random button each time.
		Collections.shuffle(siklar);
		return siklar;
	}
	
}
