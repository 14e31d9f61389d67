package archer.shoot.arrow;

import com.facebook.p;

/**
 * Keeps the ShareScoreTask that registers it with shareDialog.a.
 */
class ShareCallback implements p {

    final ShareScoreTask task;

    ShareCallback(ShareScoreTask shareTask) {
        this.task = shareTask;
    }
}
