// Stand-in for the 2D engine's scene background (com.brimero.engine is not part of this project).
package com.brimero.engine.entity.background;

public class Background {
}
