// Stand-in for the 2D engine's screen orientation (com.brimero.engine is not part of this project).
package com.brimero.engine.core.options;

public enum ScreenOrientation {
	PORTRAIT
}
