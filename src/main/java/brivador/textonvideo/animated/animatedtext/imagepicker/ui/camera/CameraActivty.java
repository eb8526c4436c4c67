/*
 * Runs a camera capture for the image picker. onCreate reads an ImagePickerConfig from the intent
 * and builds a CameraPresenter with its helper. onResume launches the camera unless a result is
 * pending or the snackbar is up. onActivityResult hands a successful capture to the helper, and
 * otherwise cancels. The awaitingResult flag links launch and resume, so returning from the camera
 * does not launch it again.
 */
package brivador.textonvideo.animated.animatedtext.imagepicker.ui.camera;

import brivador.textonvideo.animated.animatedtext.R;
import app.model.ImagePickerConfig;

import camera.CameraPresenter;
import camera.ImagePickerCallback;
import camera.CameraPresenterHelper;

import helper.PermissionHelper;

import presenter.BasePresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import brivador.textonvideo.animated.animatedtext.imagepicker.widget.SnackBarView;

import callback.ContentRequest;
import callback.SnackBarActionListener;

import util.DownloadRequestFactory;

public class CameraActivty extends AppCompatActivity implements ImagePickerCallback {
   public ImagePickerConfig pickerConfig;
   public CameraPresenter cameraPresenter;
   public SnackBarView snackBarView;
   /**
    * Comes from the process-wide PermissionHelper instance, which the constructor creates if none
    * exists yet.
    */
   public final PermissionHelper sharedHelper;
   /**
    * Set after each launch attempt and cleared by the next onResume, which then skips launching.
    */
   public boolean awaitingResult;

   public CameraActivty() {
      if (PermissionHelper.instance == null) {
         PermissionHelper.instance = new PermissionHelper();
      }

      this.sharedHelper = PermissionHelper.instance;
      this.awaitingResult = false;
   }

   public final void launchCamera() {
      // When this call on the activity returns false, the activity finishes instead of launching.
      if (!com.bumptech.glide.e_2.f(this)) {
         this.finish();
      } else {
         CameraPresenter presenter = this.cameraPresenter;
         ImagePickerConfig config = this.pickerConfig;
         Context appContext = this.getApplicationContext();
         Intent cameraIntent = presenter.helper.createCameraIntent(this, config);
         // When the helper returns no intent, a long toast is shown instead of starting an
         // activity.
         if (cameraIntent == null) {
            Toast.makeText(appContext, appContext.getString(2131820725), 1).show();
         } else {
            this.startActivityForResult(cameraIntent, 101);
         }

         // Set on the toast path too, so the next onResume only clears the flag rather than
         // retrying.
         this.awaitingResult = true;
      }

   }

   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only a RESULT_OK (-1) reply to request 101 is processed; any other code sets
      // RESULT_CANCELED with an empty intent and finishes.
      if (requestCode == 101 && resultCode == -1) {
         CameraPresenter presenter = this.cameraPresenter;
         ContentRequest request = new ContentRequest(presenter, 21);
         presenter.helper.processResult(this, request);
      } else {
         this.setResult(0, new Intent());
         this.finish();
      }

   }

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (Build.VERSION.SDK_INT == 26) {
         this.setRequestedOrientation(-1);
      } else {
         this.setRequestedOrientation(1);
      }

      Intent intent = this.getIntent();
      if (intent == null) {
         this.finish();
      } else {
         this.pickerConfig = (ImagePickerConfig)intent.getParcelableExtra("ImagePickerConfig");
         if (this.pickerConfig.pauseButton) {
            // keep the screen on
            this.getWindow().addFlags(128);
         }

         this.setContentView(R.layout.activity_camera_activty);
         this.snackBarView = (SnackBarView)this.findViewById(R.id.snack_bar_view);
         CameraPresenter presenter = new CameraPresenter();
         CameraPresenterHelper helper = new CameraPresenterHelper(0);
         presenter.helper = helper;
         this.cameraPresenter = presenter;
         // The presenter keeps this activity as its view until onDestroy clears it.
         this.cameraPresenter.view = this;
      }

   }

   public final void onDestroy() {
      super.onDestroy();
      BasePresenter presenter = this.cameraPresenter;
      if (presenter != null) {
         // Clearing the view means the presenter no longer holds the destroyed activity.
         presenter.view = null;
      }

   }

   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      PermissionHelper helper = this.sharedHelper;
      String s;
      if (requestCode == 103) {
         if (DownloadRequestFactory.isAllGranted(grantResults)) {
            Log.d("ImagePicker", "Camera permission granted");
            this.launchCamera();
            return;
         }

         // Logs the result count and the first result, or "(empty)" when the array has no entries.
         s = "Permission not granted: results len = " + grantResults.length + " Result code = " + (grantResults.length > 0 ? (Object) Integer.valueOf(grantResults[0]) : "(empty)");
         Log.e("ImagePicker", s);

         // If any entry equals PERMISSION_GRANTED (0), a snackbar is shown and the method returns
         // without finishing; if none does, control falls through to finish.
         for (int result : grantResults) {
            if (result == 0) {
               this.snackBarView.show(2131820732, new SnackBarActionListener(this, 2));
               return;
            }
         }
      } else {
         s = "Got unexpected permission result: " + requestCode;
         Log.d("ImagePicker", s);
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }

      this.finish();
   }

   public final void onResume() {
      super.onResume();
      if (this.awaitingResult) {
         this.awaitingResult = false;
      } else if (!this.snackBarView.isShowing) {
         this.launchCamera();
      }

   }

   public final void finish() {
      super.finish();
      // Passing 0 for both animations closes the screen with no transition.
      this.overridePendingTransition(0, 0);
   }

   public final void onBackPressed() {
      // Back reports RESULT_CANCELED (0) to the caller.
      this.setResult(0);
      this.finish();
   }

}
