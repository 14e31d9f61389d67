/*
 * Builds the full-screen game screen and forwards lifecycle calls. onCreate opens the private
 * preferences, creates GameView with the progress bar and attaches the view's own touch listener.
 * It then creates adView, sets its size and unit id, puts it in the ad layout and loads a request,
 * before adding the game view to the main layout. onPause pauses adView and moves an unfinished
 * round onto the overlay, while onResume and onDestroy pass the matching calls on to adView.
 */
package archer.shoot.arrow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.a.u;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.w;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;

public class MainActivity extends u {
    RelativeLayout mainLayout;
    GameView arrowView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    ProgressBar progressBar;
    String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    h adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w.a(getApplicationContext());

        // Window features must be requested before setContentView, so the order of these calls
        // matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        g().b();

        setContentView(R.layout.activity_main);

        // Preferences are opened under GameConstants.appName in private mode, and one editor is
        // kept for the activity's lifetime.
        prefs = getSharedPreferences(GameConstants.appName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        progressBar= findViewById(R.id.progress_bar);
        mainLayout = findViewById(R.id.main_view);
        arrowView = new GameView(this, progressBar);

        // The view supplies its own listener object, so touch handling stays tied to that view's
        // state.
        arrowView.setOnTouchListener(arrowView.touchListener);

        adView  = new h(this);
        adView.setAdSize(g.g);
        adView.setAdUnitId(adUnitId);

        RelativeLayout layout = findViewById(R.id.ad_layout);
        layout.addView(adView);

        d_2 adRequest = new f().a();
        adView.a(adRequest);

        // The game view is added to the main layout last, after the ad setup.
        mainLayout.addView(arrowView);
    }

    @Override
    protected void onPause() {
        Log.d("onpausep", arrowView.shotFired + "");
        super.onPause();
        // adView is paused on every pause, whether or not the game is running.
        adView.pause();
        // This only runs while a flight task exists, the game is not over and no arrow is
        // in flight. It shows the overlay and drops any half-drawn pull, so resuming never fires a
        // stale shot.
        if(arrowView.flightTask != null && !arrowView.gameOver && !arrowView.shotFired) {
            arrowView.showOverlay = true;
            arrowView.pulled = false;
            arrowView.dragCurrentX = 0;
        }
    }

    @Override
    protected void onResume(){
        Log.d("onpauseresume", arrowView.shotFired + "");
        super.onResume();
        adView.resume();
        if(arrowView.flightTask != null && !arrowView.gameOver) {

        }
    }

    @Override
    protected void onDestroy() {
        // adView is destroyed before super.onDestroy runs.
        adView.destroy();
        super.onDestroy();
    }
}
