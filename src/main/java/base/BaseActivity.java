package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens (through BaseSheet) and of the scanning CaptureActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
