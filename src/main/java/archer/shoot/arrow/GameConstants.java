/*
 * Holds string keys for saved preferences, integer event codes passed to playSound, and a picker
 * of random praise text that is shown after a bullseye.
 */
package archer.shoot.arrow;

import java.util.Random;

public class GameConstants {

    public static String appName = "APP_NAME";
    /**
     * Key under which the best total score is stored as an int in the shared preferences.
     */
    public static String highScoreKey = "HIGH_SCORE";
    public static String learnRuleKey = "LEARN_RULE";
    public static String soundOnKey = "SOUND_ON";


    //Event codes passed to playSound
    public static int soundShoot = 1;
    public static int soundHit = 2;
    /**
     * soundBullseye marks a bullseye, while soundHit is played for every board hit.
     */
    public static int soundBullseye = 3;
    /**
     * soundClear plays when a level ends with enough bullseyes, soundGameOver when it does not.
     */
    public static int soundClear = 4;
    public static int soundClick = 5;
    public static int soundGameOver = 6;


   /**
    * Returns one of 27 fixed phrases with an exclamation mark appended.
    */
   public static String randomPraise(Random random)
   {
       // nextInt(27) yields 0 to 26, so pick runs from 1 to 27 and each branch is equally likely;
       // for example a draw of 0 gives pick 1 and "Excellent!".
       int pick = random.nextInt(27)+1;
       // Every pick from 1 to 27 has its own branch, so this default is always replaced; "Very
       // good" still comes back through pick 5.
       String message = "Very good";
       if (pick == 1) message = "Excellent";
       else if (pick == 2) message = "Marvelous";
       else if (pick == 3) message = "Superb";
       else if (pick == 4) message = "Gorgeous";
       else if (pick == 5) message = "Very good";
       else if (pick == 6) message = "Terrific";
       else if (pick == 7) message = "Perfect";
       else if (pick == 8) message = "Outstanding";
       else if (pick == 9) message = "Fantastic";
       else if (pick == 10) message = "Good job";
       else if (pick == 11) message = "Genius";
       else if (pick == 12) message = "Impressive";
       else if (pick == 13) message = "Elegant";
       else if (pick == 14) message = "Wonderful";
       else if (pick == 15) message = "Amazing";
       else if (pick == 16) message = "Awesome";
       else if (pick == 17) message = "Super";
       else if (pick == 18) message = "Not bad";
       else if (pick == 19) message = "Great";
       else if (pick == 20) message = "Fabulous";
       else if (pick == 21) message = "Keep it up";
       else if (pick == 22) message = "Well done";
       else if (pick == 23) message = "Exquisite";
       else if (pick == 24) message = "Unbelievable";
       else if (pick == 25) message = "The best";
       else if (pick == 26) message = "You did it";
       else if (pick == 27) message = "Is this real?";
      return message+ "!";
   }
}
