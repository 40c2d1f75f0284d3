/*
 * Empty activity: it sets no layout and adds nothing to AppCompatActivity.
 */
package com.welvonor.dev;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

}
