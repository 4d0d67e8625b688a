// Stand-in for the OpenGL wallpaper host's service (the GL wallpaper library is not part of this
// project): a plain WallpaperService whose engines are GLEngine.
package com.brimero.lwextensiongls1;

import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperServiceA extends WallpaperService {
}
