/*
 * Declares the main compat activity, adding nothing beyond AppCompatActivity.
 */
package com.pelmezo.encrypt_text_message;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
