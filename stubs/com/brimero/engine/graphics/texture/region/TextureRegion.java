// Stand-in for the 2D engine's texture region (com.brimero.engine is not part of this project): a
// rectangle of a texture, on the project's SpriteBase.
package com.brimero.engine.graphics.texture.region;

import com.brimero.engine.graphics.sprite.SpriteBase;
import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.region.buffer.RegionBuffer;

public class TextureRegion extends SpriteBase {

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

	@Override
	protected RegionBuffer createMesh() {
		return new RegionBuffer(this);
	}
}
