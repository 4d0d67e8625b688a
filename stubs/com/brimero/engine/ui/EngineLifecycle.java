// Stand-in for the 2D engine's start-up steps (com.brimero.engine is not part of this project).
package com.brimero.engine.ui;

import com.brimero.engine.core.CoreEngine;
import com.brimero.engine.entity.scene.Scene;

public interface EngineLifecycle {

	CoreEngine onLoadEngine();

	void onLoadResources();

	Scene onLoadScene();

	void onLoadComplete();
}
