package archer.shoot.arrow;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;

import archer.shoot.arrow.layout.ScreenLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the game as the program does and drives it by touches on the rectangles onDraw draws. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public abstract class GameTestBase {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    GameView game;

    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = activity.arrowView;
    }

    /** Launches past the rules prompt, with the board kept in place after each hit. */
    void launchPlaying() {
        launch();
        tap(ScreenLayout.secondButtonLeft, ScreenLayout.secondButtonTop, ScreenLayout.secondButtonRight, ScreenLayout.secondButtonBottom);
        game.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
    }

    void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        game.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float left, float top, float right, float bottom) {
        touch(MotionEvent.ACTION_DOWN, (left + right) / 2, (top + bottom) / 2);
        touch(MotionEvent.ACTION_UP, (left + right) / 2, (top + bottom) / 2);
    }

    /** Draws the bow fully with the finger at height y, releases and lets the arrow land. */
    void shoot(float y) {
        pull(200, y);
        touch(MotionEvent.ACTION_UP, 0, y);
        idle(Duration.ofSeconds(5));
    }

    /** Shoots the rest of the level: the first bullseyes shots in the middle, the others just above it. */
    void finishLevel(int bullseyes) {
        for (int shot = 0; shot < 20 && game.shotIndex <= 10; shot++) shoot(shot < bullseyes ? 355 : 342);
    }

    /** Presses on the bow and drags left by pull with the finger at height y, without releasing. */
    void pull(float pull, float y) {
        float x = (ScreenLayout.bowLeft + ScreenLayout.bowRight) / 2;
        touch(MotionEvent.ACTION_DOWN, x, (ScreenLayout.bowTop + ScreenLayout.bowBottom) / 2);
        touch(MotionEvent.ACTION_MOVE, x - pull, y);
    }

    /** What onDraw draws: the texts, and the red dots as "dot" entries. */
    List<String> drawn() {
        List<String> drawn = new ArrayList<>();
        game.draw(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                if (bitmap == game.sprites.speakerImage) drawn.add("sound on");
                if (bitmap == game.sprites.speakerOffImage) drawn.add("sound off");
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint == game.redPaint) drawn.add("dot");
            }
        });
        return drawn;
    }

    void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
