/*
 * Drop sprite that WallpaperScene fades. Setting alpha also sets all three colour channels to the
 * same value, so a fading drop darkens as well as becoming transparent. Each draw re-enables
 * textures, the texture coordinate array and the vertex array after the superclass setup.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;
import com.brimero.engine.graphics.util.SpliceGLHelper;

import javax.microedition.khronos.opengles.GL10;

class PulsingDrop extends Sprite {

	final WallpaperScene dropSpriteController;
	
	PulsingDrop(WallpaperScene spriteController,
			float pX, float pY,
			TextureRegion pTexRegion) {
		super(pX, pY, pTexRegion);
		dropSpriteController = spriteController;
	}

	@Override
	public void setAlpha(float pAlpha) {

		super.setAlpha(pAlpha);

		super.setColor(pAlpha, pAlpha, pAlpha);

	}

	@Override
	protected void onInitDraw(GL10 pGL) {
		super.onInitDraw(pGL);

		SpliceGLHelper.enableTextures(pGL);
		SpliceGLHelper.enableTexCoordArray(pGL);
		SpliceGLHelper.enableVertexArray(pGL);
	}
}
