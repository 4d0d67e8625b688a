// Stand-in for the 2D engine's texture manager (com.brimero.engine is not part of this project): it
// holds the textures loaded through it until they are released.
package com.brimero.engine.resources.texture;

import com.brimero.engine.graphics.texture.Texture;

import java.util.ArrayList;

public class TextureManager {

	private final ArrayList<Texture> loadedTextures = new ArrayList<Texture>();

	public void loadTexture(Texture texture) {
		loadedTextures.add(texture);
	}

	public void releaseAll() {
		loadedTextures.clear();
	}
}
