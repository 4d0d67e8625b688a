package com.cysavan.blue;

import com.brimero.engine.c.a.a_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprite whose texture coordinates can scroll, so a texture repeats.
 */
public class UvSprite extends com.brimero.engine.d.f.a {

	private FloatBuffer textureBuffer;  // buffer for texture
	private ByteBuffer byteBuffer;
	private float []texture;

	public UvSprite(float pX, float pY, com.brimero.engine.f.c.a.b pTextureRegion) {

		super(pX, pY, pTextureRegion.b(), pTextureRegion.c(), pTextureRegion);

		// Corners in triangle-strip order, matching the 4-vertex draw.
		texture = new float[]{
			0.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 0.0f,
			1.0f, 1.0f	
		};
		
		// A direct native-order buffer is needed for glTexCoordPointer; 4 bytes per float.
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
		
	}

	
	@Override
	protected void d(GL10 pGL, a_2 pGfxState) {
		pGL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		pGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

	}
	
	@Override
	protected void e(float pSecondsElapsed){
		super.e(pSecondsElapsed);
	}
	
	@Override
	protected void e(GL10 pGL){
		super.e(pGL);
		com.brimero.engine.f.d.b.j(pGL);
		com.brimero.engine.f.d.b.d(pGL);
		com.brimero.engine.f.d.b.n(pGL);
	}
	
	//shifts the UV coordinates
	public void offsetTexCoords(float x, float y){
				
		//apply offset to texcoords
		texture[0] += x;
		texture[1] += y;
		texture[2] += x;
		texture[3] += y;
		texture[4] += x;
		texture[5] += y;
		texture[6] += x;
		texture[7] += y;
		
		//reinitialize bytebuffer and put modified texcoords
		byteBuffer = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuffer.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
	}

}
