// Stand-in for the 2D engine's buffer object manager (com.brimero.engine is not part of this
// project): it holds the buffers registered with it.
package com.brimero.engine.graphics.buffer;

import com.brimero.engine.graphics.texture.region.buffer.RegionBuffer;

import java.util.ArrayList;

public class BufferObjectManager {

	private static final BufferObjectManager INSTANCE = new BufferObjectManager();

	private final ArrayList<RegionBuffer> buffers = new ArrayList<RegionBuffer>();

	public static BufferObjectManager getInstance() {
		return INSTANCE;
	}

	public void loadBufferObject(RegionBuffer buffer) {
		buffers.add(buffer);
	}
}
