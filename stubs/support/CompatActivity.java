// Stand-in for support.CompatActivity = renamed androidx AppCompatActivity (joined: extends the stand-in).
package support;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
