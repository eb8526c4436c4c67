// Stand-in for obfuscated g.q_2 = androidx AppCompatActivity (joined: extends the stand-in).
package g;

import androidx.appcompat.app.AppCompatActivity;

public class q_2 extends AppCompatActivity {
}
