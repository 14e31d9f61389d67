/*
 * Runs after each round. Once the shot index passes 10, it ends the game unless at least three
 * bullseyes were scored; otherwise it starts a level intro. Ordinary rounds get a new randomly
 * offset layout before the reset.
 */
package archer.shoot.arrow;

import archer.shoot.arrow.layout.ScreenLayout;

class NextRoundRunnable implements Runnable {

    final GameView game;

    NextRoundRunnable(GameView view) {
        this.game = view;
    }

    public void run() {
        if (this.game.shotIndex>10){
            int bullseyes =0;
            // Slot 0 is skipped, and only scores of exactly 100 count as bullseyes.
            for (int slot =1; slot<game.scoreArray.length;slot++)
            {
                if (game.scoreArray[slot]==100)
                    bullseyes++;
            }
            if (bullseyes<3){
                game.gameOver = true;
                game.playSound(GameConstants.soundGameOver);
                game.invalidate();
                return;
            }
        }
        //end of the level
        if (this.game.shotIndex>10) {
            this.game.playSound(GameConstants.soundClear);
            this.game.levelIntro=true;
            // From level 10 on, setReady is called instead of resetting a round.
            if (game.level>=10)
            {
                game.invalidate();
                game.setReady();
                return;
            }
        }


        if (!this.game.levelIntro){
            //generate the random x and y
            int x = this.game.random.nextInt(3);
            // Each offset is -1, 0 or 1 with equal chance, because a draw of 2 becomes -1.
            if (x == 2) x = -1;
            int y = this.game.random.nextInt(3);
            if (y == 2) y = -1;
            this.game.layout = new ScreenLayout(this.game.scale, this.game.viewWidth, this.game.viewHeight, this.game.sprites, x * this.game.scale, y * -this.game.scale);
        }
        this.game.resetRound();
        this.game.invalidate();
    }
}
