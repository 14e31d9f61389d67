/*
 * Runs an archery game inside one custom Android view. It keeps all game state in fields: aim, bow
 * pull, arrow flight, per-shot scores, level tuning and which panel is showing. onSizeChanged
 * derives the unit sizes from the view size, builds the bitmaps, calls restartGame, then creates
 * the paints and the two runnables. onDraw only reads that state, which the touch listener and the
 * runnables change between frames. onDraw dereferences sprites, layout and backgroundBitmap, which
 * are first assigned during onSizeChanged, so drawing depends on that call having run. Sounds go
 * through six SoundPools gated by soundOn, and preferences are read once in the constructor.
 */
package archer.shoot.arrow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import archer.shoot.arrow.graphics.GameBitmaps;
import archer.shoot.arrow.graphics.PaintFactory;
import archer.shoot.arrow.layout.ScreenLayout;

import com.facebook.l;
import com.facebook.m;

import java.util.Random;

/**
 * View class that handles graphics drawing and touch events.
 */
public class GameView extends View {

    /**
     * When true, onDraw shows the game-over panel, which takes precedence over every other panel.
     */
    boolean gameOver;
    float textBaseline;
    Bitmap iconBitmap;
    /**
     * One tenth of the view width, as a float; onDraw treats the screen as a 10 by 6 unit grid.
     */
    float unitWidth;
    /**
     * One sixth of the view height, set together with unitWidth in onSizeChanged.
     */
    float unitHeight;
    GameBitmaps sprites;
    /**
     * While true, onDraw draws neither trajectory preview.
     */
    boolean shotFired;
    double distanceX;
    double distanceY;
    boolean aiming;
    /**
     * Reset to startHints by restartGame and untouched by nextLevel; onDraw prints it beside the
     * aim icon.
     */
    int hintsLeft;
    float dragStartX, dragCurrentX;
    float arrowX;
    float arrowY;
    /**
     * Dims the screen with transparentPaint and, unless gameOver is set, shows the
     * Resume/Exit/Restart panel.
     */
    boolean showOverlay;
    Runnable messageTask;
    /**
     * The text in message is drawn only while this is positive.
     */
    int messageTimer;
    String message;
    /**
     * A positive value means an arrow is in flight: onDraw then draws bow frame 0 and the flying
     * arrow bitmap.
     */
    int flyFrames;
    Runnable flightTask;
    /**
     * Rotation in degrees applied to the flying arrow around its right end.
     */
    float arrowAngle;
    boolean roundOver;
    Bitmap backgroundBitmap;
    double velocityY;
    double velocityX;
    /**
     * pullDistance is in pixels; it picks the bow frame while pulled is true and shifts the
     * trajectory dots back by the same amount.
     */
    float pullDistance, pullDirection;
    boolean pulled;
    ScreenLayout layout;
    float viewWidth;
    float viewHeight;
    /**
     * Rotation in degrees applied to the bow around its pivot in onDraw.
     */
    float bowRotation;
    Runnable nextRoundTask;
    int touchAction;
    int totalScore;
    /**
     * Kept in step with boardImage: restartGame and nextLevel recompute both squares each time
     * they replace the board bitmap.
     */
    float halfWidthSq;
    float halfHeightSq;
    float messageShift;
    /**
     * Set only by setReady.
     */
    boolean ready;
    Paint.FontMetrics fontMetrics;
    /**
     * Shows the level panel, offering Play for the next level below level 10 and Share at level 10
     * or above.
     */
    boolean levelIntro;
    int score;
    float releaseX;
    float moveY;
    float touchY;
    float moveX;
    float touchX;
    float releaseY;
    /**
     * Computed with integer division, so it can differ from unitWidth: a 1085 px wide view gives
     * scale 108 but unitWidth 108.5.
     */
    float scale;
    Random random = new Random();

    // used paints
    Paint redPaint = new Paint();
    Paint greenPaint = new Paint();
    Paint yellowPaint = new Paint();
    Paint blackPaint = new Paint();
    Paint greyPaint = new Paint();
    Paint cyanPaint = new Paint();
    Paint darkBluePaint = new Paint();
    Paint whiteTextPaint = new Paint();
    Paint whiteSmallPaint = new Paint();
    Paint whiteCirclePaint = new Paint();
    Paint orangePaint = new Paint();
    Paint yellowText = new Paint();
    Paint seaGreenPaint = new Paint();
    Paint fbBluePaint = new Paint();
    Paint fbPaint = new Paint();
    Paint whiteBoldPaint = new Paint();
    Paint blackTextPaint = new Paint();
    Paint redTextPaint = new Paint();
    Paint greenTextPaint = new Paint();
    Paint greenStrokePaint = new Paint();
    Paint titlePaint = new Paint();
    Paint transparentPaint = new Paint();
    Paint strokePaint = new Paint();
    Paint blueText = new Paint();
    Paint grayTextPaint = new Paint();
    Paint smallTextPaint = new Paint();

    /**
     * Used as flightDelay; nothing in this class reads it.
     */
    int flightDelay = 10;
    int startHints = 5;
    /**
     * Slots 1 to 10 hold the score of each shot in the level; slot 0 is never drawn.
     */
    int[] scoreArray = new int[11];
    /**
     * Next score slot to fill; onDraw paints slots below it as taken.
     */
    int shotIndex = 1;
    int level = 1;
    int maxAngle = 60;
    boolean initialized = false;
    /**
     * Size arguments for decodeScaled at restart; the arrow uses two thirds of bowScale.
     */
    float bowScale = 1.8f, boardScale = 0.6f;
    /**
     * These four start values are overwritten by restartGame (2.5, 500 and 1.4) before the first
     * frame is drawn, so the initializers here never reach play.
     */
    float pullDivisor = 3.0f;
    int levelSpeed = 800;
    /**
     * Pulls the trajectory down: restartGame and nextLevel set it to minus unitWidth divided by
     * levelSpeed.
     */
    float gravity = -10;
    float speedFactor = 1.5f;

    // other fields
    Context context;
    PaintFactory paintFactory;
    ProgressBar mProgressBar;
    l callbackManager;
    com.facebook.share.a.a shareDialog;
    Handler handler;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor prefsEditor;
    boolean ruleLearned;
    boolean soundOn;
    int bestScore = 0;

    // sound effect
    public SoundPool shootPool;
    /**
     * Each effect has its own pool and the id returned by its load call; playSound pairs them.
     */
    public int shootSoundId;
    public SoundPool hitPool;
    public int hitSoundId;
    public SoundPool successPool;
    public int successSoundId;

    public SoundPool clearPool;
    public int clearSoundId;
    public SoundPool gameOverPool;
    public int gameOverSoundId;
    public SoundPool clickPool;
    public int clickSoundId;
    View.OnTouchListener touchListener;

    /**
     * The context must be a MainActivity, because it is cast to one for the share dialog, or
     * construction fails with a ClassCastException.
     */
    public GameView(Context context, ProgressBar progressBar) {
        super(context);
        this.context = context;
        paintFactory = new PaintFactory();
        this.mProgressBar = progressBar;
        callbackManager = m.a();
        shareDialog = new com.facebook.share.a.a((MainActivity) context);
        handler = new Handler();
        sharedPreferences = context.getSharedPreferences(GameConstants.appName, Context.MODE_PRIVATE);
        // Kept as a field so later code can write preferences without calling edit again.
        prefsEditor = sharedPreferences.edit();
        // ruleLearned mirrors the learnRuleKey flag, and the rules panel stays up until it is true.
        ruleLearned = sharedPreferences.getBoolean(GameConstants.learnRuleKey, false);
        // Sound defaults to on and the best score to 0 when nothing has been saved yet.
        soundOn = sharedPreferences.getBoolean(GameConstants.soundOnKey, true);
        bestScore = sharedPreferences.getInt(GameConstants.highScoreKey, 0);


        // Up to 5 overlapping streams per effect. SoundPool loads asynchronously, so playing
        // before loading finishes may produce no sound.
        shootPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        shootSoundId = shootPool.load(context, R.raw.shoot, 1);

        hitPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        hitSoundId = hitPool.load(context, R.raw.hit, 1);

        successPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        successSoundId = successPool.load(context, R.raw.success, 1);

        clearPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        clearSoundId = clearPool.load(context, R.raw.clear, 1);

        gameOverPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        gameOverSoundId = gameOverPool.load(context, R.raw.gameover, 1);

        clickPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = clickPool.load(context, R.raw.click2, 1);

        // setup touch listener
        touchListener = new ArrowTouchListener(this);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so catching
     * it is what yields false.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts ShareScoreTask only when the Facebook app is present; otherwise it shows a short
     * toast and nothing else happens.
     */
    public void shareToFacebook() {
        if (!isPackageInstalled("com.facebook.katana", context.getPackageManager())) {
            Toast.makeText(context, "You haven't installed Facebook app.", Toast.LENGTH_SHORT).show();
        } else {
            new ShareScoreTask(this).execute();
        }
    }

    /**
     * Plays nothing when sound is off or when sound is none of the six known codes.
     */
    public void playSound(int sound) {
        // Every effect plays at full volume on both channels, priority 0, no loop and normal rate.
        if (soundOn) {
              if (sound == GameConstants.soundShoot) {
                shootPool.play(shootSoundId, 1, 1, 0, 0, 1);
            } else if (sound == GameConstants.soundHit) {
                 hitPool.play(hitSoundId, 1, 1, 0, 0, 1);

            } else if(sound == GameConstants.soundBullseye){
                successPool.play(successSoundId, 1, 1, 0, 0, 1);

            } else if(sound == GameConstants.soundClear){
                clearPool.play(clearSoundId, 1, 1, 0, 0, 1);

            }
            else if(sound == GameConstants.soundClick){
                clickPool.play(clickSoundId, 1, 1, 0, 0, 1);

            }
            else if(sound == GameConstants.soundGameOver){
                gameOverPool.play(gameOverSoundId, 1, 1, 0, 0, 1);

            }
        }
    }

    /**
     * Inflates the exit-confirmation layout and gives the built dialog to both button listeners
     * along with this view.
     */
    public void showExitDialog(){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_confirm_exit, null);
        dialogBuilder.setView(dialogView);

        TextView yes = dialogView.findViewById(R.id.yes);
        TextView no = dialogView.findViewById(R.id.no);
        // The dialog is created before the listeners are attached because each listener receives
        // the dialog instance.
        final AlertDialog alertDialog = dialogBuilder.create();

        yes.setOnClickListener(new ExitDialogClickListener(this, alertDialog));
        no.setOnClickListener(new CancelDialogClickListener(this, alertDialog));

        alertDialog.show();
    }

    /**
     * Clears only per-shot aiming and flight state. Level, score slots and hintsLeft are left
     * untouched.
     */
    public void resetRound(){
        aiming = false;

        // Zeroing both angles puts the bow and the arrow back to unrotated.
        bowRotation = 0;
        arrowAngle = 0;

        flyFrames = 0;
        distanceX = 0;
        distanceY = 0;
        shotFired = false;

        pullDistance = 0;
        pullDirection = 0;
        // With velocityX at 0, onDraw's long trajectory, which needs a positive velocityX, stays
        // hidden until a new aim sets it.
        velocityX = 0;
        velocityY = 0;
        roundOver = false;

    }
    /**
     * Called from onSizeChanged, so every size change replaces the message runnable with a new
     * one.
     */
    public void initMessageTask(){

        messageTask = new MessageRunnable(this);

    }

    /**
     * Like initMessageTask, this is recreated on every size change.
     */
    public void initNextRoundTask(){
        nextRoundTask = new NextRoundRunnable(this);
    }

    public void nextLevel() {
        // Clears the ten score slots and the hit position for the new level. hintsLeft and
        // totalScore carry over.
        scoreArray = new int[11];
        // Slot numbering starts at 1, matching the slots onDraw reads.
        shotIndex = 1;
        level++;
        // The speed grows by speedFactor and is truncated: from 500 at 1.4 it goes 700, 980, then
        // 1372.
        levelSpeed  = (int)(levelSpeed * speedFactor);
        // A larger levelSpeed means weaker gravity: with unitWidth 108, 500 gives -0.216 and 700
        // gives about -0.154.
        gravity = -(unitWidth/(levelSpeed));

        // The size argument is the current board width in scale units times 0.85, so the shrink
        // compounds from level to level instead of starting again from boardScale.
        sprites.boardImage = sprites.decodeScaled(getResources(), R.drawable.darthboard4, scale, 200f, 677f, sprites.boardImage.getWidth() / scale * 0.85f);


        // Read the width once before the loop, because the loop replaces frames[1] at i == 1 and
        // every later frame, and the arrow, would otherwise be sized from the already shrunk bitmap.
        float bowWidth = sprites.frames[1].getWidth();
        for (int i = 0; i < 13; i++) {
            int id = getResources().getIdentifier("a" + i, "drawable", context.getPackageName());
            sprites.frames[i] = sprites.decodeScaled(getResources(), id, scale, 450f, 593f, bowWidth / scale * 0.85f);
        }
        sprites.arrowImage = sprites.decodeScaled(getResources(), R.drawable.arrowx, scale, 300f, 38f, bowWidth / scale * 0.85f * 2f / 3);

        Resources resources = getResources();
        // Only levels 2 to 10 have a branch, so a level above 10 keeps the previous background.
        // Each call passes a width of 10.1 scale units and a height of 10.01 scale units times a
        // per-image fraction.
        if (level == 2){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc2, 10.1f * scale, scale * 10.01f * 1279f/1920f, scale);
        } else if (level == 3){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc3, 10.1f * scale, scale * 10.01f * 1280f/1920f, scale);
        } else if (level == 4){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc4, 10.1f * scale, scale * 10.01f * 1280f/1920f, scale);
        } else if (level == 5){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc5, 10.1f * scale, scale * 10.01f * 1280f/1920f, scale);
        } else if (level == 6){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc6, 10.1f * scale, scale * 10.01f * 1279f/1920f, scale);
        }
        else if (level == 7){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc7, 10.1f * scale, scale * 10.01f * 1280f/1920f, scale);
        } else if (level == 8){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc8, 10.1f * scale, scale * 10.01f * 1280f/1920f, scale);
        }
        else if (level == 9){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc9, 10.1f * scale, scale * 10.01f * 1440f/1920f, scale);
        }else if (level == 10){
            backgroundBitmap = sprites.decodeScaledByWidth(resources, R.drawable.sc10, 10.1f * scale, scale * 10.01f * 853f/1280f, scale);
        }

        // Built after every bitmap is replaced, because it is handed the sprites object that now
        // holds the new bitmaps.
        layout = new ScreenLayout(scale, viewWidth, viewHeight, sprites, 0f, 0f);

        // getHeight() / 2 is integer division before squaring, so a 135 px high board gives 67
        // squared, 4489, not 67.5 squared.
        halfHeightSq = (float) Math.pow(sprites.boardImage.getHeight() / 2, 2);
        halfWidthSq = (float) Math.pow(sprites.boardImage.getWidth() / 2, 2);

    }


    public void setReady() {
        this.ready = true;
    }

    /**
     * Method to handle the (re)starting of a game.
     */
    public void restartGame() {
        // Clears shot state first; the rest puts level progress and tuning back to their level 1
        // values.
        resetRound();
        level = 1;
        hintsLeft = startHints;

        totalScore = 0;
        scoreArray = new int[11];
        shotIndex = 1;

        // These values replace the field initializers, so every game starts from them, whatever
        // earlier levels changed.
        pullDivisor = 2.5f;
        levelSpeed = 500;
        speedFactor = 1.4f;
        gravity = -(unitWidth/(levelSpeed));
        // Level 1 always uses sc1; nextLevel supplies the backgrounds for levels 2 to 10.
        backgroundBitmap = sprites.decodeScaledByWidth(getResources(), R.drawable.sc1, 10.1f * scale, scale * 10.01f * 1440f/1920f, scale);

        // Uses the fixed boardScale and bowScale, so sizes return to full instead of compounding
        // as they do in nextLevel.
        sprites.boardImage = sprites.decodeScaled(getResources(), R.drawable.darthboard4, scale, 200f, 677f, boardScale);
        for (int i = 0; i < 13; i++) {
            int id = getResources().getIdentifier("a" + i, "drawable", context.getPackageName());
            sprites.frames[i] = sprites.decodeScaled(getResources(), id, scale, 450f, 593f, bowScale);
        }
        // Same two-thirds ratio as in nextLevel, so the arrow keeps the same ratio to the bow
        // across restarts and levels.
        sprites.arrowImage = sprites.decodeScaled(getResources(), R.drawable.arrowx, scale, 300f, 38f, bowScale * 2f / 3);

        layout = new ScreenLayout(scale, viewWidth, viewHeight, sprites, 0f, 0f);

        halfHeightSq = (float) Math.pow(sprites.boardImage.getHeight() / 2, 2);
        halfWidthSq = (float) Math.pow(sprites.boardImage.getWidth() / 2, 2);

        // Set only here; nothing in this class resets it to false.
        initialized = true;
    }


    /**
     * Draws the game
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the whole 10 by 6 unit area with black behind the background bitmap. Later draw
        // calls paint over earlier ones, and the rest of onDraw relies on that order.
        canvas.drawRect(0, unitHeight * 0, unitWidth * 10, unitHeight * 6, blackPaint);
        canvas.drawBitmap(backgroundBitmap, 0,0, null);
        canvas.drawBitmap(sprites.boardImage, layout.boardLeft, layout.boardTop, null);

        // Dimming comes before the trajectory, score row, bow and panels, so those are drawn
        // undimmed on top of it.
        if (showOverlay) {
            canvas.drawRect(0, unitHeight * 0, unitWidth * 10, unitHeight * 6, transparentPaint);

        }

        // draw trajectory of shooting

        if (velocityX > 0 && !shotFired && !roundOver){

            // The two getWidth() terms cancel, leaving boardRight - bowRight, the gap
            // expressed in ticks. A 500 px gap at 10 px per tick gives 50 steps, trimmed to 48 by
            // the 0.96 factor.
            int maxSteps = (int) ((getWidth() - layout.bowRight - (getWidth() - layout.boardRight))  / velocityX);
            maxSteps = (int) (0.96f * maxSteps);
            // A negative count, possible when boardRight lies left of bowRight, becomes 0 and no
            // dots are drawn.
            if (maxSteps < 0) maxSteps = 0;
            Log.d("cvyx", "dy = " + maxSteps);

            // Stepping by 2 draws a dot at every other tick.
            for (int i = 0; i < maxSteps; i+=2){
                Log.d("cvyi", "dy = " + i);

                if (aiming){
                    // Screen y grows downward. Subtracting i * velocityY lifts the dot, and
                    // with gravity negative, subtracting (gravity / 2) * i * i pulls it back down.
                    // With velocityY 2 and gravity -0.2, step 10 sits 20 - 10 = 10 px above the
                    // bow's middle.
                    canvas.drawCircle(layout.bowRight + (float) (i * velocityX) - pullDistance, (layout.bowTop + layout.bowBottom)/2 - (int) (i * velocityY + (gravity/2) * (i*i)), scale / 10, redPaint);
                }

            }

        }
        // draw a short trajectory preview before the bow is pulled
        if (!shotFired && !pulled && aiming && pullDistance < 0.01){
            // Draws four dots, at ticks 0, 2, 4 and 6, using the same formula as the long
            // trajectory.
            for (int i = 0; i < 7; i+=2){

                if (aiming){
                    canvas.drawCircle(layout.bowRight + (float) (i * velocityX) - pullDistance, (layout.bowTop + layout.bowBottom)/2 - (int) (i * velocityY + (gravity/2) * (i*i)), scale / 10, redPaint);
                }

            }

        }

        // draw score
        for (int i = 1; i < 11; i++){

            if (scoreArray[i] == 100){
                canvas.drawCircle(i * scale * 0.6f, scale/2, scale / 8, redPaint);
                canvas.drawText(scoreArray[i] + "", i * scale * 0.6f, scale, grayTextPaint);
            }
            else if(i < shotIndex){
                canvas.drawCircle(i * scale * 0.6f, scale/2, scale / 8, yellowPaint);
                canvas.drawText(scoreArray[i] + "", i * scale * 0.6f, scale, grayTextPaint);

            }
            else{
                canvas.drawCircle(i * scale * 0.6f, scale/2, scale / 8, whiteCirclePaint);
                canvas.drawText(scoreArray[i] + "", i * scale * 0.6f, scale, grayTextPaint);
            }
        }

        // Every bow frame is placed with frame 1's size: the pivot is two thirds across and half
        // way down that frame. The bow is rotated there, then the pivot is moved to arrowRight and
        // half a frame below arrowTop.
        Matrix matrix = new Matrix();
        matrix.postTranslate(-(sprites.frames[1].getWidth()*2f)/3, -sprites.frames[1].getHeight()/2);
        matrix.postRotate(bowRotation);
        matrix.postTranslate(layout.arrowRight, layout.arrowTop + sprites.frames[1].getHeight() / 2);

        if (flyFrames > 0) {
            canvas.drawBitmap(sprites.frames[0], matrix, null);
        } else {
            if (!pulled) {
                canvas.drawBitmap(sprites.frames[1], matrix, null);
            } else {
                // Maps the pull onto frames 1 to 12. With a 300 px frame, a third is 100, so a
                // pull of 50 gives (int)(0.5 times 11) = 5, plus 1, which is frame 6. The index
                // stays inside frames only while pullDistance stays between 0 and a third of the
                // frame width.
                canvas.drawBitmap(sprites.frames[(int) ((pullDistance / (sprites.frames[1].getWidth() / 3f)) * 11) + 1], matrix, null);
            }
        }



        // draw flying arrow

        Matrix matrix2 = new Matrix();
        // Pivot at the arrow's right edge and vertical middle, so arrowX and arrowY give where
        // that end lands after rotating by arrowAngle.
        matrix2.postTranslate(-sprites.getBitmap(1).getWidth(), -sprites.getBitmap(1).getHeight()/2);
        matrix2.postRotate(arrowAngle);
        matrix2.postTranslate(arrowX, arrowY);
        // The arrow bitmap is drawn only during flight; otherwise the bow frame stands in for the
        // nocked arrow.
        if (flyFrames > 0) {
            canvas.drawBitmap(sprites.getBitmap(1), matrix2, null);
        }


        Log.d("chpull1", pullDistance + " " + pullDistance * (float) Math.sin(Math.toRadians(Math.abs(arrowAngle))) * pullDirection);


        // The level, total and best labels all use the x position 9.75 scale, near the right edge,
        // and differ only in row.
        canvas.drawText("Level: " + level, 9.75f * scale, unitHeight * 0.8f, redTextPaint);
        canvas.drawText("Total: " + totalScore, 9.75f * scale, unitHeight * 1.6f, blackTextPaint);

        canvas.drawText("Best: " + bestScore, 9.75f * scale, unitHeight * 5f, seaGreenPaint);
        // One corner radius, a fifth of scale, is shared by every rounded panel and button below.
        float cornerSize = scale/5;

        canvas.drawBitmap(sprites.getBitmap(8), layout.menuButtonLeft, layout.menuButtonTop, null);


        // dialogs: game over, pause overlay, rules, level intro

        if(gameOver) {

            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, seaGreenPaint);
            fontMetrics = whiteBoldPaint.getFontMetrics();
            // Centres text vertically in the gap: half the gap minus the average of ascent, which
            // is negative, and descent. A 100 px gap with ascent -30 and descent 8 gives a
            // baseline 61 px down.
            textBaseline = (layout.firstButtonTop - layout.panelTop) /2f - (fontMetrics.ascent + fontMetrics.descent)/2f ;
            canvas.drawText("Total: " + totalScore, (layout.panelLeft + layout.panelRight) / 2f, (layout.panelTop + textBaseline), whiteBoldPaint);

            canvas.drawRoundRect(new RectF(layout.firstButtonLeft, layout.firstButtonTop, layout.firstButtonRight, layout.firstButtonBottom), cornerSize, cornerSize, fbBluePaint);
            fontMetrics = blackPaint.getFontMetrics();
            textBaseline = (layout.firstButtonBottom - layout.firstButtonTop) /2f - (fontMetrics.ascent + fontMetrics.descent)/2f ;
            canvas.drawText("Share", (layout.firstButtonLeft + layout.firstButtonRight) / 2, (layout.firstButtonTop + textBaseline), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.secondButtonLeft, layout.secondButtonTop, layout.secondButtonRight, layout.secondButtonBottom), cornerSize, cornerSize, redPaint);
            // Restart reuses the first button's top and baseline, so both labels share one text
            // line.
            canvas.drawText("Restart", (layout.secondButtonLeft + layout.secondButtonRight) / 2, (layout.firstButtonTop + textBaseline), whiteTextPaint);

            // The white outline goes over the filled panel and buttons so that it is drawn last
            // and stays visible.
            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, strokePaint);

        }
            else if(showOverlay){
            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, seaGreenPaint);
            fontMetrics = whiteTextPaint.getFontMetrics();
            textBaseline = (layout.resumeButtonHeight) / 2f - (fontMetrics.ascent + fontMetrics.descent)/ 2f;
            canvas.drawRoundRect(new RectF(layout.resumeButtonLeft, layout.resumeButtonTop, layout.resumeButtonRight, layout.resumeButtonBottom), cornerSize, cornerSize, blackPaint);
            canvas.drawText("Resume", (layout.panelLeft + layout.panelRight)/2f, (layout.resumeButtonTop + textBaseline), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.firstButtonLeft, layout.firstButtonTop, layout.firstButtonRight, layout.firstButtonBottom), cornerSize, cornerSize, fbBluePaint);
            fontMetrics = blackPaint.getFontMetrics();
            textBaseline = (layout.firstButtonBottom - layout.firstButtonTop) /2f - (fontMetrics.ascent + fontMetrics.descent)/2f ;
            canvas.drawText("Exit", (layout.firstButtonLeft + layout.firstButtonRight) / 2, (layout.firstButtonTop + textBaseline), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.secondButtonLeft, layout.secondButtonTop, layout.secondButtonRight, layout.secondButtonBottom), cornerSize, cornerSize, redPaint);
            canvas.drawText("Restart", (layout.secondButtonLeft + layout.secondButtonRight) / 2, (layout.firstButtonTop + textBaseline), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, strokePaint);

        } else if (!ruleLearned){
            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, seaGreenPaint);
            fontMetrics = whiteBoldPaint.getFontMetrics();
            textBaseline = (layout.firstButtonTop - layout.panelTop) /2f - (fontMetrics.ascent + fontMetrics.descent)/2f ;
            // The two rule lines sit at one sixth and one third of the panel height rather than on
            // a centred baseline.
            canvas.drawText("Hit red spot at least 3", (layout.panelLeft + layout.panelRight) / 2f, (layout.panelTop  + layout.panelHeight / 6f), whiteTextPaint);
            canvas.drawText("times to pass a level!", (layout.panelLeft + layout.panelRight) / 2f, (layout.panelTop + layout.panelHeight / 3f), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.firstButtonLeft, layout.firstButtonTop, layout.firstButtonRight, layout.firstButtonBottom), cornerSize, cornerSize, redPaint);
            fontMetrics = blackPaint.getFontMetrics();
            textBaseline = (layout.firstButtonBottom - layout.firstButtonTop) /2f - (fontMetrics.ascent + fontMetrics.descent)/2f ;
            canvas.drawText("Got it!", (layout.firstButtonLeft + layout.firstButtonRight) / 2, (layout.firstButtonTop + textBaseline), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.secondButtonLeft, layout.secondButtonTop, layout.secondButtonRight, layout.secondButtonBottom), cornerSize, cornerSize, fbBluePaint);
            canvas.drawText("Close", (layout.secondButtonLeft + layout.secondButtonRight) / 2, (layout.firstButtonTop + textBaseline), whiteTextPaint);

            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, strokePaint);
        }

        else if (levelIntro){

            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, seaGreenPaint);
            // Below level 10 the intro names the coming level, so at level 3 it reads "Level 4!".
            if (level < 10) {
                fontMetrics = whiteBoldPaint.getFontMetrics();
                textBaseline = (layout.firstButtonTop - layout.panelTop) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
                canvas.drawText("Level "+ (level+1) + "!", (layout.panelLeft + layout.panelRight) / 2f, (layout.panelTop + textBaseline), whiteBoldPaint);

                fontMetrics = whiteTextPaint.getFontMetrics();
                textBaseline = (layout.okButtonHeight) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
                canvas.drawRoundRect(new RectF(layout.okButtonLeft, layout.okButtonTop, layout.okButtonRight, layout.okButtonBottom), cornerSize, cornerSize, blackPaint);
                canvas.drawText("Play", (layout.okButtonLeft + layout.okButtonRight) / 2f, (layout.okButtonTop + textBaseline), whiteTextPaint);
            } else{
                fontMetrics = whiteBoldPaint.getFontMetrics();
                textBaseline = (layout.firstButtonTop - layout.panelTop) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
                canvas.drawText("Completed! ", (layout.panelLeft + layout.panelRight) / 2f, (layout.panelTop  + textBaseline), whiteBoldPaint);
                fontMetrics = whiteTextPaint.getFontMetrics();
                textBaseline = (layout.okButtonHeight) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;
                canvas.drawRoundRect(new RectF(layout.okButtonLeft, layout.okButtonTop, layout.okButtonRight, layout.okButtonBottom), cornerSize, cornerSize, fbBluePaint);
                canvas.drawText("Share", (layout.okButtonLeft + layout.okButtonRight) / 2f, (layout.okButtonTop + textBaseline), whiteTextPaint);

            }


            canvas.drawRoundRect(new RectF(layout.panelLeft, layout.panelTop, layout.panelRight, layout.panelBottom), cornerSize, cornerSize, strokePaint);



        }


        fontMetrics = smallTextPaint.getFontMetrics();
        // Centres the small text on the aim button's height; the count uses this baseline.
        textBaseline = (layout.aimButtonHeight) / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f;

        canvas.drawBitmap(sprites.getBitmap(7), layout.aimButtonLeft, layout.aimButtonTop, null);

        // The hints-left count is placed to the right of the icon and centered on the icon's
        // height.
        canvas.drawText(hintsLeft + "", layout.aimButtonRight + 0.25f * scale, layout.aimButtonTop + textBaseline, smallTextPaint);

        if (messageTimer > 0) {
            // The message starts at the board's left edge, and messageShift lifts it above the
            // board's vertical middle.
            canvas.drawText(message, layout.boardLeft, (layout.boardTop + layout.boardBottom)/2 - messageShift, redPaint);
        }


        // Bitmap 9 shows while sound is on and bitmap 10 while it is off, at the same spot.
        if (soundOn){
            canvas.drawBitmap(sprites.getBitmap(9), layout.soundButtonLeft, layout.soundButtonTop, null);
        } else {
            canvas.drawBitmap(sprites.getBitmap(10), layout.soundButtonLeft, layout.soundButtonTop, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Every size-dependent value is recomputed here, and the order matters. The units come
        // first, then the sprites, which restartGame resizes and writes into. The paints follow,
        // replacing the plain field initializers, and the runnables come last.
        unitWidth = w / 10f;
        unitHeight = h / 6f;
        viewWidth = w;
        viewHeight = h;
        scale = w / 10;

        iconBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Stretches the launcher icon to fill the whole 10 by 6 unit area.
        iconBitmap = Bitmap.createScaledBitmap(iconBitmap, (int) (10 * unitWidth), (int) (6 * unitHeight), true);

        // The sprites are built before restartGame because restartGame replaces their board, frame
        // and arrow bitmaps in place.
        sprites = new GameBitmaps(context, getResources(), scale, bowScale, boardScale);

        restartGame();


        // Text sizes are fractions of scale, so labels scale with view width: 0.5 scale for
        // headings, 0.4 for buttons and 0.3 for the score row.
        whiteBoldPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.white), scale * 0.5f);
        greenTextPaint = paintFactory.createRightAlignedPaint(context.getResources(), getResources().getColor(R.color.green), scale * 0.4f);
        redTextPaint = paintFactory.createRightAlignedPaint(context.getResources(), getResources().getColor(R.color.red), scale * 0.4f);
        blackTextPaint = paintFactory.createRightAlignedPaint(context.getResources(), getResources().getColor(R.color.black), scale * 0.4f);
        greenStrokePaint = paintFactory.createBasicPaint(context.getResources(), getResources().getColor(R.color.green), scale * 0.4f);

        whiteSmallPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.white), scale * 0.4f);
        whiteTextPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.white), scale * 0.4f);
        grayTextPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.gray), scale * 0.3f);
        smallTextPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.white), scale * 0.3f);
        transparentPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.transparent), scale);
        redPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.red), scale * 0.3f);

        yellowPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.yellow), scale);
        cyanPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.cyan), scale);
        darkBluePaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.darkblue), scale);
        fbPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.fb_color), scale);
        greenPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.green), scale);
        whiteCirclePaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.white), scale);
        orangePaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.orange), scale);
        greyPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.grey), scale);
        blackPaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.black), scale/3);
        seaGreenPaint = paintFactory.createRightAlignedPaint(context.getResources(), getResources().getColor(R.color.seagreen), scale * 0.4f);
        fbBluePaint = paintFactory.createCenteredPaint(context.getResources(), getResources().getColor(R.color.fb_color), scale);

        // The outline width is a twentieth of scale, about 5 px on a 1080 px wide view.
        strokePaint = paintFactory.createStrokePaint(context.getResources(), getResources().getColor(R.color.white), scale/20f);
        fontMetrics = titlePaint.getFontMetrics();
        textBaseline =  unitHeight * 1/2f + (fontMetrics.ascent + fontMetrics.descent)/2f ;

        // The runnables are created after the paints and bitmaps exist, so they never run before
        // the view has been sized.
        initNextRoundTask();
        initMessageTask();
    }


}
