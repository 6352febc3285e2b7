/*
 * Shows the settings layout and sends back-button clicks to DispatchClickListener. It ties the
 * personal-recommendation switch to MorePrefUtil: the switch opens with the stored value, and
 * every toggle stores the new one.
 */
package app.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.stark.more.MorePrefUtil;

import flc.ast.R;

/**
 * Settings screen opened from MyActivity: the personal-recommendation switch read by MyActivity.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.ivSettingsBack).setOnClickListener(new DispatchClickListener(this, 9));
        CompoundButton recommendSwitch = findViewById(R.id.swPersonalRecommend);
        // The stored value is applied before the listener is set, so this first setChecked writes
        // nothing back.
        recommendSwitch.setChecked(MorePrefUtil.showPersonalRecommend());
        recommendSwitch.setOnCheckedChangeListener((button, checked) -> MorePrefUtil.setPersonalRecommend(checked));
    }
}
