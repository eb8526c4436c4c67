/*
 * A SurfaceView that paints on its own background thread, started and stopped by the surface
 * lifecycle callbacks and the paused flag. onMeasure fits the view to the aspect ratio of
 * frameWidth by frameHeight and records the resulting scaleFactor. Each pass of the run loop
 * clears the surface and, once the layout is loaded, draws the renderer's current frame through
 * the subclass's drawMatrix with any active snap guide lines. When the subclass is ready, the loop
 * then advances the frame and posts the playback time to the UI thread. The loop casts itself to
 * AnimationSurface, so it only works in that subclass.
 */
package app.editor;

import legend.listeners.DialogDismissCallback;

import tasks.DispatchRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;

public abstract class DrawSurfaceView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, Runnable
{
	/**
	 * Measured view width divided by frameWidth, written in onMeasure.
	 */
	public float scaleFactor;

	public int frameWidth;
	public int frameHeight;

	/**
	 * Volatile because the UI thread clears it while the draw thread reads it as its loop
	 * condition.
	 */
	public volatile boolean running;
	public Thread drawThread;
	public SurfaceHolder holder;
	/**
	 * While true, startDrawThread does nothing, even if the surface is ready.
	 */
	public boolean paused;

	public boolean surfaceReady;


	/**
	 * Float division, so a zero frameHeight gives an infinite or NaN ratio rather than an
	 * exception.
	 */
	public float getResolutionRatio() {
		return (float) frameWidth /(frameHeight);
	}
	
	/**
	 * Starts a thread only when not paused, the surface is ready and no thread exists, so repeated
	 * calls never run two draw loops.
	 */
	public final void startDrawThread()
	{
		if(!paused)
		{
			Log.d("render", "startDrawThread");
			if(surfaceReady && drawThread == null)
			{
				drawThread = new Thread(this, "Draw thread");
				// Set before start so the new thread's loop condition is already true when it
				// first checks it.
				running = true;
				drawThread.start();
			}
		}
	}

	public final void stopDrawThread()
	{
		Log.d("render", "stopDrawThread");
		if (drawThread == null) {
			Log.d("surface", "DrawThread is null");
			return;
		}
		// Clearing running lets the loop finish its current pass; join waits at most 5 seconds,
		// and the reference is dropped after that even if the thread is still alive.
		running = false;
		while (true) {
			try {
				Log.d("surface", "Request last frame");
				drawThread.join(5000);
				break;
			} catch (Exception e) {
				Log.e("surface", "Could not join with draw thread");
			}
		}
		drawThread = null;
	}

	public DrawSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format,int width, int height)
	{
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
		// Any leftover thread is stopped and joined before the surface is marked ready, so only
		// one thread ever draws to the new surface.
		this.holder = holder;
		if (drawThread != null)
		{
			Log.d("surface", "draw thread still active..");
			running = false;
			try {
				drawThread.join();
			} catch (InterruptedException e) {
			}
			drawThread = null;
		}
		surfaceReady = true;
		startDrawThread();
		Log.d("surface", "Created");
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		// The draw thread is joined before the surface is released and holder cleared, so it does
		// not lock a canvas on a released surface.
		stopDrawThread();
		holder.getSurface().release();
		this.holder = null;
		surfaceReady = false;
		Log.d("surface", "Destroyed");
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
	 
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		Log.v("surface", "1 width: " + widthSize + "  height: "+ heightSize + " getResolutionRatio():" + getResolutionRatio());
		// Shrinks whichever side is too long for the frame ratio; for a 1080 by 1920 frame
		// (0.5625) in a 1000 by 1000 space, 1000 >= 562.5, so the width becomes 562 and the height
		// stays 1000.
		if (widthSize >= heightSize * getResolutionRatio()) {
			widthSize = (int)(heightSize * getResolutionRatio()) ;
		} else {
			heightSize = (int)(widthSize / getResolutionRatio());
		}

		// For that example, 562 / 1080 gives about 0.52.
		scaleFactor = (float) widthSize / frameWidth;
		Log.v("surface", "width: " + widthSize + "  height: "+ heightSize + " scaleFactor:" + scaleFactor);

		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	public final void run()
	{
		Log.d("surface", "Draw thread started");
		// On this one device model, the thread waits 500 ms before drawing the first frame.
		if(Build.BRAND.equalsIgnoreCase("google") && 
			Build.MANUFACTURER.equalsIgnoreCase("asus") && 
			Build.MODEL.equalsIgnoreCase("Nexus 7"))
		{
			Log.w("surface", "Sleep 500ms (Device: Asus Nexus 7)");
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		long lastDrawTime = 0;
		while(running){
			// A cleared holder ends the thread at once, without the closing log line.
			if(holder == null)
				return;
			lastDrawTime = System.nanoTime();

			// lockCanvas can return null; that pass then draws nothing, but the frame-time padding
			// below still applies.
			Canvas canvas = holder.lockCanvas();
			if(canvas != null)
			{
				canvas.drawARGB(255, 0, 0, 0);
				CanvasRenderer renderer;
				// Throws ClassCastException unless this view is an AnimationSurface.
				AnimationSurface myself = (AnimationSurface)this;
				renderer = myself.renderer;
				if(renderer != null)
				{
					// The watermark is rebuilt from the placeholder at 120 by 60 on every pass,
					// whether or not the layout is loaded.
					renderer.watermark = Bitmap.createScaledBitmap(renderer.placeholder, 120, 60, true);
					if (renderer.layout != null && renderer.layout.loaded) {

						// The guide lines are drawn inside the same save/concat/restore as the
						// template, so drawMatrix transforms them too.
						canvas.save();
						canvas.concat(myself.drawMatrix);
						renderer.draw(canvas, myself.frame);


						if (((AnimationSurface) this).snapLeft) {
							canvas.drawLine(0, 0, 0, canvas.getHeight(), ((AnimationSurface) this).borderPaint);
						}
						if (((AnimationSurface) this).snapRight) {
							canvas.drawLine(canvas.getWidth(), 0, canvas.getWidth(), canvas.getHeight(), ((AnimationSurface) this).borderPaint);
						}
						if (((AnimationSurface) this).snapTop) {
							canvas.drawLine(0, 0, canvas.getWidth(), 0, ((AnimationSurface) this).borderPaint);
						}
						if (((AnimationSurface) this).snapBottom) {
							canvas.drawLine(0, canvas.getHeight(), canvas.getWidth(), canvas.getHeight(), ((AnimationSurface) this).borderPaint);
						}
						if (((AnimationSurface) this).snapCenterX) {
							canvas.drawLine(canvas.getWidth() / 2, 0, canvas.getWidth() / 2, canvas.getHeight(), ((AnimationSurface) this).borderPaint);
						}
						if (((AnimationSurface) this).snapCenterY) {
							canvas.drawLine(0, canvas.getHeight() / 2, canvas.getWidth(), canvas.getHeight() / 2, ((AnimationSurface) this).borderPaint);
						}
						canvas.restore();

						// The frame wraps to 0 only after it exceeds frameCount, so frames 0
						// through frameCount inclusive are shown.
						if (myself.ready) {
							myself.frame++;
							if (myself.frame > myself.renderer.layout.frameCount) {
								myself.frame = 0;
							}
							DialogActionListener callback = myself.callback;
							if (callback != null) {
								// The playback time is in milliseconds; for example, frame 45 at
								// 30 fps gives 1500. It is handed to the UI thread through
								// runOnUiThread.
								int time = (int) ((myself.frame * 1000f) / myself.renderer.layout.fps);
								((DialogDismissCallback) callback).activity.hostActivity.runOnUiThread(new DispatchRunnable(time, 2, (DialogDismissCallback) callback));
							}
						}
					}
				}
				holder.unlockCanvasAndPost(canvas);
			}
			// Drawing time is in whole milliseconds. With a 10 ms draw, the loop sleeps 5 ms, then
			// another 26 ms. A draw of 36 ms or more gets only the fixed 5 ms sleep.
			long drawTime = (System.nanoTime() - lastDrawTime) / 1000000;
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// pad each frame to about 41 ms
			if (drawTime + 5 < 41) {
				try {
					Thread.sleep(36 - drawTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
		// Reached once running is false at the top of the loop.
		Log.d("surface", "Draw thread finished");
	}
}
