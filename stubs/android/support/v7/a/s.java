// Stand-in for obfuscated android.support.v7.a.s = support-v7 AppCompatActivity (joined: extends androidx's stand-in).
package android.support.v7.a;

import androidx.appcompat.app.AppCompatActivity;

public class s extends AppCompatActivity {
}
