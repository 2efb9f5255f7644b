package com.bralerix.busjumpercore;

/**
* Id class that is similar to Android R object
* Used to read String resources
*/
public final class R {

	public static final class drawable {
		public static final int icon = 2130837504;
	}

	public static final class layout {
		public static final int main = 2130903040;
	}

	public static final class string {
		public static final int app_name = 2130968577;
		public static final int hello = 2130968576;
		public static final int crash_toast_text = 2130968578;
		public static final int level = 2130968579;
		public static final int mode = 2130968581;
		public static final int speed = 2130968580;
		public static final int rank = 2130968584;
		public static final int scores = 2130968586;
		public static final int options = 2130968588;
		public static final int music = 2130968582;
		public static final int sounds = 2130968583;
		public static final int rate = 2130968587;
		public static final int waiting = 2130968585;
	}
}
