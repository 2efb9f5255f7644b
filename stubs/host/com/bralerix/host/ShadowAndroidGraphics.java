// Device stand-in for Robolectric: answers libGDX's "does this device have OpenGL ES 2?" check, which asks EGL
// natives that Robolectric does not have. Registered in robolectric.properties.
package com.bralerix.host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics
{
	@Implementation
	protected boolean checkGL20()
	{
		return true;
	}
}
