/*
 * Draws a sprite from its own texture-coordinate buffer, so its UVs can shift to scroll the
 * texture across a fixed quad. The constructor sizes the sprite from the region and fills a direct
 * buffer with the full 0 to 1 UV range. offsetTexCoords adds an offset to every coordinate and
 * rebuilds that buffer, which drawVertices hands to OpenGL on each draw.
 */
package com.cysavan.blue;

import com.brimero.engine.core.camera.Camera;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;
import com.brimero.engine.graphics.util.SpliceGLHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class UvSprite extends BaseSprite {

	private FloatBuffer textureBuffer;  // buffer for texture
	private ByteBuffer byteBuffer;
	private float []texture;

	public UvSprite(float pX, float pY, TextureRegion pTextureRegion) {

		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);

		texture = new float[]{
			0.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 0.0f,
			1.0f, 1.0f	
		};
		
		// Eight floats at 4 bytes each need 32 bytes, and OpenGL reads a direct buffer's floats
		// only in native byte order.
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		// Rewinds after put so the pointer given to OpenGL starts at the first coordinate rather
		// than past the last.
		textureBuffer.position(0);
		
	}

	
	@Override
	protected void drawVertices(GL10 pGL, Camera pCamera) {
		// Each vertex takes two tightly packed floats, and the strip forms the quad from 4
		// vertices as two triangles.
		pGL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		pGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	protected void onInitDraw(GL10 pGL){
		super.onInitDraw(pGL);
		SpliceGLHelper.enableTextures(pGL);
		SpliceGLHelper.enableTexCoordArray(pGL);
		SpliceGLHelper.enableVertexArray(pGL);
	}
	
	//shifts the UV coordinates
	public void offsetTexCoords(float x, float y){
				
		//apply offset to texcoords
		texture[0] += x;
		// Even indices are u and odd are v, so x shifts every u and y every v. At 0.0004 per
		// frame, after 2500 frames u spans 1 to 2.
		texture[1] += y;
		texture[2] += x;
		texture[3] += y;
		texture[4] += x;
		texture[5] += y;
		texture[6] += x;
		texture[7] += y;
		
		//reinitialize bytebuffer and put modified texcoords
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		// A fresh direct buffer receives the shifted values with the same native order and rewind
		// as in the constructor.
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
	}

}
