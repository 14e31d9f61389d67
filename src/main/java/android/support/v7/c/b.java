/*
 * Holds four public int constants, named for card view background and shadow colors, for other
 * code to reference.
 */
package android.support.v7.c;

public final class b {
	public static final int cardview_dark_background = 2131492896;
	public static final int cardview_light_background = 2131492897;
	public static final int cardview_shadow_end_color = 2131492898;
	public static final int cardview_shadow_start_color = 2131492899;
}
