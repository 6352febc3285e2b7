package app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen opened from MyActivity.
 */
public class SettingsActivity extends AppCompatActivity {
}
