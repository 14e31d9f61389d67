/*
 * Builds a link post with the player's level and total score and passes it to the game's share
 * dialog. The AsyncTask shows the GameView's progress bar before running and hides it afterwards;
 * doInBackground delegates to shareScore and onPostExecute to hideProgress.
 */
package archer.shoot.arrow;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.facebook.share.a.a;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.e;

public class ShareScoreTask extends AsyncTask<Integer, Integer, Integer> {
    final GameView game;


    public ShareScoreTask(GameView view) {
        this.game = view;
    }

    protected Integer shareScore(Integer... params) {

        // Registers a ShareCallback with the game's callback manager before any content reaches
        // the dialog.
        this.game.shareDialog.a(this.game.callbackManager, new ShareCallback(this));

        // The link post is built and passed to shareDialog only when a.a accepts ShareLinkContent.
        if (a.a(ShareLinkContent.class)) {

            //share to facebook
            String shareText = "I reached level " + this.game.level + " with score " + this.game.totalScore + " on Archer King!";
            // At level 10 a completion message replaces the level-and-score text.
            if (this.game.level == 10)
                shareText = "I completed Archer King with score " + this.game.totalScore + "!";
            e builder = new e();
            ShareLinkContent myShare = builder.a(Uri.parse("https://play.google.com/store/apps/details?id=archer.shoot.arrow")).a(shareText).a();
            this.game.shareDialog.a(myShare);
        }
        // The result is always null, and hideProgress does not read it.
        return null;
    }

    protected void hideProgress(Integer result) {
        //turn off progress spinner
        this.game.mProgressBar.setVisibility(View.GONE);

    }

    protected void onPreExecute() {
        //switch on progress spinner
        this.game.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return shareScore(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        hideProgress(result);
    }
}
