package com.cysavan.blue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.brimero.engine.core.CoreEngine;
import com.brimero.engine.core.camera.Camera;
import com.brimero.engine.core.options.EngineOptions;
import com.brimero.engine.core.options.ScreenOrientation;
import com.brimero.engine.core.options.resolution.FixedResolution;
import com.brimero.engine.entity.background.Background;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.graphics.texture.Texture;
import com.brimero.engine.graphics.texture.TextureOptions;
import com.brimero.engine.graphics.texture.region.TextureRegion;
import com.brimero.engine.graphics.texture.source.AssetTextureSource;
import com.brimero.lwextensiongls1.BaseLiveWallpaperService;

import java.util.ArrayList;
import java.util.Calendar;

public class LiveWallpaper extends BaseLiveWallpaperService {

	public static String versionName;
	
	public static Scene scene;

	public static int designWidth = 480; // design screen width
	public static int designHeight = 800; // design screen height
	static float scaleX; // design/screen ratio
	static float scaleY; // design/screen ratio
	static int screenWidth; // actual screen width
	static int screenHeight; // actual screen height
	
	static int currentHour; // current hour of the day

	static float animationSpeed = 0.1f; // holds base speed of animations

	// one texture for all sprite regions, two for the effect layer
	private Texture mainTexture;
	private Texture smallTexture;
	private Texture wideTexture;

	static Background background; // scene background
	/**
	 * Regions are kept in the order the configuration lists them; WallpaperScene reads indices 1
	 * to 4, so the file needs at least five entries.
	 */
	static ArrayList<TextureRegion> regions = new ArrayList<TextureRegion>(); // holds all sprite regions from
												// configuration
	static WallpaperScene sceneController = new WallpaperScene(); // controls
																	// the sprites
																	// in the
																	// scene
	static Mascot mascot = new Mascot();

	// this string name defines theme used
	// it names the sprite configuration and the texture image
	private final String themeName = "blue";

	long startTime = System.currentTimeMillis();
	public ConfigReader spriteData = new ConfigReader(); // class that loads
															// sprite regions
															// from a text file
															// for a given
															// theme
	public ParallaxScroller parallaxScroller = new ParallaxScroller();
	private Display display;

	// registers a per-frame listener on the scene
	private void attachListener(Scene pScene) {
		pScene.registerUpdateHandler(new FrameListener(this));
	}

	/**
	 * Swaps the design size to match orientation and recomputes the scale factors, so the pair is
	 * always 480x800 or 800x480.
	 */
	private void updateCamera() {
		if(!landscape) {
			designWidth = 480;
			designHeight = 800;
		}
		if(landscape) {
			designWidth = 800;
			designHeight = 480;
		}

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// On a 720x1280 portrait screen this gives scaleX = 480/720, about 0.667, and scaleY =
		// 800/1280 = 0.625.
		scaleX = (float) designWidth / screenWidth;
		scaleY = (float) designHeight / screenHeight;

		Log.i(">>>>>>>>>>>>>>>>", "SetCamera() W=" + designWidth + "  H=" + designHeight);

		renderer.getCamera().setBounds(0, 0, designWidth, designHeight);
		
		if (!landscape){
			renderer.getCamera().setCenter(240.0f, 400.0f);
			scene.setScale(1.0f);
			// In portrait the bottom layer moves at half the parallax offset of layer 1.
			scene.getLayer(0).setPosition(ParallaxScroller.offset * 0.5f, 0.0f);
			scene.getLayer(1).setPosition(ParallaxScroller.offset, 0.0f);
		}
		
		if (landscape){
			renderer.getCamera().setCenter(400.0f, 240.0f);
			scene.setScale(1.0f);
			// Landscape drops the parallax and moves both layers up by 220.
			scene.getLayer(0).setPosition(0.0f, -220.0f);
			scene.getLayer(1).setPosition(0.0f, -220.0f);
		}

		// The pointer and trail are placed from mascot.sprite, so the button is moved home
		// first.
		mascot.updatePosition();

		sceneController.alignToCameraOnResize();
	}

	@Override
	public CoreEngine onLoadEngine() {

		// first get the app version
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch(PackageManager.NameNotFoundException e) {
			Log.v(">>>>>>>>>>>>", e.getMessage());
		}

		display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		// At this point designWidth and designHeight still hold the portrait defaults, whatever
		// the real orientation is.
		scaleX = (float) designWidth / screenWidth;
		scaleY = (float) designHeight / screenHeight;

		Camera camera = new Camera(0.0f, 0.0f, designWidth, designHeight);

		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT, new FixedResolution(designWidth, designHeight), camera).setNeedsTextureManager(true).setNeedsCameraManager(true);

		engineOptions.getRenderOptions().applyDefaults();

		return new CoreEngine(engineOptions);
	}

	public void openSettings(Class pSettingsClass) {
		Intent i = new Intent(getBaseContext(), Settings.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	@Override
	public void onLoadResources() {

		// the concept is to have all sprites (and number sprites may be less
		// since texture regions can overlap) in one texture
		mainTexture = new Texture(1024, 1024, TextureOptions.ATLAS);
		// two more textures for the effect layer
		smallTexture = new Texture(128, 128, TextureOptions.EFFECTS);
		wideTexture = new Texture(256, 128, TextureOptions.EFFECTS);
		
		// The effect textures are loaded before the main atlas gets its source.
		renderer.getTextureManager().loadTexture(smallTexture);
		renderer.getTextureManager().loadTexture(wideTexture);
		
		// load sprite regions configuration data from a text file
		spriteData.load(this, themeName + ".txt");

		// The whole theme image sits at 0,0 of the 1024x1024 atlas; every region from the config
		// is a rectangle in that atlas.
		mainTexture.addTextureSource(new AssetTextureSource(this, themeName + ".png"), 0, 0);
		
		renderer.getTextureManager().loadTexture(mainTexture);

		for(int i = 0; i < spriteData.size(); i++) {
			ConfigEntry ce = spriteData.get(i);
			// The four config values are passed to TextureRegion in order as its region arguments.
			regions.add(new TextureRegion(mainTexture, ce.first, ce.second,
					ce.third, ce.fourth));
		}
		
		sceneController.beamLayer.loadTextures(smallTexture, wideTexture, this);

	}

	@Override
	public Scene onLoadScene() {
		// first create a background, then create scene and add the
		// sprites
		background = new Background();
		renderer.setBackground(background); // set background

		// Here we create Scene object with 4 layers

		scene = new Scene(4);
		// The mascot is set up before the scene controller, because alignToCamera below reads
		// mascot.sprite.
		mascot.init(scene);
		sceneController.build(scene); // attaches all sprites to the scene

		attachListener(scene);

		// Uses the same preferences file name and keys that Settings writes in onPause.
		SharedPreferences prefs = getSharedPreferences("galaxygbluepf", MODE_PRIVATE);
		Settings.screenScrolling = prefs.getBoolean("sScreenScrolling", true);
		Settings.sunBeamsEnabled = prefs.getBoolean("sSunBeams", true);
		Settings.fireFliesEnabled = prefs.getBoolean("sFireFlies", true);
		Settings.settingsShortcut = prefs.getBoolean("sSettingsShortcut", true);
		Settings.appVersionCode = prefs.getInt("sCurAppVersion", 0);
		Settings.buttonPlacement = prefs.getInt("sButtonPlacement", 50);
	
		sceneController.alignToCamera();
		
		mascot.show();
		sceneController.beamLayer.updateRays();
		sceneController.fireflyLayer.resetPositions();

		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void pauseRendering() {
		super.pauseRendering();
	}

	@Override
	public void resumeRendering() {
		Log.i(">>>>>>>>>>>>>>>>", "onResume()");

		super.resumeRendering();

		// The hour is only refreshed on resume, not every frame.
		currentHour = getCurrentHour();

		updateCamera();

	}

	public int getCurrentHour() {
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The lists are static, so without this they would carry stale regions into the next
		// service instance.
		regions.clear();

		spriteData.clear();
	}

}
