/*
 * Hosts an image-crop screen: it reads a source tag and an image URI from the launching intent,
 * puts itself, a shared-preferences editor and the URI in static fields, and sets a click listener
 * on the image view. On first creation only, it adds a CropFragment to the layout.
 */
package brivador.textonvideo.animated.animatedtext.imagecrop;

import brivador.textonvideo.animated.animatedtext.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import crop.CropClickListener;
import crop.CropFragment;

public class CropActivity extends AppCompatActivity {
   public static String imageUri ;
   public String fromSource;
   public static CropActivity activeInstance;
   public static SharedPreferences.Editor editor;

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // On API level 26 the orientation is left unspecified (-1); on every other level it is
      // locked to portrait (1).
      if (Build.VERSION.SDK_INT == 26) {
         this.setRequestedOrientation(-1);
      } else {
         this.setRequestedOrientation(1);
      }

      this.setContentView(R.layout.activity_crop);
      // Each new instance overwrites this static field, so it refers to the most recently created
      // activity.
      activeInstance = this;
      editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
      Intent intent = this.getIntent();
      this.fromSource = intent.getStringExtra("from");
      imageUri = intent.getStringExtra("image_uri");
      ImageView imageView = (ImageView)this.findViewById(R.id.image_view);
      imageView.setOnClickListener(new CropClickListener(this, 0));
      // A null bundle means a fresh start; after recreation the fragment manager restores the
      // existing fragment, so adding another would stack a second copy.
      if (savedInstanceState == null) {
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
         Fragment fragment = new CropFragment();
         Bundle bundle = new Bundle();
         fragment.setArguments(bundle);
         transaction.doAddOp(2131362028, fragment, (String)null, 1);
         transaction.commitInternal(false);
      }

   }

   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
   }

   /**
    * Treats the toolbar up arrow as a back press, then still returns the superclass result.
    */
   public final boolean onSupportNavigateUp() {
      this.onBackPressed();
      return super.onSupportNavigateUp();
   }
}
