// Stand-in for the base activity of the Polyv live SDK's UI (not served).
package com.easefun.polyv.commonui.base;

import androidx.appcompat.app.AppCompatActivity;

public class PolyvBaseActivity extends AppCompatActivity {
}
