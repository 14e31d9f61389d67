package archer.shoot.arrow;

import android.util.Log;

import archer.shoot.arrow.layout.ScreenLayout;

/**
 * Per-frame step of an arrow's flight. It moves the arrow along a parabola, then scores a board
 * hit, reschedules itself while the arrow is still on screen, or records a miss.
 */
class ArrowHitRunnable implements Runnable {

    final ArrowTouchListener owner;

    ArrowHitRunnable(ArrowTouchListener touchListener) {
        this.owner = touchListener;
    }

    public void run() {

        // flyFrames is the time t in ticks. Both coordinates are recomputed from t each frame
        // rather than accumulated: x grows linearly, and y follows velocityY*t + gravity/2*t².
        this.owner.arrowView.flyFrames = this.owner.arrowView.flyFrames + 1;
        Log.d("hitdac", "" + this.owner.arrowView.flyFrames);
        this.owner.arrowView.distanceX = this.owner.arrowView.velocityX * this.owner.arrowView.flyFrames;
        // The angle below compares the change in y over the last tick with the fixed x step
        // velocityX. It is negated because screen y grows downward.
        this.owner.arrowView.distanceY = this.owner.arrowView.velocityY * this.owner.arrowView.flyFrames +
                (this.owner.arrowView.gravity / 2.0f) * (this.owner.arrowView.flyFrames * this.owner.arrowView.flyFrames);
        //calculate the angle (tan = y / x)
        this.owner.arrowView.arrowAngle = -(int) ((180 / Math.PI) * (Math.atan2(
                (this.owner.arrowView.velocityY * this.owner.arrowView.flyFrames) +
                        (this.owner.arrowView.gravity / 2.0f) * (this.owner.arrowView.flyFrames * this.owner.arrowView.flyFrames) -
                        ((this.owner.arrowView.velocityY * (this.owner.arrowView.flyFrames - 1)) + (this.owner.arrowView.gravity / 2.0f) * ((this.owner.arrowView.flyFrames - 1) * (this.owner.arrowView.flyFrames - 1))),
                this.owner.arrowView.velocityX)
        ));

        //redraw the arrow
        this.owner.arrowView.invalidate();
        float pullMove = this.owner.arrowView.pullDistance * (float) Math.sin(Math.toRadians(Math.abs(this.owner.arrowView.arrowAngle))) * this.owner.arrowView.pullDirection;
        //shift launch point left to match pull distance
        this.owner.arrowView.arrowX = this.owner.arrowView.sprites.frames[1].getWidth() + ScreenLayout.arrowLeft + (int) this.owner.arrowView.distanceX - this.owner.arrowView.pullDistance;
        // distanceY is subtracted because screen y grows downward. Adding half the frame height
        // centres the arrow on the bow.
        this.owner.arrowView.arrowY = ScreenLayout.arrowTop - (int) this.owner.arrowView.distanceY + this.owner.arrowView.sprites.frames[1].getHeight() / 2;
        // This is the vertical distance from the board's centre line. Math.abs inside the square
        // root below keeps it defined when this distance exceeds the half height.
        float distanceFromCentre = Math.abs(this.owner.arrowView.arrowY - (ScreenLayout.boardTop + ScreenLayout.boardBottom) / 2.0f);
        // horizontal inset of the elliptic board edge at the arrow's height
        float edge = (this.owner.arrowView.sprites.boardImage.getWidth() / 2) - ((float) Math.sqrt(Math.abs(this.owner.arrowView.halfWidthSq * (1.0f - distanceFromCentre * distanceFromCentre / this.owner.arrowView.halfHeightSq))));
        Log.d("checkell", "" + edge + " and " + this.owner.arrowView.halfWidthSq + " and " + (1.0f - distanceFromCentre * distanceFromCentre / this.owner.arrowView.halfHeightSq));
        Log.d("everyt", " left = " + ScreenLayout.boardLeft + " and top = " +
                ScreenLayout.boardTop + " and wwidth = " + this.owner.arrowView.viewWidth + " arleft = " + this.owner.arrowView.sprites.getBitmap(1).getWidth() + " and x = " + this.owner.arrowView.distanceX);

        // A hit needs x between the board's sides, each inset by the ellipse edge, and y within
        // its top and bottom. The inset grows away from the centre, so the hittable width narrows.
        if (this.owner.arrowView.arrowX >= (ScreenLayout.boardLeft + edge) && this.owner.arrowView.arrowX <= (ScreenLayout.boardRight - edge) && this.owner.arrowView.arrowY >= ScreenLayout.boardTop && this.owner.arrowView.arrowY <= ScreenLayout.boardBottom) {
            //calculate where arrow hits the board

            this.owner.arrowView.arrowX = (ScreenLayout.boardLeft + edge) + this.owner.arrowView.scale / 20.0f;
            // Half the image height minus the distance from centre, so a centre hit gives the
            // largest value.
            this.owner.arrowView.score = (int) ((ScreenLayout.boardHeight / 2.0f) - Math.abs(this.owner.arrowView.arrowY - (ScreenLayout.boardTop + ScreenLayout.boardBottom) / 2.0f));
            // dH is that value as a fraction of half the board height: 1.0 at the centre, 0 at the
            // rim.
            double dH = ((float) this.owner.arrowView.score) / ((float) (this.owner.arrowView.sprites.boardImage.getHeight() / 2));
            Log.d("hidd", dH + " = s1 and box = " + this.owner.arrowView.scale + " and score = " + this.owner.arrowView.score + " h/2 = " + this.owner.arrowView.sprites.boardImage.getHeight() / 2);
            // The inner 12% of the half height counts as a bullseye worth 100.
            if (dH >= 0.88) {
                this.owner.arrowView.score = 100;
                this.owner.arrowView.playSound(GameConstants.soundBullseye);
                this.owner.arrowView.message = GameConstants.randomPraise(this.owner.arrowView.random);
                // A bullseye starts messageTask here, so the delayed nextRoundTask below is skipped
                // for it.
                this.owner.arrowView.handler.post(this.owner.arrowView.messageTask);
            } else {
                Log.d("hidd2", "" + dH);

                //bucket the hit into steps of 20 points
                this.owner.arrowView.score = ((int) (100.0f * (this.owner.arrowView.score / ((float) (this.owner.arrowView.sprites.boardImage.getHeight() / 2))))) / 22;
                // Example: 50 of a 100 half height gives 50/22 = 2, then 2*20+20 = 60. Below 0.88
                // the bucket tops out at 87/22 = 3, so non-bullseye hits score 20 to 80.
                this.owner.arrowView.score *= 20;
                this.owner.arrowView.score += 20;
            }

            // Stores this shot's score at shotIndex before the index advances.
            this.owner.arrowView.scoreArray[this.owner.arrowView.shotIndex] = this.owner.arrowView.score;
            this.owner.arrowView.totalScore = this.owner.arrowView.totalScore + this.owner.arrowView.score;
            // A new best is saved at once; apply() writes asynchronously.
            if (this.owner.arrowView.totalScore > this.owner.arrowView.bestScore) {
                this.owner.arrowView.bestScore = this.owner.arrowView.totalScore;
                this.owner.arrowView.prefsEditor.putInt(GameConstants.highScoreKey, this.owner.arrowView.bestScore);
                this.owner.arrowView.prefsEditor.apply();
            }
            this.owner.arrowView.shotFired = false;

            this.owner.arrowView.roundOver = true;
            this.owner.arrowView.shotIndex = this.owner.arrowView.shotIndex + 1;
            this.owner.arrowView.playSound(GameConstants.soundHit);
            float removef = Math.abs(0.0f + (ScreenLayout.arrowTop - (int) this.owner.arrowView.distanceY) + this.owner.arrowView.sprites.getBitmap(1).getWidth() / 2);
            Log.d("hitda", (ScreenLayout.boardHeight / 2.0f) + " and " + removef
                    + " and " + (ScreenLayout.boardTop + ScreenLayout.boardBottom) / 2.0f);
            if (this.owner.arrowView.score != 100) {
                this.owner.arrowView.handler.postDelayed(this.owner.arrowView.nextRoundTask, 200);
            }

        } else if (this.owner.arrowView.arrowX - this.owner.arrowView.sprites.getBitmap(1).getWidth() < this.owner.arrowView.viewWidth && this.owner.arrowView.arrowY +this.owner.arrowView.sprites.getBitmap(1).getHeight() < this.owner.arrowView.viewHeight) {
            //arrow still on screen, keep flying
            this.owner.arrowView.handler.postDelayed(this.owner.arrowView.flightTask, this.owner.arrowView.flightDelay);

        } else {
            // A miss scores 0 in its slot and still uses up one shot.
            Log.d("hitda", "yes");
            //arrow missed target, reset for next go
            this.owner.arrowView.scoreArray[this.owner.arrowView.shotIndex] = 0;

            this.owner.arrowView.shotIndex = this.owner.arrowView.shotIndex + 1;
            // Past index 10 the shots are used up and nextRoundTask decides what follows; otherwise
            // the next arrow is set up.
            if (this.owner.arrowView.shotIndex > 10) {
                this.owner.arrowView.handler.postDelayed(this.owner.arrowView.nextRoundTask, 200);

            } else
                this.owner.arrowView.resetRound();

        }
    }
}
