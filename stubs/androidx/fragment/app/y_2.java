// Stand-in for obfuscated androidx.fragment.app.y_2: the FragmentActivity level of AppCompatActivity (the app stores an activity in a y_2 field and passes it on as a FragmentActivity).
package androidx.fragment.app;

public class y_2 extends FragmentActivity {
}
