// Stand-in for the 2D engine's sprite (com.brimero.engine is not part of this project): a base
// sprite the size of its texture region.
package com.brimero.engine.entity.sprite;

import com.brimero.engine.graphics.texture.region.TextureRegion;

public class Sprite extends BaseSprite {

	public Sprite(float x, float y, TextureRegion textureRegion) {
		super(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion);
	}
}
