// Stand-in for Unity's engine activity, which a game build takes from Unity: a plain Activity.
package com.unity3d.player;

/**
 * This stub has an empty body, unlike Unity's class, which creates its player view.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
