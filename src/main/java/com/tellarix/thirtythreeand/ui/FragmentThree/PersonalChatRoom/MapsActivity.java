/*
 * Activity that only inflates the activity_maps layout when created, adding no behavior beyond
 * AppCompatActivity's.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tellarix.thirtythreeand.R;

public class MapsActivity extends AppCompatActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
    }
}
