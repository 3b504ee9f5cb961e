/*
 * Inflates the scanner layout and makes each tap on the pad write a new random weight into the
 * result text, replacing the last one.
 */
package com.misavio.weightmachinescannerprank;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

/** The prank scanner. A tap on the pad "scans" and shows a made-up weight: nothing is measured. */
public class MainActivity extends Activity {
	private final Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanner);
		final TextView weightResult = (TextView) findViewById(R.id.weight_result);
		findViewById(R.id.scan_pad).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// 40.0 to 120.0 kg, in steps of 0.1
				double weight = (400 + random.nextInt(801)) / 10.0;
				// Locale.US keeps a dot as the separator on any device: nextInt giving 345 yields
				// 745 / 10.0 = 74.5, shown as 74.5 kg.
				weightResult.setText(String.format(Locale.US, "%.1f kg", weight));
			}
		});
	}
}
