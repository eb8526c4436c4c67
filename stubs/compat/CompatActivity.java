// Stand-in for compat.CompatActivity = renamed androidx AppCompatActivity (joined: extends the stand-in).
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
