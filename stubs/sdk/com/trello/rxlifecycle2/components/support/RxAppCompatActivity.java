// Stand-in for RxLifecycle2's RxAppCompatActivity (rxlifecycle-components 2.x), whose served build
// extends the old support-library AppCompatActivity. Here it is the androidx AppCompatActivity;
// the project only uses it as the base type of its activities.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
