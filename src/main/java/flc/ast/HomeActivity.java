/*
 * Puts MyFragment straight into the window's content view, with no layout file of its own.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import flc.ast.fragment.MyFragment;

/**
 * Launcher screen: shows {@link MyFragment}, the app's home.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds only on a fresh start. After recreation the fragment manager restores the existing
        // MyFragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commit();
        }
    }
}
