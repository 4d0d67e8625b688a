// Stand-in for the 2D engine's per-frame handler (com.brimero.engine is not part of this project).
package com.brimero.engine.core.handler;

public interface UpdateHandler {

	void onUpdate(float secondsElapsed);
}
