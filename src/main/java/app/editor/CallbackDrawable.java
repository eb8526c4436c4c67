package app.editor;

import android.graphics.drawable.Drawable;

import drawable.BaseDrawable;

import app.template.PreviewView;

public final class CallbackDrawable  extends BaseDrawable
{
	public PreviewView owner;
	
	/**
	 * Always returns owner, which is null until it is set.
	 */
	@Override
	public final Drawable.Callback getCallback() { return owner; }	
}
