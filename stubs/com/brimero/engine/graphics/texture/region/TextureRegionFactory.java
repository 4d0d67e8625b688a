// Stand-in for the 2D engine's region factory (com.brimero.engine is not part of this project).
package com.brimero.engine.graphics.texture.region;

import android.content.Context;

import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.source.AssetTextureSource;

public class TextureRegionFactory {

	// Places the asset image in the texture at x,y and returns the region it covers.
	public static TextureRegion createFromAsset(Texture texture, Context context, String assetPath, int x, int y) {
		AssetTextureSource source = new AssetTextureSource(context, assetPath);
		texture.addTextureSource(source, x, y);
		return new TextureRegion(texture, x, y, source.getWidth(), source.getHeight());
	}
}
