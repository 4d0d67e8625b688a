/*
 * Produces a value that swings between 0 and maxValue, moving fastest mid-range and slowest near
 * either end.
 */
package com.cysavan.blue;

class Oscillator {

	private boolean falling;

	private float speed;

	private float value;

	public float oscillate(float maxValue, float speedFactor) {

		if (value > maxValue) {
			falling = true;
		}

		if (value < 0) {
			falling = false;
		}

		if (falling == false && value < maxValue) {
			value += speed * LiveWallpaper.animationSpeed;
		}

		if (falling == true && value > 0) {
			value -= speed * LiveWallpaper.animationSpeed;
		}

		// Speed becomes the distance to the nearer end plus 1, taking effect on the next call:
		// with maxValue 20 and value 5, |5 − 10| = 5, then |5 − 10| + 1 = 6.
		speed = Math.abs(value - maxValue * 0.5f);
		speed = Math.abs(speed - maxValue * 0.5f) + 1;

		speed *= speedFactor;

		return value;

	}

}
