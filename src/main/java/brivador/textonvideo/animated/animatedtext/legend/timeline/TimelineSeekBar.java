/*
 * Custom-drawn timeline row: a state icon at the left, a rounded track with a thumb for the
 * current time in milliseconds, and a time label at the right. onMeasure lays out every rectangle
 * and the track span that onDraw and onTouchEvent read, so both need a measure pass first. In
 * normal mode, touching or dragging the track moves the thumb and pushes the time to the editor's
 * animation surface. In element move mode the same gestures drag the selected element's bar or
 * trim its start and end, reporting each change. A tap on the icon toggles the surface's ready
 * flag, and a tap on the label opens the duration dialog.
 */
package brivador.textonvideo.animated.animatedtext.legend.timeline;

import app.ads.StyleableIds;

import seekbar.SavedState;
import seekbar.TimelineCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import app.ui.legacy.Disposable;

import com.bumptech.glide.d_2;

import legend.listeners.EditorEventListener;

public class TimelineSeekBar extends View{
    /**
     * Set by setCallback; every use casts it to EditorEventListener to reach the editing activity.
     */
    public TimelineCallback callback;
    public final Drawable onIcon;
    public int measuredWidth;
    public int barHalfHeight;
    public int handleSize;
    public int viewHeight;
    public Rect stateToggleBounds;
    public int labelColor;
    public Rect timeLabelBounds;
    public int labelTextSize;
    public boolean stateOn = true;
    public int paddingLeftPx;
    public int trackStartX;
    /**
     * Element start in ms, derived from elementStartX when the bar body is dragged. It can be
     * negative, which getStartsAt shows with a minus sign.
     */
    public int elementStartTime;
    public int tickHalfHeight;
    public int leftButtonEndX;
    public final Paint labelPaint;
    public int timeLabelX;
    public int clipDuration;
    public Rect startHandleBounds;
    public int centerY;
    public final Paint dragIndicatorPaint;
    public boolean elementMoveMode;
    public boolean endHandlePressed;
    public final Paint thumbPaint;
    public final Context  context;
    public int accentColor;
    public Rect endHandleBounds;
    public boolean timeLabelPressed;
    public int trackRadius;
    public Rect stateIconBounds;
    public int elementEndX;
    public Rect clipBounds;
    public final Paint moveThumbPaint;
    public final int labelGap;
    public final Paint shadowPaint;
    public int trackColor;
    public int trackEndX;
    public int timeLabelY;
    public int trackHeight;
    public int thumbRadius;
    public int handleRadius;
    public int handleRadiusPressed;
    /**
     * Distance from the finger to the grabbed edge at ACTION_DOWN, so the edge keeps that offset
     * under the finger instead of jumping to it.
     */
    public int dragOffset;
    public final Paint handlePaint;
    public boolean dragging;
    public int currentValue = 0;
    public int maxValue = 0;
    public int minValue = 0;
    public int stepSize = 0;
    public RectF trackBounds;
    public final int iconGap;
    public int trackWidth;
    /**
     * Float copy of currentValue that positions the thumb; it is set together with currentValue.
     */
    public float displayedValue;
    public boolean startHandlePressed;
    /**
     * Trims are in value units (ms) measured inward from elementStartX and elementEndX;
     * getElementClippedStartX and getElementClippedEndX convert them back to pixels.
     */
    public int startTrimMs = 0;
    public int elementStartX;
    public int endTrimMs = 0;
    public final Paint trackPaint;
    public boolean stateToggling = false;
    public final  Drawable offIcon;
    public TimelineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setSaveEnabled(true);
        this.setBackgroundColor(Color.TRANSPARENT);
        // Attribute indices as read below: 0 track height, 1 track color, 2 thumb radius, 4 accent
        // color, 8 label color, 9 label text size. Any attribute left out keeps 0, including the
        // colors, so the matching paint draws fully transparent.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.layoutAttrIds, 0, 0);

        if (a.hasValue(0)) {
            trackHeight = a.getDimensionPixelSize(0, 0);
        }

        if (a.hasValue(2)) {
            thumbRadius   =  a.getDimensionPixelSize(2,  0);
            // All handle sizes scale from the thumb radius: a radius of 10 px gives a bar
            // half-height of 12, handle radius 5, tick half-height 8 and pressed ring 15.
            barHalfHeight =  (int) (thumbRadius*1.2f);
            handleRadius=  (int) (thumbRadius*.5f);
            tickHalfHeight =  (int) (thumbRadius*.8f);
            handleRadiusPressed =  (int) (thumbRadius*1.5f);
        }

        if (a.hasValue(9)) {
            labelTextSize =  a.getDimensionPixelSize(9, 0);
        }

        if (a.hasValue(8)) {
            labelColor =  a.getColor(8,   Color.RED);
        }

        if (a.hasValue(1)) {
            trackColor =  a.getColor(1, Color.GRAY);
        }

        if (a.hasValue(4)) {
            accentColor =  a.getColor(4,  Color.BLACK);
        }

        // stepSize must be nonzero before setCurrentValue runs, since that method takes the value
        // modulo stepSize.
        maxValue =100;
        minValue =0;
        stepSize = 1;
        setCurrentValue(currentValue, false);

        // Recycled only after every attribute is read, because the paints below use those values.
        a.recycle();

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(accentColor);
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(getResources().getColor(2131100059));
        tickPaint.setStrokeWidth(context.getResources().getDimension(2131166383));
        tickPaint.setStyle(Paint.Style.STROKE);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(getResources().getColor(2131100000));
        // The low alpha makes the full, untrimmed element bar a faint backdrop behind the trimmed
        // outline.
        shadowPaint.setAlpha(30);
        shadowPaint.setStrokeWidth(context.getResources().getDimension(2131166383));
        shadowPaint.setStyle(Paint.Style.STROKE);


        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handlePaint.setColor(accentColor);
        moveThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        moveThumbPaint.setColor(accentColor);

        dragIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dragIndicatorPaint.setColor(accentColor);
        dragIndicatorPaint.setStrokeWidth(context.getResources().getDimension(2131166383));
        dragIndicatorPaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(labelColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        onIcon = getResources().getDrawable(2131231103);
        offIcon = getResources().getDrawable(2131231107);

        iconGap = d_2.h(16,context);
        d_2.h(8, context);
        labelGap = d_2.h(12, context);
    }

    /**
     * Maps a value span to pixels along the track, without adding minValue or trackStartX: with
     * range 0..100 and trackWidth 740, a value of 50 gives 370. Callers add trackStartX to get
     * absolute positions.
     */
    public final int valueToPx(int value)
    {
        return (int)(((float)value/(float)(maxValue-minValue))*trackWidth);
    }
    /**
     * Integer inverse of valueToPx, truncating: 371 px over a 740 px track with range 100 gives
     * 50. It needs the trackWidth that onMeasure sets.
     */
    public final int pxToValue(int value2)
    {
        return (((maxValue-minValue)*value2)/(trackWidth));
    }


    /**
     * Each hit box is centered on a clipped edge and reaches centerY to either side, so it is as
     * wide as the view is high; it spans the full height.
     */
    public final void updateClipRects() {
        startHandleBounds =  new Rect(getElementClippedStartX()-centerY, 0, getElementClippedStartX()+centerY, viewHeight);
        endHandleBounds =  new Rect(getElementClippedEndX()-centerY, 0, getElementClippedEndX()+centerY, viewHeight);

    }


    public final void setCurrentValue(int newValue, boolean shouldTriggerCallback) {
        // Starts from the current value, so an out-of-range request leaves the value as it was.
        int currentValue = getValue();



        if(newValue>=minValue && newValue<=maxValue)
            currentValue = newValue;
        // A value off the step grid is dropped, not rounded; with stepSize 1 every in-range value
        // passes.
        if(currentValue%stepSize==0)
            this.currentValue = currentValue;

        this.displayedValue = this.currentValue;

        // Gesture handling passes true, while setProgress passes false, so values set from outside
        // are not sent back to the animation surface.
        if(callback!=null && shouldTriggerCallback)
            ((EditorEventListener) callback).activity.animationSurface.setTimeMs(this.currentValue);

        invalidate();
    }

    public void setCallback(TimelineCallback callback) {
        this.callback = callback;
    }

    public final Paint tickPaint;

    @Override
    public final void onDraw(Canvas canvas) {
        int startX = getElementClippedEndX();
        // Midpoint of the trimmed bar; two grip lines are drawn 8 px to either side of it.
        int centerX = ((startX-getElementClippedStartX())/2) + getElementClippedStartX();

        canvas.drawRoundRect( trackBounds, trackRadius, trackRadius, trackPaint);

        if(elementMoveMode) {


            canvas.save();
            // Clipping to the track strip keeps a bar dragged past either end from drawing over
            // the icon or the label.
            canvas.clipRect(clipBounds);
            canvas.drawLine(centerX-8, this.centerY-tickHalfHeight, centerX-8, this.centerY+tickHalfHeight, this.tickPaint);
            canvas.drawLine(centerX+8, this.centerY-tickHalfHeight, centerX+8, this.centerY+tickHalfHeight, this.tickPaint);
            // The shadow shows the whole element span; the outline drawn on top shows only the
            // trimmed part between the handles.
            canvas.drawRoundRect(elementStartX, this.centerY-barHalfHeight, elementEndX, this.centerY+barHalfHeight, 4, 4, this.shadowPaint);
            canvas.drawRoundRect(getElementClippedStartX(), this.centerY-barHalfHeight, getElementClippedEndX(), this.centerY+barHalfHeight, 4, 4, this.tickPaint);

            // A pressed handle grows to 1.5 times its radius and gets an outer ring.
            if(this.startHandlePressed)
            {
                canvas.drawCircle(getElementClippedStartX(), this.centerY, handleRadius*1.5f,  this.handlePaint);
                canvas.drawCircle(getElementClippedStartX(), this.centerY,  handleRadiusPressed,  this.tickPaint);
            }
            else
                canvas.drawCircle(getElementClippedStartX(), this.centerY,  handleRadius,  this.handlePaint);

            if(this.endHandlePressed)
            {
                canvas.drawCircle(getElementClippedEndX(), this.centerY, handleRadius*1.5f,  this.handlePaint);
                canvas.drawCircle(getElementClippedEndX(), this.centerY,  handleRadiusPressed,  this.tickPaint);
            }
            else
                canvas.drawCircle(getElementClippedEndX(), this.centerY,  handleRadius,  this.handlePaint);
            canvas.restore();

            // Drawn after restore, so the thumb is not clipped along with the element bar.
            canvas.drawCircle(valueToPx((int)displayedValue)+trackStartX, this.centerY, thumbRadius, this.moveThumbPaint);
        }
        else {
            canvas.drawCircle(valueToPx((int)displayedValue)+trackStartX, this.centerY, thumbRadius, this.thumbPaint);
            if (dragging)
                canvas.drawCircle(valueToPx((int)displayedValue)+trackStartX   , this.centerY, handleRadiusPressed, this.dragIndicatorPaint);
        }
        if (stateOn) {
            onIcon.setBounds(this.stateIconBounds);
            onIcon.draw(canvas);
        }
        else {
            offIcon.setBounds(this.stateIconBounds);
            offIcon.draw(canvas);
        }


        canvas.drawText(this.getCurrentTime(),this.timeLabelX, this.timeLabelY, this.labelPaint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width asks only for the padding, so the track length comes from the width the parent
        // grants.
        int desiredWidth = getPaddingLeft() + getPaddingRight();
        int measureWith = resolveSizeAndState(desiredWidth, widthMeasureSpec, 0);
        // Height is at least the larger of the thumb diameter and the left button size, plus
        // vertical padding.
        int desiredHeight = getPaddingTop() + getPaddingBottom() + Math.max(d_2.h(42,context), thumbRadius * 2);
        int measureHeight = resolveSizeAndState(desiredHeight, heightMeasureSpec, 0);
        setMeasuredDimension(measureWith, measureHeight);

        this.measuredWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        this.centerY = getMeasuredHeight()/2;
        this.handleSize = d_2.h(42,context);
        this.paddingLeftPx = getPaddingLeft();

        // Example with zero padding, handleSize 100, iconGap 40, a 1000 px width and "00:00" 80 px
        // wide: the button ends at 100, the track runs from 140 to 880 (trackWidth 740), and the
        // label is centered at 960.
        this.leftButtonEndX = paddingLeftPx+handleSize;
        this.trackStartX = leftButtonEndX+iconGap;


        Rect textBounds = new Rect();
        // Measured on a fixed "00:00", so the layout does not shift as the displayed time changes.
        labelPaint.getTextBounds("00:00", 0, 5, textBounds);
        this.timeLabelX = measuredWidth - (getPaddingRight() + textBounds.width()/2);
        this.trackEndX = timeLabelX - (textBounds.width()/2 + iconGap);
        this.timeLabelY = centerY + (textBounds.height()/2);
        // The tappable label area starts at the label's center and runs to the right edge.
        this.timeLabelBounds = new Rect(timeLabelX, 0, measuredWidth, viewHeight);
        // Calculate track properties

        this.trackRadius = trackHeight/2;
        this.trackWidth = trackEndX - trackStartX;
        this.trackBounds = new RectF(trackStartX, centerY-trackRadius, trackEndX, centerY + trackRadius);

        // Initialize state icon
        this.stateIconBounds = new Rect(paddingLeftPx+ (handleSize / 5), centerY -(handleSize / 2) + (handleSize / 5),leftButtonEndX-(handleSize / 5), centerY+(handleSize / 2)-(handleSize / 5));
        this.stateToggleBounds = new Rect(paddingLeftPx, centerY -(handleSize / 2), leftButtonEndX,  centerY  +(handleSize / 2));
        // Spans the track horizontally, and 1.5 times the bar half-height above and below the
        // center.
        this.clipBounds = new Rect(trackStartX, (int) (centerY-(barHalfHeight*1.5f)) ,trackEndX,(int)( centerY +(barHalfHeight*1.5f)));

    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only currentValue is saved and restored; trims, element position and mode are not. As
        // for any Android view, saving also needs the view to have an id.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentValue = savedState.value;
        displayedValue = currentValue;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.value = currentValue;
        return savedState;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        int action = event.getActionMasked();
        int actionX = (int)event.getX();
        int actionY = (int)event.getY();

         if (action == MotionEvent.ACTION_DOWN) {

             // Hit order is toggle icon, then time label, then track or element; only the first
             // match counts. The toggle and label flags are acted on at ACTION_UP.
             if(stateToggleBounds.contains(actionX, actionY)){
                 stateToggling = true;
             }
             else if(timeLabelBounds.contains(actionX, actionY))
                 timeLabelPressed = true;
            else if(!elementMoveMode) {
                // Integer math first yields a whole percent: with trackStartX 140 and trackWidth
                // 740, a touch at 510 gives 100*370/740 = 50, and 0.5 of a 0..100 range is 50.
                // Touches left of the track give negative values, which setCurrentValue ignores.
                float progressPx = ((100*(actionX-trackStartX))/trackWidth);
                float percent = (progressPx/100);
                int value = (int)(percent*(getMaxValue()-getMinValue()));
                setCurrentValue(value, true);
                dragging = true;
            }
            else
             {
                if(startHandleBounds.contains(actionX, actionY))
                 {
                    dragOffset =  actionX - getElementClippedStartX();
                     startHandlePressed = true;
                 }
                 else if(endHandleBounds.contains(actionX, actionY))
                 {
                      dragOffset =  actionX-getElementClippedEndX();
                     endHandlePressed = true;
                 }
                 else
                 {
                     // Touching the bar away from both handles grabs the whole element; no flag is
                     // set, and ACTION_MOVE treats that as a body drag.
                     dragOffset =  actionX-elementStartX;
                 }
             }
             // Consuming ACTION_DOWN is what makes the view receive the following move and up
             // events.
             return true;
        }

        if(action==MotionEvent.ACTION_UP)
        {
            if(stateToggling){
                // Without a callback the toggle does nothing, and the icon keeps its state.
                if(callback!=null) {
                    stateOn = !stateOn;
                    if(stateOn)
                        ((EditorEventListener) callback).activity.animationSurface.ready = true;
                    else
                        ((EditorEventListener) callback).activity.animationSurface.ready = false;
                }
                }
             else  if(timeLabelPressed) {
                if(callback!=null) {

                    EditActivity_new edit = ((EditorEventListener) callback).activity;
                    Disposable disposable = edit.alertDialog;
                    // The dialog's editor is loaded with the document's current duration in
                    // seconds before the dialog is shown.
                    int durationInSecs = edit.viewModel.document.durationSec;
                    ((PlusMinusEditview) disposable.valueEditor).setValue(durationInSecs);
                    ((Dialog) disposable.dialog).show();
                }
            }


            // Clears every press flag whatever was touched, so the next gesture starts clean.
            dragging = false;
            stateToggling = false;
            timeLabelPressed = false;
            startHandlePressed = false;
            endHandlePressed = false;
            this.invalidate();
            return true;
        }

        if(action==MotionEvent.ACTION_MOVE){

            // Moves during a toggle tap are ignored, so the finger can drift without scrubbing.
            if(stateToggling || (elementMoveMode && timeLabelPressed)){
                return true;
            }
            if(!elementMoveMode) {
                // Same percent mapping as on ACTION_DOWN, sent to the surface on every move.
                setCurrentValue((int)((100* ((actionX-trackStartX))/trackWidth)/100f*(getMaxValue()-getMinValue())) , true);
            }
            else
            {
                if (startHandlePressed) {
                    // The finger position minus the stored offset, measured from the element start
                    // and converted to ms.
                    startTrimMs = pxToValue(actionX-dragOffset - elementStartX);

                    if(startTrimMs<=0)
                        startTrimMs = 0;
                    // Keeps at least 500 value units between the trims: with the clipped end 2000
                    // ms after the element start, the start trim stops at 1500.
                    if(startTrimMs > pxToValue(getElementClippedEndX()-elementStartX) - 500)
                        startTrimMs = pxToValue(getElementClippedEndX()-elementStartX) - 500;

                    updateClipRects();
                    invalidate();

                    if(callback !=null)
                        ((EditorEventListener) callback).activity.animationSurface.setCurrentElementClipStart(startTrimMs);

                }
                else if (endHandlePressed)
                {
                    // Measured back from the untrimmed end, so dragging left makes the end trim
                    // larger.
                    endTrimMs = pxToValue(elementEndX - (actionX-dragOffset));

                    if(endTrimMs<=0)
                        endTrimMs = 0;
                    if(endTrimMs > pxToValue((elementEndX-getElementClippedStartX())) - 500)
                        endTrimMs = pxToValue(elementEndX-getElementClippedStartX()) - 500;
                    updateClipRects();
                    invalidate();

                    if(callback !=null)
                        ((EditorEventListener) callback).activity.animationSurface.setCurrentElementClipEnd(endTrimMs);
                }
                else {
                    // A body drag snaps through ms: the pixel start becomes elementStartTime, then
                    // goes back to pixels plus 2, and the end follows at clipDuration pixels less
                    // labelGap. Trims are kept, so the clipped edges move with the bar.
                    elementStartX = (actionX-dragOffset) - trackStartX;
                    elementStartTime = ((elementStartX * (maxValue-minValue))/trackWidth);
                    elementStartX = trackStartX + valueToPx(elementStartTime) + 2;
                    elementEndX = elementStartX + valueToPx(clipDuration) - labelGap;

                    updateClipRects();
                    invalidate();

                    if(callback !=null)
                        ((EditorEventListener) callback).activity.animationSurface.setCurrentElementStartsAt(elementStartTime);
                }
            }
            return true;
        }

        // Clears state as ACTION_UP does, but skips the toggle and dialog actions.
        if(action==MotionEvent.ACTION_CANCEL || action==MotionEvent.ACTION_OUTSIDE) {
            dragging = false;
            stateToggling = false;
            timeLabelPressed = false;
            startHandlePressed = false;
            endHandlePressed = false;
            this.invalidate();
            return true;
        }


        return super.onTouchEvent(event);
    }

    /**
     * Moves the thumb without notifying the animation surface.
     */
    public void setProgress(int currentValue) {
        setCurrentValue(currentValue, false);
    }


    private int getElementClippedEndX() {
        return elementEndX-valueToPx(endTrimMs);
    }

    private int getElementClippedStartX() {
        return elementStartX+valueToPx(startTrimMs);
    }


    public String getCurrentTime() {
        // Shows seconds and hundredths: 12345 ms shows as "12:34".
        return String.format("%02d:%02d",  currentValue/1000, (currentValue%1000)/10);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getStartsAt() {
        // The sign is passed as its own argument and the numbers use the absolute value: -1250
        // gives "-", 1 and 25.
        return elementStartTime>=0?  context.getString(2131820924, "", elementStartTime/1000, (elementStartTime%1000)/10)
                : context.getString(2131820924, "-", -elementStartTime/1000, (-elementStartTime%1000)/10);
    }

    public int getValue() {
        return currentValue;
    }


    public void setElementMoveMode(boolean shouldMoveMode) {
        this.elementMoveMode = shouldMoveMode;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // Redraws and relayouts; currentValue is not rechecked against the new range.
        this.maxValue = maxValue;
        invalidate();
        requestLayout();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
        requestLayout();
    }

    public void setState(boolean stateOn) {
        // The new state shows the next time the icon is drawn.
        this.stateOn = stateOn;
    }
}
