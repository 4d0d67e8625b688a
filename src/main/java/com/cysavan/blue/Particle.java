/*
 * Holds one particle's position, motion and fade state, which Particles reads and writes directly.
 */
package com.cysavan.blue;

import com.brimero.engine.entity.sprite.Sprite;

class Particle {


	float x;
	float y;
	float baseSpeed;
	float size;
	float scale;
	float alpha;
	
	Sprite sprite;
	
	int direction;
	
	boolean fadingIn;
	
	float amplitude;
	double phase;
	int axis;
}
