/*
 * Shows one of five item lists as a grid of half-screen-wide cells, loading each thumbnail with
 * Glide from a remote base URL or a local folder and attaching a click listener that carries the
 * item, its position and a branch constant. A single int mode, fixed at construction, selects
 * which static list, holder class and listener constant the instance methods use, so creation,
 * binding, counting and replacement must agree on it. openPreview passes an item's fields to
 * PreviewActivity as intent extras. showProgressDialog opens a non-cancelable dialog whose
 * progress bar is kept in a field. Five static handlers count taps in SharedPreferences to decide
 * when to request full-screen ads through AdManager.
 */
package effects;

import brivador.textonvideo.animated.animatedtext.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.ui.activities.PreviewActivity;

import app.ads2.AdManager;
import app.ads.AppConfig;
import dialog.DialogHandle;
import model.EffectItem;
import app.media2.UiHelper;
import app.async.PathUtils;
import app.effects.BackgroundViewHolder;
import app.effects.CategoryViewHolder;
import app.effects.EffectViewHolder;
import app.effects.EffectViewHolder2;
import app.effects.EffectViewHolder3;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

/**
 * Extends the raw RecyclerView.Adapter, so every holder arrives typed as the base ViewHolder.
 * onBindViewHolder then casts it to the class that onCreateViewHolder built for the same mode, and
 * a holder of another class fails that cast with ClassCastException outside any try block.
 */
public final class EffectAdapter extends RecyclerView.Adapter {
   // One shared list per adapter mode; the mode picks which list this adapter shows.
   public static ArrayList primaryItems;
   public static ArrayList secondaryItems;
   public static ArrayList tertiaryItems;
   public static ArrayList quaternaryItems;
   public static ArrayList quinaryItems;

   /**
    * Fixed selector for the whole adapter. 0 picks primaryItems, BackgroundViewHolder and listener
    * constant 0; 1 picks secondaryItems and EffectViewHolder; 2 picks tertiaryItems and
    * EffectViewHolder2; 3 picks quaternaryItems and CategoryViewHolder; 4 picks quinaryItems and
    * EffectViewHolder3. Other values fall into each switch's default case, described at each
    * method.
    */
   public final int mode;
   /**
    * Six drawable resource ids shown while a thumbnail loads or after it fails. onBindViewHolder
    * draws its random index from this array's length, so adding or removing an entry changes the
    * range without touching the bind code.
    */
   public final int[] placeholderIcons = new int[]{
      2131231388, 2131231389, 2131231390, 2131231391, 2131231392, 2131231393
   };
   public final Activity activity;
   /**
    * Source of the BASE_URL and bg_path values used to build thumbnail locations, and of the
    * counter, step, network and alternation keys read by the static ad handlers.
    */
   public final SharedPreferences prefs;
   /**
    * One editor obtained in the constructor and reused by every ad handler, so each handler's puts
    * are written by the commit calls at its end.
    */
   public final SharedPreferences.Editor prefsEditor;
   /**
    * Created once per adapter around the activity and used by the static handlers to request and
    * post full-screen ads.
    */
   public final AdManager adManager;
   /**
    * Null until showProgressDialog runs, and each call replaces it, so code that dismisses the
    * dialog must go through the latest value.
    */
   public DialogHandle loadingDialog;

   /**
    * Bar found inside the dialog's custom view. Like loadingDialog, it is null before
    * showProgressDialog and replaced on each call, so progress updates must read it after the
    * dialog is shown.
    */
   public TextRoundCornerProgressBar progressBar;

   /**
    * Every branch sets the same activity, preferences, editor and AdManager; only the target list
    * differs. Because the lists are static, the assignment replaces the list seen by every
    * EffectAdapter of that mode, not just this one. The list is stored by reference, so changes
    * the caller later makes to arrayList show up here after a notify.
    */
   public EffectAdapter(FragmentActivity activity, ArrayList arrayList, SharedPreferences sharedPreferences, int mode) {
      this.mode = mode;
      // Modes 1 to 4 store into secondaryItems through quinaryItems. The default case, reached by
      // 0 and by any other value, stores into primaryItems.
      switch (mode){
         case 1:
            this.activity = activity;
            this.secondaryItems = arrayList;
            this.prefs = sharedPreferences;
            // edit() is called once here, so every handler queues puts on this same object and
            // flushes them with commit.
            this.prefsEditor = sharedPreferences.edit();
            this.adManager = new AdManager(this.activity);
            break;
         case 2:
            this.activity = activity;
            this.tertiaryItems = arrayList;
            this.prefs = sharedPreferences;
            this.prefsEditor = sharedPreferences.edit();
            this.adManager = new AdManager(this.activity);
            break;
         case 3:
            this.activity = activity;
            this.quaternaryItems = arrayList;
            this.prefs = sharedPreferences;
            this.prefsEditor = sharedPreferences.edit();
            this.adManager = new AdManager(this.activity);
            break;
         case 4:
            this.activity = activity;
            this.quinaryItems = arrayList;
            this.prefs = sharedPreferences;
            this.prefsEditor = sharedPreferences.edit();
            this.adManager = new AdManager(this.activity);
            break;
         default:
            this.activity = activity;
            this.primaryItems = arrayList;
            this.prefs = sharedPreferences;
            this.prefsEditor = sharedPreferences.edit();
            this.adManager = new AdManager(this.activity);
            break;
      }
   }

   /**
    * Returns the size of the list chosen by mode, or 0 while that list is still null, so the
    * RecyclerView can be attached before any list has been assigned. Mode 4 and any value other
    * than 0 to 3 read quinaryItems through the default case.
    */
   @Override
   public final int getItemCount() {
      switch (mode){
         case 0:
            if (primaryItems != null)
               return  this.primaryItems.size();
            else
               return 0;
         case 1:
            if (secondaryItems != null)
               return  this.secondaryItems.size();
            else
               return 0;
         case 2:
            if (tertiaryItems != null)
               return  this.tertiaryItems.size();
            else
               return 0;
         case 3:
            if (quaternaryItems != null)
               return  this.quaternaryItems.size();
            else
               return 0;
         default:
            if (quinaryItems != null)
               return  this.quinaryItems.size();
            else
               return 0;
      }

   }

   /**
    * Starts PreviewActivity with 29 extras copied one by one from the item: subname, effect name,
    * four texts, background URL, four colours, four sizes, a position-change flag, colour shape,
    * thumbnail, animation width and height, scale, X and Y position, font file, opacity and four
    * status flags. The five cases put the same keys in the same order, so the mode has no effect
    * on what is sent. Any change to a key must be made in every case and in whatever reads the
    * intent.
    */
   public final void openPreview(EffectItem effectItem) {
      switch (mode){
         case 1:
            // A null effectItem fails with NullPointerException at the first field read, before
            // any activity is started.
            Intent intent = new Intent(this.activity, PreviewActivity.class);
            intent.putExtra("subname", effectItem.subName);
            intent.putExtra("Effect_name", effectItem.effectName);
            intent.putExtra("edittext1", effectItem.editText1);
            intent.putExtra("edittext2", effectItem.editText2);
            intent.putExtra("edittext3", effectItem.editText3);
            intent.putExtra("edittext4", effectItem.editText4);
            intent.putExtra("bg_url", effectItem.bgUrl);
            intent.putExtra("color1", effectItem.color1);
            intent.putExtra("color2", effectItem.color2);
            intent.putExtra("color3", effectItem.color3);
            intent.putExtra("color4", effectItem.color4);
            intent.putExtra("size1", effectItem.size1);
            intent.putExtra("size2", effectItem.size2);
            intent.putExtra("size3", effectItem.size3);
            intent.putExtra("size4", effectItem.size4);
            // The key is written as is_pos_chnage, and a reader has to use this exact spelling.
            // The same holds for the mixed-case keys such as Effect_name, Scale and X_position.
            intent.putExtra("is_pos_chnage", effectItem.isPosChange);
            intent.putExtra("color_shape", effectItem.colorShape);
            intent.putExtra("thumb_img", effectItem.thumbImg);
            intent.putExtra("anim_width", effectItem.animWidth);
            intent.putExtra("anim_height", effectItem.animHeight);
            intent.putExtra("Scale", effectItem.scale);
            intent.putExtra("X_position", effectItem.xPosition);
            intent.putExtra("Y_position", effectItem.yPosition);
            intent.putExtra("font_file", effectItem.fontFile);
            intent.putExtra("Opacity", effectItem.opacity);
            intent.putExtra("isnew", effectItem.isNew);
            intent.putExtra("isdownload", effectItem.isDownload);
            intent.putExtra("isavailable", effectItem.isAvailable);
            intent.putExtra("isOnline", effectItem.isOnline);
            // startActivity returns at once without waiting for a result. The adapter keeps no
            // reference to the launched screen, and its lists are left unchanged.
            this.activity.startActivity(intent);
            break;
         case 2:
            Intent intent2 = new Intent(this.activity, PreviewActivity.class);
            intent2.putExtra("subname", effectItem.subName);
            intent2.putExtra("Effect_name", effectItem.effectName);
            intent2.putExtra("edittext1", effectItem.editText1);
            intent2.putExtra("edittext2", effectItem.editText2);
            intent2.putExtra("edittext3", effectItem.editText3);
            intent2.putExtra("edittext4", effectItem.editText4);
            intent2.putExtra("bg_url", effectItem.bgUrl);
            intent2.putExtra("color1", effectItem.color1);
            intent2.putExtra("color2", effectItem.color2);
            intent2.putExtra("color3", effectItem.color3);
            intent2.putExtra("color4", effectItem.color4);
            intent2.putExtra("size1", effectItem.size1);
            intent2.putExtra("size2", effectItem.size2);
            intent2.putExtra("size3", effectItem.size3);
            intent2.putExtra("size4", effectItem.size4);
            intent2.putExtra("is_pos_chnage", effectItem.isPosChange);
            intent2.putExtra("color_shape", effectItem.colorShape);
            intent2.putExtra("thumb_img", effectItem.thumbImg);
            intent2.putExtra("anim_width", effectItem.animWidth);
            intent2.putExtra("anim_height", effectItem.animHeight);
            intent2.putExtra("Scale", effectItem.scale);
            intent2.putExtra("X_position", effectItem.xPosition);
            intent2.putExtra("Y_position", effectItem.yPosition);
            intent2.putExtra("font_file", effectItem.fontFile);
            intent2.putExtra("Opacity", effectItem.opacity);
            intent2.putExtra("isnew", effectItem.isNew);
            intent2.putExtra("isdownload", effectItem.isDownload);
            intent2.putExtra("isavailable", effectItem.isAvailable);
            intent2.putExtra("isOnline", effectItem.isOnline);
            this.activity.startActivity(intent2);
            break;
         case 3:
            Intent intent3 = new Intent(this.activity, PreviewActivity.class);
            intent3.putExtra("subname", effectItem.subName);
            intent3.putExtra("Effect_name", effectItem.effectName);
            intent3.putExtra("edittext1", effectItem.editText1);
            intent3.putExtra("edittext2", effectItem.editText2);
            intent3.putExtra("edittext3", effectItem.editText3);
            intent3.putExtra("edittext4", effectItem.editText4);
            intent3.putExtra("bg_url", effectItem.bgUrl);
            intent3.putExtra("color1", effectItem.color1);
            intent3.putExtra("color2", effectItem.color2);
            intent3.putExtra("color3", effectItem.color3);
            intent3.putExtra("color4", effectItem.color4);
            intent3.putExtra("size1", effectItem.size1);
            intent3.putExtra("size2", effectItem.size2);
            intent3.putExtra("size3", effectItem.size3);
            intent3.putExtra("size4", effectItem.size4);
            intent3.putExtra("is_pos_chnage", effectItem.isPosChange);
            intent3.putExtra("color_shape", effectItem.colorShape);
            intent3.putExtra("thumb_img", effectItem.thumbImg);
            intent3.putExtra("anim_width", effectItem.animWidth);
            intent3.putExtra("anim_height", effectItem.animHeight);
            intent3.putExtra("Scale", effectItem.scale);
            intent3.putExtra("X_position", effectItem.xPosition);
            intent3.putExtra("Y_position", effectItem.yPosition);
            intent3.putExtra("font_file", effectItem.fontFile);
            intent3.putExtra("Opacity", effectItem.opacity);
            intent3.putExtra("isnew", effectItem.isNew);
            intent3.putExtra("isdownload", effectItem.isDownload);
            intent3.putExtra("isavailable", effectItem.isAvailable);
            intent3.putExtra("isOnline", effectItem.isOnline);
            this.activity.startActivity(intent3);
            break;
         case 4:
            Intent intent4 = new Intent(this.activity, PreviewActivity.class);
            intent4.putExtra("subname", effectItem.subName);
            intent4.putExtra("Effect_name", effectItem.effectName);
            intent4.putExtra("edittext1", effectItem.editText1);
            intent4.putExtra("edittext2", effectItem.editText2);
            intent4.putExtra("edittext3", effectItem.editText3);
            intent4.putExtra("edittext4", effectItem.editText4);
            intent4.putExtra("bg_url", effectItem.bgUrl);
            intent4.putExtra("color1", effectItem.color1);
            intent4.putExtra("color2", effectItem.color2);
            intent4.putExtra("color3", effectItem.color3);
            intent4.putExtra("color4", effectItem.color4);
            intent4.putExtra("size1", effectItem.size1);
            intent4.putExtra("size2", effectItem.size2);
            intent4.putExtra("size3", effectItem.size3);
            intent4.putExtra("size4", effectItem.size4);
            intent4.putExtra("is_pos_chnage", effectItem.isPosChange);
            intent4.putExtra("color_shape", effectItem.colorShape);
            intent4.putExtra("thumb_img", effectItem.thumbImg);
            intent4.putExtra("anim_width", effectItem.animWidth);
            intent4.putExtra("anim_height", effectItem.animHeight);
            intent4.putExtra("Scale", effectItem.scale);
            intent4.putExtra("X_position", effectItem.xPosition);
            intent4.putExtra("Y_position", effectItem.yPosition);
            intent4.putExtra("font_file", effectItem.fontFile);
            intent4.putExtra("Opacity", effectItem.opacity);
            intent4.putExtra("isnew", effectItem.isNew);
            intent4.putExtra("isdownload", effectItem.isDownload);
            intent4.putExtra("isavailable", effectItem.isAvailable);
            intent4.putExtra("isOnline", effectItem.isOnline);
            this.activity.startActivity(intent4);
            break;
         default:
            // Default case, taken by mode 0 and by any value outside 1 to 4; it sends the same
            // extras as the numbered cases.
            Intent intent5 = new Intent(this.activity, PreviewActivity.class);
            intent5.putExtra("subname", effectItem.subName);
            intent5.putExtra("Effect_name", effectItem.effectName);
            intent5.putExtra("edittext1", effectItem.editText1);
            intent5.putExtra("edittext2", effectItem.editText2);
            intent5.putExtra("edittext3", effectItem.editText3);
            intent5.putExtra("edittext4", effectItem.editText4);
            intent5.putExtra("bg_url", effectItem.bgUrl);
            intent5.putExtra("color1", effectItem.color1);
            intent5.putExtra("color2", effectItem.color2);
            intent5.putExtra("color3", effectItem.color3);
            intent5.putExtra("color4", effectItem.color4);
            intent5.putExtra("size1", effectItem.size1);
            intent5.putExtra("size2", effectItem.size2);
            intent5.putExtra("size3", effectItem.size3);
            intent5.putExtra("size4", effectItem.size4);
            intent5.putExtra("is_pos_chnage", effectItem.isPosChange);
            intent5.putExtra("color_shape", effectItem.colorShape);
            intent5.putExtra("thumb_img", effectItem.thumbImg);
            intent5.putExtra("anim_width", effectItem.animWidth);
            intent5.putExtra("anim_height", effectItem.animHeight);
            intent5.putExtra("Scale", effectItem.scale);
            intent5.putExtra("X_position", effectItem.xPosition);
            intent5.putExtra("Y_position", effectItem.yPosition);
            intent5.putExtra("font_file", effectItem.fontFile);
            intent5.putExtra("Opacity", effectItem.opacity);
            intent5.putExtra("isnew", effectItem.isNew);
            intent5.putExtra("isdownload", effectItem.isDownload);
            intent5.putExtra("isavailable", effectItem.isAvailable);
            intent5.putExtra("isOnline", effectItem.isOnline);
            this.activity.startActivity(intent5);
            break;
      }

   }


   /**
    * Swaps the item at pos for effectItem in the mode's list and refreshes the grid. pos must
    * satisfy 0 <= pos < size, because otherwise remove throws IndexOutOfBoundsException before
    * anything changes. A null list fails with NullPointerException, whereas getItemCount treats
    * null as empty.
    */
   public final void replaceItem(EffectItem effectItem, int pos) {
      switch (mode){
         case 0:
            // Removing first and then inserting at the same index keeps the list size and the
            // other items' positions. With a list of 5 and pos 2, remove leaves 4 items, and
            // add(2, item) puts the new one back as the third of 5.
            this.primaryItems.remove(pos);
            this.primaryItems.add(pos, effectItem);
            // notifyDataSetChanged rebinds every visible row rather than only pos, so each rebound
            // row draws a fresh random placeholder index and gets a new click listener.
            notifyDataSetChanged();
            break;
         case 1:
            this.secondaryItems.remove(pos);
            this.secondaryItems.add(pos, effectItem);
            notifyDataSetChanged();
            break;
         case 2:
            this.tertiaryItems.remove(pos);
            this.tertiaryItems.add(pos, effectItem);
            notifyDataSetChanged();
            break;
         case 3:
            this.quaternaryItems.remove(pos);
            this.quaternaryItems.add(pos, effectItem);
            notifyDataSetChanged();
            break;
         // Default case covers mode 4 and any value outside 0 to 3.
         default:
            this.quinaryItems.remove(pos);
            this.quinaryItems.add(pos, effectItem);
            notifyDataSetChanged();
            break;
      }

   }

   /**
    * Opens a modal loading dialog built by UiHelper from two freshly inflated views. The first is
    * set as the anchor view, and the second, which holds the progress bar, is set as the custom
    * view. All five cases run the same steps.
    */
   public final void showProgressDialog() {
      switch (mode){
         case 1:
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            // Both layouts are inflated with a null root and attachToRoot false, so they have no
            // parent here and are handed to the builder unattached.
            View view = layoutInflater.inflate(2131558480, null, false);
            View view2 = layoutInflater.inflate(2131558479, null, false);
            // The bar is looked up in the second view only. If that layout had no progress_bar,
            // findViewById would return null and progressBar would be null once the dialog opens.
            this.progressBar = (TextRoundCornerProgressBar) view2.findViewById(R.id.progress_bar);
            UiHelper builder = new UiHelper(this.activity, 9);
            builder.setLayoutId(2);
            builder.setAnchorView(view);
            builder.setCustomView(view2);
            // Cancel is turned off on the builder and again on the created dialog, both for the
            // back action and for touches outside it. The dialog therefore stays open until code
            // holding loadingDialog dismisses it.
            builder.disableCancel();
            this.loadingDialog = builder.createDialog();
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            // show() runs last, so the dialog and bar fields are already set when the dialog
            // appears, and a caller can update progressBar right after this method returns.
            this.loadingDialog.show();
            break;
         case 2:
            LayoutInflater layoutInflater2 = this.activity.getLayoutInflater();
            View view1 = layoutInflater2.inflate(2131558480, null, false);
            View view22 = layoutInflater2.inflate(2131558479, null, false);
            this.progressBar = (TextRoundCornerProgressBar) view22.findViewById(R.id.progress_bar);
            UiHelper builder1 = new UiHelper(this.activity, 9);
            builder1.setLayoutId(2);
            builder1.setAnchorView(view1);
            builder1.setCustomView(view22);
            builder1.disableCancel();
            this.loadingDialog = builder1.createDialog();
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
            break;
         case 3:
            LayoutInflater layoutInflater3 = this.activity.getLayoutInflater();
            View view3 = layoutInflater3.inflate(2131558480, null, false);
            View view4 = layoutInflater3.inflate(2131558479, null, false);
            this.progressBar = (TextRoundCornerProgressBar) view4.findViewById(R.id.progress_bar);
            UiHelper builder2 = new UiHelper(this.activity, 9);
            builder2.setLayoutId(2);
            builder2.setAnchorView(view3);
            builder2.setCustomView(view4);
            builder2.disableCancel();
            this.loadingDialog = builder2.createDialog();
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
            break;
         case 4:
            LayoutInflater layoutInflater4 = this.activity.getLayoutInflater();
            View view5 = layoutInflater4.inflate(2131558480, null, false);
            View view6 = layoutInflater4.inflate(2131558479, null, false);
            this.progressBar = (TextRoundCornerProgressBar) view6.findViewById(R.id.progress_bar);
            UiHelper builder3 = new UiHelper(this.activity, 9);
            builder3.setLayoutId(2);
            builder3.setAnchorView(view5);
            builder3.setCustomView(view6);
            builder3.disableCancel();
            this.loadingDialog = builder3.createDialog();
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
            break;
         default:
            LayoutInflater layoutInflater1 = this.activity.getLayoutInflater();
            View view7 = layoutInflater1.inflate(2131558480, null, false);
            View view8 = layoutInflater1.inflate(2131558479, null, false);
            this.progressBar = (TextRoundCornerProgressBar) view8.findViewById(R.id.progress_bar);
            UiHelper builder4 = new UiHelper(this.activity, 9);
            builder4.setLayoutId(2);
            builder4.setAnchorView(view7);
            builder4.setCustomView(view8);
            builder4.disableCancel();
            this.loadingDialog = builder4.createDialog();
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.show();
            break;
      }

   }

   // Online items load their thumbnail from BASE_URL; downloaded ones from the local bg_path folder.
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
      // Each case casts holder to its mode's class and reads the item in a first try block. A
      // second try block then sets visibility, loads the image and sets the listener. The five
      // cases differ only in list, holder fields and listener constant.
      switch (mode){
         case 0: {
            // The cast happens outside any try, so a holder of the wrong class throws
            // ClassCastException instead of being skipped.
            BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
            EffectItem effectItem;
            int iconIndex;
            boolean online;
            try {
               // The list read and the random index sit inside the try. A null list, a null item
               // or a pos out of range returns early, leaving the row with whatever the recycled
               // holder showed before.
               effectItem = (EffectItem) primaryItems.get(pos);
               // nextInt(placeholderIcons.length) is nextInt(6), which gives 0 to 5, so any of
               // the six entries can be picked. The same index feeds both
               // placeholder and error, so loading and failure show the same icon. A fresh Random
               // on every bind means a recycled row may show a different icon each time.
               iconIndex = new Random().nextInt(placeholderIcons.length);
               online = effectItem.isOnline;
            } catch (Exception e) {
               return;
            }
            // Reaching this point means effectItem was non-null, because reading isOnline in the
            // try would otherwise have returned early. These field reads therefore cannot throw.
            String thumbImg = effectItem.thumbImg;
            String subName = effectItem.subName;
            try {
               String url;
               // Both visibility states are set on every bind because holders are recycled.
               // Without that, a row that last showed an online item would keep its thumbnail and
               // download icon when rebound to a downloaded one.
               if (online) {
                  backgroundViewHolder.thumbnail.setVisibility(View.VISIBLE);
                  backgroundViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                  // Remote form is BASE_URL + "Backgrounds/" + subName + "/" + thumbImg + ".png".
                  // With BASE_URL "B/", subName "neon_3" and thumbImg "t1", the result is
                  // B/Backgrounds/neon_3/t1.png. No separator is added after BASE_URL, so the
                  // stored value has to end with one; a missing key gives a path starting at
                  // Backgrounds/.
                  url = this.prefs.getString("BASE_URL", "") + "Backgrounds/" + subName + "/" + thumbImg + ".png";
               } else {
                  backgroundViewHolder.thumbnail.setVisibility(View.GONE);
                  backgroundViewHolder.downloadIcon.setVisibility(View.GONE);
                  // Local form is bg_path + "/" + the part of subName before its last underscore +
                  // "/" + subName + "/" + thumbImg, with no extension added. For bg_path "P",
                  // subName "neon_3" and thumbImg "t1.png", the result is P/neon/neon_3/t1.png. A
                  // subName with no underscore makes lastIndexOf return -1, and substring(0, -1)
                  // then throws StringIndexOutOfBoundsException; a null subName throws
                  // NullPointerException. Either is caught below, after the views have already
                  // been hidden.
                  url = this.prefs.getString("bg_path", "") + "/" + subName.substring(0, subName.lastIndexOf("_")) + "/" + subName
                        + "/" + thumbImg;
               }
               // Glide.with(activity) ties the request to the activity's lifecycle.
               // into(premiumBadge) replaces any earlier request on that view, so a recycled row
               // shows only its latest item's image.
               Glide.with(this.activity).load(url)
                     .placeholder(placeholderIcons[iconIndex]).error(placeholderIcons[iconIndex]).into(backgroundViewHolder.premiumBadge);
               // The listener receives this adapter, the item, the bind-time position and the
               // constant 0 matching this case. Because pos is captured now, a later insert or
               // removal without a rebind leaves the listener holding the old position.
               backgroundViewHolder.container.setOnClickListener(new app.effects.ActionClickListener(this, effectItem, pos, 0));
            } catch (Exception e) {
               // an item whose path cannot be built stays unbound
            }
            return;
         }
         case 1: {
            EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
            EffectItem effectItem;
            int iconIndex;
            boolean online;
            try {
               // Same flow as mode 0, reading secondaryItems into an EffectViewHolder with the
               // same field names and listener constant 1.
               effectItem = (EffectItem) secondaryItems.get(pos);
               iconIndex = new Random().nextInt(placeholderIcons.length);
               online = effectItem.isOnline;
            } catch (Exception e) {
               return;
            }
            String thumbImg = effectItem.thumbImg;
            String subName = effectItem.subName;
            try {
               String url;
               if (online) {
                  effectViewHolder.thumbnail.setVisibility(View.VISIBLE);
                  effectViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                  url = this.prefs.getString("BASE_URL", "") + "Backgrounds/" + subName + "/" + thumbImg + ".png";
               } else {
                  effectViewHolder.thumbnail.setVisibility(View.GONE);
                  effectViewHolder.downloadIcon.setVisibility(View.GONE);
                  url = this.prefs.getString("bg_path", "") + "/" + subName.substring(0, subName.lastIndexOf("_")) + "/" + subName
                        + "/" + thumbImg;
               }
               Glide.with(this.activity).load(url)
                     .placeholder(placeholderIcons[iconIndex]).error(placeholderIcons[iconIndex]).into(effectViewHolder.premiumBadge);
               effectViewHolder.container.setOnClickListener(new app.effects.ActionClickListener(this, effectItem, pos, 1));
            } catch (Exception e) {
               // an item whose path cannot be built stays unbound
            }
            return;
         }
         case 2: {
            // EffectViewHolder2 names its views differently: thumbView and actionView are the ones
            // toggled, statusView receives the image, and the listener constant is 2.
            EffectViewHolder2 effectViewHolder2 = (EffectViewHolder2) holder;
            EffectItem effectItem;
            int iconIndex;
            boolean online;
            try {
               effectItem = (EffectItem) tertiaryItems.get(pos);
               iconIndex = new Random().nextInt(placeholderIcons.length);
               online = effectItem.isOnline;
            } catch (Exception e) {
               return;
            }
            String thumbImg = effectItem.thumbImg;
            String subName = effectItem.subName;
            try {
               String url;
               if (online) {
                  effectViewHolder2.thumbView.setVisibility(View.VISIBLE);
                  effectViewHolder2.actionView.setVisibility(View.VISIBLE);
                  url = this.prefs.getString("BASE_URL", "") + "Backgrounds/" + subName + "/" + thumbImg + ".png";
               } else {
                  effectViewHolder2.thumbView.setVisibility(View.GONE);
                  effectViewHolder2.actionView.setVisibility(View.GONE);
                  url = this.prefs.getString("bg_path", "") + "/" + subName.substring(0, subName.lastIndexOf("_")) + "/" + subName
                        + "/" + thumbImg;
               }
               Glide.with(this.activity).load(url)
                     .placeholder(placeholderIcons[iconIndex]).error(placeholderIcons[iconIndex]).into(effectViewHolder2.statusView);
               effectViewHolder2.container.setOnClickListener(new app.effects.ActionClickListener(this, effectItem, pos, 2));
            } catch (Exception e) {
               // an item whose path cannot be built stays unbound
            }
            return;
         }
         case 3: {
            // CategoryViewHolder uses the same field names as EffectViewHolder2, reads
            // quaternaryItems and passes listener constant 3.
            CategoryViewHolder effectGridViewHolder = (CategoryViewHolder) holder;
            EffectItem effectItem;
            int iconIndex;
            boolean online;
            try {
               effectItem = (EffectItem) quaternaryItems.get(pos);
               iconIndex = new Random().nextInt(placeholderIcons.length);
               online = effectItem.isOnline;
            } catch (Exception e) {
               return;
            }
            String thumbImg = effectItem.thumbImg;
            String subName = effectItem.subName;
            try {
               String url;
               if (online) {
                  effectGridViewHolder.thumbView.setVisibility(View.VISIBLE);
                  effectGridViewHolder.actionView.setVisibility(View.VISIBLE);
                  url = this.prefs.getString("BASE_URL", "") + "Backgrounds/" + subName + "/" + thumbImg + ".png";
               } else {
                  effectGridViewHolder.thumbView.setVisibility(View.GONE);
                  effectGridViewHolder.actionView.setVisibility(View.GONE);
                  url = this.prefs.getString("bg_path", "") + "/" + subName.substring(0, subName.lastIndexOf("_")) + "/" + subName
                        + "/" + thumbImg;
               }
               Glide.with(this.activity).load(url)
                     .placeholder(placeholderIcons[iconIndex]).error(placeholderIcons[iconIndex]).into(effectGridViewHolder.statusView);
               effectGridViewHolder.container.setOnClickListener(new app.effects.ActionClickListener(this, effectItem, pos, 3));
            } catch (Exception e) {
               // an item whose path cannot be built stays unbound
            }
            return;
         }
         default: {
            // Default case, reached by mode 4 and any value outside 0 to 3. It reads quinaryItems,
            // toggles thumbnail and selectedIcon, loads into downloadIcon and puts the listener on
            // labelContainer with constant 4.
            EffectViewHolder3 effectViewHolder3 = (EffectViewHolder3) holder;
            EffectItem effectItem;
            int iconIndex;
            boolean online;
            try {
               effectItem = (EffectItem) quinaryItems.get(pos);
               iconIndex = new Random().nextInt(placeholderIcons.length);
               online = effectItem.isOnline;
            } catch (Exception e) {
               return;
            }
            String thumbImg = effectItem.thumbImg;
            String subName = effectItem.subName;
            try {
               String url;
               if (online) {
                  effectViewHolder3.thumbnail.setVisibility(View.VISIBLE);
                  effectViewHolder3.selectedIcon.setVisibility(View.VISIBLE);
                  url = this.prefs.getString("BASE_URL", "") + "Backgrounds/" + subName + "/" + thumbImg + ".png";
               } else {
                  effectViewHolder3.thumbnail.setVisibility(View.GONE);
                  effectViewHolder3.selectedIcon.setVisibility(View.GONE);
                  url = this.prefs.getString("bg_path", "") + "/" + subName.substring(0, subName.lastIndexOf("_")) + "/" + subName
                        + "/" + thumbImg;
               }
               Glide.with(this.activity).load(url)
                     .placeholder(placeholderIcons[iconIndex]).error(placeholderIcons[iconIndex]).into(effectViewHolder3.downloadIcon);
               effectViewHolder3.labelContainer.setOnClickListener(new app.effects.ActionClickListener(this, effectItem, pos, 4));
            } catch (Exception e) {
               // an item whose path cannot be built stays unbound
            }
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
      switch (mode){
         case 0:
            // All five cases inflate the same layout and look up the same four ids. They differ
            // only in holder class and field names, which must line up with the fields
            // onBindViewHolder reads for that mode.
            View view5 = PathUtils.inflate(viewGroup, 2131558552, viewGroup, false);
            BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(view5);
            // The root view and child views are assigned after the constructor, so these fields
            // are set only when holders are made here.
            backgroundViewHolder.overlayView = view5;
            backgroundViewHolder.container = (RelativeLayout) backgroundViewHolder.overlayView.findViewById(2131362548);
            backgroundViewHolder.thumbnail = (ImageView) backgroundViewHolder.overlayView.findViewById(2131362217);
            backgroundViewHolder.downloadIcon = (ImageView) backgroundViewHolder.overlayView.findViewById(R.id.download_icon);
            backgroundViewHolder.premiumBadge = (ImageView) backgroundViewHolder.overlayView.findViewById(R.id.premium_badge);
            // The container is sized by AppConfig to half the screen width, with a height of that
            // half minus 60 dp. If getScreenWidth gives 1080 and dpToPx(60) gives 180, the cell is
            // 540 wide and 360 tall. Integer division drops an odd pixel, so a width of 1081 also
            // gives 540.
            backgroundViewHolder.container.setLayoutParams(
                  new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 2, AppConfig.getScreenWidth(this.activity) / 2 - AppConfig.dpToPx(60, this.activity)));
            return backgroundViewHolder;
         case 1:
            View view = PathUtils.inflate(viewGroup, 2131558552, viewGroup, false);
            EffectViewHolder effectViewHolder = new EffectViewHolder(view);
            effectViewHolder.overlayView = view;
            effectViewHolder.container = (RelativeLayout) effectViewHolder.overlayView.findViewById(2131362548);
            effectViewHolder.thumbnail = (ImageView) effectViewHolder.overlayView.findViewById(2131362217);
            effectViewHolder.downloadIcon = (ImageView) effectViewHolder.overlayView.findViewById(R.id.download_icon);
            effectViewHolder.premiumBadge = (ImageView) effectViewHolder.overlayView.findViewById(R.id.premium_badge);
            effectViewHolder.container.setLayoutParams(
                  new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 2, AppConfig.getScreenWidth(this.activity) / 2 - AppConfig.dpToPx(60, this.activity)));
            return effectViewHolder;
         case 2:
            View view2 = PathUtils.inflate(viewGroup, 2131558552, viewGroup, false);
            EffectViewHolder2 effectViewHolder2 = new EffectViewHolder2(view2);
            effectViewHolder2.rootView = view2;
            effectViewHolder2.container = (RelativeLayout) effectViewHolder2.rootView.findViewById(2131362548);
            effectViewHolder2.thumbView = (ImageView) effectViewHolder2.rootView.findViewById(2131362217);
            effectViewHolder2.actionView = (ImageView) effectViewHolder2.rootView.findViewById(R.id.download_icon);
            effectViewHolder2.statusView = (ImageView) effectViewHolder2.rootView.findViewById(R.id.premium_badge);
            effectViewHolder2.container.setLayoutParams(
                  new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 2, AppConfig.getScreenWidth(this.activity) / 2 - AppConfig.dpToPx(60, this.activity)));
            return effectViewHolder2;
         case 3:
            View view3 = PathUtils.inflate(viewGroup, 2131558552, viewGroup, false);
            CategoryViewHolder effectGridViewHolder = new CategoryViewHolder(view3);
            effectGridViewHolder.rootView = view3;
            effectGridViewHolder.container = (RelativeLayout) effectGridViewHolder.rootView.findViewById(2131362548);
            effectGridViewHolder.thumbView = (ImageView) effectGridViewHolder.rootView.findViewById(2131362217);
            effectGridViewHolder.actionView = (ImageView) effectGridViewHolder.rootView.findViewById(R.id.download_icon);
            effectGridViewHolder.statusView = (ImageView) effectGridViewHolder.rootView.findViewById(R.id.premium_badge);
            effectGridViewHolder.container.setLayoutParams(
                  new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 2, AppConfig.getScreenWidth(this.activity) / 2 - AppConfig.dpToPx(60, this.activity)));
            return effectGridViewHolder;
         default:
            // Default case for mode 4 and any value outside 0 to 3. It builds an EffectViewHolder3
            // whose fields are itemRoot, labelContainer, thumbnail, selectedIcon and downloadIcon.
            View view4 = PathUtils.inflate(viewGroup, 2131558552, viewGroup, false);
            EffectViewHolder3 effectViewHolder3 = new EffectViewHolder3(view4);
            effectViewHolder3.itemRoot = view4;
            effectViewHolder3.labelContainer = (RelativeLayout) effectViewHolder3.itemRoot.findViewById(2131362548);
            effectViewHolder3.thumbnail = (ImageView) effectViewHolder3.itemRoot.findViewById(2131362217);
            effectViewHolder3.selectedIcon = (ImageView) effectViewHolder3.itemRoot.findViewById(R.id.download_icon);
            effectViewHolder3.downloadIcon = (ImageView) effectViewHolder3.itemRoot.findViewById(R.id.premium_badge);
            effectViewHolder3.labelContainer.setLayoutParams(
                  new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 2, AppConfig.getScreenWidth(this.activity) / 2 - AppConfig.dpToPx(60, this.activity)));
            return effectViewHolder3;
      }

   }

   // Each handler counts a tap and, every ClickCount taps, shows a full-screen ad from the
   // network configured under its key; "ad-adx" alternates between the two networks.
   public static void handleAnimatedFullAd(final EffectAdapter adapter) {
      // Fires on taps where the shared TotalCount is a multiple of ClickCount, checked before this
      // tap is counted. With ClickCount 3 and a fresh counter of 0, counts 0, 3 and 6 trigger,
      // which are the first, fourth and seventh taps. ClickCount must not be 0, since % by zero
      // throws ArithmeticException. All five handlers read and bump the same TotalCount, so taps
      // in different sections share one cadence.
      if (adapter.prefs.getInt("TotalCount", 0) % adapter.prefs.getInt("ClickCount", 2) == 0) {
         // First step on a triggering tap, keyed by AnimatedFull. "admob" calls
         // handleInterstitialCycle and "adx" calls scheduleAdxInterstitial. Any other value,
         // including the default "blank", calls neither.
         if (adapter.prefs.getString("AnimatedFull", "blank").equals("admob")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("AnimatedFull", "blank").equals("adx")) {
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("AnimatedFull", "blank").equals("ad-adx")) {
            // For "ad-adx", both calls are made here in this order; only the second step below
            // alternates.
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         }

         // Second step, keyed by the same value: "admob" posts postBannerTask and "adx" posts
         // postSecondTask.
         if (adapter.prefs.getString("AnimatedFull", "blank").equals("admob")) {
            adapter.adManager.postBannerTask();
         } else if (adapter.prefs.getString("AnimatedFull", "blank").equals("adx")) {
            adapter.adManager.postSecondTask();
         } else if (adapter.prefs.getString("AnimatedFull", "blank").equals("ad-adx")) {
            // For "ad-adx", the AnimatedFullAds1 flag picks the task and is then flipped. Its
            // default here is false, so the first triggering tap posts postSecondTask and stores
            // true, and the next one posts postBannerTask and stores false.
            if (adapter.prefs.getBoolean("AnimatedFullAds1", false)) {
               adapter.adManager.postBannerTask();
               adapter.prefsEditor.putBoolean("AnimatedFullAds1", false);
            } else {
               adapter.adManager.postSecondTask();
               adapter.prefsEditor.putBoolean("AnimatedFullAds1", true);
            }

            // The flipped flag is written here, before the counter update, so it is saved even if
            // a later step fails.
            adapter.prefsEditor.commit();
            adapter.prefsEditor.apply();
         }
      }

      // The counter is bumped on every call, whether or not an ad step ran or the network key
      // matched. prefs still returns the stored value here because the put is not yet committed,
      // so the saved count goes from n to n + 1.
      adapter.prefsEditor.putInt("TotalCount", adapter.prefs.getInt("TotalCount", 0) + 1);
      adapter.prefsEditor.commit();
      adapter.prefsEditor.apply();
   }

   /**
    * Same flow as handleAnimatedFullAd, keyed by NewFull and alternating through NewFullAds1.
    */
   public static void handleNewFullAd(final EffectAdapter adapter) {
      if (adapter.prefs.getInt("TotalCount", 0) % adapter.prefs.getInt("ClickCount", 2) == 0) {
         if (adapter.prefs.getString("NewFull", "blank").equals("admob")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("NewFull", "blank").equals("adx")) {
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("NewFull", "blank").equals("ad-adx")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         }

         if (adapter.prefs.getString("NewFull", "blank").equals("admob")) {
            adapter.adManager.postBannerTask();
         } else if (adapter.prefs.getString("NewFull", "blank").equals("adx")) {
            adapter.adManager.postSecondTask();
         } else if (adapter.prefs.getString("NewFull", "blank").equals("ad-adx")) {
            // NewFullAds1 defaults to true, so under "ad-adx" the first triggering tap posts
            // postBannerTask and stores false, the opposite start from the AnimatedFull handler.
            if (adapter.prefs.getBoolean("NewFullAds1", true)) {
               adapter.adManager.postBannerTask();
               adapter.prefsEditor.putBoolean("NewFullAds1", false);
            } else {
               adapter.adManager.postSecondTask();
               adapter.prefsEditor.putBoolean("NewFullAds1", true);
            }

            adapter.prefsEditor.commit();
            adapter.prefsEditor.apply();
         }
      }

      adapter.prefsEditor.putInt("TotalCount", adapter.prefs.getInt("TotalCount", 0) + 1);
      adapter.prefsEditor.commit();
      adapter.prefsEditor.apply();
   }

   /**
    * Same flow, keyed by SpecialFull, with SpecialFullAds1 as the alternation flag.
    */
   public static void handleSpecialFullAd(final EffectAdapter adapter) {
      if (adapter.prefs.getInt("TotalCount", 0) % adapter.prefs.getInt("ClickCount", 2) == 0) {
         if (adapter.prefs.getString("SpecialFull", "blank").equals("admob")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("SpecialFull", "blank").equals("adx")) {
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("SpecialFull", "blank").equals("ad-adx")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         }

         if (adapter.prefs.getString("SpecialFull", "blank").equals("admob")) {
            adapter.adManager.postBannerTask();
         } else if (adapter.prefs.getString("SpecialFull", "blank").equals("adx")) {
            adapter.adManager.postSecondTask();
         } else if (adapter.prefs.getString("SpecialFull", "blank").equals("ad-adx")) {
            // The default is true, so the first "ad-adx" trigger posts postBannerTask and the flag
            // then flips to false.
            if (adapter.prefs.getBoolean("SpecialFullAds1", true)) {
               adapter.adManager.postBannerTask();
               adapter.prefsEditor.putBoolean("SpecialFullAds1", false);
            } else {
               adapter.adManager.postSecondTask();
               adapter.prefsEditor.putBoolean("SpecialFullAds1", true);
            }

            adapter.prefsEditor.commit();
            adapter.prefsEditor.apply();
         }
      }

      adapter.prefsEditor.putInt("TotalCount", adapter.prefs.getInt("TotalCount", 0) + 1);
      adapter.prefsEditor.commit();
      adapter.prefsEditor.apply();
   }

   /**
    * Same flow, keyed by SuggestedFull, with SuggestedFullAds1 as the alternation flag.
    */
   public static void handleSuggestedFullAd(final EffectAdapter adapter) {
      if (adapter.prefs.getInt("TotalCount", 0) % adapter.prefs.getInt("ClickCount", 2) == 0) {
         if (adapter.prefs.getString("SuggestedFull", "blank").equals("admob")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("SuggestedFull", "blank").equals("adx")) {
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("SuggestedFull", "blank").equals("ad-adx")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         }

         if (adapter.prefs.getString("SuggestedFull", "blank").equals("admob")) {
            adapter.adManager.postBannerTask();
         } else if (adapter.prefs.getString("SuggestedFull", "blank").equals("adx")) {
            adapter.adManager.postSecondTask();
         } else if (adapter.prefs.getString("SuggestedFull", "blank").equals("ad-adx")) {
            // The default is false, as in handleAnimatedFullAd, so the first "ad-adx" trigger
            // posts postSecondTask and stores true.
            if (adapter.prefs.getBoolean("SuggestedFullAds1", false)) {
               adapter.adManager.postBannerTask();
               adapter.prefsEditor.putBoolean("SuggestedFullAds1", false);
            } else {
               adapter.adManager.postSecondTask();
               adapter.prefsEditor.putBoolean("SuggestedFullAds1", true);
            }

            adapter.prefsEditor.commit();
            adapter.prefsEditor.apply();
         }
      }

      adapter.prefsEditor.putInt("TotalCount", adapter.prefs.getInt("TotalCount", 0) + 1);
      adapter.prefsEditor.commit();
      adapter.prefsEditor.apply();
   }

   /**
    * Same flow, keyed by TreadingFull, spelled that way in both the network key and its
    * TreadingFullAds1 flag. A value stored under any other spelling is not seen.
    */
   public static void handleTrendingFullAd(final EffectAdapter adapter) {
      if (adapter.prefs.getInt("TotalCount", 0) % adapter.prefs.getInt("ClickCount", 2) == 0) {
         if (adapter.prefs.getString("TreadingFull", "blank").equals("admob")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("TreadingFull", "blank").equals("adx")) {
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
         } else if (adapter.prefs.getString("TreadingFull", "blank").equals("ad-adx")) {
            adapter.adManager.handleInterstitialCycle(adapter.activity, adapter.activity);
            adapter.adManager.scheduleAdxInterstitial(adapter.activity, adapter.activity);
            adapter.prefsEditor.commit();
            adapter.prefsEditor.apply();
         }

         if (adapter.prefs.getString("TreadingFull", "blank").equals("admob")) {
            adapter.adManager.postBannerTask();
         } else if (adapter.prefs.getString("TreadingFull", "blank").equals("adx")) {
            adapter.adManager.postSecondTask();
         } else if (adapter.prefs.getString("TreadingFull", "blank").equals("ad-adx")) {
            // The default is true, so the first "ad-adx" trigger posts postBannerTask and stores
            // false; after that the two tasks take turns on each further trigger.
            if (adapter.prefs.getBoolean("TreadingFullAds1", true)) {
               adapter.adManager.postBannerTask();
               adapter.prefsEditor.putBoolean("TreadingFullAds1", false);
            } else {
               adapter.adManager.postSecondTask();
               adapter.prefsEditor.putBoolean("TreadingFullAds1", true);
            }

            adapter.prefsEditor.commit();
            adapter.prefsEditor.apply();
         }
      }

      // As in the other handlers, TotalCount rises by one per call, so taps routed through this
      // handler also advance the shared count.
      adapter.prefsEditor.putInt("TotalCount", adapter.prefs.getInt("TotalCount", 0) + 1);
      adapter.prefsEditor.commit();
      adapter.prefsEditor.apply();
   }
}
