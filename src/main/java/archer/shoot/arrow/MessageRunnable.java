package archer.shoot.arrow;

class MessageRunnable implements Runnable {

    final GameView game;


    MessageRunnable(GameView view) {
        this.game = view;
    }

    public void run() {

        //animate the on screen message
        this.game.messageTimer = this.game.messageTimer + 1;
        // The offset grows by scale/50 each 10 ms tick and stops at 0.3*scale, about 15 ticks;
        // then nextRoundTask runs.
        this.game.messageShift = ((this.game.scale/50.0f) * this.game.messageTimer);
        this.game.invalidate();
        if (this.game.messageShift < (0.3f*this.game.scale)) this.game.handler.postDelayed(this.game.messageTask, 10);
        else {
            this.game.messageTimer = 0;
            this.game.messageShift = 0;
            this.game.handler.post(this.game.nextRoundTask);
        }
    }
}
