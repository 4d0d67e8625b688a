// Stand-in for the 2D engine's scene (com.brimero.engine is not part of this project): a number of
// layers, each an entity, and the per-frame handlers that run before its entities update.
package com.brimero.engine.entity.scene;

import com.brimero.engine.core.handler.UpdateHandler;
import com.brimero.engine.entity.Entity;

import java.util.ArrayList;

public class Scene extends Entity {

	private final Entity[] layers;
	private final ArrayList<UpdateHandler> updateHandlers = new ArrayList<UpdateHandler>();

	public Scene(int layerCount) {
		layers = new Entity[layerCount];
		for(int i = 0; i < layerCount; i++) {
			layers[i] = new Entity();
			attachChild(layers[i]);
		}
	}

	public Entity getLayer(int index) {
		return layers[index];
	}

	public int getLayerCount() {
		return layers.length;
	}

	public void registerUpdateHandler(UpdateHandler handler) {
		updateHandlers.add(handler);
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		for(UpdateHandler handler : updateHandlers) {
			handler.onUpdate(secondsElapsed);
		}
		super.onManagedUpdate(secondsElapsed);
	}
}
