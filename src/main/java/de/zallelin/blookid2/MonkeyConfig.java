/*
 * Collects build and game settings as package-level constants that other code reads through the
 * class name. Every value is a String, including flags and numbers, so readers get text rather
 * than typed values. The constants cover asset file patterns, ad and store options, startup
 * choices, Android packaging and signing, and manifest fragments.
 */
package de.zallelin.blookid2;

class MonkeyConfig{
	/**
	 * Test-device entries for ads, numbered one to four; only the first two hold values.
	 */
	static final String ADMOB_ANDROID_TEST_DEVICE1="TEST_EMULATOR";
	static final String ADMOB_ANDROID_TEST_DEVICE2="ABCDABCDABCDABCDABCDABCDABCDABCD";
	static final String ADMOB_ANDROID_TEST_DEVICE3="";
	static final String ADMOB_ANDROID_TEST_DEVICE4="";
	static final String ADMOB_PUBLISHER_ID="abcdabcdabcdabc";
	/**
	 * Yes/no settings are stored as the text "True" or "False". Capability settings such as the
	 * BRL_* entries use "1" or "0" instead, so the two styles must not be mixed when comparing.
	 */
	static final String ADS_SUPPORTED_ON_PLATFORM="True";
	static final String ALWAYS_SEND_ACHIEVEMENTS="False";
	static final String AMAZON_UNDERGROUND="False";
	static final String ANDROID_KEY_STORE="D:/Dropbox/dev/examplestudio_release_key.keystore";
	/**
	 * File-type lists separate glob patterns with a vertical bar. For example, this one holds two
	 * patterns, *.bin and *.dat. The image, music, sound and text lists below use the same form.
	 */
	static final String BINARY_FILES="*.bin|*.dat";
	static final String BRL_FILESYSTEM_IMPLEMENTED="1";
	static final String BRL_GAMETARGET_IMPLEMENTED="1";
	static final String BRL_MONKEYSTORE_IMPLEMENTED="1";
	static final String BRL_THREAD_IMPLEMENTED="1";
	/**
	 * Names the build configuration as plain text.
	 */
	static final String CONFIG="release";
	static final String DUMP_MEMORY_LEAKS_GLFW="False";
	static final String ENCRYPT_DATA="False";
	static final String GLFW_SWAP_INTERVAL="1";
	static final String GLFW_USE_MINGW="0";
	static final String HOST="winnt";
	static final String HUD_ELEMENTS_TOP_BORDER="False";
	static final String IMAGE_FILES="*.png|*.jpg|*.gif|*.bmp";
	static final String LANG="java";
	static final String MOJO_HICOLOR_TEXTURES="1";
	static final String MUSIC_FILES="*.ogg";
	static final String OPENGL_GLES20_ENABLED="0";
	static final String PAUSE_BUTTON_VISIBLE="True";
	static final String SAFEMODE="0";
	static final String SHOW_EXIT_HINT="False";
	static final String SIMULATE_3DS="False";
	static final String SOUND_FILES="*.wav";
	/**
	 * Of the startup switches in this block, only START_WITH_COPYRIGHT is "True", and every
	 * START_WITH_* or START_FROM_* sibling is "False".
	 */
	static final String START_FROM_SAVEPOINT="False";
	static final String START_WITH_CUTSCENE="False";
	static final String START_WITH_FINAL_CREDITS="False";
	static final String START_WITH_LEVEL="False";
	static final String START_WITH_MENU="False";
	static final String START_WITH_COPYRIGHT="True";

	static final String TEST_STORE="False";
	static final String USE_ASSERT="False";
	static final String USE_IMMERSIVE_MODE="True";
	static final String USE_OWN_ACHIEVEMENT_SCREEN="False";
	static final String USE_PROFILER="False";
	static final String USE_SHORT_VALUES="False";
	static final String USE_SNOW_EFFECT="True";
	static final String USE_VSYNC="True";
	static final String VALIDATE_MAP_FILES="False";
	static final String DIDDY_FRAMEWORK="1";

	static final String MOJO_DRIVER_IMPLEMENTED="1";
	static final String MOJO_IMAGE_FILTERING_ENABLED="0";
	static final String SECOND_SCREEN="False";
	static final String TAKE_SCREENSHOTS="False";

	/**
	 * Label and name are separate constants with equal text; changing one leaves the other as it
	 * is.
	 */
	static final String ANDROID_APP_LABEL="Bloo Kid 2";
	static final String ANDROID_APP_NAME="Bloo Kid 2";
	static final String ANDROID_APP_PACKAGE="de.zallelin.blookid2";
	static final String ANDROID_GAMEPAD_ENABLED="1";
	static final String ANDROID_KEY_ALIAS="ExampleStudio";
	static final String ANDROID_KEY_ALIAS_PASSWORD="YOUR_KEY_PASSWORD";
	static final String ANDROID_KEY_STORE_PASSWORD="YOUR_KEY_PASSWORD";
	static final String ANDROID_NATIVE_GL_ENABLED="1";
	static final String ANDROID_OUYA_DEVELOPER_UUID="YOUR_OUYA_DEVELOPER_UUID";

	/**
	 * Android orientation is given by name, unlike the numeric Windows 8 setting at the end of the
	 * class.
	 */
	static final String ANDROID_SCREEN_ORIENTATION="landscape";
	static final String ANDROID_SIGN_APP="1";
	/**
	 * The version code and the version name are separate strings, so a release has to update both
	 * by hand.
	 */
	static final String ANDROID_VERSION_CODE="18";
	static final String ANDROID_VERSION_NAME="1.8";
	static final String CAN_TOGGLE_FULLSCREEN="False";

	/**
	 * The application-section manifest fragment exists in two spellings. The MAINFEST form joins
	 * its entries with newline characters and ends with one. The MANIFEST form below holds the
	 * same entries joined with semicolons and has no trailing separator.
	 */
	static final String ANDROID_MAINFEST_APPLICATION="<activity android:name=\"com.vungle.publisher.FullScreenAdActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.NoTitleBar.Fullscreen\"/>\n<uses-permission android:name=\"android.permission.INTERNET\"/>\n<uses-permission android:name=\"android.permission.WRITE_EXTERNAL_STORAGE\"/>\n<uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\"/>\n<meta-data android:name=\"com.google.android.gms.appstate.APP_ID\" android:value=\"@string/app_id\" />\n<meta-data android:name=\"com.google.android.gms.games.APP_ID\" android:value=\"@string/app_id\" />\n<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />\n<meta-data android:name=\"com.google.android.maps.v2.API_KEY\" android:value=\"YOUR_MAPS_API_KEY\"/>\n<uses-permission android:name=\"android.permission.INTERNET\"/>\n<uses-permission android:name=\"android.permission.WRITE_EXTERNAL_STORAGE\"/>\n<uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\"/>\n<activity android:name=\"com.vungle.publisher.FullScreenAdActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.NoTitleBar.Fullscreen\"></activity>\n";
	/**
	 * The main-section fragment follows the same pattern: entries separated by newlines here and
	 * by semicolons in ANDROID_MANIFEST_MAIN.
	 */
	static final String ANDROID_MAINFEST_MAIN="<uses-sdk android:minSdkVersion=\"9\" android:targetSdkVersion=\"19\" />\n<uses-permission android:name=\"com.android.vending.BILLING\" />\n<uses-permission android:name=\"com.google.android.providers.gsf.permission.READ_GSERVICES\"/>\n";
	static final String HAS_GOOGLE_PLAY_GAME_SERVICES="True";
	static final String ANDROID_MANIFEST_APPLICATION="<activity android:name=\"com.vungle.publisher.FullScreenAdActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.NoTitleBar.Fullscreen\"/>;<uses-permission android:name=\"android.permission.INTERNET\"/>;<uses-permission android:name=\"android.permission.WRITE_EXTERNAL_STORAGE\"/>;<uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\"/>;<meta-data android:name=\"com.google.android.gms.appstate.APP_ID\" android:value=\"@string/app_id\" />;<meta-data android:name=\"com.google.android.gms.games.APP_ID\" android:value=\"@string/app_id\" />;<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />;<meta-data android:name=\"com.google.android.maps.v2.API_KEY\" android:value=\"YOUR_MAPS_API_KEY\"/>;<uses-permission android:name=\"android.permission.INTERNET\"/>;<uses-permission android:name=\"android.permission.WRITE_EXTERNAL_STORAGE\"/>;<uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\"/>;<activity android:name=\"com.vungle.publisher.FullScreenAdActivity\" android:configChanges=\"keyboardHidden|orientation|screenSize\" android:theme=\"@android:style/Theme.NoTitleBar.Fullscreen\"></activity>";
	static final String ANDROID_MANIFEST_MAIN="<uses-sdk android:minSdkVersion=\"9\" android:targetSdkVersion=\"19\" />;<uses-permission android:name=\"com.android.vending.BILLING\" />;<uses-permission android:name=\"com.google.android.providers.gsf.permission.READ_GSERVICES\"/>";

	static final String HAS_LANGUAGE_SELECTION="False";
	static final String HAS_LEADERBOARD_SERVICE="True";
	static final String HAS_SOCIAL_BUTTONS="True";
	static final String HAS_SPECIAL_STAGES="False";
	static final String HAS_UNLOCK_BUTTON="False";
	static final String HAS_USER_LEVELS="False";
	/**
	 * Library paths are joined with semicolons into one string, and the source list follows the
	 * same format.
	 */
	static final String LIBS="D:/svn/BlooKid2/trunk/libs/icemonkey/native/vungle/dagger-1.2.2.jar;D:/svn/BlooKid2/trunk/libs/icemonkey/native/vungle/javax.inject-1.jar;D:/svn/BlooKid2/trunk/libs/icemonkey/native/vungle/nineoldandroids-2.4.0.jar;D:/svn/BlooKid2/trunk/libs/icemonkey/native/vungle/support-v4-18.0.0.jar;D:/svn/BlooKid2/trunk/libs/icemonkey/native/vungle/vungle-publisher-adaptive-id-3.3.2.jar;D:/svn/blookid2/trunk/MonkeyXPro79e/Version Kim/MonkeyXPro79e/modules/bdd/native/src/google-play-services.jar";
	static final String REFLECTION_FILTER="diddy.exception";
	static final String SRCS="D:/svn/blookid2/trunk/MonkeyXPro79e/Version Kim/MonkeyXPro79e/modules/brl/native/android_iab/src/com/android/vending/billing/IInAppBillingService.aidl";
	static final String STORE_AVAILABLE="True";
	static final String SUB_TARGET="playstore";
	static final String SUPPORTS_ADS="True";
	static final String TARGET="android";
	/**
	 * Text asset patterns, separated by vertical bars like the other file lists, with twelve
	 * extensions in all.
	 */
	static final String TEXT_FILES="*.txt|*.xml|*.json|*.tmx|*.texture|*.anim|*.particle|*.font|*.shot|*.anchor|*.shape|*.loca";

	/**
	 * The last setting, stored as a digit string.
	 */
	static final String WIN8_SCREEN_ORIENTATION="10";
}
