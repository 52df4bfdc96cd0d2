/*
 * Lets the user store a single custom encryption key in private shared preferences, view it, copy
 * or share it, and then continue to MainActivity in custom mode. onCreate binds the views and
 * wires all four buttons. The key label doubles as the record of whether a key exists: it shows
 * "-" when nothing is saved, and the copy, share and next handlers refuse to act while it reads
 * "-". Saving updates both the preference and the label, so later checks see the new key at once.
 */
package com.pelmezo.encrypt_text_message;

import DialogBox.DialogBox_MenuOption;

import Function.Functions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class CustomEncrypt extends AppCompatActivity {

    Activity context;
    ImageButton copy_btn, share_btn;
    Button btn_save, btn_next;
    TextView key_view;
    EditText text_key;
    SharedPreferences sharedpreferences;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The key is kept in the "MyEncryption" preference file under "myKey", readable only by
        // this app.
        sharedpreferences = getSharedPreferences("MyEncryption", Context.MODE_PRIVATE);

        setContentView(R.layout.activity_cutom_encrypt);
        text_key = findViewById(R.id.text_key);
        btn_save = findViewById(R.id.btn_save);
        key_view = findViewById(R.id.key_view);
        copy_btn = findViewById(R.id.copy_btn);
        share_btn = findViewById(R.id.share_btn);
        btn_next = findViewById(R.id.btn_next);
        // The "-" default is the marker the other handlers test for, so a saved key of exactly "-"
        // counts as no key.
        key_view.setText(sharedpreferences.getString("myKey","-"));

        getSupportActionBar().setTitle("Custom Encryption");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is rejected, and the stored value is trimmed, so "  abc "
                // is saved as "abc".
                if(text_key.getText().toString().trim().equals("")){
                    text_key.setError("Please enter your key here");
                }else{
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("myKey", text_key.getText().toString().trim());
                    // commit writes synchronously, so the key is on disk before the label changes.
                    editor.commit();
                    key_view.setText(text_key.getText().toString().trim());
                    // Clearing the field leaves the label as the only place the current key is
                    // shown.
                    text_key.setText("");
                }
            }
        });
        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the label rather than the preferences, which works because save
                // keeps the two in step.
                if(key_view.getText().toString().trim().equals("-")){
                    text_key.setError("Please enter your key here");
                    Functions.messageBox(v, "Please enter your key first", "e");
                }else{
                    Functions.ClipboardCopy(context, v, key_view.getText().toString());
                }
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(key_view.getText().toString().trim().equals("-")){
                    text_key.setError("Please enter your key here");
                    Functions.messageBox(v, "Please enter your key first", "e");
                }else{
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text carries a label, so a key "abc" is sent as "Encryption Key :
                    // abc" to whatever app handles plain-text ACTION_SEND.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Encryption Key : "+key_view.getText().toString());
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(key_view.getText().toString().trim().equals("-")){
                    text_key.setError("Please enter your key here");
                    Functions.messageBox(v, "Please enter your key first", "e");
                }else{
                    Intent intIntro = new Intent(context, MainActivity.class);
                    // The "type" extra tells MainActivity to use the custom key, and finish drops
                    // this screen from the back stack.
                    intIntro.putExtra("type","Custom");
                    startActivity(intIntro);
                    finish();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch(id){
            // The settings item opens the menu-option dialog under the fragment tag "my".
            case R.id.action_settings :
                FragmentManager manager = getSupportFragmentManager();
                DialogBox_MenuOption alert = new DialogBox_MenuOption(context);
                alert.show(manager, "my");
                break;
            // The up arrow set in onCreate behaves exactly like the back button.
            case android.R.id.home :
                onBackPressed();
                break;
            default:
                break;
        }
        // Every case still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
