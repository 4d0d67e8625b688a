// Stand-in for the 2D engine's texture (com.brimero.engine is not part of this project): its size
// and the image sources placed in it; nothing is uploaded to a device.
package com.brimero.engine.graphics.texture;

import com.brimero.engine.graphics.texture.source.AssetTextureSource;

import java.util.ArrayList;

public class Texture {

	private static int nextHardwareTextureID = 1;

	private final int width;
	private final int height;
	private final TextureOptions options;
	private final int hardwareTextureID = nextHardwareTextureID++;
	private final ArrayList<AssetTextureSource> sources = new ArrayList<AssetTextureSource>();

	public Texture(int width, int height, TextureOptions options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}

	public void addTextureSource(AssetTextureSource source, int x, int y) {
		sources.add(source);
	}

	public int getHardwareTextureID() {
		return hardwareTextureID;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
