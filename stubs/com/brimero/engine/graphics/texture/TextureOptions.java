// Stand-in for the 2D engine's texture options (com.brimero.engine is not part of this project).
package com.brimero.engine.graphics.texture;

public enum TextureOptions {
	ATLAS,
	EFFECTS
}
