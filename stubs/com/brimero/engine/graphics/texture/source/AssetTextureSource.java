// Stand-in for the 2D engine's asset image source (com.brimero.engine is not part of this
// project): it reads the image's size from the asset.
package com.brimero.engine.graphics.texture.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource {

	private final int width;
	private final int height;

	public AssetTextureSource(Context context, String assetPath) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(in, null, bounds);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + assetPath, e);
		}
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
