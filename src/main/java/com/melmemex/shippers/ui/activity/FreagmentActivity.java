/*
 * Inflates a shipping layout and declares itself the click and date-picker callback, but both
 * callback bodies are empty, so it only shows the layout and offers a static date formatter.
 */
package com.melmemex.shippers.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melmemex.shippers.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FreagmentActivity extends AppCompatActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_recieve_shipping_layout);
    }

    /**
     * Builds a new SimpleDateFormat on each call using the default locale, so "dd/MM" yields
     * two-digit day and month; an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public void onClick(View v) {

    }
}
